package unnamed

import com.sysato.utils.param.MetricParams

/**
 * The app's event tracking, as sent by [BuriedPointTracker].
 */
object Analytics {

    /**
     * The page that later events are reported from.
     */
    @set:JvmName("updateCurrentPageName")
    var currentPageName: String? = null
        set(value) {
            field = value
            BuriedPointTracker.setCurrentPageName(value)
        }

    @JvmStatic
    fun setCurrentPageName(pageName: String?) {
        currentPageName = pageName
    }

    @JvmStatic
    @JvmOverloads
    fun buriedPoint(
        name: String?,
        event: String?,
        block: ((MutableMap<String, String?>) -> Unit)? = null
    ) {
        BuriedPointTracker.buriedPoint(name, event, block)
    }

    @JvmStatic
    @JvmOverloads
    fun buriedPointV2(
        pageName: String?,
        action: String?,
        block: ((MutableMap<String, String?>) -> Unit)? = null
    ) {
        BuriedPointTracker.buriedPointV2(pageName, action, block)
    }

    /**
     * Sends the event label with its parameters; null and empty values are dropped on sending.
     */
    @JvmStatic
    @JvmOverloads
    fun track(label: String, params: Map<String, String?>? = null) {
        @Suppress("UNCHECKED_CAST")
        BuriedPointTracker.track(label, params?.toMutableMap() as MutableMap<String, String>?)
    }

    @JvmStatic
    fun log(content: String) {
        BuriedPointTracker.log(content)
    }

    @JvmStatic
    fun metric(metricName: String, params: MetricParams) {
        BuriedPointTracker.metric(metricName, params)
    }
}
