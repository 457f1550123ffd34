/*
 * Turns per-frame hand skeleton data into touch-area states and progress callbacks for a
 * raised-hand gesture. Two HandUpProcessor instances are built from the same hold and stable
 * times, one with true and one with false, and both report back to this object. onTouchEvent feeds
 * each frame only to the processor that matches allowHandIndex. Processor events are mapped to
 * TouchAreaState values for onStateChanged, and progress is rescaled for onClickProgress; both
 * hooks do nothing unless a subclass overrides them.
 */
package unnamed

import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.core.HandUpProcessor
import com.sysato.aitouch.processor.TouchAreaState

/**
 * 起手
 */
open class HandUpTouchArea(
    id: String,
    name: String,
    holdTime: Int = 1500,
    stableTime: Int = 400,
    handIndex: HandIndex = HandIndex.LEFT
) : GestureProcessor(id, name, handIndex), GestureUpdateListener {

    private lateinit var leftHandUpProcessor: HandUpProcessor
    private lateinit var rightHandUpProcessor: HandUpProcessor

    init {
        update(holdTime, stableTime)
    }

    /**
     * Replaces both processors and registers this object with the new ones. Any progress held by
     * the old processors is dropped, because they no longer receive frames.
     */
    fun update(holdTime: Int, stableTime: Int) {
        leftHandUpProcessor = HandUpProcessor(
            true,
            holdTime,
            stableTime
        )
        rightHandUpProcessor = HandUpProcessor(
            false,
            holdTime,
            stableTime
        )

        leftHandUpProcessor.registerListener(this)
        rightHandUpProcessor.registerListener(this)
    }

    override fun onEventUpdate(event: String) {
        // Event strings not listed here are ignored, so the state stays as it was.
        when (event) {
            "gesture_event_become_inactive" -> {
                onStateChanged(TouchAreaState.OUT)
            }
            "gesture_event_progress_start" -> {
                onStateChanged(TouchAreaState.STABLE)
            }
            "gesture_event_progress_complete" -> {
                onStateChanged(TouchAreaState.CONSUMED)
            }
            "gesture_event_become_active" -> {
                onStateChanged(TouchAreaState.IN)
            }
        }
    }

    override fun onProgressUpdate(progress: Float) {
        // A processor progress of 50 reaches onClickProgress as 0.5.
        onClickProgress(progress / 100.0f)
    }

    override fun onTouchEvent(touchEvent: TouchEvent): Boolean {
        // Returns true while the selected processor has any progress above zero. Any hand index
        // other than LEFT or RIGHT feeds no processor and returns false.
        return if (allowHandIndex == HandIndex.LEFT) {
            leftHandUpProcessor.onFrameTick(touchEvent.skeleton)
            leftHandUpProcessor.progress > 0.0f
        } else if (allowHandIndex == HandIndex.RIGHT) {
            rightHandUpProcessor.onFrameTick(touchEvent.skeleton)
            rightHandUpProcessor.progress > 0.0f
        } else {
            false
        }
    }

    open fun onStateChanged(state: TouchAreaState) {}
    open fun onClickProgress(progress: Float) {}
}
