package unnamed

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

/**
 * Runs once the user has agreed to the privacy agreement: authorizes the push SDK, which then
 * starts and registers this device.
 */
class PushInitTask(private val context: Context) : BackgroundTask() {
    override fun run() {
        JCollectionAuth.setAuth(context, true)
        SysatoLog.d("PushInitTask", "push registration id: " + JPushInterface.getRegistrationID(context))
    }
}
