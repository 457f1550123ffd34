package unnamed

import android.os.Build
import java.net.NetworkInterface

/**
 * Text about this device for logs and debug screens: app and ROM versions, serial number and
 * Wi-Fi MAC address.
 */
object DeviceInfoUtils {

    /** The app's version name and code, e.g. "1.2.0(120)". */
    @JvmStatic
    fun getAppDisplayInfo(): String {
        val context = AppContext.getContext()
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            "${info.versionName}(${info.longVersionCode})"
        } catch (e: Exception) {
            ""
        }
    }

    /** The ROM's build id. */
    @JvmStatic
    fun getRomDisplayInfo(): String = Build.DISPLAY ?: ""

    @JvmStatic
    fun getSerial(): String = DeviceInfo.DEVICE_SN

    /** The Wi-Fi interface's MAC address as aa:bb:cc:dd:ee:ff, or "" when there is none. */
    @JvmStatic
    fun getMacAddress(): String {
        return try {
            val wlan = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            wlan?.hardwareAddress?.joinToString(":") { "%02x".format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
