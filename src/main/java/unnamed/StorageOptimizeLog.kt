/*
 * Routes storage-optimization logs, errors, metrics and tracking events to AppReportLogger under
 * fixed tags, ignoring null text.
 */
package unnamed

import android.text.TextUtils
import com.sysato.utils.param.MetricParams

class StorageOptimizeLog {
    companion object {
        @JvmStatic
        fun log(content: String?) {
            if (content == null) return

            AppReportLogger.log("StorageOptimizeLog", content)
        }

        @JvmStatic
        fun logE(content: String?) {
            if (content == null) return

            AppReportLogger.logE("StorageOptimizeError", content)
        }

        @JvmStatic
        fun metric(metricParams: MetricParams) {
            AppReportLogger.metric("StorageOptimizeMetric", metricParams)
        }

        @JvmStatic
        fun trackV2(action: String? = null, properties: MutableMap<String, String>? = null) {
            if (properties != null) {
                // Drop entries with empty values before tracking
                val removals = mutableMapOf<String, String>()
                for (entry in properties.entries) {
                    // TextUtils.isEmpty treats null and zero-length strings as empty, so a value
                    // of " " is kept.
                    if (TextUtils.isEmpty(entry.value)) {
                        removals[entry.key] = entry.value
                    }
                }

                // Removal happens in a second pass because removing from properties while
                // iterating its entries would throw ConcurrentModificationException. The caller's
                // map is modified in place.
                for (entry in removals.entries) {
                    properties.remove(entry.key)
                }
            }

            // With null properties nothing is tracked, even if an action is given.
            if (properties != null) {
                TrackEventBuilder()
                        .putAction(action)
                        .putDataProperties(properties)
                        .let { AppReportLogger.trackV2(it) }
            }
        }

    }
}
