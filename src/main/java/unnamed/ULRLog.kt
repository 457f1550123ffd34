package unnamed

import android.util.Log

/**
 * Console log of the log reporter itself; lines below the set level (android.util.Log
 * priorities) are dropped.
 */
object ULRLog {
    private const val TAG = "ULR"

    @Volatile
    private var logLevel = Log.INFO

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
    }

    private fun enabled(priority: Int) = priority >= logLevel

    @JvmStatic
    fun v(tag: String, msg: String) {
        if (enabled(Log.VERBOSE)) Log.v(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (enabled(Log.INFO)) Log.i(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, msg: String, throwable: Throwable? = null) {
        if (enabled(Log.WARN)) Log.w(tag, msg, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        if (enabled(Log.ERROR)) Log.e(tag, msg, throwable)
    }

    /** An error without a tag of its own. */
    @JvmStatic
    fun e(msg: String, throwable: Throwable?) {
        e(TAG, msg, throwable)
    }

    /** One line per reported record: its kind and its fields. */
    @JvmStatic
    fun logMap(tag: String, name: String, map: Map<String, String?>) {
        if (enabled(Log.DEBUG)) Log.d(tag, "$name: $map")
    }

    @JvmStatic
    fun printStackTrace(throwable: Throwable) {
        if (enabled(Log.ERROR)) Log.e(TAG, throwable.message, throwable)
    }
}
