package unnamed

import android.util.Log

/**
 * Log sink of the FSF client. The three-argument form logs at INFO.
 */
interface FsfLogger {
    fun log(tag: String, msg: String, error: Throwable? = null) {
        log(tag, Log.INFO, msg, error)
    }

    fun log(tag: String, priority: Int, msg: String, error: Throwable? = null)

    companion object {
        /** Writes to logcat. */
        @JvmField
        val Default: FsfLogger = object : FsfLogger {
            override fun log(tag: String, priority: Int, msg: String, error: Throwable?) {
                Log.println(priority, tag, if (error == null) msg else msg + '\n' + Log.getStackTraceString(error))
            }
        }
    }
}
