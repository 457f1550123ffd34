/*
 * Reads and writes the system screen brightness and its auto/manual mode through the settings
 * content resolver of the shared application context; setBrightness turns a percentage into a raw
 * level, clamps it and passes it to setBrightnessSys.
 */
package unnamed

import android.provider.Settings

object BrightnessManager {
    val brightness: Int
        get() = Settings.System.getInt(AppContext.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0xff)

    /**
     * Falls back to 226 when the setting is absent.
     */
    val maxBrightness: Int
        get() = Settings.System.getInt(AppContext.context.contentResolver, "system.screen.brightness_max", 226)

    fun setBrightness(value: Int, isPlus: Boolean) {
        val oldBright: Int = brightness
        // Here value is a percentage of maxBrightness in integer math: with a max of 226, value 50
        // gives 11300 / 100 = 113, and if isPlus is set this is added to the current level, so a
        // current 100 becomes 213.
        var newBright: Int =
            if (isPlus) oldBright + value * maxBrightness / 100 else value * maxBrightness / 100
        val max = maxBrightness
        // Keeps the result within 10..max, so 300 becomes max and 0 or any negative value becomes
        // 10.
        if (newBright > max) {
            newBright = max
        } else if (newBright < 10) {
            newBright = 10
        }
        LogUtil.i("BrightnessManager", "[setBrightness] value: %d", newBright)
        setBrightnessSys(newBright)
    }

    fun setBrightnessSys(value: Int) {
        // Writing system settings needs the WRITE_SETTINGS grant, and putInt throws a
        // SecurityException without it.
        Settings.System.putInt(AppContext.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, value)
    }

    fun switchBrightnessAuto(isAuto: Boolean) {
        Settings.System.putInt(
            AppContext.context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            if (isAuto) Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC else Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        )
    }
}
