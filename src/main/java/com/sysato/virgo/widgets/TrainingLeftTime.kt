/*
 * Shows the remaining training time as a whole number of minutes next to a Lottie progress
 * animation. update sets both the text and the animation progress from the total and remaining
 * durations. The font is picked from fontType on the first update and then kept for the view's
 * lifetime.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sysato.virgo.R

import unnamed.FontLoader

class TrainingLeftTime @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    /**
     * Cached font; once set, later fontType values passed to update are ignored.
     */
    private var typeface: Typeface? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        View.inflate(context, R.layout.view_training_left_time, this)
        // Starts the progress animation empty until the first update arrives.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottieTrainingProgress).run {
            progress = 0f
        }
        typeface = null
    }

    private fun getLeftString(leftDuration: Long): String {
        var leftTimeMs = leftDuration
        // 未设置时长的标记值按0处理
        if (leftTimeMs == -9223372036854775807L) {
            leftTimeMs = 0
        }
        // Rounds to the nearest second and then rounds up to whole minutes. For example, 61400 ms
        // gives 61 s, which shows as 2 minutes; 59400 ms gives 59 s, which shows as 1 minute;
        // 120000 ms gives exactly 2 minutes.
        val timeSeconds = (leftTimeMs + 500) / 1000
        var timeMinutes = timeSeconds / 60
        if (timeSeconds % 60 > 0) {
            timeMinutes += 1
        }
        return resources.getString(R.string.course_left_time_format, timeMinutes.toString())
    }

    fun update(totalDuration: Long, leftDuration: Long, fontType: Int) {
        // A zero total would divide by zero in the progress calculation below, so such calls
        // change nothing.
        if (totalDuration == 0L) return
        findViewById<TextView>(R.id.tvLeftTime).run {
            if (this@TrainingLeftTime.typeface == null) {
                // Font type 2 selects biaotihei; any other value falls back to
                // sourcehansanscn_medium.
                this@TrainingLeftTime.typeface = when (fontType) {
                    1 -> {
                        FontLoader.getFont(context, "sourcehansanscn_medium")
                    }
                    2 -> {
                        FontLoader.getFont(context, "biaotihei")
                    }
                    else -> {
                        FontLoader.getFont(context, "sourcehansanscn_medium")
                    }
                }
                setTypeface(this@TrainingLeftTime.typeface)
            }
            text = getLeftString(leftDuration)
        }
        findViewById<FontDelegateLottieAnimationView>(R.id.lottieTrainingProgress).run {
            // Progress is the elapsed fraction: a total of 600000 ms with 150000 ms left gives
            // 0.75.
            progress = (totalDuration - leftDuration) / totalDuration.toFloat()
        }
    }
}
