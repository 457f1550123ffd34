/*
 * Resolves hostnames for OkHttp through an HTTP DNS service and falls back to the system resolver
 * when that service yields nothing or throws. The constructor configures and obtains the service.
 * A background coroutine then feeds it every URL from HostConfig.getAllHost, both as pre-resolve
 * hosts and as host-port probe targets. lookup records in a thread-local which resolver answered,
 * so code on the same thread can read it afterwards.
 */
package com.sysato.networklib.dns

import android.content.Context
import android.net.Uri
import com.sysato.networklib.config.HostConfig
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Dns
import unnamed.AppLog
import unnamed.DnsConfig
import unnamed.DnsLogger
import unnamed.DnsService
import unnamed.DnsServiceFactory
import unnamed.IpProbeItem

/**
 * Http dns
 */
class OkHttpDns(context: Context, private val hostConfig: HostConfig) : Dns {
    private val TAG = "OkHttpDns"
    private val httpDnsService: DnsService

    init {

        // Registers settings under DNS_ACCOUNT_ID, the same id used to fetch the service below,
        // with a 10000 timeout, the IP cache off and expired IPs allowed.
        DnsConfig.Builder()
            .setRegion(DnsConfig.DEFAULT_REGION)
            .setEnableHttps(false)
            .setTimeout(10000)
            .setEnableCacheIp(false)
            .setEnableExpiredIp(true)
            .setIpProbeItems(null)
            .configCacheTtlChanger(null)
            .configHostWithFixedIp(null)
            .buildFor(DNS_ACCOUNT_ID)


        httpDnsService = DnsServiceFactory.getService(context, DNS_ACCOUNT_ID)
        DnsLogger.setLogger {
            AppLog.debug("aliHttpDns", it)
        }

        // 网络切换后自动进行预解析
        httpDnsService.setPreResolveAfterNetworkChanged(true)

        // Host lists are read once here, so entries added to hostConfig after construction are
        // neither pre-resolved nor probed.
        GlobalScope.launch(Dispatchers.IO) {
            httpDnsService.setPreResolveHosts(getPreHostList())
            httpDnsService.setIPProbeList(getIpProbeList())
        }
    }

    private fun getIpProbeList(): List<IpProbeItem> {
        val urls = hostConfig.getAllHost()

        val ipProbeList = mutableListOf<IpProbeItem>()
        urls.forEach {
            val uri = Uri.parse(it)
            if (uri.port <= 0) {
                if (it.startsWith("https")) {
                    ipProbeList.add(IpProbeItem(uri.host, 443))
                } else if (it.startsWith("http")) {
                    ipProbeList.add(IpProbeItem(uri.host, 80))
                }
            } else {
                ipProbeList.add(IpProbeItem(uri.host, uri.port))
            }
        }

        AppLog.debug(TAG, "ipProbeList=${ipProbeList.joinToString { it.hostName + ":" + it.port }}")
        return ipProbeList
    }

    private fun getPreHostList(): ArrayList<String> {
        val urls = hostConfig.getAllHost()
        // mapNotNull drops URLs that Uri yields no host for, such as strings without a scheme.
        val hosts: List<String> = urls.mapNotNull {
            val uri = Uri.parse(it)
            uri.host
        }

        AppLog.debug(TAG, "preHostList=${hosts.joinToString()}")
        return ArrayList(hosts)
    }

    internal fun getHttpDnsSessionId(): String {
        return httpDnsService.sessionId
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        try {

            // An empty result falls through to the system resolver, as does any exception, which
            // is logged rather than rethrown.
            val publicIps = httpDnsService.getIpsByHostAsync(hostname)

            if (publicIps.isNotEmpty()) {
                val addresses = mutableListOf<InetAddress>()
                publicIps.forEach { pip ->
                    addresses.addAll(InetAddress.getAllByName(pip))
                }

                dnsType.set("http_dns")
                AppLog.debug(TAG, "$hostname ${dnsType.get()} ip=: ${addresses.joinToString()}")

                return addresses
            }

        } catch (e: Exception) {
            AppLog.error(e.stackTraceToString())
        }


        dnsType.set("native")
        // Failure here is not caught, so an UnknownHostException from Dns.SYSTEM reaches OkHttp,
        // as @Throws declares.
        val addresses = Dns.SYSTEM.lookup(hostname)
        AppLog.debug(TAG, "$hostname ${dnsType.get()} ip=: ${addresses.joinToString()}")
        return addresses
    }

    companion object {
        private const val DNS_ACCOUNT_ID = "YOUR_HTTPDNS_ACCOUNT_ID"

        /**
         * Per-thread marker of the resolver last used, "http_dns" or "native"; get() returns null
         * on a thread that never ran lookup.
         */
        val dnsType = ThreadLocal<String>()
    }
}
