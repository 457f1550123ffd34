/*
 * Heart-rate widget: it inflates its layout and sets the Lottie icon and unit label once, and each
 * setValue call updates the number and the seek view. A value of zero or less dims the icon
 * container and the seek view to 40% opacity and shows "--". A positive value restores full
 * opacity and shows the number.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.R

/**
 * 心率控件
 */
class HeartRateComponentV2 : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        inflate(context, R.layout.view_realtime_heartrate_component_v2, this)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_icon).apply {
            setAnimation(R.raw.lottie_realtime_heart_rate)
        }
        findViewById<TextView>(R.id.tv_unit).text = resources.getString(R.string.heart_rate)
    }

    fun setValue(value: Int, level: Int) {
        if (value <= 0) {
            findViewById<FrameLayout>(R.id.layout_heart_component).alpha = 0.4f
            findViewById<HeartRateSeekView>(R.id.v_heart_rate_seek).alpha = 0.4f
            findViewById<TextView>(R.id.tv_value).text = "--"
        } else {
            findViewById<FrameLayout>(R.id.layout_heart_component).alpha = 1f
            findViewById<HeartRateSeekView>(R.id.v_heart_rate_seek).alpha = 1f
            findViewById<TextView>(R.id.tv_value).text = value.toString()
        }
        // Runs on every call, including values of zero or less, so the seek view always gets the
        // latest level and value.
        findViewById<HeartRateSeekView>(R.id.v_heart_rate_seek).heartChange(level, value, null)
    }
}
