/*
 * Drives a wave drawable's fill level with animations that suspend until they finish.
 * setTargetProgress cancels any running sequence and launches a new one on the main scope. That
 * sequence animates up to the target, waits 100 ms, and then either drains back to zero or, at
 * full progress, fades the wave out and zeroes the stored value. progressTo animates this view
 * through a custom Property whose setter forwards each frame to the wave view. Detaching cancels
 * the sequence and leaves the wave hidden at zero.
 */
package com.sysato.aitouch

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.sysato.virgo.R
import com.sysato.virgo.extension.startAndAwaitCompleted
import com.sysato.virgo.widgets.YogaBallWaveView

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

import unnamed.AppLog

class WaveProgressView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "WaveProgressView"
    }

    private val scope = MainScope()
    private val waveView: YogaBallWaveView? = YogaBallWaveView(context, R.drawable.ic_touch_wave)
    /**
     * Last value pushed through setProgress; it is also the start point of the next progressTo
     * animation.
     */
    private var progress = 0f

    /**
     * Holds the single running sequence, so a new target can cancel the one before it.
     */
    private var animationJob: Job? = null

    init {
        addView(waveView)
    }

    private suspend fun fadeOutProgress() {
        AppLog.v(TAG, "fadeOutProgress")
        ObjectAnimator.ofFloat(waveView, View.ALPHA, 1f, 0f)
            .apply { duration = 1000 }
            .startAndAwaitCompleted(true)
    }

    private suspend fun progressTo(progress: Float, totalDuration: Long) {
        AppLog.v(TAG, "[progressTo] %s", progress)
        // Makes the wave visible again after a fade-out or a detach left its alpha at 0.
        waveView?.alpha = 1f
        // Duration scales with the distance moved. For example, going from 0.2 to 0.7 with
        // totalDuration 100 takes 50 ms, and draining from 0.7 to 0 with 1000 takes 700 ms.
        val duration = (abs(progress - this.progress) * totalDuration).toLong()
        ObjectAnimator.ofFloat(this, object : Property<WaveProgressView, Float>(Float::class.javaObjectType, "progress") {
            override fun get(view: WaveProgressView): Float = view.progress
            override fun set(view: WaveProgressView, value: Float) = view.setProgress(value)
        }, this.progress, progress)
            .apply { this.duration = duration }
            .startAndAwaitCompleted(true)
    }

    // Called by the "progress" ObjectAnimator through its Property
    @Keep
    private fun setProgress(progress: Float) {
        this.progress = progress
        waveView?.setProgress(progress)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationJob?.cancel()
        waveView?.alpha = 0f
        setProgress(0f)
    }

    fun setTargetProgress(progress: Float) {
        // Returns without cancelling anything if the target is not positive or not above the
        // current value. For example, at 0.6 a request for 0.5 is ignored, but during a drain a
        // higher target restarts from wherever the drain has reached.
        if (progress <= 0 || this.progress >= progress) {
            return
        }
        AppLog.v(TAG, "[setTargetProgress]: %s", progress)
        animationJob?.cancel()
        animationJob = scope.launch {
            progressTo(progress, 100)
            delay(100)
            // At 1 or above, only the field is zeroed, not the wave view, because the fade has
            // already hidden the wave.
            if (!(progress >= 1.0)) {
                progressTo(0f, 1000)
            } else {
                fadeOutProgress()
                this@WaveProgressView.progress = 0f
            }
        }
    }

    fun setWaveRotation(rotation: Float) {
        waveView?.rotation = rotation
    }
}
