package unnamed

import android.provider.Settings

/**
 * The system screen brightness (0..255), or -1 when it cannot be read.
 */
object ScreenBrightness {
    @JvmStatic
    fun getBrightness(): Int {
        val context = AppContext.getContext() ?: return -1
        return try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            -1
        }
    }
}
