package unnamed

import android.os.SystemClock

/**
 * Start-up timing up to the first real page (home or onboarding): the first page that gets window
 * focus is recorded once and reported with the time since the application started.
 */
object PageReporter {

    /** Elapsed-realtime millis when the first real page got focus; 0 until recorded. */
    private var firstActivityStartTime = 0L
    private var reported = false

    @JvmStatic
    fun recordRealFirstActivityStart() {
        if (firstActivityStartTime == 0L) {
            firstActivityStartTime = SystemClock.elapsedRealtime()
        }
    }

    /** Reports once per process; later pages and a missing application start time send nothing. */
    @JvmStatic
    fun report(pageName: String) {
        if (reported || firstActivityStartTime == 0L || StartupTracker.applicationStartTime == 0L) {
            return
        }
        reported = true
        AppReportLogger.monitor(
            "event_taurus_launch",
            mapOf(
                "p_n" to pageName,
                "t_t" to (firstActivityStartTime - StartupTracker.applicationStartTime).toString(),
                "warm" to SplashTrackerHolder.isWarmLaunch.toString()
            )
        )
    }
}
