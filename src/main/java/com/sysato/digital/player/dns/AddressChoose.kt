/*
 * Ranks candidate IP addresses for each host by measured ping round-trip time and stores the
 * ordered list per host. execute() stamps the start time, and then for every host getIpDatas
 * gathers deduplicated candidates from system DNS, HTTP DNS, the candidate source, online params
 * and persisted suggestions. sortAddressByPing then pings those candidates and orders the ones
 * that reply by average RTT. startTime is state shared by both loops, which compare it against one
 * time budget, so execute must set it before any pinging. Replies with incomplete ping data are
 * recorded as bad in ConnectionInfoManager, which is checked before each ping.
 */
package com.sysato.digital.player.dns

import android.os.SystemClock
import com.sysato.digital.player.OnlineParams
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import unnamed.CandidateAddressSource
import unnamed.ConnectionInfoManager
import unnamed.SysatoLog
import unnamed.PingUtil

 class AddressChoose(
        val hosts: List<String>,
        val candidateAddress: CandidateAddressSource
) {

    /**
     * Output of execute, mapping each host to its addresses with the fastest first. It is a
     * ConcurrentHashMap, so readers on other threads can see entries while execute fills it. A
     * processed host gets an entry even when its list is empty.
     */
    val host2addresses: MutableMap<String, List<InetAddress>> = ConcurrentHashMap()
    /**
     * Set by execute from elapsedRealtime, a monotonic clock that wall-clock changes do not move.
     */
    var startTime : Long = 0L
    /**
     * Budget in milliseconds for a whole execute run: 3*60*1000 - 15 = 179985 ms.
     */
    val totalPingCostThreshold = 3 * 60 * 1000L - 15.toLong()

    private data class IpData(val ip: String, val tag: String)

    class AddressPingInfo(val pingInfo: PingUtil.PingResult, val tag: String) {

        override fun toString(): String {
            return "AddressPingInfo(pingInfo=$pingInfo, tag='$tag')"
        }
    }




    /**
     * Sorts ascending by average RTT, so the lowest latency comes first; sortedBy is stable, so
     * ties keep their gathering order.
     */
    private fun chooseByAvgRTT(pingInfoTags: List<AddressPingInfo>): List<AddressPingInfo> {
        return pingInfoTags.sortedBy { addressPingInfo -> addressPingInfo.pingInfo.avgRTT.toFloat() }
    }

    private fun getIpDatas(host: String): List<IpData> {
        val ips = mutableSetOf<String>()
        val ipDatas = mutableListOf<IpData>()

        // Adds an IP only the first time it is seen, so its tag names the earliest source, and the
        // source order below decides ties in the sort.
        var addIpFunc: (String, String) -> Unit = { ip, tag ->
            if (!ips.contains(ip)) {
                ips.add(ip)
                ipDatas.add(IpData(ip, tag))
            }
        }

        val systemDnsResult = DnsProxy.systemDnsLookup(host)
        // Only the first address of each DNS answer is used.
        if (systemDnsResult.isNotEmpty()) {
            val systemAddress = systemDnsResult[0]
            addIpFunc(systemAddress.hostAddress, "system")
        }

        // lookup from http dns
        val httpDnsResult = DnsProxy.httpDnsLookup(host)
        if (httpDnsResult.isNotEmpty()) {
            val httpDnsAddress = httpDnsResult[0]
            addIpFunc(httpDnsAddress.hostAddress, "http")
        }

        //get address from prop
        candidateAddress.getCandidateAddress(host).forEach {
            addIpFunc(it, "prop")
        }

        // get address from online config
        OnlineParams.getInstance().getCandidateAddress(host).forEach {
            // Null entries in the online list are skipped.
            it?.let { addIpFunc(it, "online") }
        }

        // get address from local persistence
        val addressesFromPersistence = ConnectionInfoManager.getSuggestAddresses(host)
        addressesFromPersistence.forEach {
            addIpFunc(it, "persistence")
        }

        return ipDatas
    }

    /**
     * Any exception from PingUtil is logged and turned into null, which the caller treats as no
     * reply.
     */
    private fun ping(count: Int, timeOut: Int, ip: String): PingUtil.PingResult? {
        try {
            return PingUtil.ping(count, timeOut, ip)
        } catch (ex: Exception) {
            SysatoLog.e(TAG, "ping $count $timeOut $ip exception: $ex")
        }
        return null
    }

    private fun sortAddressByPing(host: String, ipDatas: List<IpData>): List<InetAddress> {
        val addressPingInfo = mutableListOf<AddressPingInfo>()
        for (it in ipDatas) {
            // Once the budget is spent, every remaining IP is skipped instead of the loop ending,
            // and the IPs already pinged are still sorted and returned.
            if( SystemClock.elapsedRealtime() - startTime > totalPingCostThreshold ){
                SysatoLog.w(TAG, "sortAddressByPing() ${SystemClock.elapsedRealtime() - startTime} greater than $totalPingCostThreshold, return")
                continue
            }

            var connectionInfoManager = ConnectionInfoManager
            // Addresses already flagged as bad for this host are not pinged.
            if(connectionInfoManager.isBadConnection(host, it.ip)){
                SysatoLog.w(TAG, "bad connection: ${it.ip} not use now")
                continue
            }

            val result = ping(3, 10, it.ip)
            // A null result drops the IP without marking it bad.
            if (result != null) {
                // If any field is missing, the reply is unusable: the IP is removed from the
                // host's stored info and flagged bad with the current wall-clock time.
                if (!(result.avgRTT != null
                                && result.minRTT != null
                                && result.maxRTT != null
                                && result.ttl != null
                                && result.host != null
                                && result.packetLoss != null
                                && result.packetReceived != null
                                && result.transmitted != null)) {
                    SysatoLog.w(TAG, "not use $result")

                    connectionInfoManager.remove(host, it.ip)
                    connectionInfoManager.addBadConnection(host, it.ip, System.currentTimeMillis())

                    continue
                }
                addressPingInfo.add(AddressPingInfo(result, it.tag))
            }
        }

        val sorted =  chooseByAvgRTT(addressPingInfo)
        val addresses = mutableListOf<InetAddress>()

        var time = System.currentTimeMillis()
        sorted.forEach {
            SysatoLog.d(TAG, "sorted: at: $time host: $host $it")
            try {
                // Builds the InetAddress from the host reported in the ping result. If that fails,
                // the entry is logged and left out, so the returned list can be shorter than
                // sorted.
                var address = InetAddress.getByName(it.pingInfo.host)
                addresses.add(address)
            } catch (ex: Exception) {
                SysatoLog.e(TAG, " $ex")
            }
        }
        return addresses
    }

    fun execute(){
        startTime = SystemClock.elapsedRealtime()
        hosts.forEach {
            // return@forEach skips only this host, but once the budget is spent every later host
            // is skipped too and gets no map entry. Example: if the first host's pings take 180000
            // ms, then 180000 > 179985 and the rest are skipped.
            if( SystemClock.elapsedRealtime() - startTime > totalPingCostThreshold ){
                SysatoLog.w(TAG, "execute() ${SystemClock.elapsedRealtime() - startTime} greater than $totalPingCostThreshold, return")
                return@forEach
            }

            var ipDatas = getIpDatas( it)
            // put replaces any earlier list for the same host.
            host2addresses.put(it, sortAddressByPing(it, ipDatas))
        }
    }


    companion object {
        const val TAG = "AddressChoose"
    }
}
