package unnamed

import android.os.SystemClock
import kotlin.math.min

/**
 * Measures how long a gesture has been held, against holdTime (ms). tick() counts the time since
 * the previous frame, emptyTick() lets that time pass uncounted (the hold pauses), reset() starts
 * over.
 */
class HoldTimer(private val holdTime: Int) {
    private var heldTime = 0L
    private var lastTickTime = 0L

    fun tick() {
        val now = SystemClock.elapsedRealtime()
        if (lastTickTime != 0L) {
            heldTime += now - lastTickTime
        }
        lastTickTime = now
    }

    fun emptyTick() {
        lastTickTime = SystemClock.elapsedRealtime()
    }

    fun reset() {
        heldTime = 0L
        lastTickTime = 0L
    }

    /** 0..1; 1 once the gesture has been held for holdTime. */
    fun progress(): Float {
        if (holdTime <= 0) return 1f
        return min(1f, heldTime.toFloat() / holdTime)
    }
}
