package unnamed

/**
 * Keeps the current and the previous page name (with their properties) for reported events.
 */
interface PageRecorder {
    fun setCurrentPageName(currentPageName: String?)

    fun setCurrentPageName(currentPageName: String?, currentPageProperties: Map<String, String>?)

    val currentPageName: String?

    val currentPageNameProperties: Map<String, String>?

    val prePageName: String?

    val prePageNameProperties: Map<String, String>?
}
