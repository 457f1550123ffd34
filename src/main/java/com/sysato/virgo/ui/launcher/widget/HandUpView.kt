/*
 * Shows a progress bar driven by right-hand touch-area events and reports one click to a delegate.
 * switch(true) clears clicked and sets runningState. While the view is attached, the block from
 * launchRepeatOnLifecycleResumed registers rightHandProcessor with TouchDispatcher and keeps it
 * there until runningState turns false or the job is cancelled. The processor turns IN, progress
 * and CONSUMED events into progress-bar targets. CONSUMED, also sent by a plain tap, calls
 * onClicked, which sets clicked so later events are ignored until the next start.
 */
package com.sysato.virgo.ui.launcher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.processor.TouchAreaState
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.virgo.R
import com.sysato.widget.ProgressBarAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.AppLog
import unnamed.AudioPlayer
import unnamed.HandUpTouchArea
import unnamed.ViewHandUpBinding

class HandUpView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "HandUpView"
    }

    private lateinit var binding: ViewHandUpBinding
    /**
     * Once set, every processor callback returns early, and only start() clears it.
     */
    var clicked: Boolean = false
        private set

    private var job: Job? = null

    var delegate: ClickListener? = null

    /**
     * The callback reads binding, which init assigns before the first setProgress call.
     */
    private val progressBarAnimator = ProgressBarAnimator(object : ProgressBarAnimator.ProgressListener {
        override fun setProgress(progress: Float) {
            binding.progressBar.setProgress(progress)
        }
    })

    private val rightHandProcessorLazy = lazy { RightHandProcessor(HandIndex.RIGHT) }
    internal val rightHandProcessor by rightHandProcessorLazy

    private val runningState = MutableStateFlow(false)

    init {
        inflate(context, R.layout.view_hand_up, this)
        binding = ViewHandUpBinding.bind(this)
        progressBarAnimator.setProgress(0.30555555f, 0L)
        // A normal tap takes the same path as a consumed hand gesture.
        setOnClickListener {
            rightHandProcessor.onStateChanged(TouchAreaState.CONSUMED)
        }
    }

    inner class RightHandProcessor(index: HandIndex) :
        HandUpTouchArea(
            id = "HandUpView",
            name = "HandUpView",
            handIndex = index,
        ) {
        override fun onClickProgress(progress: Float) {
            super.onClickProgress(progress)
            if (clicked) return
            // Zero animates back to the resting value over 3000 ms. Other values map linearly with
            // no animation: 0.5 gives 0.4236111*0.5+0.3784722 ≈ 0.5903 and 1 gives ≈ 0.8021,
            // starting from the same value the IN state sets.
            if (progress == 0f) {
                progressBarAnimator.setProgress(0.30555555f, 3000L)
            } else {
                progressBarAnimator.setProgress(0.4236111f * progress + 0.3784722f, 0L)
            }
        }

        override fun onStateChanged(state: TouchAreaState) {
            super.onStateChanged(state)
            if (clicked) return
            if (state == TouchAreaState.IN) {
                progressBarAnimator.setProgress(0.3784722f, 3000L)
            } else if (state == TouchAreaState.CONSUMED) {
                progressBarAnimator.setProgress(0.9548611f, 3000L)
                // clicked is set here, so later IN or progress events cannot pull the bar back
                // down.
                onClicked()
            }
        }
    }

    internal fun onClicked() {
        // Set before notifying the delegate so that events arriving during the callback are
        // dropped.
        clicked = true
        AudioPlayer.playAudio(context, R.raw.ring_hands_up_done, 0)
        delegate?.onClicked()
    }

    private fun start() {
        AppLog.d(TAG, "[start]")
        clicked = false
        // A true value makes the collector register the processor again.
        runningState.value = true
        progressBarAnimator.setProgress(0.30555555f, 0L)
    }

    private fun stop() {
        AppLog.d(TAG, "[stop]")
        // A false value cancels the registered block, whose finally unregisters, then unregisters
        // once more.
        runningState.value = false
        progressBarAnimator.setProgress(0.30555555f, 0L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog.d(TAG, "onAttachedToWindow")
        job = launchRepeatOnLifecycleResumed {
            // The processor stays registered while running and is unregistered once cancelled or stopped
            runningState.collectLatest {
                if (it) {
                    try {
                        TouchDispatcher.register(rightHandProcessor)
                        // Suspends until collectLatest cancels this block for a new runningState
                        // value or the job is cancelled; the finally block then unregisters.
                        awaitCancellation()
                    } finally {
                        TouchDispatcher.unregister(rightHandProcessor)
                    }
                } else {
                    TouchDispatcher.unregister(rightHandProcessor)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.d(TAG, "onDetachedFromWindow")
        // Cancelling ends the collector and runs the finally unregister for a registered
        // processor.
        job?.cancel()
    }

    fun setHandTime(countdown: Int, timeout: Int) {
        rightHandProcessor.update(countdown, timeout)
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun switch(running: Boolean) {
        if (running) {
            start()
        } else {
            stop()
        }
    }

    interface ClickListener {
        fun onClicked()
    }
}
