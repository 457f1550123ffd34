/*
 * Holds one process-wide registry of per-host connection records, keyed by host name and kept in
 * insertion order. init creates a record for each host not already present. The other calls look
 * up a record by host and do nothing, or return an empty or false result, when that host was never
 * initialised. Every method except getHostConnectionInfos catches exceptions and logs them instead
 * of throwing.
 */
package unnamed

import com.sysato.digital.player.dns.HostConnectionInfo

object ConnectionInfoManager {
    private val connectionInfos: MutableMap<String, HostConnectionInfo> = LinkedHashMap()

    /**
     * Returns the live map itself, so any change the caller makes affects the records every other
     * method reads.
     */
    fun getHostConnectionInfos(): MutableMap<String, HostConnectionInfo> {
        return connectionInfos
    }

    fun addBadConnection(host: String, ip: String, time: Long) {
        try {
            connectionInfos[host]?.addBadConnection(ip, time)
        } catch (e: Exception) {
            AppLog.e(
                "ConnectionInfoManager",
                "host: $host, addBadConnection exception: $e"
            )
        }
    }

    /**
     * An unknown host and a thrown exception both give a new empty list.
     */
    fun getSuggestAddresses(host: String): List<String> {
        try {
            val suggestAddresses = connectionInfos[host]?.getSuggestAddresses()
            if (suggestAddresses != null) {
                return suggestAddresses
            }
        } catch (e: Exception) {
            AppLog.e(
                "ConnectionInfoManager",
                "host: $host, getSuggestAddresses exception: $e"
            )
        }
        return ArrayList()
    }

    fun init(hosts: List<String>) {
        try {
            for (host in hosts) {
                // putIfAbsent keeps an existing record, so calling init again with an overlapping
                // list does not reset that host's state.
                connectionInfos.putIfAbsent(host, HostConnectionInfo(host))
            }
        } catch (e: Exception) {
            AppLog.e("ConnectionInfoManager", "init exception: $e")
        }
    }

    fun isBadConnection(host: String, ip: String): Boolean {
        try {
            return connectionInfos[host]?.isBadConnection(ip) ?: false
        } catch (e: Exception) {
            AppLog.e(
                "ConnectionInfoManager",
                "host: $host, isBadConnection exception: $e"
            )
        }
        return false
    }

    fun remove(host: String, ip: String) {
        try {
            connectionInfos[host]?.removeInfo(ip)
        } catch (e: Exception) {
            AppLog.e(
                "ConnectionInfoManager",
                "host: $host, addBadConnection exception: $e"
            )
        }
    }

    /**
     * The map must carry a host entry, and the whole map, host key included, is passed to that
     * host's record.
     */
    fun setConnectionInfo(info: MutableMap<String, String>) {
        try {
            val host = info["host"]
            if (host != null) {
                connectionInfos[host]?.setConnectionInfo(info)
            }
        } catch (e: Exception) {
            AppLog.e("ConnectionInfoManager", "setConnectionInfo exception: $e")
        }
    }
}
