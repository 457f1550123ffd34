/*
 * Shows the onboarding completion page: it inflates its layout into itself on creation, and show()
 * makes it visible with the animation from newEnterAnimation().
 */
package com.sysato.virgo.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sysato.virgo.R
import com.sysato.virgo.training2.PageView

class OnBoardingCompleteView(
    context: Context,
    attrs: AttributeSet?,
) : PageView(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        inflate(context, R.layout.view_onboarding_complete, this)
    }

    fun show() {
        visibility = View.VISIBLE
        startAnimation(newEnterAnimation())
    }
}
