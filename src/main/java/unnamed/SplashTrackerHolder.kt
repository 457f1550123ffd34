package unnamed

import android.os.SystemClock

/**
 * Splash timing: cold or warm launch, when the splash first showed, and the business the launch
 * came for (e.g. "SALE").
 */
class SplashTrackerHolder {
    companion object {
        private const val TAG = "SplashTracker"

        var businessType: String? = null
        var isWarmLaunch = false
            private set
        private var splashStartTime = 0L
        private var splashShown = false

        /** A launch is cold only for the first splash after the process started. */
        fun judgeWarmLaunch() {
            isWarmLaunch = splashShown || StartupTracker.applicationStartTime == 0L
        }

        fun recordSplashStart() {
            splashShown = true
            splashStartTime = SystemClock.elapsedRealtime()
            val sinceStart = if (StartupTracker.applicationStartTime > 0) splashStartTime - StartupTracker.applicationStartTime else -1
            SysatoLog.d(TAG, "splash start, warm=$isWarmLaunch, since application start ${sinceStart}ms")
        }

        /** True when the splash delay may be shortened: a warm launch. */
        fun needReduceSplashDelay(): Boolean {
            SysatoLog.d(TAG, "route after splash, business=$businessType, shown ${SystemClock.elapsedRealtime() - splashStartTime}ms")
            return isWarmLaunch
        }
    }
}
