package unnamed

import android.content.Context
import com.jalderen.taurus_share.ShareManager

/**
 * Registers the WeChat and Weibo share SDKs once the user has agreed to the privacy agreement.
 */
class ShareInitTask(private val context: Context) : BackgroundTask() {
    override fun run() {
        ShareManager.initSdk(context)
    }
}
