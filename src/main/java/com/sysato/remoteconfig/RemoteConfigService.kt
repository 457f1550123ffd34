/*
 * Keeps one global remote-config state and feeds every fetch path into innerFetchAndActivate.
 * `init` must run once first: it stores the application context and request, registers host
 * entries and a refresh broadcast receiver. When the interval is positive it also adds a network
 * callback that starts compensation and periodic fetches. Each fetch is guarded by the `fetching`
 * flag, writes items into RemoteConfigCache, prunes keys the server dropped, submits metrics and
 * notifies registered callbacks on the main thread. Typed getters read the cache through getValue,
 * which counts each key use, and fall back to the caller's default.
 */
package com.sysato.remoteconfig

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import com.sysato.networklib.config.HostConfig
import com.sysato.remoteconfig.log.KeyUseMetricHelper
import com.sysato.remoteconfig.receiver.RefreshReceiver
import com.sysato.utils.NetworkStatusMonitor
import com.sysato.utils.NetworkUtil
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.ConfigRequest
import unnamed.EmptyCoroutineScope
import unnamed.FetchCallback
import unnamed.FetchMetrics
import unnamed.FetchResult
import com.sysato.utils.Logger
import unnamed.NetworkManager
import unnamed.RemoteConfigCache
import unnamed.RemoteConfigFetcher

/**
 * 远程配置服务
 */
@SuppressLint("StaticFieldLeak")
object RemoteConfigService {
    private const val TAG = "RemoteConfigService"
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException, which
     * getConfig would also raise.
     */
    private lateinit var initConfig : ConfigRequest
    private var initialized = false
    /**
     * IO scope is never cancelled here; it runs the periodic loop and compensation fetches.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    @Volatile
    private var fetchBeginTime = 0L
    @Volatile
    private var fetchSuccessTime = 0L
    /**
     * Stays null until the first fetch finishes, so compensation runs only after a real failure,
     * not before any fetch.
     */
    private var fetchSucceeded: Boolean? = null
    private lateinit var context : Context

    @Volatile
    private var fetching = false
    /**
     * In seconds; initAutoFetchTask raises any configured value below 300 to 300.
     */
    private var autoFetchInterval = 300L
    private val remoteFetcher = RemoteConfigFetcher()
    /**
     * Copy-on-write lets callbacks be added or removed while the main thread iterates; registering
     * the same callback twice has no effect.
     */
    private val fetchCallbacks = CopyOnWriteArraySet<FetchCallback>()
    private var networkCallback: NetworkCallback? = null

    /**
     * 拉取远程配置
     */
    suspend fun fetchAndActivate(): FetchResult {
        // Skips checkInit; before init, reading initConfig throws inside the try block, so this
        // returns a failed result instead.
        return innerFetchAndActivate()
    }

    private fun checkAndCompensationFetch() {
        // 距离最后一次拉取成功的流逝时间
        val duration = if (fetchSuccessTime > 0) System.currentTimeMillis() - fetchSuccessTime else 0
        val interval = autoFetchInterval * 1000
        // 拉取失败 且 距离上次拉取成功的时间超过了拉取间隔时间
        if (fetchSucceeded == false && (fetchSuccessTime <= 0 || duration > interval) && !fetching) {
            Logger.d(TAG, "compensation fetch")
            scope.launch {
                // 触发补偿拉取逻辑，如果失败则下次网络恢复时会继续触发补偿逻辑
                val result = innerFetchAndActivate()
                if (result.success) {
                    Logger.d(TAG, "compensation fetch success")
                } else {
                    Logger.d(TAG, "compensation fetch failed：${result.errorMsg}")
                }
            }
        }
    }

    private fun checkInit() {
        check(initialized) { "Please call init method first" }
    }

