/*
 * Keeps a stored record of connection results for one host, keyed by the value of
 * Ipv4Validator.getInet4AddressSubOctets(ip, 2), in four maps sorted by time, cost, average RTT
 * and maximum RTT. The public setConnectionInfo sorts each result into good or bad. Bad ones go
 * into an expiring bad-connection list and are removed from the maps. Good ones are inserted,
 * trimmed and re-sorted, and then all four maps are written to MMKV as JSON. getSuggestAddresses
 * reads the front of each map to build a short list of distinct addresses. Map access is
 * serialized on lock, while the bad list relies on CopyOnWriteArrayList instead.
 */
package com.sysato.digital.player.dns

import com.sysato.digital.player.OnlineParams
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppLog
import unnamed.ConnectionInfo
import unnamed.Ipv4Validator
import unnamed.JsonSerializer

class HostConnectionInfo(host: String) {
    private val lock = Any()
    /**
     * Holds at most one entry per subnet key; entries expire after OnlineParams' bad-connection
     * timeout.
     */
    private val badConnections: CopyOnWriteArrayList<Pair<String, Long>> =
        CopyOnWriteArrayList()        // pair<subOctets, time>
    private val orderByTimeKey by lazy { "connection_info_order_by_time_$host" }
    private val orderByCostKey by lazy { "connection_info_order_by_cost_$host" }
    private val orderByAvgRttKey by lazy { "connection_info_order_by_avg_rtt_$host" }
    private val orderByMaxRttKey by lazy { "connection_info_order_by_max_rtt_$host" }
    private val infoOrderByTime by lazy { load(orderByTimeKey) }
    private val infoOrderByCost by lazy { load(orderByCostKey) }
    private val infoOrderByAvgRtt by lazy { load(orderByAvgRttKey) }
    private val infoOrderByMaxRtt by lazy { load(orderByMaxRttKey) }
    /**
     * Building this list reads every lazy map, so all four are loaded from MMKV when the object is
     * constructed; this is also the order getSuggestAddresses visits them.
     */
    private val allInfoMaps = listOf(infoOrderByTime, infoOrderByCost, infoOrderByAvgRtt, infoOrderByMaxRtt)

    /**
     * 限制集合大小
     */
    private fun limitSize() {
        // Trims every map, not only the one about to grow, down to at most 18 entries, so the
        // insert that follows leaves at most 19.
        allInfoMaps.forEach { infoMap ->
            while (infoMap.size >= 19) {
                val keys = infoMap.keys.toMutableList()
                // Removes the oldest entry from the time map, and the entry with the largest
                // sort value from the other maps.
                val firstKey = if (infoMap === infoOrderByTime) keys.removeAt(0) else keys.removeAt(keys.size - 1)
                infoMap.remove(firstKey)
            }
        }
    }

    /**
     * 反序列化
     */
    private fun load(perf: String): LinkedHashMap<String, ConnectionInfo> {
        val mmkv = MMKV.defaultMMKV()
        val map: LinkedHashMap<String, ConnectionInfo>? =
            JsonSerializer.fromJson(mmkv?.decodeString(perf), ConnectionInfoMapType().type)
        return map?.let {
            val sbLog = StringBuilder("load perf: ").append(perf)
            val tempMap = linkedMapOf<String, ConnectionInfo>()
            it.forEach { (key, value) ->
                sbLog.append("key: ").append(key).append(", value: ").append(value)
                // Entries with a null key or value in the stored JSON are dropped; the rebuilt map
                // keeps the stored order, which is the order from the last sort.
                if (key != null && value != null) {
                    tempMap[key] = value
                }
            }
            AppLog.d("HostConnectionInfo", sbLog.toString())
            tempMap
        } ?: LinkedHashMap<String, ConnectionInfo>().also {
            AppLog.w("HostConnectionInfo", "load $perf is null")
        }
    }

    /**
     * 持久化
     */
    private fun persistence() {
        // All four maps are rewritten on every call; if defaultMMKV() returns null, nothing is
        // saved.
        MMKV.defaultMMKV()?.apply {
            encode(orderByTimeKey, JsonSerializer.toJson(infoOrderByTime))
            encode(orderByCostKey, JsonSerializer.toJson(infoOrderByCost))
            encode(orderByAvgRttKey, JsonSerializer.toJson(infoOrderByAvgRtt))
            encode(orderByMaxRttKey, JsonSerializer.toJson(infoOrderByMaxRtt))
        }
    }

    private fun removeBadIpIfTimeout() {
        val currentTime = System.currentTimeMillis()
        val timeout = OnlineParams.getInstance().getBadConnectionTimeout()
        // With a timeout of 60000, an entry stamped 1000 is removed at 62000 (61000 > 60000), but
        // one exactly 60000 old is kept.
        badConnections.removeIf { (_, time) ->
            currentTime - time > timeout
        }
    }

    /**
     * Returns a sorter that rebuilds the map in ascending order of the selected value; sortedBy is
     * stable, so a newly appended entry lands after existing equal ones. sortInt and sortFloat do
     * the same for their types.
     */
    private inline fun sortLong(
        crossinline block: (data: ConnectionInfo) -> Long
    ): (LinkedHashMap<String, ConnectionInfo>) -> Unit = {
        val sortResult = it.toList().sortedBy { (_, data) -> block(data) }
        it.clear()
        sortResult.forEach { (key, data) ->
            it[key] = data
        }
    }

