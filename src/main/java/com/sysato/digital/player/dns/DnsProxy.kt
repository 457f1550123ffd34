/*
 * Wraps two resolvers, the platform DNS and an HTTP DNS from the configured DnsConfig, behind
 * lookups that never throw and return an empty list on failure or no answer. init must set httpDns
 * before HTTP lookups can return anything.
 */
package com.sysato.digital.player.dns

import okhttp3.Dns
import java.net.InetAddress
import unnamed.DnsConfig
import unnamed.SysatoLog

object DnsProxy {
    /**
     * Reading this before init throws UninitializedPropertyAccessException, which dnsLookup
     * catches and turns into an empty list.
     */
    lateinit var httpDns: DnsConfig


    val systemDnsVal: (String) -> List<InetAddress>? = {
            Dns.SYSTEM.lookup(it)
        }

    /**
     * Gives null when dns() returns null, which dnsLookup maps to an empty list.
     */
    val httpDnsVal: (String) -> List<InetAddress>? = {

            httpDns.dns()?.lookup(it)
        }


    /**
     * Exceptions and null results both become emptyList(), so callers only need isNotEmpty.
     */
    private fun dnsLookup(hostname: String, mp: (String) -> List<InetAddress>?): List<InetAddress> {
        val result = try {
            mp(hostname)
        } catch (e: Exception) {
            SysatoLog.e("DnsProxy", "systemDnsLookup: $e")
            null
        }
        return result ?: emptyList()
    }

    fun systemDnsLookup(hostname: String) = dnsLookup(hostname, systemDnsVal)
    fun httpDnsLookup(hostname: String) = dnsLookup(hostname, httpDnsVal)

    fun init(httpDns: DnsConfig) {
        this.httpDns = httpDns
    }
}
