/*
 * Routes analytics calls through one companion object into AppReportLogger. The page-and-action
 * path runs buriedPoint into buriedPointV2, which fills a map with page_name and action, lets the
 * caller add entries, and hands it to the two-argument trackV2. That method logs the map, drops
 * null or empty values, and builds the event from the remaining page_name, element_name and action
 * keys. The four-argument trackV2 and trackV2ForWeb skip the map step and build the event straight
 * from their arguments.
 */
package unnamed

import android.text.TextUtils
import com.sysato.utils.param.MetricParams
import com.google.gson.Gson

class BuriedPointTracker {

    companion object Analytics {

        /** The names callers reach this tracker by. */
        @JvmField val impl = this
        @JvmField val INSTANCE = this
        val instance get() = this
        val manager get() = this
        val analytics get() = this

        @JvmStatic
        fun buriedPoint(
            pageName: String?,
            action: String?,
            block: ((MutableMap<String, String?>) -> Unit)? = null
        ) {
            buriedPointV2(pageName, action, block)
        }

        @JvmStatic
        fun buriedPointV2(
            pageName: String?,
            action: String?,
            block: ((MutableMap<String, String?>) -> Unit)? = null
        ) {
            // pageName, action and block values may be null despite the cast; trackV2 drops null
            // and empty values before sending.
            val map = mutableMapOf("page_name" to pageName, "action" to action)
            // The block runs after page_name and action are set, so it can overwrite them or add
            // element_name, which trackV2 later reads back as an event field.
            block?.invoke(map)
            @Suppress("UNCHECKED_CAST")
            trackV2("taurus_logger_label", map as MutableMap<String, String>)
        }

        fun setCurrentPageName(pageName: String?) {
            // A null page name is ignored, so whatever page name AppReportLogger last received
            // stays in place.
            pageName?.let {
                AppReportLogger.setCurrentPageName(it)
            }
        }

        fun track() {
            track("taurus_logger_label")
        }

        fun track(label: String) {
            track(label, null)
        }

        /**
         * A null map reaches trackV2 unchanged, so the call is logged but no event is sent.
         */
        fun track(label: String = "taurus_logger_label", map: MutableMap<String, String>? = null) {
            trackV2(label, map)
        }

        fun log(content: String) {
            AppReportLogger.log("TaurusRequest", content)
        }

        fun logE(content: String) {
            AppReportLogger.logE("TaurusRequest", content)
        }

        fun metric(metricName: String, params: MetricParams) {
            AppReportLogger.metric(metricName, params)
        }

        @JvmOverloads
        fun trackV2(
            pageName: String?,
            elementName: String?,
            action: String?,
            params: MutableMap<String, String>? = null
        ) {
            AppReportLogger.trackV2(
                TrackEventBuilder().putPageName(pageName).putElementName(elementName)
                    .putAction(action)
                    .putDataProperties(params)
            )
        }

        @JvmOverloads
        fun trackV2ForWeb(
            pageName: String?,
            elementName: String?,
            action: String?,
            params: MutableMap<String, String>? = null
        ) {
            // Matches the four-argument trackV2 except that the builder is constructed with the
            // "client/app/taurus/h5" string.
            AppReportLogger.trackV2(
                TrackEventBuilder("client/app/taurus/h5").putPageName(pageName).putElementName(elementName)
                    .putAction(action)
                    .putDataProperties(params)
            )
        }

        fun trackV2() {
            trackV2("taurus_logger_label")
        }

        fun trackV2(label: String) {
            trackV2(label, null)
        }

        fun trackV2(label: String = "taurus_logger_label", map: MutableMap<String, String>? = null) {
            // Logging happens before filtering, so the log shows empty values too, and a null map
            // is printed by Gson as null.
            AppLog.i(
                "LogReportBridge-trackV2",
                "eventId:$label, params:${Gson().toJson(map)}"
            )
            if (null != map) {
                // Keys are collected first and removed in a second pass because removing them
                // inside forEach over the same standard java.util map would throw
                // ConcurrentModificationException.
                val emptyParams = mutableMapOf<String, String>()
                map.forEach {
                    // For example, {page_name=home, action=} keeps page_name and removes action,
                    // so the event gets a null action.
                    if (TextUtils.isEmpty(it.value)) {
                        //收集值为空的参数
                        emptyParams[it.key] = it.value
                    }
                }
                emptyParams.forEach {
                    //剔除值为空的参数
                    map.remove(it.key)
                }
            }

            // The caller's map is edited in place, and the whole filtered map is also sent as data
            // properties, so page_name, element_name and action appear both as fields and as
            // properties.
            if (null != map) {
                AppReportLogger.trackV2(
                    TrackEventBuilder().putPageName(map["page_name"])
                        .putElementName(map["element_name"])
                        .putAction(map["action"]).putDataProperties(map)
                )
            }
        }
    }
}
