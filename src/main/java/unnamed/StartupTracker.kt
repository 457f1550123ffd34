package unnamed

import android.os.SystemClock

/**
 * Start time of the application process, taken in TaurusApplication.attachBaseContext.
 */
object StartupTracker {

    /** Elapsed-realtime millis of the process start; 0 until recorded. */
    var applicationStartTime = 0L
        private set

    fun recordApplicationStart() {
        applicationStartTime = SystemClock.elapsedRealtime()
    }
}
