/*
 * Makes the given view VISIBLE when the animation starts, so a fade-in from alpha zero can be
 * seen.
 */
package com.sysato.virgo.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowViewOnStartListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
