package unnamed;

import android.app.Activity;

/**
 * Whether an activity can still be used for UI: one that is null, finishing or destroyed counts
 * as null.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isNull(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isNotNull(Activity activity) {
        return !isNull(activity);
    }
}
