/*
 * Handles push notifications on the "jump" channel by turning their JSON payload into navigation.
 * When a notification is opened, onNotifyMessageOpen routes at once by the mcTab field: an empty
 * tab means a jumpPosition URL, the two known tabs open the message center, and anything else only
 * wakes the app. setRouteUrl applies the same mapping but only stores the target in RouterUrls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import cn.jpush.android.service.JNotifyActivity
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.taurus.ui.personal.message.MessageCenterActivity
import com.sysato.taurus.wxapi.WXEntryActivity
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import org.json.JSONObject

class NotifyMessageHandler : PushMessageHandler {
    override fun getChannelId(): String {
        return "jump"
    }

    override fun getChannelDesc(): String {
        return "jump"
    }

    /**
     * Every incoming message is shown as a notification, and nothing is done when one arrives.
     */
    override fun isShowNotifyMessage(context: Context?, content: PushMessage?): Boolean {
        return true
    }

    override fun onMessageArrived(context: Context?, message: PushMessage?) {
    }

    override fun onNotifyMessageOpen(context: Context?, message: PushMessage?) {
        try {
            // WXEntryActivity and JNotifyActivity are closed first so that they do not stay above
            // the target screen.
            AppManager.getAppManager().finishActivity(WXEntryActivity::class.java)
            AppManager.getAppManager().finishActivity(JNotifyActivity::class.java)
            message?.let {
                // org.json getString throws when a key is missing, so a payload without mcTab or
                // jumpPosition ends in the catch block.
                val json = JSONObject(message.cnt)
                val mllTab = json.getString("mcTab")
                if (mllTab.isNullOrEmpty()) {
                    val url = json.getString("jumpPosition")
                    // With a logged-in main activity the URL opens directly as a web page;
                    // otherwise the app is woken with the URL so it can route after start-up.
                    if (TaurusRouter.loginWithMainActivity()) {
                        H5Utils.startUrl(context, url, null)
                    } else {
                        TaurusRouter.awakeApp(url, context)
                    }
                } else if (mllTab == "INTERACTIVE_MESSAGE") {
                    if (TaurusRouter.loginWithMainActivity()) {
                        val intent = Intent(context, MessageCenterActivity::class.java)
                        // NEW_TASK is required because context need not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("KeyExtras", "INTERACTIVE_MESSAGE")
                        context?.startActivity(intent)
                    } else {
                        TaurusRouter.awakeApp("app://page/message_center?KeyExtras=INTERACTIVE_MESSAGE", context)
                    }

                } else if (mllTab == "SYSTEM_NOTIFICATION") {
                    if (TaurusRouter.loginWithMainActivity()) {
                        val intent = Intent(context, MessageCenterActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("KeyExtras", "SYSTEM_NOTIFICATION")
                        context?.startActivity(intent)
                    } else {
                        TaurusRouter.awakeApp("app://page/message_center?KeyExtras=SYSTEM_NOTIFICATION", context)
                    }
                } else {
                    TaurusRouter.awakeApp(context = context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or launch failure still brings the app forward, without a target.
            TaurusRouter.awakeApp(context = context)
        }
    }

    /**
     * Mirrors the routing of onNotifyMessageOpen without navigating, and only records the target
     * URL. An unrecognized tab records nothing, and a failure is only logged.
     */
    override fun setRouteUrl(message: PushMessage?) {
        try {
            AppManager.getAppManager().finishActivity(WXEntryActivity::class.java)
            AppManager.getAppManager().finishActivity(JNotifyActivity::class.java)
            message?.let {
                val json = JSONObject(message.cnt)
                val mllTab = json.getString("mcTab")
                if (mllTab.isNullOrEmpty()) {
                    val url = json.getString("jumpPosition")
                    RouterUrls.setUrl(url)
                } else if (mllTab == "INTERACTIVE_MESSAGE") {
                    RouterUrls.setUrl("app://page/message_center?KeyExtras=INTERACTIVE_MESSAGE")
                } else if (mllTab == "SYSTEM_NOTIFICATION") {
                    RouterUrls.setUrl("app://page/message_center?KeyExtras=SYSTEM_NOTIFICATION")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
