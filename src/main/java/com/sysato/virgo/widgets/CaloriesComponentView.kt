package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R

class CaloriesComponentView : ConstraintLayout {

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Children exist only after inflate(), so childCount doubles as the inflated flag.
     */
    private fun hasInflated(): Boolean {
        return childCount > 0
    }

    /**
     * Idempotent; a second call does nothing, preventing duplicate child layouts.
     */
    fun inflate() {
        if (hasInflated()) {
            return
        }
        View.inflate(context, R.layout.view_realtime_calories_component, this)
        this.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_icon).setAnimation(R.raw.lottie_realtime_calories)
        this.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_effect).setAnimation(R.raw.lottie_realtime_calories_wave)
        this.findViewById<TextView>(R.id.tv_unit).text = resources.getString(R.string.kcal)
    }

    fun setValue(value: Int) {
        // Calls before inflate() are dropped, not queued.
        if (!hasInflated()) {
            return
        }
        this.findViewById<TextView>(R.id.tv_value).text = value.toString()
    }

}
