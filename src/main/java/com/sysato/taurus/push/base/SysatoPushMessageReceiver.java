/*
 * Push SDK callback receiver. Custom messages are parsed from JSON into a PushMessage and dropped
 * if the app version is too old or the time-to-live has passed; otherwise they go to the handler
 * registered for the message type, which may also be given a local notification. For notifications
 * the SDK shows itself, the receiver parses the extras, clears some handler types while the app is
 * in the foreground, and on a tap runs the same filter before the handler's open action and a
 * click tracking event.
 */
package com.sysato.taurus.push.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.sysato.taurus.R;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus.push.command.AiCoachChatAction;
import com.sysato.taurus_common.router.TaurusRouter;

import unnamed.BuriedPointTracker;
import unnamed.AppVersion;
import unnamed.ForegroundActionHandler;
import unnamed.AppLifecycleTracker;
import unnamed.AppLog;
import unnamed.JsonParserHolder;
import unnamed.PushRegistry;
import unnamed.PushMessageHandler;
import unnamed.PushNotificationHandler;
import unnamed.StringUtils2;

/**
 * Receives push callbacks; custom messages are turned into local notifications whose clicks are
 * routed to SysatoPushReceiver.
 */
public class SysatoPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "SysatoPushMessageReceiver";

    /**
     * Fetched lazily from the first context seen in onMessage and reused by createNotification.
     * createNotification therefore relies on onMessage having set it first.
     */
    private NotificationManager mNotificationManager;

    public SysatoPushMessageReceiver() {
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Any parse or handler exception is caught and printed, so a malformed message is simply
        // dropped.
        try {
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            AppLog.i(TAG, "onMessage " + customMessage.toString());
            if (!StringUtils2.isEmpty(customMessage.message)) {
                PushMessage pm = JsonParserHolder.getParser().fromJson(customMessage.message, PushMessage.class);
                // The message is ignored when this build's version code is below pm.vc, or when ts
                // plus getTtl falls before the current millisecond clock. For example, ts 1000
                // with a ttl of 500 expires once the clock passes 1500.
                if (pm != null) {
                    //过滤版本号，和判断是否过期
                    if (AppVersion.getCurrentVersionCode(context) < pm.vc
                            || pm.ts + pm.getTtl() < System.currentTimeMillis()) {
                        //版本号过期不接收消息
                        return;
                    }
                    // A type with no registered handler gives null, and the message is dropped
                    // without a notification.
                    PushMessageHandler action = PushRegistry.getInstance().getAction(pm.t);
                    if (action != null) {
                        // The handler always receives the message first. A notification follows
                        // only when alert is non-empty, nb is set and the handler's
                        // isShowNotifyMessage agrees.
                        action.onMessageArrived(context, pm);
                        if (!StringUtils2.isEmpty(pm.alert) && pm.nb && action.isShowNotifyMessage(context, pm)) {
                            // pm.id, narrowed to int, is the notification id and also the
                            // PendingIntent request code. A later message with the same id
                            // therefore replaces the earlier notification and refreshes its intent
                            // extras through FLAG_UPDATE_CURRENT.
                            mNotificationManager.notify((int) pm.id, createNotification(context, pm, action));
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Notification createNotification(Context context, PushMessage pm, PushMessageHandler action) {
        // Explicit broadcast to SysatoPushReceiver. The action set on the next line selects that
        // receiver's NOTIFICATION_OPENED branch.
        Intent intent = new Intent(context, SysatoPushReceiver.class);
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The whole message is carried as a serializable extra; SysatoPushReceiver reads it back
        // under the same key.
        intent.putExtra(PUSH_MESSAGE_DATA, pm);
        // 点击通知时发送广播给 SysatoPushReceiver 处理
        PendingIntent notificationClickPending = PendingIntent.getBroadcast(context, (int) pm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Both branches set the same title, text, tap intent, auto-cancel and defaults, and a
        // missing title falls back to APP. Only O and above also attach a channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id and description come from the handler, so each handler can have its
            // own channel. Re-creating an existing id on every message does not reset importance
            // settings the user changed.
            NotificationChannel channel = new NotificationChannel(action.getChannelId(), action.getChannelDesc(),
                    NotificationManager.IMPORTANCE_DEFAULT);

            // 可选的 NotificationChannel 属性，根据需求设置
            channel.enableLights(true);
            channel.enableVibration(true);

            mNotificationManager.createNotificationChannel(channel);
            builder.setContentTitle(StringUtils2.isEmpty(pm.title) ? "APP" : pm.title)
                    .setContentText(pm.alert)
                    .setContentIntent(notificationClickPending)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setChannelId(channel.getId());
        } else {
            builder.setContentTitle(StringUtils2.isEmpty(pm.title) ? "APP" : pm.title)
                    .setContentText(pm.alert)
                    .setContentIntent(notificationClickPending)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_launcher);
        }

        Notification notification = builder.build();
        return notification;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The SDK's default handling runs first. The extras are then parsed like a custom message,
        // but without the version or expiry filter.
        super.onNotifyMessageArrived(context, message);
        AppLog.d("onNotifyMessageArrived: " + message);
        String msgcontent = message.notificationExtras;
        if (!TextUtils.isEmpty(msgcontent)) {
            AppLog.d("msg content  is " + msgcontent);
            try {
                PushMessage pm = JsonParserHolder.getParser().fromJson(msgcontent, PushMessage.class);
                if (pm != null) {
                    PushMessageHandler action = PushRegistry.getInstance().getAction(pm.t);
                    // For notification, foreground and AI coach handlers, a notification that
                    // arrives while the app is not in the background is removed at once. A null
                    // handler fails every instanceof check, so its notification stays.
                    if (ignoreForegroundAction(action) && !AppLifecycleTracker.getInstance().isInBackground()) {
                        JPushInterface.clearNotificationById(context, message.notificationId);
                    }
                    //处理AI私教消息推送，创建自定义推送消息
                    if (action instanceof AiCoachChatAction) {
                        ((AiCoachChatAction) action).showCustomPushUI(context, pm);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean ignoreForegroundAction(PushMessageHandler action) {
        // Lists the handler types whose SDK notifications are withdrawn in the foreground;
        // instanceof makes a null handler return false.
        return action instanceof PushNotificationHandler || action instanceof ForegroundActionHandler ||
                action instanceof AiCoachChatAction;
    }

    /**
     * Extra key shared with SysatoPushReceiver, under which the PushMessage travels as a
     * serializable value.
     */
    public static final String PUSH_MESSAGE_DATA = "PUSH_MESSAGE_DATA";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // Tap on an SDK-shown notification. The message is re-parsed from the extras and filtered
        // as in onMessage, but the click event below is still recorded when the message is
        // filtered out or has no handler.
        String msgcontent = message.notificationExtras;
        if (!TextUtils.isEmpty(msgcontent)) {
            AppLog.d("msg content is " + msgcontent);
            try {
                PushMessage pm = JsonParserHolder.getParser().fromJson(msgcontent, PushMessage.class);
                if (pm != null) {
                    //过滤版本号，和判断是否过期
                    if (AppVersion.getCurrentVersionCode(context) < pm.vc
                            || pm.ts + pm.getTtl() < System.currentTimeMillis()) {
                        //版本号过期不接收消息
                    } else {
                        PushMessageHandler action = PushRegistry.getInstance().getAction(pm.t);
                        if (action != null) {
                            // onMessageArrived runs again on open. The open action then runs under
                            // the same alert, nb and isShowNotifyMessage conditions used for
                            // posting, unless the router intercepts.
                            action.onMessageArrived(context, pm);
                            if (!StringUtils2.isEmpty(pm.alert) && pm.nb && action.isShowNotifyMessage(context, pm)) {
                                // TaurusRouter 拦截时不再交给 action 处理
                                if (!TaurusRouter.Companion.interceptRoute()) {
                                    action.onNotifyMessageOpen(context, pm);
                                }
                            }
                        }
                    }

                    // Runs for every parsed message. Its id, type and cnt go into the event as
                    // message id, category and redirect page, and t and cnt may be null.
                    BuriedPointTracker.buriedPointV2("os_push", "click", map -> {
                        map.put("element_name", "push_notification");
                        map.put("message_id", String.valueOf(pm.id));
                        map.put("message_category", pm.t);
                        map.put("redirect_page_name", pm.cnt);
                        return null;
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Only logs; multi-action button clicks trigger nothing else.
        AppLog.d("onMultiActionClicked");
    }

}
