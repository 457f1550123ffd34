package unnamed

/**
 * Holds the one reporter that Flutter page visits are logged to.
 */
class PageLogManager private constructor() {

    var logReporter: PageTrackListener? = null

    companion object {
        @JvmStatic
        val instance: PageLogManager by lazy { PageLogManager() }
    }
}
