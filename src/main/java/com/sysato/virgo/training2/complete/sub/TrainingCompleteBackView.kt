/*
 * Shows an exit screen that goes back to the welcome page once the user has held up the left hand
 * long enough. A hand-up touch area is wrapped in a callback flow that stays registered with
 * TouchDispatcher while it is collected. The flow emits gesture events and progress, reports
 * tracking data when the touch state changes, and closes when the gesture completes. The collector
 * moves the progress bar from those events and then navigates. Collection starts on attach, and
 * its job is cancelled on detach.
 */
package com.sysato.virgo.training2.complete.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.processor.TouchAreaState
import com.sysato.extension.launchRepeatOnLifecycleStarted
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.complete.CompleteTopViewBase
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel
import com.sysato.widget.ProgressBarAnimator
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import unnamed.Navigator
import unnamed.PageTrackBuilder
import unnamed.HandUpTouchArea
import unnamed.TrainingCompleteBackBinding

class TrainingCompleteBackView(context: Context, attributeSet: AttributeSet? = null) :
    CompleteTopViewBase(context, attributeSet) {

    private val binding: TrainingCompleteBackBinding
    private val progressAnimator: ProgressBarAnimator

    init {
        binding = TrainingCompleteBackBinding.inflate(LayoutInflater.from(context), this)
        // The animator smooths changes to the bar, and this listener writes each animated percent
        // to the bound progress bar.
        progressAnimator = ProgressBarAnimator(object : ProgressBarAnimator.ProgressListener {
            override fun setProgress(percent: Float) {
                binding.progressBar.setProgress(percent)
            }
        })
    }

    /**
     * Holds the job started on attach so that detach can cancel it. It stays null until the first
     * attach.
     */
    private var collectJob: Job? = null

    /**
     * Suspends until the hand-up flow ends, and the flow closes by itself only after the
     * completion event.
     */
    private suspend fun collectRemoteTouchForExit() = coroutineScope {
        // onStart resets the bar each time collection starts. Progress values are dropped by the
        // filter, so the bar moves only on event strings.
        TouchDispatcher.handUpFlow(HandIndex.LEFT)
            .onStart { binding.progressBar.setProgress(0f) }
            .filterIsInstance<UiState.Event>()
            .map { it.event }
            .collectLatest { event ->
                when (event) {
                    "gesture_event_become_active" -> {
                        // Becoming active animates the bar to a small fraction. Progress start
                        // animates it to full, and any other event animates it back to zero, all
                        // with the same 1600 used as the default hold time.
                        progressAnimator.setProgress(0.07462686f, 1600)
                    }
                    "gesture_event_progress_start" -> {
                        progressAnimator.setProgress(1f, 1600)
                    }
                    else -> {
                        progressAnimator.setProgress(0f, 1600)
                    }
                }
            }
        // Reached only after a normal close. A cancelled collection ends with an exception first,
        // so it skips the navigation.
        Navigator.enterWelcome("CompleteBackView", false)
    }

    /**
     * Each collection builds and registers its own processor. awaitClose keeps the processor
     * registered until the channel closes or the collector is cancelled, then unregisters it.
     */
    private fun TouchDispatcher.handUpFlow(
        handIndex: HandIndex,
        holdTime: Int = 1600,
    ) = callbackFlow<UiState> {
        val processor = object : HandUpTouchArea(
            "CompleteBackView",
            handIndex.name,
            holdTime,
            400,
            handIndex
        ) {
            override fun onEventUpdate(event: String) {
                super.onEventUpdate(event)
                // When interceptHandsUp returns true, the event is not forwarded and cannot close
                // the channel.
                if (interceptHandsUp()) return
                // trySendBlocking blocks the callback thread while the channel buffer is full
                // instead of dropping the event.
                trySendBlocking(UiState.Event(event))
                if (event == "gesture_event_progress_complete") {
                    // Closing right after sending the completion event lets the collector finish
                    // normally.
                    channel.close()
                }
            }

            override fun onProgressUpdate(progress: Float) {
                trySendBlocking(UiState.Progress(progress))
            }

            override fun onStateChanged(state: TouchAreaState) {
                super.onStateChanged(state)
                track(state)
            }
        }
        this@handUpFlow.register(processor)
        awaitClose { this@handUpFlow.unregister(processor) }
    }

    private sealed class UiState {
        data class Event(val event: String) : UiState()
        data class Progress(val progress: Float) : UiState()
    }

    override fun onInteractStateChange(state: InteractCompleteSharedViewModel.InteractState) {
        // ignore
    }

    /**
     * Only IN, STABLE and CONSUMED are reported; any other state returns without sending anything.
     * Course ids are added only when a control instance exists.
     */
    private fun track(state: TouchAreaState) {
        val stp = when (state) {
            TouchAreaState.IN -> "gesture_init"
            TouchAreaState.STABLE -> "gesture_detected"
            TouchAreaState.CONSUMED -> "gesture_success"
            else -> return
        }

        val data = PageTrackBuilder.create(stp, "virgo_training_summary", "exit_summary")
        data.put("gesture_code", "raise_left")
        BaseTrainingViewModel.getControlInstance()?.let {
            data.put("content_id", it.courseInfo.contentId)
            data.put("training_record_id", it.courseInfo.recordId)
        }
        data.report()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collectJob = launchRepeatOnLifecycleStarted {
            collectRemoteTouchForExit()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling the job stops collection, which unregisters the processor through awaitClose
        // and skips the navigation.
        collectJob?.cancel()
        super.onDetachedFromWindow()
    }
}
