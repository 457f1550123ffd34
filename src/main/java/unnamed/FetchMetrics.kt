/*
 * Collects timing and outcome fields for one remote-config fetch in a string map and reports them
 * as a single metric. Times are milliseconds since this object was created, read from the
 * monotonic elapsed-realtime clock, so it should be created when the fetch starts. The set calls
 * record stages into the map, and submit is called afterwards. "suc" starts as "true", and both
 * setFailed and setSuccess also write the total time under "tot".
 */
package unnamed

import android.os.SystemClock
import com.sysato.utils.param.MetricParams

class FetchMetrics {
  private val startMs = SystemClock.elapsedRealtime()
  private var fetchCount = 0
  private val metrics = androidx.collection.ArrayMap<String, String>(10).apply {
    put("vn", "1.3.1")
    put("suc", "true")
  }
  /**
   * Recomputed on each read; for example, created at 1000 ms elapsed and read at 1250 ms gives
   * 250.
   */
  private val costMs: Long get() = SystemClock.elapsedRealtime() - startMs

  fun setFailed(errorMsg: String?) {
    metrics.put("suc", "false")
    metrics.put("tot", costMs.toString())
    if (errorMsg != null) {
      metrics.put("err", errorMsg)
    }
  }

  fun setCacheComplete() {
    metrics.put("cache", costMs.toString())
  }

  fun setFetchComplete(keyCount: Int) {
    metrics.put("fetch", costMs.toString())
    metrics.put("keys", keyCount.toString())
  }

  fun setFetchBegin() {
    fetchCount = 0
  }

  fun setSuccess() {
    metrics.put("suc", "true")
    metrics.put("tot", costMs.toString())
  }

  /**
   * Reports whatever keys are present at call time, so calling it twice sends two metrics.
   */
  fun submit() {
    val params = MetricParams().apply { putDataProperties(metrics) }
    AppReportLogger.metric(TYPE_FETCH, params)
  }

  companion object {
    private const val TYPE_FETCH = "remote-config-fetch"
  }
}
