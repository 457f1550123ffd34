package unnamed

/**
 * Trace lines and monitor events of error-prone flows (device connection, play records, cache
 * sizes), sent through the log reporter that AppReportLogger holds.
 */
object ErrorLog {
    private const val TAG = "ErrorLog"

    @JvmStatic
    fun log(message: String) {
        AppReportLogger.log(TAG, message)
    }

    @JvmStatic
    fun monitor(name: String, params: Map<String, String>) {
        AppReportLogger.monitor(name, params)
    }
}
