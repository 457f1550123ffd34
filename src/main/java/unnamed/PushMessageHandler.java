/*
 * Declares what a push-message handler supplies: a notification channel id and description,
 * whether to show a message, and callbacks for arrival, opening and setting a route.
 */
package unnamed;

import android.content.Context;

import com.sysato.taurus.push.bean.PushMessage;

public interface PushMessageHandler {
    String getChannelDesc();

    String getChannelId();

    boolean isShowNotifyMessage(Context context, PushMessage pushMessage);

    void onMessageArrived(Context context, PushMessage pushMessage);

    void onNotifyMessageOpen(Context context, PushMessage pushMessage);

    void setRouteUrl(PushMessage pushMessage);
}
