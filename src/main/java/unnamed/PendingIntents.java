/*
 * A static, non-instantiable shortcut that forwards to PendingIntent.getForegroundService with the
 * same four arguments.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class PendingIntents {

    private PendingIntents() {
    }

    public static PendingIntent getForegroundService(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getForegroundService(context, requestCode, intent, flags);
    }

}
