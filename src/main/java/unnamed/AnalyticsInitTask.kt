package unnamed

import android.app.Application

/**
 * Installs the event reporter that [AnalyticsTracker] sends the app's events through.
 */
class AnalyticsInitTask(private val application: Application) : LaterTask() {
    override fun run() {
        LogReportInitializer.init(application)
    }
}
