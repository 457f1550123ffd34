package unnamed

import java.net.InetAddress

/**
 * Looks up the addresses of a host name for the network diagnostics log.
 */
object IpResolver {

    /** The host's addresses joined by ",", or the failure's message when the lookup fails. */
    @JvmStatic
    fun queryIp(host: String): String = try {
        InetAddress.getAllByName(host).joinToString(",") { it.hostAddress ?: "" }
    } catch (e: Exception) {
        "${e.javaClass.simpleName}: ${e.message}"
    }
}
