/*
 * Collects string parameters for a "track_page" event and passes them to AppReportLogger.track
 * when report() runs. Instances come only from the create overloads, which seed "action",
 * "page_name" and "element_name" and skip any that are null. put calls chain, and a later value
 * for the same key overwrites the earlier one.
 */
package unnamed

class PageTrackBuilder private constructor() {

    companion object {
        fun create(pageName: String): PageTrackBuilder {
            val builder = PageTrackBuilder()
            builder.params["page_name"] = pageName
            return builder
        }

        fun create(action: String, pageName: String?): PageTrackBuilder {
            val builder = PageTrackBuilder()
            builder.params["action"] = action
            pageName?.let { builder.params["page_name"] = pageName }
            return builder
        }

        fun create(action: String, pageName: String?, elementName: String?): PageTrackBuilder {
            val builder = PageTrackBuilder()
            builder.params["action"] = action
            pageName?.let { builder.params["page_name"] = pageName }
            elementName?.let { builder.params["element_name"] = it }
            return builder
        }
    }

    private val params = mutableMapOf<String, String>()

    /**
     * A null value is dropped instead of stored, so any earlier value for that key stays.
     */
    fun put(key: String, value: String?): PageTrackBuilder {
        if (value != null) {
            params.put(key, value)
        }
        return this
    }

    fun put(values: Map<out String, String>?): PageTrackBuilder {
        if (values != null) {
            params.putAll(values)
        }
        return this
    }

    /**
     * params is not cleared, so repeated calls send the same map again.
     */
    fun report() {
        AppReportLogger.track("track_page", params)
    }

}
