/*
 * Decides each frame whether the chosen hand is raised into its target region while the other hand
 * rests in a standby pose and both ankles stay steady, and turns a sustained steady pose into hold
 * progress. onFrameTick enables the processor only when both hands are present. It then computes
 * activity and advances, pauses or resets the HoldTimer. Finally it reports that timer's progress
 * through updateProgress.
 */
package com.sysato.aitouch.core

import kotlin.math.abs

import unnamed.BufferedRect
import unnamed.HoldTimer
import unnamed.Point2D
import unnamed.SkeletonPose
import unnamed.StabilityDetector

class HandUpProcessor(val isLeftHand: Boolean, holdTime: Int, stableTime: Int) : GestureProcessor() {

    companion object {
        /**
         * In the units of transformSkeleton (head y 0, pelvis y 100), the raised-hand regions run
         * from y -80, above the head, to y 3, just past head level. They lie on either side of the
         * pelvis x line.
         */
        val LEFT_HAND_RECT = BufferedRect(
            p1 = Point2D(x = -130.0f, y = -80.0f),
            p2 = Point2D(x = 0.0f, y = 3.0f)
        )
        val RIGHT_HAND_RECT = BufferedRect(
            p1 = Point2D(x = 0.0f, y = -80.0f),
            p2 = Point2D(x = 130.0f, y = 3.0f)
        )

        /**
         * Standby regions for the other hand: a central band between head and pelvis, or side
         * regions at y 70 to 120 around pelvis level.
         */
        val EITHER_HAND_STAND_BY_RECT = BufferedRect(
            p1 = Point2D(x = -30f, y = -5f),
            p2 = Point2D(x = 30f, y = 80f)
        )
        val LEFT_HAND_STAND_BY_RECT = BufferedRect(
            p1 = Point2D(x = -100f, y = 70f),
            p2 = Point2D(x = -10f, y = 120f)
        )
        val RIGHT_HAND_STAND_BY_RECT = BufferedRect(
            p1 = Point2D(x = 10f, y = 70f),
            p2 = Point2D(x = 100f, y = 120f)
        )
    }

    private val holdTimer = HoldTimer(holdTime)

    private val lHandStableDetector = StabilityDetector(stableTime, 300, 6.0, 1.6)::isStable
    private val rHandStableDetector = StabilityDetector(stableTime, 300, 6.0, 1.6)::isStable
    private val lAnkleStableDetector = StabilityDetector(400, 200, 4.0, 1.6)::isStable
    private val rAnkleStableDetector = StabilityDetector(400, 200, 4.0, 1.6)::isStable

    internal var isAnotherHandStandby = false

    fun onFrameTick(skeleton: SkeletonPose?) {
        val leftHand = skeleton?.lHand
        val rightHand = skeleton?.rHand
        val leftAnkle = skeleton?.lAnkle
        val rightAnkle = skeleton?.rAnkle
        val leftElbow = skeleton?.lElbow
        val rightElbow = skeleton?.rElbow
        val leftShoulder = skeleton?.lShoulder
        val rightShoulder = skeleton?.rShoulder

        setIsEnabled(leftHand != null && rightHand != null)

        val leftAnkleStable = lAnkleStableDetector.invoke(leftAnkle)
        val rightAnkleStable = rAnkleStableDetector.invoke(rightAnkle)
        // A missing ankle counts as y 0 in the gap check. For example, ankles at y 190 and 200
        // differ by 10, which is under 15, so the check passes.
        val ankleStable = leftAnkleStable && rightAnkleStable && abs((rightAnkle?.y ?: 0f) - (leftAnkle?.y ?: 0f)) < 15

        // The other hand must be in a standby region with its elbow at a larger y than its
        // shoulder. Vertical padding on the central band is +15 for the right hand and -15 for the
        // left.
        isAnotherHandStandby =
                if (isLeftHand) {
                    ((RIGHT_HAND_STAND_BY_RECT.pointInRect(rightHand) || EITHER_HAND_STAND_BY_RECT.pointInRect(rightHand, verPadding = 15)) && (rightElbow?.y ?: 0f) > (rightShoulder?.y ?: 0f))
                } else {
                    ((LEFT_HAND_STAND_BY_RECT.pointInRect(leftHand) || EITHER_HAND_STAND_BY_RECT.pointInRect(leftHand, verPadding = -15)) && (leftElbow?.y ?: 0f) > (leftShoulder?.y ?: 0f))
                }
        // Padding 2 applies only when already active, so the region test for staying active
        // differs from the test for becoming active.
        setIsActive(ankleStable && (
                if (isLeftHand) {
                    LEFT_HAND_RECT.pointInRect(leftHand, horPadding = if (isActive()) 2 else 0)
                } else {
                    RIGHT_HAND_RECT.pointInRect(rightHand, horPadding = if (isActive()) 2 else 0)
                }
                ) && isAnotherHandStandby)

        // Both hand detectors are fed every frame, whatever the activity state.
        val leftHandStable = lHandStableDetector.invoke (leftHand)
        val rightHandStable = rHandStableDetector.invoke (rightHand)

        // The timer ticks only while active with both hands and both ankles stable. Unsteady
        // activity gives emptyTick, and any inactive frame resets the timer.
        if (isActive()) {
            if (leftHandStable && rightHandStable && ankleStable) {
                holdTimer.tick()
            } else {
                holdTimer.emptyTick()
            }
        } else {
            holdTimer.reset()
        }
        updateProgress(holdTimer.progress())
    }
}