    private inline fun sortInt(
        crossinline block: (data: ConnectionInfo) -> Int
    ): (LinkedHashMap<String, ConnectionInfo>) -> Unit = {
        val sortResult = it.toList().sortedBy { (_, data) -> block(data) }
        it.clear()
        sortResult.forEach { (key, data) ->
            it[key] = data
        }
    }

    private inline fun sortFloat(
        crossinline block: (data: ConnectionInfo) -> Float
    ): (LinkedHashMap<String, ConnectionInfo>) -> Unit = {
        val sortResult = it.toList().sortedBy { (_, data) -> block(data) }
        it.clear()
        sortResult.forEach { (key, data) ->
            it[key] = data
        }
    }

    private fun setConnectionInfo(
        isBad: Boolean,
        ip: String,
        connectionInfo: ConnectionInfo,
        infoMap: LinkedHashMap<String, ConnectionInfo>,
        sort: (LinkedHashMap<String, ConnectionInfo>) -> Unit
    ) {
        // 移除旧数据
        if (infoMap.keys.contains(ip)) {
            // Removing first means an updated subnet re-enters at the end before sorting, and a
            // bad result only deletes the stale entry.
            infoMap.remove(ip)
        }
        // bad connection 不添加
        if (isBad) {
            return
        }
        // 超过集合上限则移除一个
        limitSize()
        infoMap[ip] = connectionInfo
        sort(infoMap)
    }

    /**
     * 获取能连接的地址列表
     */
    fun getSuggestAddresses(): List<String> {
        val addresses = mutableListOf<String>()
        synchronized(lock) {
            allInfoMaps.forEach {
                // info map 为空则跳过
                if (it.isEmpty()) {
                    return@forEach
                }
                // 取 info map 中第一个尚未加入的地址
                for ((_, hostConnectionInfo) in it) {
                    val address = hostConnectionInfo.address
                    // 集合中已存在地址则跳过
                    if (addresses.contains(address)) {
                        continue
                    }
                    // 添加到返回集合中
                    addresses.add(address)
                    break
                }
            }
        }
        return addresses
    }

    /**
     * 增加一个 bad connection
     */
    fun addBadConnection(ip: String, time: Long) {
        // An address the validator rejects is ignored; this path does not take lock.
        val cSubnet = Ipv4Validator.getInet4AddressSubOctets(ip, 2) ?: return
        removeBadIpIfTimeout()
        // 如果已存在同样 ip 的 bad connection，先移除掉
        badConnections.removeIf { it.first == cSubnet }
        // Replacing the old entry keeps one entry per subnet key, stamped with the latest time.
        badConnections.add(Pair(cSubnet, time))
    }

    fun isBadConnection(ip: String): Boolean {
        // An invalid address is never reported as bad; expired entries are purged first, so a
        // subnet stops counting as bad once its timeout passes.
        val cSubnet = Ipv4Validator.getInet4AddressSubOctets(ip, 2) ?: return false
        removeBadIpIfTimeout()
        badConnections.forEach { if (it.first == cSubnet) return true }
        return false
    }

    fun setConnectionInfo(info: Map<String, String>) {
        synchronized(lock) {
            // Built before the checks below, so it is created even when the result is then
            // discarded for a missing host or addr.
            val connectionInfo = ConnectionInfo(info)
            if (info["host"] == null) {
                return
            }
            val ip = info["addr"] ?: return
            val cSubnet = Ipv4Validator.getInet4AddressSubOctets(ip, 2) ?: return
            // bad connection
            val isBad = connectionInfo.isFail || connectionInfo.isLost || connectionInfo.cost > 500
            if (isBad) {
                addBadConnection(ip, connectionInfo.time)
            }
            // For a bad result nothing is re-added, so one bad measurement evicts the subnet from
            // all four maps.
            setConnectionInfo(isBad, cSubnet, connectionInfo, infoOrderByTime, sortLong { it.time })
            setConnectionInfo(isBad, cSubnet, connectionInfo, infoOrderByCost, sortInt { it.cost })
            setConnectionInfo(isBad, cSubnet, connectionInfo, infoOrderByAvgRtt, sortFloat { it.avgRTT })
            setConnectionInfo(isBad, cSubnet, connectionInfo, infoOrderByMaxRtt, sortFloat { it.maxRTT })
            // Runs for bad and good results alike, so removals are saved too.
            persistence()
        }
    }

    fun removeInfo(ip: String) {
        synchronized(lock) {
            // Keys by subnet, so this removes the one entry shared by every address with that key.
            val cSubnet = Ipv4Validator.getInet4AddressSubOctets(ip, 2) ?: return@synchronized
            allInfoMaps.forEach {
                if (it.keys.contains(cSubnet)) {
                    it.remove(cSubnet)
                }
            }
            persistence()
        }
    }

    /**
     * Carries the full generic map type to JsonSerializer.fromJson, which a plain class literal
     * would lose to erasure.
     */
    private class ConnectionInfoMapType : TypeToken<LinkedHashMap<String, ConnectionInfo>>()

    companion object
}
