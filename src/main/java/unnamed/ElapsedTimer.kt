/*
 * Measures intervals on the monotonic elapsed-realtime clock, which counts deep sleep, so
 * wall-clock changes never skew results.
 */
package unnamed

import android.os.SystemClock

// 一个轻量级的计时器：pick 返回距上一次 pick（或创建时）经过的时间（单位：毫秒）
class ElapsedTimer() {
    private var lastTimestamp = SystemClock.elapsedRealtime()

    fun pick(): Long {
        val previous = lastTimestamp
        lastTimestamp = SystemClock.elapsedRealtime()
        return lastTimestamp - previous
    }
}
