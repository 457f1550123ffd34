/*
 * Returns Build.DISPLAY as a version string only when the manufacturer check and a system class
 * lookup both succeed, otherwise null.
 */
package unnamed

import android.os.Build

class HarmonyOsInfo{
    companion object{
        private fun isHarmonyOs(): Boolean {
            return try {
                // The lookup succeeds only if this class is present on the device, and any
                // exception counts as absent.
                Class.forName("ohos.utils.system.SystemCapability")
                true
            } catch (e: Exception) {
                false
            }
        }

        private fun isHuaWeiBrand(): Boolean {
            return "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
        }

        fun getHarmonyOsVersion(): String? {
            return if (isHuaWeiBrand() && isHarmonyOs()) Build.DISPLAY else null
        }

    }
}
