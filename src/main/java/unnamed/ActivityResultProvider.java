/*
 * Supplies an ActivityResultRegistry through a single getter, for code that registers activity
 * result callbacks.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultProvider {
    ActivityResultRegistry getActivityResultRegistry();
}
