package unnamed

import okhttp3.Dns

/**
 * Returns the DNS resolver and type held by NetworkManager.
 */
class DnsConfigProvider2 : DnsConfig {
    override fun dns(): Dns {
        return NetworkManager.dns
    }

    override fun dnsType(): String {
        return NetworkManager.dnsType
    }
}
