package unnamed

import com.sysato.ulogreport.param.MetricParams
import org.json.JSONObject

/**
 * Reports logs, tracking events and metrics.
 */
public interface AnalyticsTracker {
    fun logV(logTag:String?,msgTemplate:String?)
    fun logD(logTag:String?,msgTemplate:String?)
    fun logI(logTag:String?,msgTemplate:String?)
    fun logW(logTag:String?,msgTemplate:String?)
    fun logE(logTag:String?,msgTemplate:String?)

    /**
     * Maps may be null; what a null map means is left to the implementation.
     */
    fun trackV2(moduleName:Map<String,String?>?,eventType:Map<String,String?>?,logData:Map<String,String?>?)

    /**
     * Sends a metric named eventName. Type, metric data and extra data are passed as separate
     * maps, and any of them may be null.
     */
    fun metric(eventName:String,eventType:Map<String,String?>?,metricData:Map<String,String?>?,otherDataMap:Map<String,String?>?)


    fun trackV2(event: TrackEventBuilder)

    fun metric(eventType: String, params: MetricParams)

    fun track(eventType:String,otherDataMap:JSONObject?)

    fun track(eventType:String)

    fun monitor(eventName: String?, data: JSONObject?)

    // 注册事件通用属性
    fun registerSuperProperties(properties: Map<String, String>)

    // 注册动态事件通用属性
    fun registerDynamicSuperProperties(provider: SuperPropertiesProvider)

    // 清空事件通用属性
    fun clearSuperProperties()

    fun setCurrentPageName (name: String)

    fun setCurrentPageName (name: String, properties: Map<String, String>)

    companion object {
        /** Sends a log line through the reporter AppReportLogger holds. */
        @JvmStatic
        fun log(tag: String, message: String) {
            AppReportLogger.log(tag, message)
        }

        /** Sends a metric through the reporter AppReportLogger holds. */
        @JvmStatic
        fun metric(metricName: String, params: com.sysato.utils.param.MetricParams) {
            AppReportLogger.metric(metricName, params)
        }

        /** Sends a monitor event through the reporter AppReportLogger holds. */
        @JvmStatic
        fun monitor(metric: String, params: Map<String, String>) {
            AppReportLogger.monitor(metric, params)
        }

        // No @JvmStatic: a static logE(String, String) would clash with the abstract one above, so
        // Java calls it through Companion.
        fun logE(tag: String, message: String) {
            AppReportLogger.logE(tag, message)
        }

        /**
         * Tracks one event of a page: the block fills the extra properties (element_name,
         * modal_name...), which go into the context params with the page name and event type.
         */
        @JvmStatic
        fun buriedPoint(pageName: String, eventType: String, block: (MutableMap<String, String>) -> Unit) {
            val data = mutableMapOf<String, String>()
            block(data)
            AppReportLogger.trackV2(
                TrackEventBuilder().putPageName(pageName).putEventType(eventType).putContextProperties(data)
            )
        }
    }
}
