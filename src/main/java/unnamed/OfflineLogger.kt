package unnamed

/**
 * Log lines of the offline log workers; they go to the app log, whose files the workers archive
 * and upload.
 */
object OfflineLogger {

    @JvmStatic
    fun log(tag: String, msg: String) {
        AppLog.info(tag, "%s", msg)
    }

    @JvmStatic
    fun logE(tag: String, msg: String) {
        AppLog.error(tag, "%s", msg)
    }
}
