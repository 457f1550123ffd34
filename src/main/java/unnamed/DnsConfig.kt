/*
 * Collects HTTP DNS client settings per account. A Builder is filled through chained setters, each
 * returning the same Builder, and buildFor stores that Builder under an account id in the shared
 * concurrent configs map. The DnsConfig interface itself only names a DNS type and hands out an
 * OkHttp Dns.
 */
package unnamed

import okhttp3.Dns

/** Custom dns provider. */
interface DnsConfig {

  fun dnsType(): String

  fun dns(): Dns

  /** The HTTP DNS client's settings for one account, kept by buildFor (see DnsService). */
  class Builder {
    var region: String = DEFAULT_REGION
      private set
    var enableHttps = false
      private set
    var timeout = 0
      private set
    var enableCacheIp = false
      private set
    var enableExpiredIp = false
      private set
    var ipProbeItems: List<IpProbeItem>? = null
      private set
    var cacheTtlChanger: Any? = null
      private set
    var hostsWithFixedIp: List<String>? = null
      private set

    fun setRegion(region: String) = apply { this.region = region }

    fun setEnableHttps(enable: Boolean) = apply { enableHttps = enable }

    fun setTimeout(timeoutMs: Int) = apply { timeout = timeoutMs }

    fun setEnableCacheIp(enable: Boolean) = apply { enableCacheIp = enable }

    fun setEnableExpiredIp(enable: Boolean) = apply { enableExpiredIp = enable }

    fun setIpProbeItems(items: List<IpProbeItem>?) = apply { ipProbeItems = items }

    fun configCacheTtlChanger(changer: Any?) = apply { cacheTtlChanger = changer }

    fun configHostWithFixedIp(hosts: List<String>?) = apply { hostsWithFixedIp = hosts }

    fun buildFor(accountId: String) {
      // Stores the Builder itself, not a copy, so setters called afterwards still change the
      // stored settings. A repeated account id replaces the earlier entry.
      configs[accountId] = this
    }
  }

  companion object {
    const val DEFAULT_REGION = ""

    /** Settings per account id, as buildFor left them. */
    val configs: MutableMap<String, Builder> = java.util.concurrent.ConcurrentHashMap()
  }
}
