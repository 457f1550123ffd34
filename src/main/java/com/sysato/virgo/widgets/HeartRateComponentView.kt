package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.HeartRateZones

/**
 * The heart rate of the user with its zone: the zone level comes from the heart-rate zones of the
 * user's age and is shown by the heart-rate component.
 */
class HeartRateComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val component = HeartRateComponentV2(context)
    private val zones = HeartRateZones()
    private var zonesAge = -1

    init {
        addView(component, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setValue(heartRate: Int, age: Int) {
        if (zonesAge != age) {
            zones.init(age)
            zonesAge = age
        }
        component.setValue(heartRate, zones.findLevel(heartRate).level)
    }
}
