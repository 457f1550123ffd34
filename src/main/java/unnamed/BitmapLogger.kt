/*
 * Routes bitmap-optimization logs, errors, metrics and tracking events to AppReportLogger under
 * fixed category names; null messages are dropped.
 */
package unnamed

import android.text.TextUtils
import com.sysato.utils.param.MetricParams

class BitmapLogger {
    companion object {
        // 日志
        @JvmStatic
        fun log(log: String?) {
            log?.let { AppReportLogger.log("BitmapOptimizeLog", it) }
        }
        // 错误
        @JvmStatic
        fun logE(logE: String?) {
            logE?.let { AppReportLogger.logE("BitmapOptimizeError", it) }
        }

        // 指标
        @JvmStatic
        fun metric(params: MetricParams) {
            AppReportLogger.metric("BitmapOptimizeMetric",params)
        }

        // 埋点，先去掉值为空的属性
        @JvmStatic
        fun trackV2(action: String? = null, properties: MutableMap<String, String>? = null) {
            if (properties != null) {
                // Removes null or empty values from the caller's own map before sending, e.g.
                // {a=1, b=} becomes {a=1}.
                val needRemoveMap = properties.filterValues { TextUtils.isEmpty(it) }
                needRemoveMap.forEach {
                    properties.remove(it.key)
                }
            }
            // A null map sends nothing, even when an action is given.
            properties?.let { entity -> AppReportLogger.trackV2(TrackEventBuilder().putAction(action).putDataProperties(entity)) }
        }
    }
}
