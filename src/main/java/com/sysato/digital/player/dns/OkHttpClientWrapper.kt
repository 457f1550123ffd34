/*
 * Builds OkHttp clients that can use a delegated DNS resolver and, when metrics are on, attach a
 * listener that times each TCP connect and reports it. The listener stores the start time in
 * connectStart on the calling thread. On connectEnd or connectFailed it records host-to-address in
 * host2ip and queues a ConnectionInfoTask on a background executor. That task throttles probes
 * through a shared time table, pings the gateway, first router and target address, and sends the
 * merged fields to AppReportLogger and, optionally, ConnectionInfoManager. config must be assigned
 * before any client is built or any connection is reported.
 */
package com.sysato.digital.player.dns

import android.os.SystemClock
import com.sysato.digital.player.MediaManager
import com.sysato.digital.player.OnlineParams
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import java.util.LinkedHashMap
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import unnamed.AppReportLogger
import unnamed.AsyncTaskUtils
import unnamed.ConnectionInfoManager
import unnamed.DnsConfig
import unnamed.Ipv4Validator
import unnamed.PingUtil
import unnamed.PlayerLog
import unnamed.ShellExecutor

object OkHttpClientWrapper {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before okHttpClient, getOkHttpClient, httpDnsVodEnabled or any listener callback runs.
     */
    lateinit var config: ClientConfig
    /**
     * When non-null it is joined to the reported DNS type with an underscore, e.g. "x" and
     * "system" give "x_system".
     */
    var onlineParamInfo: String? = null

