package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.sysato.virgo.R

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

    /** Shows or hides the zone bar that reminds the user of the heart-rate zones of the age. */
    fun setHeartRemind(remind: Boolean) {
        component.findViewById<HeartRateSeekView>(R.id.v_heart_rate_seek).visibility = if (remind) VISIBLE else GONE
    }
}
