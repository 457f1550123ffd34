package unnamed

import android.util.Log

/**
 * Collects the FSF client's internal errors.
 */
fun interface ErrorCollector {
    fun collect(tag: String, throwable: Throwable)

    companion object {
        /** Writes the error to the log. */
        @JvmField
        val Default = ErrorCollector { tag, throwable -> Log.w("FsfErrorCollector", tag, throwable) }
    }
}
