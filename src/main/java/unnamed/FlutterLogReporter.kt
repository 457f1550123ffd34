/*
 * Bridges calls from the Flutter side to native logging, metrics, page tracking and crash
 * reporting, under the string names given in BridgeName and BridgeMethod. Each method forwards its
 * arguments to AppReportLogger, BuriedPointTracker or CrashReport with light conversion. The class
 * holds no mutable state. Only the two metric methods set mainThread = false.
 */
package unnamed

import com.sysato.utils.param.MetricParams
import com.tencent.bugly.crashreport.CrashReport

@BridgeName("FlutterLogReport")
class FlutterLogReporter {

    /**
     * Fixed value passed as the first argument of the CrashReport.postException call.
     */
    private val category = 8

    @BridgeMethod(value = "log")
    fun log(tag: String, message: String) {
        AppReportLogger.log(tag, message)
    }

    /**
     * flutter端计数上报桥接到android
     * @param api 上报api流程
     * @param metricSuffix 上报api流程的后缀
     * @param count 计数结果
     */
    @BridgeMethod(value = "metricWithCount", mainThread = false)
    fun metricWithCount(api: String, metricSuffix: String, count: Boolean) {
        // Joins api and suffix with a slash, so api "login" and suffix "success" give
        // "login/success". That string is both the metric key and the api stored in the params.
        val key = api + "/" + metricSuffix
        val metricParams = MetricParams().apply {
            setSliCountParams(api = key, result = count)
        }
        BuriedPointTracker.metric(key, metricParams)
    }

    /**
     * flutter端数值上报桥接到android
     * @param api 上报api流程
     * @param metricSuffix 上报api流程的后缀
     * @param count 数值
     */
    @BridgeMethod(value = "metricWithGauge", mainThread = false)
    fun metricWithGauge(api: String, metricSuffix: String, count: Long) {
        val key = api + "/" + metricSuffix
        val metricParams = MetricParams().apply {
            // The gauge is sent as a Float, so large Long values lose precision.
            setSliGaugeParams(api = key, value = count.toFloat())
        }
        BuriedPointTracker.metric(key, metricParams)
    }

    @BridgeMethod(value = "monitor")
    fun monitor(metric: String, params: Map<String, String>) {
        // 过滤掉空值和"null"
        var prop = params.filter {
            // A value is kept only when it is non-empty and not "null" in any letter case, so
            // "NULL" or "Null" is dropped as well.
            it.value.isNullOrEmpty().not() && "null".equals(it.value, true).not()
        }
        AppReportLogger.monitor(metric, prop)
    }

    @BridgeMethod(value = "pagePause")
    fun pagePause(properties: Map<String, String>?) {
        // A null map stays null. Otherwise the tracker gets a mutable copy, so the caller's map is
        // never changed.
        BuriedPointTracker.track(map = properties?.toMutableMap())
    }

    @BridgeMethod(value = "pageResume")
    fun pageResume(page: String?, event: Map<String, String>?) {
        BuriedPointTracker.run {
            // The page name is set before the event is tracked. Swapping the two calls would
            // change which page name is current when track runs.
            setCurrentPageName(page)
            track(map = event?.toMutableMap())
        }
    }

    @BridgeMethod(value = "postException")
    fun postException(message: String, stack: String) {
        CrashReport.postException(
            category,
            "Flutter Exception : $message",
            message,
            stack,
            null
        )
    }

    @BridgeMethod(value = "track")
    fun track(properties: Map<String, String>?) {
        BuriedPointTracker.track(map = properties?.toMutableMap())
    }

    @BridgeMethod(value = "trackV2")
    fun trackV2(page: String?, title: String?, type: String?, properties: Map<String, String>?) {
        BuriedPointTracker.trackV2(
            page,
            title,
            type,
            properties?.toMutableMap()
        )
    }

}
