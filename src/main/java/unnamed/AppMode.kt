/*
 * Reads and switches the device mode kept in a system property, and falls back to ONLINE when the
 * property is unset. A switch enables the two packages only for ONLINE, then writes the property,
 * then turns Wi-Fi on for any mode other than OFFLINE.
 */
package unnamed

import android.content.pm.PackageManager
import com.sysato.ModeDef

object AppMode {
    private const val KEY_MODE = "persist.usr.global.device_mode"

    private val packageManager = AppContext.context.packageManager


    private fun toggleApp(enabled: Boolean) {
        val state = if(enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }

        // If the first call throws, the second is skipped; the error is only logged and the switch
        // carries on.
        try {
            packageManager.setApplicationEnabledSetting("com.sysato.android.fsf", state, 0)
            packageManager.setApplicationEnabledSetting("com.sysato.android.rdm.app", state, 0)
        }catch (e: Exception) {
            LogUtil.i("AppMode", "toggleApp-exception ${e.message}")
        }
    }

    fun getMode(): ModeDef {
        val mode = SystemPropertyUtils.getSystemProperty(KEY_MODE, ModeDef.ONLINE.toString())
        // Throws if the property holds a value that is not a ModeDef name.
        return ModeDef.valueOf(mode)
    }

    fun isMode(mode: ModeDef): Boolean {
        return getMode() == mode
    }

    fun isOnline(): Boolean {
        return getMode() == ModeDef.ONLINE
    }

    fun switch_(mode: ModeDef) {
        if (mode == getMode()) {
            return
        }
        LogUtil.i("AppMode", "switch:" + mode)

        // 1、启用或禁用fsf和rdm.app
        toggleApp(mode==ModeDef.ONLINE)
        // 2、设置系统属性
        SystemPropertyUtils.setSystemProperty(KEY_MODE, mode.toString());
        // 3、开启或关闭Wifi
        WifiConnectionManager.setWifiEnable(mode != ModeDef.OFFLINE, "switch")
    }
}
