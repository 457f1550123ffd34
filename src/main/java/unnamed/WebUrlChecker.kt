package unnamed

/**
 * Whether a route is a web page (http or https URL) rather than an app command.
 */
object WebUrlChecker {
    @JvmStatic
    fun checkWebUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val lower = url.lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }
}
