/*
 * Creates the SDK's default notification channel once, on Android 8.0 (API 26) and later, with the
 * work handed to ThreadUtils.execute. createDefaultChannel skips the work when PushPreferences
 * already records the channel as created. Otherwise it takes the channel name from a string
 * resource and calls createChannel. The boolean result is saved back into PushPreferences, so a
 * failed attempt is tried again on the next call.
 */
package com.heytap.mcssdk.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.utils.PushPreferences;
import com.heytap.mcssdk.utils.ThreadUtils;
import com.pushsdk.R;

public class NotificationChannelHelper {

    private static final String DEFAULT_CHANNEL_NAME = "System Default Channel";
    private static final String CHANNEL_ID = "Heytap PUSH";
    private static final int CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;

    public void createDefaultChannel(final Context context) {
        // NotificationChannel exists only from API 26, so older devices return at once and nothing
        // is recorded in preferences.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (PushPreferences.getInstance().isDefaultChannelCreated()) {
                    return;
                }
                String name = context.getString(R.string.system_default_channel);
                // An empty resource string falls back to the fixed English name.
                if (TextUtils.isEmpty(name)) {
                    name = DEFAULT_CHANNEL_NAME;
                }
                PushPreferences.getInstance().setDefaultChannelCreated(
                        createChannel(context, CHANNEL_ID, name, CHANNEL_IMPORTANCE));
            }
        });
    }

    @TargetApi(26)
    private boolean createChannel(Context context, String channelId, String channelName, int channelImportance) {
        // A null context or a missing NotificationManager returns false, which is stored as not
        // created.
        if (context == null) {
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }

        NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);
        notificationManager.createNotificationChannel(channel);
        return true;
    }
}
