/*
 * Turns each pose result into a touch event and runs it through the touch processors.
 * onRawAiResult parses body joints and validates a 16-joint skeleton. It writes the validator's
 * message into touchUiState and converts the joints to a TouchEvent only when validation passes.
 * The event is then posted to onTouchEvent on the UI thread, which gates it by isEnable and the
 * flags in touchUiState. It then feeds the processor groups in a fixed order: hand-up, mouse,
 * area, other, wave. Every write to the shared touchUiState is a compareAndSet retry over a copy
 * of the current value.
 */
package com.sysato.aitouch.dispatcher

import android.annotation.SuppressLint
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher.TouchUiState
import com.sysato.aitouch.processor.TouchAreaState
import com.dortenia.gpadc.ssddemo.PoseWrapper
import unnamed.AlgorithmState
import unnamed.SysatoLog
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PoseValidator
import unnamed.SkeletonUtils
import unnamed.ThreadUtils2
import unnamed.TouchArea
import unnamed.TouchEvent
import unnamed.getDummyTouchEvent

class PoseShowDispatcher(
    touchUiState: MutableStateFlow<TouchUiState>
) : BaseTouchDispatcher(touchUiState) {
    override fun getFitnessType(): PoseWrapper.FitnessType {
        return PoseWrapper.FitnessType.POSE_SHOW
    }

    /**
     * Keeps the latest error between calls, which updateDebugInfo reads after validate has run.
     */
    private val poseValidator = PoseValidator()

    override fun onRawAiResult(index: Int, aiResult: AlgorithmState) {
        // Stays the dummy event when parsing returns null, the joint count is not 16, or
        // validation fails.
        var touchEvent = getDummyTouchEvent()
        SkeletonUtils.parseBodyJoints(index, aiResult)?.let {
            // Any other joint count skips validation entirely, leaving errorMsg in touchUiState as
            // it was.
            if (it.size == 16) {
                val errorMsg = poseValidator.validate(SkeletonUtils.convert2Skeleton(it))
                // Retry until the state is swapped atomically
                while (true) {
                    val value = touchUiState.value
                    // A null result is stored as "", so a passing pose clears the previous
                    // message.
                    if (touchUiState.compareAndSet(value, value.copy(errorMsg = errorMsg ?: ""))) break
                }
                if (errorMsg == null) {
                    touchEvent = SkeletonUtils.convert2TouchEvent(it)
                }
            }
        }
        // Posting means processors and debugView are driven from the UI thread, after
        // onRawAiResult has returned.
        ThreadUtils2.runOnUiThread {
            onTouchEvent(touchEvent)
        }
    }

    override fun needRawAiResultWhenNotFocus(): Boolean {
        return true
    }

    private fun filterTouchEvent(touchEvent: TouchEvent): TouchEvent {
        // When disabled, every downstream group receives the dummy event instead.
        return if (!isEnable()) {
            getDummyTouchEvent()
        } else {
            touchEvent
        }
    }

    private fun getTouchEventForProcess(
        touchEvent: TouchEvent,
        processor: TouchArea
    ): TouchEvent {
        // Both the processor's canHandle and the global enable flag must hold for the real event
        // to pass.
        return if (processor.canHandle() && touchUiState.value.enable) {
            touchEvent
        } else {
            getDummyTouchEvent()
        }
    }

    /**
     * Written by handleWaveProcessors and read by updateDebugInfo, which runs first in
     * onTouchEvent and so shows the previous frame's values.
     */
    private var leftWaveProgress: Float = 0.0f
    private var rightWaveProgress: Float = 0.0f


    private fun handleWaveProcessors(pn: TouchEvent) {
        for (mg in keyProcessors) {
            var touchEvent = getDummyTouchEvent()
            // The ids act as bit masks: a processor is eligible only if its hand id shares a bit
            // with waveHands.id.
            if ((touchUiState.value.waveHands.id and mg.handIndex.id) != 0) {
                // While touchCommander reports touch available, wave processors get only the dummy
                // event.
                if (touchCommander.isTouchAvailable) {
                    touchEvent = getDummyTouchEvent()
                } else {
                    touchEvent = getTouchEventForProcess(pn, mg)
                }
            }
            // Called for every wave processor, eligible or not, so each one is ticked every frame.
            val result = mg.onTouchEvent(touchEvent)
            // Any hand other than LEFT writes rightWaveProgress.
            if (mg.handIndex == HandIndex.LEFT) {
                leftWaveProgress = mg.lastProgress
            } else {
                rightWaveProgress = mg.lastProgress
            }
            if (result) {
                SysatoLog.d("TouchDispatcher", "[handleWaveProcessors] name: %s", mg.name)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDebugInfo(pn: TouchEvent) {
        debugView?.let {
            val lx = pn.leftHand.x.toInt()
            val ly = pn.leftHand.y.toInt()
            val rx = pn.rightHand.x.toInt()
            val ry = pn.rightHand.y.toInt()
            // Scaled to a percentage and truncated, e.g. 0.456 becomes 45.
            val lp = (leftWaveProgress * 100).toInt()
            val rp = (rightWaveProgress * 100).toInt()
            it.text = "L: [$lx, $ly]\nR: [$rx, $ry]\nLP: $lp\nRP: $rp"
        }
        poseValidator.error?.let {
            debugView?.append("\n" + it)
        }
    }

    override fun getName(): String {
        return "TouchDispatcher"
    }

    private fun handleOtherProcessors(pn: TouchEvent) {
        for (t in otherProcessors) {
            t.onTouchEvent(getTouchEventForProcess(pn, t))
        }
    }

    private fun handleHandUpProcessors(handleTouchEvent: TouchEvent): Boolean {
        var consumed = false
        for (vv in gestureProcessors) {
            // The `or` is not short-circuiting, so every gesture processor receives the event even
            // after one has consumed it.
            consumed = consumed or vv.onTouchEvent(
                getTouchEventForProcess(
                    handleTouchEvent,
                    vv
                )
            )
        }
        return consumed
    }

    private fun handleAreaProcessors() {
        var focus = false
        val it = areaProcessors.iterator()
        while (true) {
            var z = false
            if (!it.hasNext()) {
                break
            }
            val processor = it.next()
            val toUpdate = processor
            val second = touchCommander.handPoint
            val third = touchCommander.isLeftHand
            // isHandVisible is always passed as true here.
            val fourth = true
            val fifth = touchCommander.isTouchAvailable && processor.canHandle() && touchUiState.value.touchAreaEnable
            toUpdate.onFrameTick(second, third, fourth, fifth)
            if (!focus) {
                // The comparison uses enum order, so IN, STABLE and CONSUMED all count as focus.
                if (processor.state >= TouchAreaState.IN) {
                    z = true
                }
                focus = z
            }
            // Clearing isTouchAvailable makes canTouch false for the remaining areas in this loop
            // and for later steps that read it.
            if (processor.state == TouchAreaState.CONSUMED) {
                val toUpdate2 = touchCommander
                toUpdate2.isTouchAvailable = false
            }
        }
        // focus is written every frame, so it returns to false once no area is at IN or beyond.
        while (true) {
            val value = touchUiState.value
            if (touchUiState.compareAndSet(value, value.copy(focus = focus))) break
        }
    }

    private fun handleMouse(pn: TouchEvent) {
        // Gets the hand-up filtered event, which is the dummy event when a hand-up processor
        // consumed the frame.
        touchCommander.onFrameTick(pn.leftHand, pn.rightHand)
        while (true) {
            val value = touchUiState.value
            if (touchUiState.compareAndSet(
                    value,
                    value.copy(
                        mouseActivated = touchCommander.isTouchAvailable && value.hasTouchArea &&
                            value.touchAreaEnable && value.enable
                    )
                )
            ) break
        }
    }

    fun onTouchEvent(touchEvent: TouchEvent) {
        updateDebugInfo(touchEvent)
        val pn = touchEvent.let { filterTouchEvent(it) }
        // The hand-up group sees the real event only when handUpEnable is set.
        val touchEvent1 = if (touchUiState.value.handUpEnable) pn else getDummyTouchEvent()
        val consumed = pn
        val touchEvent2 =
            if (handleHandUpProcessors(touchEvent1)) getDummyTouchEvent() else consumed
        handleMouse(touchEvent2)
        // Runs after handleMouse, so areas read touchCommander state after this frame's
        // onFrameTick.
        handleAreaProcessors()
        handleOtherProcessors(pn)
        handleWaveProcessors(consumed)
    }

    companion object {}
}
