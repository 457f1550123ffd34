/*
 * Pulses three circle images in opacity without end. show builds one AnimatorSet of three
 * repeating alpha animators. The inner and outer circles go 0.5→1→0.5 while the middle one runs
 * the opposite way, 1→0.5→1. The running set is kept in animatorSet so that a later show or
 * onDetachedFromWindow can cancel it.
 */
package com.sysato.virgo.training.continuous

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import unnamed.AppLog
import unnamed.ImageViewLoader
import unnamed.StadiumLightBinding

private const val TAG = "StadiumLightView"

class StadiumLightView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(
    context,
    attributeSet
) {
    private val binding: StadiumLightBinding =
        StadiumLightBinding.inflate(LayoutInflater.from(context), this)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.debug3(TAG,"onDetachedFromWindow")
        // With infinite repeats the set never ends by itself, so it is cancelled here before the
        // images are released.
        animatorSet?.takeIf {
            it.isRunning
        }?.cancel()

        ImageViewLoader.release(binding.ivInnerCircle)
        ImageViewLoader.release(binding.ivMiddleCircle)
        ImageViewLoader.release(binding.ivOuterCircle)
    }


    private var animatorSet: AnimatorSet? = null

    /**
     * Each call cancels any earlier set, then builds and starts a new set in its place.
     */
    fun show() {
        val anim1 = ObjectAnimator.ofFloat(binding.ivInnerCircle, "alpha", 0.5f, 1f, 0.5f).apply {
            // -1 is ValueAnimator.INFINITE; with RESTART each cycle starts again from its first
            // value.
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
        }

        val anim2 = ObjectAnimator.ofFloat(binding.ivMiddleCircle, "alpha", 1f, 0.5f, 1f).apply {
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
        }

        val anim3 = ObjectAnimator.ofFloat(binding.ivOuterCircle, "alpha", 0.5f, 1f, 0.5f).apply {
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
        }

        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            // The set's duration and interpolator apply to every child, so each circle completes
            // one cycle per second with the same ease-in-out curve.
            duration = 1000
            playTogether(anim1, anim2, anim3)
            interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
        }.apply {
            start()
        }


    }
}
