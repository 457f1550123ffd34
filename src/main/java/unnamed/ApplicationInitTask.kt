package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps [AppManager]'s activity stack (each activity is added when created and removed when
 * destroyed) and [AppLifecycleTracker]'s foreground state.
 */
class ApplicationInitTask(private val application: Application) : BackgroundTask() {
    override fun run() {
        application.registerActivityLifecycleCallbacks(AppLifecycleTracker.getInstance())
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.getAppManager().addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.getAppManager().removeActivity(activity)
            }
        })
    }
}
