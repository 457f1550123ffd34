package unnamed

/**
 * Trace lines of the training and web bridge flows, written to the app log.
 */
object TraceLog {
    private const val TAG = "TraceLog"

    @JvmStatic
    fun log(msg: String) = AppLog.info(TAG, "%s", msg)

    /** msg is a format that args fill in. */
    @JvmStatic
    fun i(tag: String, msg: String, vararg args: Any?) = AppLog.info(tag, msg, *args)

    @JvmStatic
    fun e(tag: String, msg: String, vararg args: Any?) = AppLog.error(tag, msg, *args)
}
