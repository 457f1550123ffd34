package unnamed

import com.sysato.ulogreport.param.MetricParams
import org.json.JSONObject

/**
 * Reports logs, tracking events and metrics.
 */
public interface AnalyticsTracker {
    fun logV(logTag:String,msgTemplate:String)
    fun logD(logTag:String,msgTemplate:String)
    fun logI(logTag:String,msgTemplate:String)
    fun logW(logTag:String,msgTemplate:String)
    fun logE(logTag:String,msgTemplate:String)

    /**
     * Maps may be null; what a null map means is left to the implementation.
     */
    fun trackV2(moduleName:Map<String,String>?,eventType:Map<String,String>?,logData:Map<String,String?>?)

    /**
     * Sends a metric named eventName. Type, metric data and extra data are passed as separate
     * maps, and any of them may be null.
     */
    fun metric(eventName:String,eventType:Map<String,String>?,metricData:Map<String,String?>?,otherDataMap:Map<String,String>?)


    fun trackV2(event: TrackEvent)

    fun metric(eventType: String, params: MetricParams)

    fun track(eventType:String,otherDataMap:JSONObject)

    fun track(eventType:String)

    fun monitor(eventName: String, data: JSONObject)

    // 注册事件通用属性
    fun registerSuperProperties(properties: Map<String, String>)

    // 注册动态事件通用属性
    fun registerDynamicSuperProperties(provider: SuperPropertiesProvider)

    // 清空事件通用属性
    fun clearSuperProperties()

    fun setCurrentPageName (name: String)

    fun setCurrentPageName (name: String, properties: Map<String, String>)
}
