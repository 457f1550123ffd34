/*
 * At startup, and only in dev channel builds, this background task builds a dev kit with a test
 * menu item, adds white-listed hosts and installs a web-door callback that opens URLs in the H5
 * page.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.sysato.taurus_common.websupport.H5Utils

class WebDoorInitTask(private val application: Application) : BackgroundTask() {

    override fun run() {
        if (ChannelConfig.forDev()) {
            DevKitBuilder(application).customKits(mutableListOf(DevTestMenuItem())).build()
            WebWhiteList.addWhiteHost()
            WebDoorHelper.setWebDoorCallback { context: Context?, url: String? ->
                if (context != null && url != null) {
                    val transUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                        url
                    } else {
                        "http://$url"
                    }
                    val intent = H5Utils.getIntent(context, transUrl)
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
}
