/*
 * Handles push messages. Every notification is allowed to be shown. When one is tapped, the
 * handler closes WXEntryActivity and JNotifyActivity, reads a "jumpPosition" link from the
 * message's JSON cnt payload and routes there. Without a link it falls back to the message center
 * with KeyExtras set to INTERACTIVE_MESSAGE. onNotifyMessageOpen navigates at once, choosing
 * between an in-app open and awakeApp based on loginWithMainActivity, while setRouteUrl only
 * stores the same target in RouterUrls. getChannelId and getChannelDesc supply a fixed channel id
 * and description.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.service.JNotifyActivity;

import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus.wxapi.WXEntryActivity;
import com.sysato.taurus_common.router.TaurusRouter;

import org.json.JSONObject;

public class PushNotificationHandler implements PushMessageHandler {
    @Override
    public void onMessageArrived(Context context, PushMessage mes) {

    }

    @Override
    public boolean isShowNotifyMessage(Context context, PushMessage notifyMessage) {
        // Always answers true, whatever the context or message.
        return true;
    }

    /**
     * A malformed cnt payload throws from JSONObject and is caught below, so the tap then opens
     * nothing; a missing "jumpPosition" key falls back to the message center.
     */
    @Override
    public void onNotifyMessageOpen(Context context, PushMessage message) {
        try {
            // Both activities are finished before the payload is parsed, so this happens even when
            // parsing then fails.
            AppManager.getAppManager().finishActivity(WXEntryActivity.class);
            AppManager.getAppManager().finishActivity(JNotifyActivity.class);
            String url = null;
            if (message != null && !TextUtils.isEmpty(message.cnt)) {
                url = new JSONObject(message.cnt).optString("jumpPosition");
            }
            if (TextUtils.isEmpty(url)) {
                // Both outcomes reach the same message-center target: directly by Intent when this
                // returns true, otherwise through the matching deep link passed to awakeApp.
                if (TaurusRouter.Companion.loginWithMainActivity()) {
                    Intent messageCenterIntent =
                            new Intent(context, MessageCenterActivity.class);
                    messageCenterIntent
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    messageCenterIntent.putExtra("KeyExtras", "INTERACTIVE_MESSAGE");
                    context.startActivity(messageCenterIntent);
                } else {
                    TaurusRouter.Companion.awakeApp("sysato://page/message_center?KeyExtras=INTERACTIVE_MESSAGE",
                            context);
                }
            } else {
                if (TaurusRouter.Companion.loginWithMainActivity()) {
                    // Opens with the application context from AppContext rather than the context
                    // passed in.
                    TaurusRouter.Companion.open(AppContext.getContext(), url);
                } else {
                    TaurusRouter.Companion.awakeApp(url,
                            context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRouteUrl(PushMessage message) {
        try {
            AppManager.getAppManager().finishActivity(WXEntryActivity.class);
            AppManager.getAppManager().finishActivity(JNotifyActivity.class);
            String url = null;
            if (message != null && !TextUtils.isEmpty(message.cnt)) {
                // optString returns an empty string for a missing key, which the check below
                // treats the same as having no payload.
                url = new JSONObject(message.cnt).optString("jumpPosition");
            }
            if (TextUtils.isEmpty(url)) {
                // Stores the target instead of opening it. The fallback is the same link that
                // onNotifyMessageOpen passes to awakeApp.
                RouterUrls.Companion
                        .setUrl("sysato://page/message_center?KeyExtras=INTERACTIVE_MESSAGE");
            } else {
                RouterUrls.Companion.setUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getChannelId() {
        // A fixed id, paired with the description returned by getChannelDesc.
        return "mcs";
    }

    @Override
    public String getChannelDesc() {
        return "点赞消息";
    }
}
