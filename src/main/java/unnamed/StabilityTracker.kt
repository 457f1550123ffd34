package unnamed

import android.os.SystemClock
import kotlin.math.max

/**
 * Time filter behind StabilityDetector: stable frames (tick) add up the time since the previous
 * frame; it is full once timeSpan ms are reached. Unstable frames (emptyTick) are tolerated for
 * timeSpanOverflow ms in a row, after that the collected time decays at decayRatio times the lost
 * time.
 */
class StabilityTracker(
    private val timeSpan: Int,
    private val timeSpanOverflow: Int,
    private val decayRatio: Double
) {
    private var stableTime = 0.0
    private var lostTime = 0L
    private var lastTickTime = 0L

    private fun elapsed(): Long {
        val now = SystemClock.elapsedRealtime()
        val elapsed = if (lastTickTime == 0L) 0L else now - lastTickTime
        lastTickTime = now
        return elapsed
    }

    fun tick() {
        stableTime += elapsed()
        lostTime = 0L
    }

    fun emptyTick() {
        val elapsed = elapsed()
        lostTime += elapsed
        if (lostTime > timeSpanOverflow) {
            stableTime = max(0.0, stableTime - elapsed * decayRatio)
        }
    }

    fun isFull(): Boolean = stableTime >= timeSpan
}
