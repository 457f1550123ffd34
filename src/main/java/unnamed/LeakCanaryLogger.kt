/*
 * Routes LeakCanary log output to Android's Log under the LeakCanary tag once install registers it
 * with LoggerHolder.
 */
package unnamed

import android.util.Log

class LeakCanaryLogger : LoggerHolder.Logger {
    companion object {
        fun install() {
            LoggerHolder.setLogger(LeakCanaryLogger())
        }
    }

    override fun d(message: String) {
        // Messages of 4000 characters or more are split and logged line by line; a single line
        // longer than that is still logged whole.
        if (message.length < 4000) {
            Log.d("LeakCanary", message)
            return
        }
        message.lines().forEach { Log.d("LeakCanary", it) }
    }

    override fun d(throwable: Throwable, message: String) {
        // The stack trace is appended so it takes the same length check and splitting.
        d("$message\n${Log.getStackTraceString(throwable)}")
    }

}
