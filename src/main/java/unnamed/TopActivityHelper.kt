/*
 * Brings the app's task to the front when AppLifecycleTracker reports the app in the background,
 * by finding the task whose top activity belongs to this app's package.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build

class TopActivityHelper {
    companion object {
        /**
         * Get app task by context
         */
        @JvmStatic
        private fun getContextAppTask(
            context: Context, act: ActivityManager
        ): ActivityManager.AppTask? {
            // Below Android Q this skips the search and returns null, so setTopActivity does
            // nothing on those versions; otherwise the first task matching the package is
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val taskList = act.appTasks
                for (task in taskList) {
                    if (task.taskInfo.topActivity?.packageName == context.packageName) {
                        return task
                    }
                }
            }
            return null
        }

        /**
         *  Set the foreground task if it's in the background
         */
        @JvmStatic
        fun setTopActivity(
            context: Context
        ) {
            if (!AppLifecycleTracker.getInstance().isInBackground) return
            val act = context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            val appTask = getContextAppTask(context, act)
            appTask?.moveToFront()
        }
    }
}
