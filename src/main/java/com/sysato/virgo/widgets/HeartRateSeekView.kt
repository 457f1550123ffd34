/*
 * Moves a Lottie heart along a heart-rate gradient bar by animating its translationX, and reports
 * the zone level of each accepted reading. heartChange loads the gradient once with the first
 * level, sets the heart's visibility, drops readings within 5 bpm of the last stored one, and
 * clamps the rest to 60 to 200. Then, 200 ms later, it maps the rate to an x offset using the
 * gradient's width. updatePosition then animates the heart by the difference.
 */
package com.sysato.virgo.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.sysato.virgo.R
import kotlinx.android.synthetic.main.view_heart_rate_seek.*
import kotlin.math.abs

class HeartRateSeekView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.view_heart_rate_seek, this)
    }

    /**
     * Minus one until the first heartChange call; after that the gradient is not loaded again.
     */
    private var initialLevel = -1

    /**
     * The last accepted reading, stored after clamping, so the 5 bpm test compares against the
     * clamped value.
     */
    private var heartRate = -1

    interface ChangeListener {
        fun onChange(newLevel: Int)
    }

    fun heartChange(level: Int, newHeartRate: Int, listener: ChangeListener?) {

        if (initialLevel == -1) {
            initialLevel = level
            v_heart_rate_gradient.load(initialLevel)
        }

        // Visibility is set before the threshold test, so a zero reading hides the heart even when
        // it is otherwise ignored.
        if (newHeartRate == 0) {
            lottie_heart.visibility = INVISIBLE
        } else {
            lottie_heart.visibility = VISIBLE
        }
        if (Math.abs(heartRate - newHeartRate) < 5)
            return
        heartRate = newHeartRate
        if (heartRate > 200) {
            heartRate = 200
        }
        if (heartRate < 60) {
            heartRate = 60
        }
        postDelayed({
            val position = v_heart_rate_gradient.getPosition(heartRate)
            val p2 = heartRate - position.start
            val width = v_heart_rate_gradient.width.toFloat()
            // The width is split into six equal slots, and each position level starts a slot. For
            // example, width 600 gives slots of 100, and level 2, start 120, gap 20 at rate 130
            // gives 200 + 10 * 100 / 20 = 250.
            val eachWidth = width / 6f
            val normalX = position.level * eachWidth + p2.toFloat() * eachWidth / position.gap.toFloat()
            var delta = normalX - lottie_heart.translationX
            // Caps the move so the heart's right edge stays inside the gradient's width.
            if (lottie_heart.translationX + delta > width - lottie_heart.width)
                delta = width - lottie_heart.width - lottie_heart.translationX
            updatePosition(delta)
            listener?.onChange(position.level)
        }, 200)
    }

    private fun updatePosition(v: Float) {
        // Moves of less than one pixel either way are skipped.
        if (abs(v) < 1)
            return
        val translationX = lottie_heart.translationX
        ObjectAnimator.ofFloat(lottie_heart, "translationX", translationX, translationX + v).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
