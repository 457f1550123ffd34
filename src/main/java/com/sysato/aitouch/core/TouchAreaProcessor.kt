/*
 * Base for gestures in which a tracked point must hold still inside an area that each subclass
 * defines. Each frame it updates the enabled and touch-availability flags and marks itself active
 * when the point lies in the area. It then advances, pauses or resets a HoldTimer according to the
 * point's stability and reports the progress. The registered listener hears only transitions in
 * touch availability.
 */
package com.sysato.aitouch.core

import unnamed.BufferedRect
import unnamed.GestureUpdateListener
import unnamed.HoldTimer
import unnamed.Point2D
import unnamed.StabilityDetector

abstract class TouchAreaProcessor(holdTime: Int, gestureListener: GestureUpdateListener) : GestureProcessor() {
    companion object {
        private const val TOUCH_EVENT_AVAILABLE = "touch_event_available"
        private const val TOUCH_EVENT_UNAVAILABLE = "touch_event_unavailable"
    }

    abstract val area: BufferedRect

    private val pointStableDetector = StabilityDetector(350, 100, 3.0, 1.6)::isStable
    private val holdTimer = HoldTimer(holdTime)

    private var touchState = false

    init {
        registerListener(gestureListener)
    }

    fun onFrameTick(pt: Point2D?, isLeft: Boolean, enabled: Boolean, touchEventAvailable: Boolean) {
        setIsEnabled(enabled)
        setTouchState(touchEventAvailable)

        // Active requires enabled, touch available and the point inside the area. The second
        // padding is 2 only while already active, and the third is -25 for the left side and 25
        // for the right.
        setIsActive(isEnabled && touchState && area.pointInRect(pt, if (isActive()) 2 else 0, if (isLeft) -25 else 25))

        // Stability is sampled every frame, even while inactive.
        val isPointerStable = pointStableDetector.invoke(pt)

        if (isActive()) {
            if (isPointerStable) {
                holdTimer.tick()
            } else {
                holdTimer.emptyTick()
            }
        } else {
            holdTimer.reset()
        }
        updateProgress(holdTimer.progress())
    }

    fun setTouchState(state: Boolean) {
        // Repeated calls with the same state stay silent. The listener is notified before the
        // field changes.
        if (touchState != state) {
            getListener()?.onEventUpdate(if (state) TOUCH_EVENT_AVAILABLE else TOUCH_EVENT_UNAVAILABLE)
            touchState = state
        }
    }
}
