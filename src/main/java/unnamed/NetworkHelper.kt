package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import com.sysato.utils.NetworkUtil.NetworkType
import com.sysato.utils.NetworkUtil

/**
 * Network facts attached to reported records: the connection type and the Wi-Fi name.
 */
object NetworkHelper {
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun networkType(context: Context?): String {
        val ctx = context ?: appContext ?: return "UNKNOWN"
        return when (NetworkUtil.getNetworkType(ctx)) {
            NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkType.NETWORK_MOBILE -> "MOBILE"
            NetworkType.NETWORK_NO -> "NONE"
            else -> "UNKNOWN"
        }
    }

    /** The SSID without its quotes, or "" when not on Wi-Fi or not readable. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getWifiName(context: Context?): String {
        val ctx = context ?: appContext ?: return ""
        return try {
            val wifi = ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val ssid = wifi?.connectionInfo?.ssid ?: return ""
            if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.removeSurrounding("\"")
        } catch (e: Exception) {
            ""
        }
    }
}
