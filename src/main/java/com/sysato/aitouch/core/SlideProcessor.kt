/*
 * Detects a two-phase slide. While the inner raise-hand detector runs, its enabled, active and
 * progress state is mirrored as this gesture's own, and once its progress reaches 1 the left
 * hand's x is recorded as the slide origin. The slide phase then reports progress from 100 to 200
 * as the hand moves right.
 */
package com.sysato.aitouch.core

import kotlin.math.max
import kotlin.math.min
import unnamed.SkeletonPose

class SlideProcessor : GestureProcessor() { // 滑屏手势, 需要先举手
    // 对于举手, 直接使用 HandUpProcessor 来操作

    private val handUpProcessor = HandUpProcessor(
        true,
        600,
        400
    )
    private var slideStarted = false
    private var startX = 0f
    private var slideProgress = 0f

    fun onFrameTick(skeleton: SkeletonPose?) {
        handUpProcessor.onFrameTick(skeleton)
        if (!slideStarted) {
            setIsEnabled(handUpProcessor.isEnabled)
            setIsActive(handUpProcessor.progress > 0)
            updateProgress(handUpProcessor.progress)
            if (handUpProcessor.progress == 1f) {
                slideStarted = true
                startX = skeleton?.lHand?.x ?: 0f
                slideProgress = 0f
                getListener()?.onEventUpdate("slide_event_start")
            }
        } else {
            setIsEnabled(skeleton?.lHand != null)
            setIsActive(
                isEnabled &&
                 (skeleton?.lHand?.y ?: 0f) < 40 &&
                    handUpProcessor.isAnotherHandStandby
            )
            // Losing activity ends the slide, so the next frame starts again from the raise-hand
            // phase.
            slideStarted = isActive()
            if (isActive() && slideProgress < 1f) {
                // Rightward travel of up to 60 units maps to 0..1; for example, 30 units past
                // startX gives 0.5 and a reported 150.
                slideProgress =
                    min(max(((skeleton?.lHand?.x ?: 0f) - startX) / 60, 0f), 1f)
                getListener()?.onProgressUpdate(100f + slideProgress * 100)
                if (slideProgress == 1f) {
                    getListener()?.onEventUpdate("slide_event_complete")
                }
            }
        }
    }

    companion object
}
