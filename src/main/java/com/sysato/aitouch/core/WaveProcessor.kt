/*
 * Tracks frame-to-frame motion of one chasing hand while the other hand is held stable, and feeds
 * each qualifying step to a wave detector whose progress becomes this gesture's progress. A frame
 * counts only when both hands are seen, a previous position exists, the chasing hand's y is under
 * 90 and it moves in its allowed direction; any other frame clears the detector.
 */
package com.sysato.aitouch.core

import kotlin.math.abs
import unnamed.Point2D
import unnamed.SkeletonPose
import unnamed.StabilityDetector

class WaveProcessor(val isLeftHand: Boolean) : GestureProcessor() {
    private var previousHand: Point2D? = null
    private var standByHandStable: (Point2D?) -> Boolean = StabilityDetector(
        200,
        100,
        2.0,
        6.0
    )::isStable
    private val waveDetector = WaveDetector()
    fun onFrameTick(skeleton: SkeletonPose?) {
        val chasingHand = if (isLeftHand) {
            skeleton?.lHand
        } else {
            skeleton?.rHand
        }
        val standbyHand = if (isLeftHand) {
            skeleton?.rHand
        } else {
            skeleton?.lHand
        }
        setIsEnabled(chasingHand != null && standbyHand != null)
        val lastHandPosi: Point2D? = previousHand
        val isStandbyHandStable = standByHandStable(standbyHand)
        var xDelta = 0f
        var yDelta = 0f
        val isActive = isEnabled && chasingHand != null && lastHandPosi != null
        val curActiveSuspected: Boolean = if (!isActive) {
            false
        } else {
            xDelta = chasingHand!!.x - lastHandPosi!!.x
            yDelta = chasingHand.y - lastHandPosi.y
            // Only movement in one direction counts, depending on which hand is waving
            val movingToSafeSide = xDelta > 0 && isLeftHand || xDelta < 0 && !isLeftHand
            chasingHand.y < 90f &&
                movingToSafeSide && isStandbyHandStable
        }
        // Stored after the deltas are taken, so each delta compares against the previous frame; a
        // null hand here makes the next frame inactive.
        previousHand = chasingHand
        setIsActive(curActiveSuspected)

        if (isActive() && chasingHand != null) {
            waveDetector.push(abs(xDelta), yDelta)
        } else {
            waveDetector.clear()
        }
        updateProgress(waveDetector.progress())
    }
}
