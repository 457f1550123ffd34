/*
 * Tracks the current and the previous page, each with a name and an optional property map, in one
 * PageTrackInfo. Each setter locks that object, moves the current page into the previous slot,
 * stores the new page and logs the pair. The getters read the fields without taking the lock.
 */
package unnamed

import android.text.TextUtils

class DefaultPageRecorder : PageRecorder {
    private val pageState: PageTrackInfo = PageTrackInfo()
    /**
     * This overload clears the current properties, so a page set without a map never keeps the map
     * of the page before it.
     */
    override fun setCurrentPageName(currentPageName: String?) {
        synchronized(pageState) {
            pageState.prevPageName = pageState.currentPageName
            pageState.prevPageProperties = pageState.currentPageProperties
            pageState.currentPageName = currentPageName
            pageState.currentPageProperties = null
            printLog(pageState)
        }
    }

    override fun setCurrentPageName(
        currentPageName: String?,
        currentPageProperties: Map<String, String>?
    ) {
        synchronized(pageState) {
            pageState.prevPageName = pageState.currentPageName
            pageState.prevPageProperties = pageState.currentPageProperties
            pageState.currentPageName = currentPageName
            pageState.currentPageProperties = currentPageProperties
            printLog(pageState)
        }
    }

    override val currentPageName: String?
        get() = pageState.currentPageName

    override val currentPageNameProperties: Map<String, String>?
        get() = pageState.currentPageProperties

    override val prePageName: String?
        get() = pageState.prevPageName

    override val prePageNameProperties: Map<String, String>?
        get() = pageState.prevPageProperties

    /**
     * Only the two names are logged; a null or empty name is written as the text null, and the
     * properties are left out.
     */
    private fun printLog(pageTrackInfo: PageTrackInfo) {
        val sb = StringBuilder()
        sb.append("current_page=")
        if (TextUtils.isEmpty(pageTrackInfo.currentPageName)) {
            sb.append("null")
        } else {
            sb.append(pageTrackInfo.currentPageName)
        }
        sb.append(",prev_page_name=")
        if (TextUtils.isEmpty(pageTrackInfo.prevPageName)) {
            sb.append("null")
        } else {
            sb.append(pageTrackInfo.prevPageName)
        }
        ULRLog.v("ULR.DefaultPageRecorder", sb.toString())
    }
}
