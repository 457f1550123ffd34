// Stand-in for JPush/JCore (cn.jpush.android, cn.jiguang), which Maven Central does not serve: a plain stand-in for a push host. No push server is reached: the device has no registration id
// until one is set, and settings and reports go nowhere.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.data.JPushCollectControl;

public final class JPushInterface {
    private static String registrationId = "";

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Sets the id the push host would have handed out. */
    public static void setRegistrationID(String id) {
        registrationId = id == null ? "" : id;
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        // no smart push without a push host
    }

    public static void setCollectControl(Context context, JPushCollectControl control) {
        // nothing is collected without a push host
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        // no push host to report to
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
