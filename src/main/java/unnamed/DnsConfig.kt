package unnamed

import okhttp3.Dns

/** Custom dns provider. */
interface DnsConfig {

  /**
   * Identifies which DNS variant the Dns from dns() belongs to.
   */
  fun dnsType(): String

  fun dns(): Dns
}
