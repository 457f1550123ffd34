/*
 * Runs ping measurements from the device to a local-network IPv4 host and reports each round's
 * statistics as an analytics metric. A call to ping cancels the previous job, then checks a
 * remote-config switch, the keyguard state and the remotely configured size, count and interval,
 * and returns early if any check fails. Otherwise it starts three rounds on the IO dispatcher: a
 * 100-packet warm-up ping alongside a one-second delay, a measured ping, and one metric with Wi-Fi
 * details. The shared delayingPing flag makes calls that find it set return after cancelling the
 * running job.
 */
package com.sysato.taurus_common.socket

import android.app.KeyguardManager
import android.content.Context
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.utils.param.MetricParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AppContext
import unnamed.AppLogger
import unnamed.PingUtil
import unnamed.WifiUtils

object PingClientTest {

    /**
     * Set from the start of each round's delay until its measured ping returns; also cleared if
     * that delay is cancelled.
     */
    private var delayingPing: Boolean = false

    /**
     * Job of the latest accepted call, cancelled first thing by every later call.
     */
    private var pingJob: Job? = null

    fun isLocalIP(ip: String?): Boolean {
        if (ip.isNullOrEmpty()) return false
        return ip.matches("^192\\.168\\..*|^10\\..*|^172\\.(1[6-9]|2[0-9]|3[0-1])\\..*|^127\\..*".toRegex())
    }

    fun ping(ip: String?, client: String?) {
        pingJob?.cancel()
        val enable = RemoteConfigService.getBoolean("ping_client_enable", true)
        if (!enable) return

        val km = AppContext.getContext()
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        if (km?.isKeyguardLocked == true) {
            //键盘锁着，不ping
            return
        }

        val size = RemoteConfigService.getInt("ping_client_param_size", 1000)
        val count = RemoteConfigService.getInt("ping_client_param_count", 25)
        // Kept as a string because it goes verbatim into ping's -i option; isInterval accepts
        // "0.2" but rejects ".5" or "-1".
        val i = RemoteConfigService.getString("ping_client_param_i", "0.2")

        // pingJob has already been cancelled here, so a rejected call still stops any running
        // rounds.
        if (delayingPing || ip.isNullOrEmpty() || i.isNullOrEmpty() ||
            size < 0 || count <= 0 || !isLocalIP(ip) ||
            !isIPv4Address(ip) || !isInterval(i)
        ) {
            return
        }
        AppLogger.i("PingClientTest", "[ping] start, ip: %s, client: %s", ip, client)

        pingJob = CoroutineScope(Dispatchers.IO).launch {
            for (round in 0 until 3) {
                delayingPing = true
                AppLogger.i("PingClientTest", "ping delay start")
                // Child coroutine of pingJob whose result is discarded.
                launch {
                    ping(ip, 100, size, i)
                }
                try {
                    delay(1000)
                } catch (e: CancellationException) {
                    delayingPing = false
                    throw e
                }
                AppLogger.i("PingClientTest", "ping start delay finish")
                val ping = ping(ip, count, size, i)
                delayingPing = false

                AppLogger.i("PingClientTest", "[ping] result, round${round}, $ping")
                // success starts as "false" and is overwritten with "true" only when a result was
                // parsed, so failed rounds are still reported.
                val metricParams = MetricParams()
                    .putDataProperty("round", round.toString())

                    .putDataProperty("device", client)

                    .putDataProperty("success", false.toString())
                val info = WifiUtils.getNowWifiInfo()
                if (info != null) {
                    metricParams.putDataProperty("wifi_frequency", info.frequency.toString())
                    metricParams.putDataProperty("wifi_rssi", info.rssi.toString())
                    metricParams.putDataProperty("wifi_link_speed", info.linkSpeed.toString())
                }
                if (ping != null) {
                    metricParams
                        .putDataProperty("success", true.toString())
                        .putDataProperty("loss", ping.packetLoss)
                        .putDataProperty("rtt_min", ping.minRTT)
                        .putDataProperty("rtt_max", ping.maxRTT)
                        .putDataProperty("rtt_avg", ping.avgRTT)
                        .putDataProperty("rtt_mdev", ping.mdevRTT)
                        .putDataProperty("i", i)
                        .putDataProperty("count", count.toString())
                        .putDataProperty("packetSize", size.toString())
                        .putDataProperty("packetSize", size.toString())
                }

                AnalyticsTracker.metric(
                    "taurus_ping",
                    metricParams
                )
                // Also runs after the last round, so the job stays active one more minute.
                delay(60000)
            }
        }

    }

    private fun isIPv4Address(ip: String): Boolean {
        return ip.matches("^\\d{1,3}(\\.\\d{1,3}){3}$".toRegex())
    }

    private fun isInterval(i: String): Boolean {
        return i.matches("^\\d+(\\.\\d+)?$".toRegex())
    }

    private fun ping(host: String?, count: Int, packetSize: Int, i: String?): PingUtil.PingResult? {
        val cmd = "/system/bin/ping -c $count -s $packetSize -i $i $host "
        AppLogger.i("PingClientTest", "ping command: $cmd")
        val pingRes = PingUtil.ping(cmd)
        AppLogger.i("PingClientTest", "ping pingRes: $pingRes")
        // The caller treats a null return as a failed round.
        return PingUtil.parsePingResult(pingRes)
    }
}
