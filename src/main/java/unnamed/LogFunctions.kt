package unnamed

/**
 * Error log line through [AppLog], for file-level callers.
 */
fun logE(tag: String?, msg: String?) {
    AppLog.e(tag, msg)
}
