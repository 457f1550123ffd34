/*
 * Probes network health and writes the results to the log whenever the listener registry reports
 * an error or a caller reports a slow API. Once start() registers the object, an IOException
 * passed to onError leads to pingTest, which pings a fixed set of hosts and resolves IPs.
 * onSlowApi instead times HTTP requests to a public site and to the device upload endpoint. Both
 * kinds of round go through execute, which allows one probe job at a time and runs it on the IO
 * dispatcher only when Wi-Fi is reachable. Each kind of round has its own rate limit, kept in a
 * timestamp field.
 */
package com.sysato.virgo.utils

import android.os.SystemClock
import android.text.format.Formatter
import com.sysato.networklib.config.HostConfig
import com.sysato.networklib.interceptor.HeaderInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import com.sysato.networklib.interceptor.LogInterceptor
import kotlinx.coroutines.CoroutineScope
import unnamed.DeviceStateReporter
import kotlinx.coroutines.Dispatchers
import unnamed.DelegatingLogger
import unnamed.IoUtils
import unnamed.IpResolver
import kotlinx.coroutines.Job
import unnamed.JsonRequestBody
import unnamed.LogUtil
import unnamed.NetworkListenerRegistry
import unnamed.PingUtil
import unnamed.ElapsedTimer
import unnamed.VirgoDebugHelper
import unnamed.WifiConnectionManager
import kotlinx.coroutines.launch

object NetworkExceptionHandler : NetworkListenerRegistry.NetworkListener {

    /**
     * The probe job currently in flight; execute refuses new work while it is active.
     */
    private var executionJob: Job? = null

    /**
     * elapsedRealtime when the last ping round began; starting at 0 means a round within 3 minutes
     * of boot is skipped unless forced.
     */
    private var lastPingTime: Long = 0

    private var lastSlowApiTime: Long = 0

    /**
     * Synchronized so that the active check and the assignment of executionJob happen atomically;
     * a request that arrives during a running job is dropped, not queued.
     */
    @Synchronized
    private fun execute(e: Throwable, block: () -> Unit) {
        if (executionJob != null && executionJob!!.isActive) {
            LogUtil.e("NetworkTest", "[execute] something running, ignore, causedBy: ${e.localizedMessage}")
            return
        }

        // Each call makes a new scope not tied to any lifecycle; if Wi-Fi is unreachable, the job
        // ends without running block.
        executionJob = CoroutineScope(Dispatchers.IO).launch {
            if (WifiConnectionManager.getInstance().isReachable) {
                block.invoke()
            }
        }
    }

    /**
     * Times one GET with 5-second timeouts and logs the status and cost; exceptions are logged,
     * never thrown.
     */
    private fun testBaidu(causeBy: String) {
        var begin = SystemClock.elapsedRealtime()
        try {
            val client = OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build()
            val call = client.newCall(Request.Builder()
                .url("https://www.baidu.com")
                .build())
            // begin is reset here so the cost covers only the call; if building the client throws,
            // the first begin is used.
            begin = SystemClock.elapsedRealtime()
            val response = call.execute()
            LogUtil.i("NetworkTest", "[$causeBy] baidu result: ${response.code}, cost: ${SystemClock.elapsedRealtime() - begin}")
            IoUtils.closeQuietly(response)
        } catch (e: Exception) {
            LogUtil.e("NetworkTest", "[$causeBy] baidu exception: ${e.localizedMessage}, cost: ${SystemClock.elapsedRealtime() - begin}")
        }
    }

    private fun testServerApi(causeBy: String) {
        val begin = SystemClock.elapsedRealtime()
        // A null debug env falls back to PROD, and any env other than DEV or QA uses the HTTPS
        // host.
        val env = VirgoDebugHelper.env ?: HostConfig.Env.PROD
        val baseUrl = when (env) {
            HostConfig.Env.DEV -> "http://stable.up-iot-device.nt.dev.vendor.example/"
            HostConfig.Env.QA -> "http://stable.up-iot-device.nt.qa.vendor.example/"
            else -> "https://up-iot-device.vendor.example/"
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LogInterceptor(true, false))
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .build()
        // The JSON body comes from DeviceStateReporter.getCommonStates and is built outside the
        // try, so its exceptions reach the execute job; the logged cost includes building the
        // client.
        val call = client.newCall(Request.Builder()
            .url("${baseUrl}device/upload")
            .post(
                JsonRequestBody.create(
                    mutableMapOf<String, Any>().apply {
                        DeviceStateReporter.getCommonStates(this)
                    }
                )
            )
            .build())
        try {
            val response = call.execute()
            LogUtil.i("NetworkTest", "[$causeBy] vendor result: ${response.code}, cost: ${SystemClock.elapsedRealtime() - begin}, result: ${response.body?.string()}")
            IoUtils.closeQuietly(response)
        } catch (e: Exception) {
            LogUtil.e("NetworkTest", "[$causeBy] vendor exception: ${e.localizedMessage}, cost: ${SystemClock.elapsedRealtime() - begin}")
        }
    }

