// Stand-in for JPush/JCore (cn.jpush.android, cn.jiguang), which Maven Central does not serve: what the push host does
// on the device when a push arrives from its cloud (which a test plays): a custom message is handed to the app's push
// receiver; a notification is posted and handed to the receiver, and tapping it passes through JNotifyActivity, which
// hands the opened notification to the receiver.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class JPushHost {
    /** The push receiver's broadcast (the app's JPushMessageReceiver listens for it); the callback is in EXTRA_CALLBACK. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_CALLBACK = "cn.jpush.android.CALLBACK";
    private static final String CHANNEL = "jpush";

    private JPushHost() {
    }

    /** A custom (pass-through) message arrives. */
    public static void deliverMessage(Context context, String msgId, String message) {
        context.sendBroadcast(toReceiver(context, JPushMessageReceiver.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushMessageReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
    }

    /** A notification arrives: the host shows it (tapping opens JNotifyActivity) and tells the receiver. */
    public static void deliverNotification(Context context, int notificationId, String title, String alert, String extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(context, JNotifyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_ID, notificationId)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras);
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setContentTitle(title)
                .setContentText(alert)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(notificationId, notification);
        context.sendBroadcast(toReceiver(context, JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_ID, notificationId)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
    }

    /** The notification was tapped (JNotifyActivity calls this with the intent it was opened with). */
    static void notificationOpened(Context context, Intent opened) {
        context.sendBroadcast(toReceiver(context, JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_ID, opened.getIntExtra(JPushMessageReceiver.EXTRA_NOTIFICATION_ID, 0))
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, opened.getStringExtra(JPushMessageReceiver.EXTRA_EXTRA)));
    }

    private static Intent toReceiver(Context context, String callback) {
        return new Intent(ACTION_RECEIVE_MESSAGE).addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(EXTRA_CALLBACK, callback);
    }
}
