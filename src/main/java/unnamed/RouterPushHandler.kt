package unnamed

import android.content.Context
import cn.jpush.android.service.JNotifyActivity
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.taurus.wxapi.WXEntryActivity
import com.sysato.taurus_common.router.TaurusRouter
import org.json.JSONObject

/**
 * Handles "router" pushes, which carry a page route: opening one goes to the route in the
 * payload's "jumpPosition".
 */
class RouterPushHandler : PushMessageHandler {
    override fun getChannelId(): String = "router"

    override fun getChannelDesc(): String = "router"

    override fun isShowNotifyMessage(context: Context?, pushMessage: PushMessage?): Boolean = true

    override fun onMessageArrived(context: Context?, pushMessage: PushMessage?) {
    }

    override fun onNotifyMessageOpen(context: Context?, pushMessage: PushMessage?) {
        try {
            AppManager.getAppManager().finishActivity(WXEntryActivity::class.java)
            AppManager.getAppManager().finishActivity(JNotifyActivity::class.java)
            val url = pushMessage?.cnt?.let { JSONObject(it).optString("jumpPosition") }
            if (TaurusRouter.loginWithMainActivity() && !url.isNullOrEmpty()) {
                TaurusRouter.open(AppContext.getContext(), url)
            } else {
                TaurusRouter.awakeApp(url, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TaurusRouter.awakeApp(context = context)
        }
    }

    override fun setRouteUrl(pushMessage: PushMessage?) {
        try {
            val url = pushMessage?.cnt?.let { JSONObject(it).optString("jumpPosition") }
            if (!url.isNullOrEmpty()) {
                RouterUrls.setUrl(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
