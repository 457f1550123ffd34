/*
 * Broadcast receiver that logs push SDK intents by action. For the notification-opened action it
 * reads back the PushMessage stored as a serializable extra and hands it to the handler registered
 * for its type. It is the tap target of notifications built by
 * SysatoPushMessageReceiver.createNotification, which stores the message under PUSH_MESSAGE_DATA.
 */
package com.sysato.taurus.push.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus_common.router.TaurusRouter;

import unnamed.AppLog;
import unnamed.PushRegistry;
import unnamed.PushMessageHandler;
import unnamed.StringUtils2;

public class SysatoPushReceiver extends BroadcastReceiver {


    public SysatoPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras may be null; onNotifyMessageOpened returns early in that case.
        Bundle bundle = intent.getExtras();
        AppLog.d("SysatoPushMessageReceiver", "onReceive - " + intent.getAction());
        // Registration, message and notification-received actions are only logged;
        // NOTIFICATION_OPENED is the only action that leads to further work.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            AppLog.d("SysatoPushMessageReceiver", "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            AppLog.d("SysatoPushMessageReceiver", "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            AppLog.d("SysatoPushMessageReceiver", "接受到推送下来的通知 ignore");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            AppLog.d("SysatoPushMessageReceiver", "用户点击打开了通知 ");
            onNotifyMessageOpened(context, bundle);
        } else {
            AppLog.d("SysatoPushMessageReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    private void onNotifyMessageOpened(Context context, Bundle bundle) {
        if (context == null || bundle == null) {
            return;
        }
        try {
            // If the extra holds another type, the cast throws. The catch below swallows that
            // together with any handler error.
            PushMessage msg = (PushMessage) bundle.getSerializable(SysatoPushMessageReceiver.PUSH_MESSAGE_DATA);
            if (msg == null) {
                return;
            }
            // This path runs no version or expiry check and no onMessageArrived call, and a
            // message without a type is dropped.
            if (!StringUtils2.isEmpty(msg.t)) {
                PushMessageHandler action = PushRegistry.getInstance().getAction(msg.t);
                // When the router intercepts, the tap is consumed without calling the handler.
                if (action != null) {
                    // TaurusRouter 拦截时不再交给 action 处理
                    if (!TaurusRouter.Companion.interceptRoute()) {
                        action.onNotifyMessageOpen(context, msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
