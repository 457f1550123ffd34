/*
 * Gesture processor that feeds each touch event's skeleton into a SlideProcessor and turns its
 * named events into TouchAreaState changes stored on the processor; subclasses still supply
 * progress handling.
 */
package unnamed

import com.sysato.aitouch.core.SlideProcessor
import com.sysato.aitouch.processor.TouchAreaState

/***
 * 用途：封装了GestureEvent的处理
 */
abstract class GestureStateHandler(id: String, name: String) : GestureProcessor(id, name), GestureUpdateListener {
    private val touchDetector = SlideProcessor()

    init {
        // Registers itself in init so slide events reach onEventUpdate from the first frame.
        touchDetector.registerListener(this)
    }

    override fun onEventUpdate(event: String) {
        // Unrecognized event names are ignored and leave the state unchanged.
        when (event) {
            "slide_event_start" -> onStateChanged(TouchAreaState.STABLE)
            "slide_event_complete" -> onStateChanged(TouchAreaState.CONSUMED)
            "gesture_event_become_active" -> onStateChanged(TouchAreaState.IN)
            "gesture_event_become_inactive" -> onStateChanged(TouchAreaState.OUT)
        }
    }

    override fun onTouchEvent(touchEvent: TouchEvent): Boolean {
        touchDetector.onFrameTick(touchEvent.skeleton)
        return true
    }

    open fun onStateChanged(state: TouchAreaState) {
        this.state = state
    }

    abstract override fun onProgressUpdate(progress: Float)
}
