package unnamed

import com.sysato.utils.NetworkUtil

/**
 * Whether requests can reach a server now: the device has a network with internet.
 */
object NetworkMonitor {
    @JvmStatic
    fun isNetworkAccessible(): Boolean = NetworkUtil.isNetworkAvailable(ContextHolder.getContext())
}
