package com.sysato.aitouch.core

import kotlin.math.abs
import kotlin.math.min

/**
 * Adds up the sideways travel of a waving hand, frame by frame: a frame counts when the hand moves
 * more sideways than up or down. The wave is complete (progress 1) after WAVE_DISTANCE units of
 * the normalised skeleton.
 */
class WaveDetector {
    companion object {
        private const val WAVE_DISTANCE = 60f
    }

    private var distance = 0f

    fun push(xDelta: Float, yDelta: Float) {
        if (xDelta > abs(yDelta)) {
            distance += xDelta
        }
    }

    fun clear() {
        distance = 0f
    }

    fun progress(): Float = min(distance / WAVE_DISTANCE, 1f)
}
