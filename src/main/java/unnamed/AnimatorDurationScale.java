/*
 * Reads the system animator duration scale, 1.0 if unset: API 17 and up read the global table, API
 * 16 the system table, and older versions get a static default that
 * setDefaultSystemAnimatorDurationScale can replace.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorDurationScale {
    private static float defaultDurationScale = 1.0f;

    public static void setDefaultSystemAnimatorDurationScale(float scale) {
        defaultDurationScale = scale;
    }

    public float getSystemAnimatorDurationScale(ContentResolver cr) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getFloat(cr, "animator_duration_scale", 1.0f);
        }
        if (Build.VERSION.SDK_INT != 16) {
            return defaultDurationScale;
        }
        return Settings.System.getFloat(cr, "animator_duration_scale", 1.0f);
    }
}
