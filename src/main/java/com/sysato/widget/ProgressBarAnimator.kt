/*
 * Animates a float progress value on the main thread and passes each step to a ProgressListener.
 * setProgress cancels any earlier job and launches a coroutine in MainScope that waits for the
 * delay, then either animates linearly from the current value or jumps straight to the target. The
 * ObjectAnimator writes through currentProgressProperty, whose setter stores the value and calls
 * the listener on every frame.
 */
package com.sysato.widget

import android.animation.ObjectAnimator
import android.util.Property
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.sysato.virgo.extension.startAndAwaitCompleted
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class ProgressBarAnimator(
    val progressBar: ProgressListener
) {
    interface ProgressListener {
        fun setProgress(progress: Float)
    }

    private var job: Job? = null
    /**
     * MainScope uses the main dispatcher, so the animator is started on the main thread.
     */
    private val scope = MainScope()

    private val currentProgressProperty =
        object : Property<ProgressBarAnimator, Float>(Float::class.java, "currentProgress") {
            override fun get(obj: ProgressBarAnimator): Float = obj.currentProgress
            override fun set(obj: ProgressBarAnimator, value: Float) {
                obj.currentProgress = value
            }
        }

    // Set by ObjectAnimator through its setter
    private var currentProgress: Float = 0f
        /**
         * Forwards each value to the progress bar; ObjectAnimator sets it through
         * currentProgressProperty.
         */
        @Keep
        set(value) {
            field = value
            progressBar.setProgress(value)
        }

    private suspend fun animateProgressTo(progress: Float, totalDuration: Long) {
        // The duration scales with the distance travelled: from 0.2 to 0.7 with totalDuration 1000
        // gives 500 ms, so totalDuration is the time for a full 0-to-1 change.
        val duration: Long = (abs(progress - currentProgress) * totalDuration).toLong()
        val animation = ObjectAnimator.ofFloat(this, currentProgressProperty, currentProgress, progress).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
        }
        animation.startAndAwaitCompleted(true)
    }

    fun cancel() {
        job?.cancel()
    }

    fun setProgress(progress: Float, totalDuration: Long = 1000, delayDuration: Long = 0) {
        // Cancelling the earlier job drops a pending delayed update, so only the latest call
        // applies.
        job?.cancel()
        job = scope.launch {
            delay(delayDuration)
            // A zero or negative totalDuration skips the animation and sets the value at once,
            // which still notifies the listener through the setter.
            if (totalDuration > 0L) {
                animateProgressTo(progress, totalDuration)
            } else {
                currentProgress = progress
            }
        }
    }
}
