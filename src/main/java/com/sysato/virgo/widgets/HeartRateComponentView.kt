package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The heart rate of the user on the heart-rate component, whose bar shows the zones of the user's
 * age.
 */
class HeartRateComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val component = HeartRateComponentV2(context)

    init {
        addView(component, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setValue(heartRate: Int, age: Int) {
        component.setValue(heartRate, age)
    }
}
