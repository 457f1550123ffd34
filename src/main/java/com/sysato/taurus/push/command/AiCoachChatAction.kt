/*
 * Handles AI coach chat pushes by reading the jumpPosition route from the push content, opening it
 * when a notification is tapped, and showing a short-lived in-app banner. Both setRouteUrl and
 * onNotifyMessageOpen first close WXEntryActivity and JNotifyActivity, then parse PushMessage.cnt
 * as JSON, but setRouteUrl only stores the route with RouterUrls while onNotifyMessageOpen
 * navigates to it. showCustomPushUI parses the same content into an AICoachPushEntity and overlays
 * an AiCoachChatPushView on the current activity for five seconds.
 */
package com.sysato.taurus.push.command

import android.content.Context
import android.widget.FrameLayout
import cn.jpush.android.service.JNotifyActivity
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.taurus.wxapi.WXEntryActivity
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.entity.AICoachPushEntity
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.AiCoachChatPushView
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import org.json.JSONObject
import unnamed.AppContext
import unnamed.AppManager
import unnamed.EventBus
import unnamed.GsonHolder
import unnamed.PushMessageHandler
import unnamed.RouterUrls

class AiCoachChatAction : PushMessageHandler {

    companion object {
        /**
         * EventBus key under which true is posted each time the banner view is added.
         */
        private const val EVENT_AI_COACH_PUSH = "ai_coach_push"
    }

    override fun setRouteUrl(message: PushMessage?) {
        try {
            AppManager.getAppManager().finishActivity(WXEntryActivity::class.java)
            AppManager.getAppManager().finishActivity(JNotifyActivity::class.java)
            message?.let {
                // JSONObject throws on malformed cnt and getString throws when jumpPosition is
                // missing, and both cases land in the catch without calling RouterUrls.setUrl.
                val jsonObject = JSONObject(it.cnt)
                val jumpPosition = jsonObject.getString("jumpPosition")
                RouterUrls.setUrl(jumpPosition)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    override fun onMessageArrived(context: Context?, message: PushMessage?) {

    }

    override fun onNotifyMessageOpen(context: Context?, message: PushMessage?) {
        try {
            AppManager.getAppManager().finishActivity(WXEntryActivity::class.java)
            AppManager.getAppManager().finishActivity(JNotifyActivity::class.java)
            message?.let {
                val jsonObject = JSONObject(it.cnt)
                val jumpPosition = jsonObject.getString("jumpPosition")
                // When loginWithMainActivity is true the route opens on the application context,
                // and otherwise the route and the passed context go to awakeApp.
                if (TaurusRouter.loginWithMainActivity()) {
                    TaurusRouter.open(AppContext.getContext(), jumpPosition)
                } else {
                    TaurusRouter.awakeApp(jumpPosition, context)
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            // On any parse or routing failure the app is still woken, just without a route.
            TaurusRouter.awakeApp()
        }
    }

    /**
     * The channel id and the channel description use the same string.
     */
    override fun getChannelId(): String {
        return "aicoach_chat"
    }

    override fun getChannelDesc(): String {
        return "aicoach_chat"
    }

    /**
     * Asks for the system notification whatever the content is.
     */
    override fun isShowNotifyMessage(context: Context?, content: PushMessage?): Boolean {
        return true
    }


    fun showCustomPushUI(context: Context?, message: PushMessage?) {
        try {
            message?.let {
                val activity = AppManager.getAppManager().currentActivity()
                activity?.let { ac ->
                    if (ac is FlutterBoostActivity && ac.url == "personal_trainer_chat") {
                        return
                    }
                    val entity = GsonHolder.parser.fromJson(
                        it.cnt,
                        AICoachPushEntity::class.java,
                    )
                    entity?.let {
                        // alert comes from the push message rather than the JSON in cnt, so it is
                        // copied onto the entity before initData reads it.
                        entity.alert = message.alert
                        // rootView and customView are captured in this block, so the delayed
                        // removal targets the same view that was added.
                        CoroutinesUtils.runOnUiThreadDelay {
                            val rootView = ac.findViewById<FrameLayout>(android.R.id.content)
                            val customView = AiCoachChatPushView(ac)
                            customView.initData(entity)
                            // If the activity has no content FrameLayout, nothing is added and the
                            // later removal does nothing, though the EventBus post still happens.
                            rootView?.addView(customView)
                            EventBus.get(EVENT_AI_COACH_PUSH, Boolean::class.javaObjectType).post(true)
                            // Remove the push view again after five seconds
                            CoroutinesUtils.runOnUiThreadDelay(
                                null, 5000L
                            ) {
                                rootView?.removeView(customView)
                            }
                        }
                    }
                }
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            // A failure while parsing or building the banner also wakes the app.
            TaurusRouter.awakeApp()
        }
    }

}