    private fun getGateway(ip: String): String? {
        val result: ShellExecutor.CommandResult =
            ShellExecutor.execCommand("ip route get $ip", false)
        return if (result.exitCode == 0) {
            result.successMsg?.let {
                if (it.startsWith("$ip via ")) {
                    it.split(" ").run {
                        // This return leaves getGateway itself, not only the run block.
                        return if (this.size < 3) {
                            null
                        } else {
                            if (Ipv4Validator.isValidInet4Address(this[2])) {
                                this[2]
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Both secondary constructors set enableOkHttpMetrics to false, so only the primary
     * constructor can turn metrics on.
     */
    class ClientConfig constructor(
        var enableDnsDelegate: Boolean,
        var enableOkHttpMetrics: Boolean,
        var dnsDelegate: DnsConfig?,
        val dnsStrategy: String
    ) {
        constructor(dnsDelegate: DnsConfig?, dnsStrategy: String) : this(
            false,
            false,
            dnsDelegate,
            dnsStrategy
        )

        constructor(
            enableDnsDelegate: Boolean,
            dnsDelegate: DnsConfig?,
            dnsStrategy: String
        ) : this(enableDnsDelegate, false, dnsDelegate, dnsStrategy)
    }

    private class ConnectionInfoTask(
        private val addr: String,
        private val url: HttpUrl,
        private val uuid: String,
        private val dnsStrategy: String,
        private val type: String?,
        private val cost: Long,
        private val res: String
    ) :
        Runnable {
        /**
         * Runs off the connecting thread, so the pings below do not block the OkHttp call.
         */
        override fun run() {
            // The throttle key combines host, address and outcome, so a "fail" and an "end" for
            // the same address are counted separately.
            val key = url.host + addr + res
            if (!addressExpired(key)) {
                return
            }
            val gatewayRes: PingUtil.PingResult?
            gatewayRes = try {
                val gateway = getGateway(addr)
                // getGateway may return null, and PingUtil's handling of that case decides whether
                // this result is null.
                PingUtil.ping(3, 3, gateway)
            } catch (e: Exception) {
                PlayerLog.error(TAG, "ping gateway exception: $e")
                null
            }
            val firstRouterRes: PingUtil.PingResult?
            firstRouterRes = try {
                PingUtil.ping(3, 3, PingUtil.getFirstRouter(addr))
            } catch (e: Exception) {
                PlayerLog.error(TAG, "ping first router exception: $e")
                null
            }

            // The target address is pinged only when the first-router ping produced a result.
            // Otherwise every ping-derived field stays null.
            val pingResult: PingUtil.PingResult? = if (firstRouterRes != null) {
                try {
                    PingUtil.ping(3, 6, addr)
                } catch (e: Exception) {
                    PlayerLog.error(TAG, "ping exception: $e")
                    null
                }
            } else {
                null
            }

            // Both listed hostnames are reported under one fixed host value, whatever the actual
            // URL host is.
            var host = url.host
            if (url.toString().contains("qa-liveplay-agora.player.example")) {
                host = "qa-liveplay-agora.player.example"
            } else if (url.toString().contains("liveplay-agora.player.example")) {
                host = "liveplay-agora.player.example"
            }
            val connectionInfo: MutableMap<String, String?> = mutableMapOf(
                "url" to url.toString(),
                "host" to host,
                "strategy" to dnsStrategy,
                "dns_type" to type,
                "addr" to addr,
                "cost" to cost.toString(),
                "res" to res,
                "ttl" to pingResult?.ttl,
                "send" to pingResult?.transmitted,
                "recv" to pingResult?.packetReceived,
                "loss" to pingResult?.packetLoss,
                "min_rtt" to pingResult?.minRTT,
                "avg_rtt" to pingResult?.avgRTT,
                "max_rtt" to pingResult?.maxRTT,
                "ua_uuid" to uuid,
                "x_cache" to cacheMap[uuid],
                "gateway_loss" to gatewayRes?.packetLoss,
                "gateway_avg_rtt" to gatewayRes?.avgRTT,
                "gateway_max_rtt" to gatewayRes?.maxRTT,
                "ttl1_loss" to firstRouterRes?.packetLoss,
                "ttl1_avg_rtt" to firstRouterRes?.avgRTT,
                "ttl1_max_rtt" to firstRouterRes?.maxRTT
            )
            // Null entries, such as ping fields after a skipped ping, are dropped so the map holds
            // only non-null strings.
            AppReportLogger.monitor("player_http_dns", connectionInfo.filterValues { it != null }.mapValues { it.value!! })
            // When the online CDN-cache flag is on, a smaller copy of the fields with a timestamp
            // is also handed to ConnectionInfoManager.
            if (OnlineParams.getInstance().isCdnCacheOn()) {
                connectionInfo["time"] = System.currentTimeMillis().toString()
                connectionInfo.remove("url")
                connectionInfo.remove("strategy")
                connectionInfo.remove("dns_type")
                connectionInfo.remove("ua_uuid")
                connectionInfo.remove("x_cache")
                connectionInfo.remove("ttl1_loss")
                connectionInfo.remove("ttl1_avg_rtt")
                connectionInfo.remove("ttl1_max_rtt")
                connectionInfo.remove("gateway_loss")
                connectionInfo.remove("gateway_avg_rtt")
                connectionInfo.remove("gateway_max_rtt")
                PlayerLog.debug(TAG, "connectionInfo: $connectionInfo")
                ConnectionInfoManager.setConnectionInfo(connectionInfo.filterValues { it != null }.mapValues { it.value!! }.toMutableMap())
            }
        }

        companion object {
            /**
             * Shared by every task and guarded only through the synchronized addressExpired. The
             * key maps to the elapsed-realtime time of the last probe.
             */
            val ipTable: MutableMap<String, Long> = LinkedHashMap()

            // Allows one probe per address subset within a 10 second window
            @Synchronized
            fun addressExpired(ip: String): Boolean {
                val curSysTime = SystemClock.elapsedRealtime()
                // If Ipv4Validator yields null, the whole key is used as the table key.
                val subnet: String = Ipv4Validator.getInet4AddressSubOctets(ip, 2) ?: ip

                // Entries older than 10000 ms are purged first. A probe stored at t=0 blocks a
                // repeat at t=5000, and at t=10001 the entry is removed and the key is accepted
                // again.
                ipTable.values.removeIf { time: Long -> curSysTime - time > 10000 }
                if (ipTable.containsKey(subnet)) {
                    return false
                }
                ipTable[subnet] = curSysTime
                return true
            }
        }
    }

    private class MetricsListener : EventListener() {
        val startTime: ThreadLocal<Long> = ThreadLocal<Long>()

        /**
         * Clears the whole map once it exceeds 20 entries, rather than evicting single hosts.
         */
        private fun limitHostSize() {
            if (host2ip.size > 20) {
                host2ip.clear()
            }
        }

        private fun metrics(addr: String, url: HttpUrl, uuid: String, res: String) {
            limitHostSize()
            host2ip[url.host] = addr
            val end = SystemClock.elapsedRealtime()
            // Depends on connectStart having stored a start time on this same thread for this
            // connect attempt.
            val cost = end - startTime.get()
            // type is "system" when delegation is off. When delegation is on but dnsDelegate is
            // null, type is null.
            val type: String? =
                if (config.enableDnsDelegate) config.dnsDelegate?.dnsType() else "system"
            val dnsType: String? =
                if (onlineParamInfo != null) onlineParamInfo + "_" + type else type
            PlayerLog.debug(
                TAG,
                "connect metrics: url:" + url + " host:" + addr + " dnsStrategy:" + config.dnsStrategy + " type:" + dnsType + " cost:" + cost + " result:" + res
            )
            val task = ConnectionInfoTask(
                addr,
                url,
                uuid,
                config.dnsStrategy,
                dnsType,
                cost,
                res
            )
            // Pinging is handed to AsyncTaskUtils so that this callback returns promptly.
            AsyncTaskUtils.executeRunnableAsync(task)
        }

        override fun connectStart(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy
        ) {
            super.connectStart(call, inetSocketAddress, proxy)
            // Stored per thread because one listener instance is shared by all calls of its
            // client.
            startTime.set(SystemClock.elapsedRealtime())
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException
        ) {
            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
            val addr: String = inetSocketAddress.address.hostAddress
            // Reported failures carry the "fail" outcome, which also becomes part of the task's
            // throttle key.
            metrics(addr, call.request().url, getUUID(call), "fail")
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?
        ) {
            super.connectEnd(call, inetSocketAddress, proxy, protocol)
            val addr: String = inetSocketAddress.address.hostAddress
            metrics(addr, call.request().url, getUUID(call), "end")
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            super.responseHeadersEnd(call, response)
            // Keyed by the User-Agent UUID so a later ConnectionInfoTask for the same request can
            // report the cache header.
            cacheMap[getUUID(call)] = response.header("X-Cache")
        }
    }

    // The request UUID is the third "|"-separated field of the User-Agent header
    private fun getUUID(call: Call): String {
        val ua = call.request().header("User-Agent")
        val headers = ua?.split("|")
        // For "a|b|c|d" this returns "c". With no header or fewer than three fields it returns an
        // empty string, so all such calls share one key.
        return if (headers != null && headers.size > 2) {
            headers[2]
        } else {
            ""
        }
    }

    /**
     * Each read builds a new client with a new listener, so callers that want to reuse connections
     * must keep the instance.
     */
    val okHttpClient: OkHttpClient
        get() = getOkHttpClient(config.enableDnsDelegate)

    fun httpDnsVodEnabled(): Boolean {
        return config.enableDnsDelegate
    }

    fun getOkHttpClient(enableDnsOnline: Boolean): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        if (config.enableOkHttpMetrics) {
            builder.eventListener(MetricsListener())
        }
        // The delegate's resolver is used if any one of the three switches is on. Otherwise OkHttp
        // keeps its default resolver.
        if (config.enableDnsDelegate || enableDnsOnline || MediaManager.isSmartDnsOn()) {
            val dns: Dns? = config.dnsDelegate?.dns()
            if (dns != null) {
                PlayerLog.info(TAG, "dns use: $dns")
                builder.dns(dns)
            }
        }
        // Limits every client to HTTP/1.1, so HTTP/2 is never negotiated.
        return builder.protocols(listOf(Protocol.HTTP_1_1)).build()
    }

    private const val TAG = "OkHttpClientWrapper"
    /**
     * Maps each URL host to the address of its latest connect attempt, whether it succeeded or
     * failed.
     */
    val host2ip: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * removeEldestEntry drops the oldest insertion once the size passes 20, so at most 20 UUIDs
     * are kept. The synchronized wrapper serves concurrent listener callbacks.
     */
    val cacheMap: MutableMap<String, String?> = Collections.synchronizedMap(
        object : LinkedHashMap<String, String?>() {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String?>): Boolean {
                return size > 20
            }
        }
    )
}
