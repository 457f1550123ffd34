/*
 * Check box with no background, centred content and select_taurus_checkbox as its button drawable.
 * All three are applied by initStyle, which runs from the constructor that both shorter
 * constructors delegate to.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import com.sysato.taurus_common.R

class TaurusCheckBox : AppCompatCheckBox {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        initStyle()
    }

    private fun initStyle() {
        // Resource id 0 removes the background.
        setBackgroundResource(0)
        gravity = Gravity.CENTER
        setOnClickListener(null)
        setButton()
    }

    private fun setButton() {
        val drawable =
            context.getDrawable(
                R.drawable.select_taurus_checkbox
            )

        // Replaces the default check mark with the loaded drawable.
        buttonDrawable = drawable

    }

}
