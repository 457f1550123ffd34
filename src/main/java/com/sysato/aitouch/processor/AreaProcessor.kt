/*
 * Base for screen areas that act on hover and dwell rather than on touch events. Each frame,
 * onFrameTick forwards the hand point and flags to its own touchAreaProcessor, whose area is read
 * from getArea on every access. Gesture callbacks come back as event strings, which move state to
 * IN, OUT or STABLE. On completion the state becomes CONSUMED and onClick fires, but only when the
 * dispatcher's ui state is consumable.
 */
package com.sysato.aitouch.processor

import android.graphics.Rect
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.core.TouchAreaProcessor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.BufferedRect
import unnamed.GestureUpdateListener
import unnamed.IndexedRects
import unnamed.Point2D
import unnamed.TouchArea
import unnamed.TouchEvent

abstract class AreaProcessor(id: String, name: String, handIndex: HandIndex = HandIndex.BOTH) :
    TouchArea(id, name, handIndex), GestureUpdateListener {
    open fun durationForClick(): Long {
        return 1200
    }

    open fun onClick() {
    }

    open fun onClickProgress(progress: Float) {
    }

    override fun onProgressUpdate(progress: Float) {
        // Divided by 100 before reaching subclasses, e.g. 75 becomes 0.75.
        onClickProgress(progress / 100)
    }

    override fun onEventUpdate(event: String) {
        when (event) {
            "gesture_event_become_active" -> onStateChanged(TouchAreaState.IN)
            "gesture_event_become_inactive" -> onStateChanged(TouchAreaState.OUT)
            "gesture_event_progress_start" -> onStateChanged(TouchAreaState.STABLE)
            "gesture_event_progress_complete" -> {
                // runBlocking blocks the calling thread until the flow emits its first value.
                val touchUiState = runBlocking {
                    TouchDispatcher.uiState.first()
                }
                // When not consumable, completion is ignored: the state is left as it was and no
                // click fires.
                if (touchUiState.consumable) {
                    // CONSUMED is set before onClick; handleAreaProcessors reacts to it by
                    // clearing touchCommander.isTouchAvailable.
                    onStateChanged(TouchAreaState.CONSUMED)
                    onClick()
                }
            }
        }
    }

    abstract fun getArea(): IndexedRects

    open fun onStateChanged(state: TouchAreaState) {
        this.state = state
    }

    override fun onTouchEvent(touchEvent: TouchEvent): Boolean {
        // Area processors never consume touch events; they are driven through onFrameTick instead.
        return false
    }

    fun onFrameTick(
        point: Point2D?,
        isLeftHand: Boolean,
        isHandVisible: Boolean,
        canTouch: Boolean
    ) {
        touchAreaProcessor.onFrameTick(
            point,
            isLeftHand,
            isHandVisible,
            canTouch
        )
    }

    companion object {
        fun newDummyArea(): AreaProcessor {
            return DummyAreaProcessor()
        }

        /**
         * Has an empty id and name, and its getArea returns -1 rects with index 0.
         */
        private class DummyAreaProcessor : AreaProcessor("", "") {
            override fun getArea(): IndexedRects {
                return IndexedRects(
                    Rect(-1, -1, -1, -1),
                    Rect(-1, -1, -1, -1),
                    0
                )
            }
        }
    }

    /**
     * Passes this, which implements GestureUpdateListener, together with 1600.
     */
    val touchAreaProcessor = object : TouchAreaProcessor(1600, this@AreaProcessor) {
        // Recomputed on each access from getArea's rect, so a changing area is picked up without
        // rebuilding.
        override val area: BufferedRect get() {
            this@AreaProcessor.getArea().rect.let {
                return BufferedRect(Point2D(it.left, it.top), Point2D(it.right, it.bottom))
            }
        }
    }
}
