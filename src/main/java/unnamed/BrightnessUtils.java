package unnamed;

import android.provider.Settings;

/**
 * The screen brightness setting (0..255).
 */
public final class BrightnessUtils {

    private BrightnessUtils() {
    }

    public static int getBrightness() {
        return Settings.System.getInt(AppContext.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 0);
    }
}