    /**
     * Only an IOException starts a ping round; other errors are ignored.
     */
    override fun onError(throwable: Throwable) {
        if (throwable is IOException) {
            pingTest(throwable)
        }
    }

    /**
     * force bypasses the 3-minute gap but not the single-job guard in execute.
     */
    @Synchronized
    fun pingTest(causeException: Exception, force: Boolean = false) {
        execute(causeException) {
            // Example: last round at 100000 ms, now 250000 ms, so the gap of 150000 is below
            // 180000 and the round is skipped.
            if (!force && SystemClock.elapsedRealtime() - lastPingTime < 3 * 60 * 1000) {
                return@execute
            }

            // Stamped before probing, so a round that throws still counts toward the limit.
            lastPingTime = SystemClock.elapsedRealtime()

            try {
                val randomPicker = ElapsedTimer()
                val begin = SystemClock.elapsedRealtime()
                val dhcpInfo = WifiConnectionManager.getWifiManager().dhcpInfo
                // The gateway is pinged only when dhcpInfo is present, otherwise null is logged; a
                // null ping result prints as "null" in the template.
                val pingGateway = if (dhcpInfo != null)
                    "${PingUtil.ping(1, 3, Formatter.formatIpAddress(dhcpInfo.gateway))?.toOneLine()} ${randomPicker.pick()}" else null
                val pingIp = "${PingUtil.ping(1, 3, "223.5.5.5")?.toOneLine()} ${randomPicker.pick()}"
                val pingBaidu = "${PingUtil.ping(1, 3, "www.baidu.com")?.toOneLine()} ${randomPicker.pick()}"
                val pingAliyun = "${PingUtil.ping(1, 3, "cn-beijing.log.aliyuncs.com")?.toOneLine()} ${randomPicker.pick()}"
                val pingApi = "${PingUtil.ping(1, 3, "api.vendor.example")?.toOneLine()} ${randomPicker.pick()}"
                val pingLive = "${PingUtil.ping(1, 3, "liveplay.vendor.example")?.toOneLine()} ${randomPicker.pick()}"
                val pingVod1 = "${PingUtil.ping(1, 3, "vod1.vendor.example")?.toOneLine()} ${randomPicker.pick()}"
                // These lookups are joined with their matching pings in the log arguments below.
                val pingApiIp = "${IpResolver.queryIp("api.vendor.example")} ${randomPicker.pick()}"
                val pingVod1Ip = "${IpResolver.queryIp("vod1.vendor.example")} ${randomPicker.pick()}"
                val pingLiveIp = "${IpResolver.queryIp("liveplay.vendor.example")} ${randomPicker.pick()}"
                LogUtil.i("NetworkTest",
                    "pingTest, cost:%s\ncausedBy:%s\npingGateway: %s\npingIp: %s\npingBaidu: %s\npingAliyun: %s\npingApi: %s\npingVod1: %s\npingLive: %s",
                    SystemClock.elapsedRealtime() - begin,
                    causeException.localizedMessage,
                    pingGateway,
                    pingIp,
                    pingBaidu,
                    pingAliyun,
                    "$pingApi $pingApiIp",
                    "$pingVod1 $pingVod1Ip",
                    "$pingLive $pingLiveIp")
            } catch (e: Throwable) {
                // Any Throwable from the probes is passed to DelegatingLogger instead of failing
                // the job.
                DelegatingLogger.postCaughtException(e)
            }
        }
    }

    /**
     * Allows at most one round every 10 minutes and shares the single-job guard with pingTest, so
     * a running ping round drops this request.
     */
    fun onSlowApi(causeException: Throwable) {
        execute(causeException) {
            if (SystemClock.elapsedRealtime() - lastSlowApiTime < 10 * 60 * 1000) {
                return@execute
            }

            lastSlowApiTime = SystemClock.elapsedRealtime()

            LogUtil.i("NetworkTest", "[slowApiRequest] start, causedBy: ${causeException.localizedMessage}")
            testBaidu("slowApiRequest")
            testServerApi("slowApiRequest")
        }
    }

    /**
     * Must be called before onError is delivered.
     */
    fun start() {
        NetworkListenerRegistry.addListener(this)
    }
}
