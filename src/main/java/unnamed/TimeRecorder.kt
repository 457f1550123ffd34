/*
 * Measures elapsed time per string key with the monotonic elapsedRealtime clock, and reports a
 * cost value to MetricReporter under cost_time.
 */
package unnamed

import android.os.SystemClock
import android.util.ArrayMap

object TimeRecorder {
    private val timeRecords: ArrayMap<String, Long> = ArrayMap()

    fun beginTimeRecord(key: String) {
        timeRecords[key] = SystemClock.elapsedRealtime()
    }

    fun clearTimeRecord(key: String) {
        timeRecords.remove(key)
    }

    fun endTimeRecord(key: String): Long {
        // Returns -1 for a key never begun or already cleared; ending keeps the record, so a
        // second end measures from the same start.
        val beginTime = this.timeRecords[key] ?: return -1L
        return SystemClock.elapsedRealtime() - beginTime
    }

    fun reportMonitor(eventName: String, costTime: Long) {
        MetricReporter.newMonitorEvent(eventName)
                .put("cost_time", costTime.toString())
                .report()
    }
}
