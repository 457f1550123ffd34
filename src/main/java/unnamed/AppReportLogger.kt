/*
 * Forwards analytics events, metrics and log lines to one pluggable LogReporter held in a static
 * field. Until setLogReporter receives a non-null reporter, and again after it receives null,
 * every call is silently dropped. Calls whose maps may hold null values strip those entries first,
 * so the reporter gets only non-null strings there.
 */
package unnamed

import com.sysato.utils.param.MetricParams

object AppReportLogger {
    private var reporter: LogReporter? = null

    @JvmStatic
    fun setLogReporter(logReporter: LogReporter?) {
        reporter = logReporter
    }

    @JvmStatic
    fun track(
        event: String,
        params: Map<String, String>?
    ) {
        // params goes through unfiltered and may be null.
        reporter?.track(event, params)
    }

    @JvmStatic
    fun monitor(
        metric: String,
        params: Map<String, String?>
    ) {
        reporter?.monitor(metric, params.nonNull())
    }

    @JvmStatic
    fun metric(
        metricName: String,
        params: MetricParams
    ) {
        // Each of the three groups is filtered separately into a new map; e.g. dataParams {a=1,
        // b=null} arrives as {a=1}.
        reporter?.metric(
            metricName,
            params.rootParams.nonNull(),
            params.contextParams.nonNull(),
            params.dataParams.nonNull()
        )
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        reporter?.log(tag, message)
    }

    @JvmStatic
    fun logE(tag: String, message: String) {
        reporter?.logE(tag, message)
    }

    @JvmStatic
    fun trackV2(
        trackV2Param: TrackEventBuilder
    ) {
        reporter?.trackV2(
            trackV2Param.rootParams.nonNull(),
            trackV2Param.contextParams.nonNull(),
            trackV2Param.dataParams.nonNull()
        )
    }

    /** Drops the keys whose value is null; reporters take non-null values. */
    private fun Map<String, String?>.nonNull(): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        forEach { (key, value) -> if (value != null) result[key] = value }
        return result
    }

    @JvmStatic
    fun setCurrentPageName(pageName: String) {
        reporter?.setCurrentPageName(pageName)
    }

    interface LogReporter {
        fun track(
            event: String,
            params: Map<String, String>?
        )

        fun monitor(
            metric: String,
            params: Map<String, String>
        )

        fun metric(
            metricName: String,
            rootParams: MutableMap<String, String>?,
            contextParams: MutableMap<String, String>?,
            dataParams: MutableMap<String, String>?
        )

        fun log(tag: String, message: String)
        fun logE(tag: String, message: String)
        fun trackV2(
            rootParams: MutableMap<String, String>?,
            contextParams: MutableMap<String, String>?,
            dataParams: MutableMap<String, String>?
        )

        fun setCurrentPageName(pageName: String)
    }
}
