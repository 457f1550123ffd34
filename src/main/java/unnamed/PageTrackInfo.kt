/*
 * Carries the names and property maps of the current and previous page. Every value is nullable
 * and can be reassigned after construction.
 */
package unnamed

class PageTrackInfo(var currentPageName: String? = null, currentPageProperties: Map<String, String>? = null,
                    var prevPageName: String? = null, prevPageProperties: Map<String, String>? = null,
) {
    var currentPageProperties: Map<String, String>? = null

    var prevPageProperties: Map<String, String>? = null

    init {
        this.currentPageProperties = currentPageProperties
        this.prevPageProperties = prevPageProperties
    }
}
