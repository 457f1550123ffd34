/*
 * Supplies DNS settings from NetworkManager, falling back to the system resolver when
 * NetworkManager returns none.
 */
package unnamed

import okhttp3.Dns

class NetworkManagerDnsConfig : DnsConfig {
    override fun dns(): Dns {
        return NetworkManager.getDns() ?: Dns.SYSTEM
    }

    override fun dnsType(): String {
        return NetworkManager.getDnsType()
    }
}
