/*
 * Turns the tracked right hand into a touch pointer. Each frame it gates the hand through an
 * on/off latch and checks its stability. It then sends a mapped screen point to every position
 * listener and passes the gated point to every registered touch area.
 */
package com.sysato.aitouch.core

import java.util.concurrent.CopyOnWriteArrayList
import unnamed.Point2D
import unnamed.SkeletonPose
import unnamed.StabilityDetector
import unnamed.TouchPositionListener
import kotlin.math.max
import kotlin.math.min

class TouchCommander {

    companion object

    var handPoint: Point2D? = null
    var isTouchAvailable: Boolean = false
    var isLeftHand: Boolean = false
    private val areaProcessors: MutableList<TouchAreaProcessor> = ArrayList()
    private val handStable: (Point2D?) -> Boolean = StabilityDetector(
        400,
        100,
        6.0,
        1.6
    )::isStable
    val touchPositionListeners: MutableList<TouchPositionListener> =
        CopyOnWriteArrayList()

    // Maps a hand position to screen coordinates, clamped to the usable screen area
    private fun trans2ScreenPoint(handPoint: Point2D?, isLeftHand: Boolean): Point2D {
        return if (handPoint != null && handPoint.isValid()) {
            val handShift = if (isLeftHand) 25 else -25
            // For a right hand at (0, 0), x = (0 - 25 + 85) / 170 * 1080 ≈ 381 and y = 15 / 105 *
            // 1920 ≈ 274, both already inside the clamp range.
            val rawX = ((handPoint.x + handShift + 85) / 170) * 1080
            val rawY = ((handPoint.y + 15) / 105) * 1920
            val safeX = max(0f, min(rawX, 1080f))
            val safeY = max(250f, min(rawY, 1700f))
            Point2D(safeX, safeY)
        } else {
            Point2D(-1f, -1f)
        }
    }

    fun onFrameTick(skeleton: SkeletonPose) {
        onFrameTick(skeleton.lHand, skeleton.rHand)
    }

    fun onFrameTick(rawLeftHandPoint: Point2D?, rawRightHandPoint: Point2D?) {
        var hPoint = rawRightHandPoint
        // Captured before gating, so touch areas still learn whether the hand was seen even when
        // touch is off.
        val curUsedHandTracked = hPoint != null
        // The latch turns touch on once y drops below -10 and off once y exceeds 90. A missing
        // hand counts as y = 100, so losing the hand also turns touch off.
        if (!isTouchAvailable && (hPoint?.y ?: 100f) < -10f) {
            isTouchAvailable = true
        }
        if (isTouchAvailable) {
            if ((hPoint?.y ?: 100f) > 90f) {
                isTouchAvailable = false
            }
        } else {
            hPoint = null
        }
        handPoint = hPoint
        val curHandShouldStay = handStable(hPoint)
        for (listener in touchPositionListeners) {
            listener.onPosition(trans2ScreenPoint(hPoint, isLeftHand), isLeftHand, curHandShouldStay)
        }
        for (processor in areaProcessors) {
            processor.onFrameTick(hPoint, isLeftHand, curUsedHandTracked, isTouchAvailable)
        }
    }

    fun registerTouchArea(area: TouchAreaProcessor) {
        areaProcessors.add(area)
    }


}
