package unnamed

/**
 * Trace lines and monitor events of error-prone flows (device connection, play records, cache
 * sizes), sent through the log reporter that AppLogger2 holds.
 */
object ErrorLog {
    private const val TAG = "ErrorLog"

    @JvmStatic
    fun log(message: String) {
        AppLogger2.log(TAG, message)
    }

    @JvmStatic
    fun monitor(name: String, params: Map<String, String>) {
        AppLogger2.monitor(name, params)
    }
}
