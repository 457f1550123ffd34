/*
 * Shows a heart icon on a Lottie seek animation, choosing a colored bitmap from the heart rate's
 * zone level and easing the animation progress to a spot along a five-band scale. updateHeart asks
 * HeartRateZones for the level, swaps the Lottie layer "image_0" to the cached bitmap, then calls
 * updatePosition, which replaces any running animator. Decoded bitmaps are kept in imageMap until
 * the view is detached.
 */
package com.sysato.virgo.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.ArrayMap
import android.util.AttributeSet
import com.sysato.virgo.R
import unnamed.CubicBezierInterpolator
import unnamed.HeartRateZones

class HeartRateSeekIconView : FontDelegateLottieAnimationView {
    /**
     * Decoded bitmaps keyed by drawable id, so each color is decoded once while attached; cleared
     * in onDetachedFromWindow.
     */
    var imageMap = ArrayMap<Int, Bitmap>()

    var mValueAnimator: ValueAnimator? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setAnimation(R.raw.lottie_heart_rate_seek)
    }

    private fun updatePosition(v:Float) {
        // Cancelling first keeps two animators from writing progress at once; the new one starts
        // from the progress the old one reached.
        mValueAnimator?.cancel()
        mValueAnimator = ValueAnimator.ofFloat(progress,v).setDuration(500).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            addUpdateListener { setProgress(it.animatedValue as Float) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mValueAnimator?.cancel()
        imageMap.clear()
    }

    fun updateHeart(heartRate:Int,data: HeartRateZones)
    {
        val level = data.findLevel(heartRate)
        var resId = R.drawable.heart_rate_icon_red
        // A level outside 0 to 4 keeps the red default.
        when (level.level) {
            0->resId = R.drawable.heart_rate_icon_blue
            1->resId = R.drawable.heart_rate_icon_green
            2->resId = R.drawable.heart_rate_icon_yellow
            3->resId = R.drawable.heart_rate_icon_orange
            4->resId = R.drawable.heart_rate_icon_red
        }
        val bitmap =
            if(imageMap[resId]==null) {
                val bitmap1 = BitmapFactory.decodeResource(resources, resId)
                imageMap[resId] = bitmap1
                bitmap1
            } else
                imageMap[resId]
        updateBitmap("image_0",bitmap)

        // Each level is a band of 0.2 of the progress, and the rate's offset inside its band adds
        // a share of 0.2. For example, level 2 with start 120, gap 20 and rate 130 gives 0.4 + 10
        // / 20 * 0.2 = 0.5.
        val currentTranslationX = level.level*0.2f + (heartRate - level.start).toFloat() / level.gap.toFloat() * 0.2f
        // Only the upper end is capped, at 1.
        updatePosition(if (currentTranslationX > 1) 1f else currentTranslationX)
    }
}
