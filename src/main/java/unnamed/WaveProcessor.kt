package unnamed

import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.SwipeEvent
import com.sysato.aitouch.processor.TouchAreaState

/**
 * The wave gesture of one hand as a touch key: each touch event's skeleton goes to the gesture
 * detector of that hand; its progress (0..1) reaches onProgress, and a completed wave calls
 * onWave, which posts the SwipeEvent. The swipe's stages are posted as they happen.
 */
open class WaveProcessor(index: HandIndex) :
    KeyProcessor("wave_" + index.name, "WaveProcessor-" + index.name, index), GestureUpdateListener {

    private val detector = com.sysato.aitouch.core.WaveProcessor(index == HandIndex.LEFT)

    init {
        detector.registerListener(this)
    }

    override fun onTouchEvent(touchEvent: TouchEvent): Boolean {
        detector.onFrameTick(touchEvent.skeleton)
        return lastProgress > 0f
    }

    /** Progress arrives on a 0 to 100 scale. */
    override fun onProgressUpdate(progress: Float) {
        onProgress(progress / 100f)
    }

    override fun onEventUpdate(eventName: String) {
        when (eventName) {
            "gesture_event_become_active" -> state = TouchAreaState.IN
            "gesture_event_become_inactive" -> state = TouchAreaState.OUT
            "gesture_event_progress_start" -> {
                state = TouchAreaState.STABLE
                RxEventBus.getDefault().post(SwipeEvent(handIndex, SwipeEvent.Type.STARTED))
            }
            "gesture_event_progress_complete" -> {
                state = TouchAreaState.CONSUMED
                onWave()
            }
        }
    }

    open fun onProgress(progress: Float) {
        lastProgress = progress
    }

    open fun onWave() {
        RxEventBus.getDefault().post(SwipeEvent(handIndex, SwipeEvent.Type.SUCCESS))
    }
}