    /**
     * 拉取远程配置
     */
    @JvmStatic
    @JvmOverloads
    fun fetchAndActivate(callback: FetchCallback?, isWaitNetworkAvailable: Boolean = false) {
        checkInit()
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            // 最多等待10分钟(每次循环等待3秒，最多循环200次)
            var maxWait = 0L
            if (isWaitNetworkAvailable) {
                while (true) {
                    // The network is checked before each delay, so an already available network
                    // skips waiting entirely.
                    if (NetworkUtil.isNetworkAvailable(context) || maxWait >= 10 * 60 * 1000L) {
                        break
                    }
                    delay(3 * 1000L)
                    maxWait += 3 * 1000L
                }
            }
            // Runs after the wait even if the network is still unavailable at the 10-minute limit.
            val result = innerFetchAndActivate()
            // A callback passed here that is also registered through addFetchCallback is invoked
            // twice for one fetch.
            callback?.let {
                // 将回调切换到主线程
                withContext(Dispatchers.Main) {
                    if (result.success) {
                        it.onSuccess()
                    } else {
                        it.onFailed(result.errorMsg ?: "")
                    }
                }
            }
        }
    }

    private var refreshJob: Job? = null

    /**
     * 启动任务
     */
    private fun startAutoFetchTask() {
        // onCapabilitiesChanged can fire repeatedly for the same network; this guard keeps only
        // one loop running.
        if (refreshJob?.isActive == true) {
            Logger.d(TAG, "autoRefreshJob isActive, return")
            return
        }
        Logger.d(TAG, "start autoFetchTask")
        refreshJob = scope.launch {
            while (isActive) {
                // The delay comes first, so the first periodic fetch happens one full interval
                // after start; results are ignored.
                delay(autoFetchInterval * 1000)
                innerFetchAndActivate()
            }
        }
    }

    /**
     * 关闭任务
     */
    private fun stopAutoFetchTask() {
        refreshJob?.run {
            if (isActive) {
                Logger.d(TAG, "stop autoFetchTask")
                // Cancelling ends the loop at its next suspension point; a later validated Wi-Fi
                // event starts a new job.
                cancel()
            }
        }
    }

    private suspend fun innerFetchAndActivate(): FetchResult {
        // The check-and-set is atomic, so concurrent callers cannot both fetch; the loser returns
        // early without notifying registered callbacks.
        synchronized(this) {
            if (fetching) {
                Logger.d("config fetching, abandon")
                return FetchResult(false, "config fetching, abandon")
            }
            fetching = true
        }
        fetchBeginTime = System.currentTimeMillis()
        val metrics = FetchMetrics()
        val result = try {
            metrics.setFetchBegin()
            val remoteConfigItems = remoteFetcher.refreshConfig(initConfig)
            metrics.setFetchComplete(remoteConfigItems.size)
            Logger.d(TAG, "fetch success, key's count=${remoteConfigItems.size}")
            // The cache is written even for an empty list, but pruning below only runs when the
            // list is non-empty, so an empty response keeps old keys.
            RemoteConfigCache.setRemoteConfigItem(remoteConfigItems)
            if (remoteConfigItems.isNotEmpty()) {
                // 移除远端已不存在的key
                val remoteKeys = remoteConfigItems.map { it.key }
                // Example: cached {a,b,c} and remote {a,b} leave removedKeys {c}.
                val removedKeys = RemoteConfigCache.getAllCachedRemoteKeys().minus(remoteKeys)
                RemoteConfigCache.removeRemoteConfigItem(removedKeys)
            }
            metrics.setCacheComplete()
            metrics.setSuccess()
            fetchSuccessTime = System.currentTimeMillis()
            fetchSucceeded = true
            FetchResult(true, null)
        } catch (tr: Throwable) {
            // Any throwable marks the fetch failed, enabling compensation on the next validated
            // Wi-Fi event.
            fetchSucceeded = false
            metrics.setFailed(tr.message)
            FetchResult(false, tr.message?: "request remote data failed")
        } finally {
            // Cleared before callbacks run, so a callback may start another fetch without being
            // rejected.
            fetching = false
            metrics.submit()
        }
        // 在主线程通知已注册的回调
        withContext(Dispatchers.Main) {
            fetchCallbacks.forEach {
                if (result.success) {
                    it.onSuccess()
                } else {
                    it.onFailed(result.errorMsg ?: "")
                }
            }
        }
        return result
    }

    internal fun getConfig() = initConfig

    internal fun hasInit(): Boolean {
        return initialized
    }

    /**
     * 返回上一次成功拉取的数据
     */
    fun getAll(): Map<String, String> {
        // Unlike getValue, this neither checks init nor records key usage.
        return RemoteConfigCache.getAllCachedValues()
    }

    private fun getValue(key: String): String? {
        checkInit()
        val value = RemoteConfigCache.getValue(key)
        // Every read is counted, including misses where value is null.
        KeyUseMetricHelper.increment(key, value)
        return value
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return getValue(key) ?: defaultValue
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = getValue(key)
        if (value != null) {
            // Accepts "1" and "true" in any case; "0", "-1" and "false" mean false. The value is
            // not trimmed, so " true" or "yes" logs an error and returns the default.
            if (value == "1" || value.equals("true", ignoreCase = true)) {
                return true
            } else if (value == "0" || value == "-1" || value.equals("false", ignoreCase = true)) {
                return false
            }
            Logger.e(TAG, "key=$key, value=$value,value is faulted")
        }
        return defaultValue
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        var result = defaultValue
        val value = getValue(key)
        value?.let {
            // Trimming lets " 42 " parse as 42; "4.2" or an out-of-range number throws, logs and
            // keeps the default.
            val trim = it.trim()
            try {
                result = trim.toInt()
            } catch (e: NumberFormatException) {
                Logger.e(TAG, e.stackTraceToString())
            }
        }
        return result
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        var result = defaultValue
        val value = getValue(key)
        value?.let {
            val trim = it.trim()
            try {
                result = trim.toDouble()
            } catch (e: NumberFormatException) {
                Logger.e(TAG, e.stackTraceToString())
            }
        }
        return result
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        var result = defaultValue
        val value = getValue(key)
        value?.let {
            val trim = it.trim()
            try {
                // Same handling as getInt, but within Long range.
                result = trim.toLong()
            } catch (e: NumberFormatException) {
                Logger.e(TAG, e.stackTraceToString())
            }
        }
        return result
    }

    fun addFetchCallback(callback: FetchCallback) {
        fetchCallbacks.add(callback)
    }

    fun removeFetchCallback(callback: FetchCallback) {
        fetchCallbacks.remove(callback)
    }

    @JvmStatic
    fun reset() {
        checkInit()
        RemoteConfigCache.reset()
    }

    @JvmStatic
    fun init(context: Context, initConfig: ConfigRequest) {
        // A second call throws IllegalStateException; the flag is set before hosts, callback and
        // receiver are registered.
        check(!initialized) { "init method should only be called once!!!" }
        // The application context is kept so no Activity is held by this static object.
        RemoteConfigService.context = context.applicationContext
        RemoteConfigService.initConfig = initConfig
        initialized = true

        // Both keys get the same three base addresses.
        NetworkManager.addHostEntry(
            "remote_config_host",
            HostConfig.HostEntry("https://up-iot-device.example/",
                "http://stable.up-iot-device.nt.qa.example/",
                "http://stable.up-iot-device.nt.dev.example/")
        )
        NetworkManager.addHostEntry(
            "remote_config_host_v2",
            HostConfig.HostEntry("https://up-iot-device.example/",
                "http://stable.up-iot-device.nt.qa.example/",
                "http://stable.up-iot-device.nt.dev.example/")
        )
        AnalyticsTracker.log("remote-config", "remote-config init")
        // With an interval of zero or less, no network callback or periodic loop exists, so
        // compensation fetches never happen.
        if (initConfig.autoFetchInterval > 0) {
            // 注册网络状态监听
            val networkCallback = object: NetworkCallback() {

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // Only a validated Wi-Fi network with internet triggers fetching; cellular
                    // changes are ignored.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        Logger.d(TAG, "network onAvailable - $network")
                        checkAndCompensationFetch()
                        startAutoFetchTask()
                    }
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    Logger.d(TAG, "network onLost")
                    // Any lost network stops the loop, even if another network is still connected.
                    stopAutoFetchTask()
                }
            }
            initAutoFetchTask(initConfig.autoFetchInterval, networkCallback)
            RemoteConfigService.networkCallback = networkCallback
        }
        // 在动态注册广播的时候，一定要添加约束条件，即设置IntentFilter的Action
        val intentFilter = IntentFilter("com.sysato.remoteconfig.action.REFRESH_REMOTE_CONFIG");
        // Registered on the application context, not the caller's.
        RemoteConfigService.context.registerReceiver(RefreshReceiver(), intentFilter)
    }

    private fun initAutoFetchTask(autoFetchInterval: Long, callback: NetworkCallback) {
        this.autoFetchInterval = autoFetchInterval
        // Example: 60 becomes 300, while 600 is kept.
        if (this.autoFetchInterval < 300) {
            Logger.e(TAG, "autoFetchInterval is too min, auto adjust to 300 s")
            this.autoFetchInterval = 300
        }
        // 注册网络状态监听
        Logger.d(TAG, "NetworkStatusMonitor registerCallback")
        // Registration goes through NetworkStatusMonitor, using the application context stored by
        // init.
        NetworkStatusMonitor.getInstance(context).registerCallback(callback)
    }
}
