/*
 * Wraps NotificationManager to register a channel and to post or remove a single notification by
 * id.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

@SuppressLint({"InlinedApi"})
public final class NotificationUtils {
   private NotificationUtils() {
   }

   public static void createNotificationChannel(Context context, String channelId, int nameResId, int descriptionResId, int importance) {
      // The channel is built only when p48.a is at least 26; otherwise the call has no effect.
      if (p48.a >= 26) {
         NotificationManager manager = rl.checkNotNull((NotificationManager)context.getSystemService("notification"));
         NotificationChannel channel = new NotificationChannel(channelId, context.getString(nameResId), importance);
         // A description id of 0 leaves the channel without a description.
         if (descriptionResId != 0) {
            channel.setDescription(context.getString(descriptionResId));
         }

         manager.createNotificationChannel(channel);
      }

   }

   public static void setNotification(Context context, int notificationId, Notification notification) {
      NotificationManager manager = rl.checkNotNull((NotificationManager)context.getSystemService("notification"));
      // A null notification cancels whatever is shown under notificationId instead of posting
      // anything.
      if (notification != null) {
         manager.notify(notificationId, notification);
      } else {
         manager.cancel(notificationId);
      }

   }
}
