/*
 * Keeps a single shared record of the sub-devices bound to this gateway and of those whose binding
 * failed, saving both sets as JSON in the default MMKV store and publishing the bound set on a
 * flow. initIfNeeded must run first: it restores both stored sets, registers a network callback
 * and gets the window manager used to read screen state. Network capability changes can start
 * syncSubDeviceList on an IO coroutine, which makes the bound set match the server list.
 * bindSubDevice and unbindSubDevice call the device API, treat some server error codes as success,
 * then update the sets and save them.
 */
package com.sysato.android.fsf.gateway.repo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.Display
import android.view.WindowManager
import com.sysato.networklib.utils.HttpResponseException
import com.sysato.networklib.utils.awaitHttpResponse
import com.sysato.networklib.utils.getOrThrow
import com.sysato.utils.NetworkStatusMonitor
import com.sysato.utils.ServiceLocator
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DeviceInfo
import unnamed.DeviceStateProvider
import unnamed.EmptyCoroutineScope
import unnamed.LogUtil
import unnamed.GsonUtil
import unnamed.SubDeviceInfo
import unnamed.SubDeviceManager as SubDeviceRepo
import unnamed.SubDeviceManager.SubDeviceMapper.toDeviceInfo
import unnamed.SubDeviceManager.SubDeviceMapper.toSubDeviceInfo
import unnamed.JsonRequestBody
import unnamed.toPostJsonBody
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 子设备数据仓库实现
 * 主要逻辑：
 * 1. 设备绑定与解绑
 * 2. 维护已绑定和绑定失败的设备列表，并存储到本地
 * 3. 监听网络状态变化，同步服务端设备列表
 */
class SlimDeviceRepo private constructor() : SubDeviceRepo {

    /**
     * Subclass that keeps the generic Set<DeviceInfo> type at runtime, so Gson can turn the stored
     * JSON back into a set.
     */
    internal class DeviceSetTypeToken: TypeToken<Set<DeviceInfo>>()

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance.
         */
        private val instanceHolder = lazy { SlimDeviceRepo() }

        fun getInstance() = instanceHolder.value

        /**
         * Changes this same object by writing subDeviceMode and subDeviceType into its ext map,
         * then returns it for chaining; rewriteValueFromExt reads these two keys back.
         */
        fun SubDeviceInfo.appendToExt(): SubDeviceInfo {
            subDeviceExt["deviceMode"] = this.subDeviceMode
            subDeviceExt["deviceType"] = this.subDeviceType
            return this
        }

        fun DeviceInfo.rewriteValueFromExt(): DeviceInfo {
            val deviceExt = deviceExt
            if (deviceExt.isNullOrEmpty()) {
                return this
            }
            // Values are cast to Number, not Int, so any numeric form works: a parsed 3.0 becomes
            // 3. A missing or non-numeric entry keeps the current field value.
            val deviceMode = (deviceExt["deviceMode"] as? Number)?.toInt() ?: this.deviceMode
            val deviceType = (deviceExt["deviceType"] as? Number)?.toInt() ?: this.deviceType
            return copy(deviceType = deviceType, deviceMode = deviceMode)
        }
    }

    /**
     * 网络状态
     */
    private var networkAvailable: Boolean = false

    /**
     * 是否已经初始化
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * 窗口管理器
     * 获取屏幕状态
     */
    private var windowManager: WindowManager? = null

    /**
     * 已经绑定的设备
     */
    private val boundDevices = CopyOnWriteArraySet<DeviceInfo>()

    /**
     * 绑定失败的设备
     */
    private val bindFailDevices = CopyOnWriteArraySet<DeviceInfo>()

    /**
     * 对外暴露的设备列表变化流
     */
    private val mutableDeviceList = MutableSharedFlow<Set<DeviceInfo>>(1, 1)

    /**
     * 验证是否第一次同步设备列表
     */
    private var firstSync = true

    /**
     * The shared flow keeps one replayed value, so a new collector at once gets the latest bound
     * set. It has one extra buffer slot for tryEmit.
     */
    override val subDeviceListChanged: SharedFlow<Set<DeviceInfo>> = mutableDeviceList.asSharedFlow()

    private fun getStoredDevice(key: String): Set<DeviceInfo> {
        // A missing key, or a parse that gives null, falls back to an empty set.
        return GsonUtil.fromJson<Set<DeviceInfo>>(MMKV.defaultMMKV()?.decodeString(key), DeviceSetTypeToken().type)
            ?: setOf()
    }

    private fun screenOff(): Boolean {
        // Before initIfNeeded sets windowManager, this returns false, so the screen never counts
        // as off.
        return windowManager?.defaultDisplay?.state == Display.STATE_OFF
    }

    private fun storeDevices(key: String, deviceList: Set<DeviceInfo>) {
        MMKV.defaultMMKV()?.encode(key, GsonUtil.toJson(deviceList))
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        private var lastSyncTime = 0L

        // 1 × 60 × 60 × 1000 = 3,600,000 ms, one hour between periodic syncs.
        private val syncIntervalMillis = 1 * 60 * 60 * 1000

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // The previous value is kept so an unavailable-to-available change can be detected
            // below.
            val oldNetworkAvailable = networkAvailable
            // 检测网络可用状态
            networkAvailable = checkNetworkAvailable(networkCapabilities)

            if (!networkAvailable) {
                LogUtil.i("DeviceRepo", "network unavailable")
                return
            }
            val callback = ServiceLocator.INSTANCE[DeviceStateProvider::class.java]?.callback
            // The first event with a usable network always syncs. After that a sync needs a change
            // in availability or more than an hour since the last sync, and also the screen off
            // and the provider's device state equal to 16. Example: network already available,
            // last sync 30 minutes ago, screen off, so no sync.
            if (firstSync || ((networkAvailable != oldNetworkAvailable || (SystemClock.elapsedRealtime() - lastSyncTime) > syncIntervalMillis)
                        && screenOff() && callback?.getDeviceState() == 16)
            ) {
                // The timestamp is taken when the sync starts, so a failed sync still delays the
                // next periodic one by an hour.
                lastSyncTime = SystemClock.elapsedRealtime()
                //sync sub-devices immediately
                EmptyCoroutineScope.launch(Dispatchers.IO) {
                    syncSubDeviceList()
                }
            }
            // Only reached when the network is usable, so firstSync stays true across early
            // unavailable events.
            firstSync = false
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Resetting the flag makes the next usable-network event count as a change in
            // availability.
            networkAvailable = false
        }
    }

    /**
     * Wi-Fi is required, and the network must be marked as having internet and as validated. A
     * cellular-only or captive network counts as unavailable.
     */
    private fun checkNetworkAvailable(networkCapabilities: NetworkCapabilities?): Boolean {
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @Synchronized
    override fun initIfNeeded(context: Context) {
        // Because of the lock and this flag, calls after the first are ignored, even with a
        // different context.
        if (initialized) {
            return
        }

        // 恢复本地存储的设备列表
        boundDevices.addAll(getStoredDevice("key_bind_success_device"))
        bindFailDevices.addAll(getStoredDevice("key_bind_fail_device"))

        // 注册网络状态监听，网络可用时同步服务端设备列表
        NetworkStatusMonitor.getInstance(context).registerCallback(networkCallback)

        // If this cast gives null, screenOff stays false and only the first-sync branch can start
        // a sync.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        initialized = true
    }

    /**
     * 检查设备是否已经绑定
     * @param subDeviceInfo 子设备信息
     */
    override fun hasBoundSubDevice(subDeviceInfo: SubDeviceInfo): Boolean {
        // Matching depends on DeviceInfo equality after conversion, not on the serial number
        // alone.
        return boundDevices.contains(subDeviceInfo.toDeviceInfo())
    }

    /**
     * 根据设备序列号获取已绑定的设备信息
     */
    override fun getBoundSubDevice(deviceSn: String): DeviceInfo? {
        // Returns the first device with a matching serial, or null if none matches.
        return boundDevices.find {
            it.deviceSN == deviceSn
        }
    }

    override suspend fun syncSubDeviceList(): Set<DeviceInfo> {
        try {
            // The request names this gateway by SubDeviceInfo.DEVICE_SN.
            val requestBody = JsonRequestBody.create(mapOf("deviceSN" to SubDeviceInfo.DEVICE_SN))
            val deviceList = DeviceApi.instance.getSubDeviceList(requestBody).awaitHttpResponse().getOrThrow()
            val serverDevices = deviceList.subDevices.map {
                it.rewriteValueFromExt()
            }
            // Adding and then retaining makes the set equal to the server list without an empty
            // moment for concurrent readers. Example: local {A,B}, server {B,C} gives {A,B,C},
            // then {B,C}.
            boundDevices.addAll(serverDevices)
            boundDevices.retainAll(serverDevices.toSet())
            updateBoundDevice()
            LogUtil.i("DeviceRepo", "syncSubDeviceList - sub-device list: $boundDevices")
            // On success this returns the live bind-fail set, not the server list. Any caught
            // exception returns an empty set, and the bound set is left unchanged.
            return bindFailDevices
        } catch (e: Exception) {
            LogUtil.w("DeviceRepo", "syncSubDeviceList - sync sub-device fail, exception: ${e.message}")
        }
        return emptySet()
    }

    private suspend fun tryRebindFailDevices() {
        if (bindFailDevices.isEmpty()) {
            return
        }
        // Iterates over a snapshot, because bindSubDevice itself adds to and removes from
        // bindFailDevices.
        val deviceSet = bindFailDevices.toSet()
        deviceSet.forEach {
            val deviceInfo = it.toSubDeviceInfo()
            val result = bindSubDevice(deviceInfo)
            if (result.first) {
                boundDevices.add(it)
                bindFailDevices.remove(it)
            }
        }
        updateBoundDevice()
        updateBindFailDevice()
    }

    /**
     * 绑定子设备
     * @param subDeviceInfo 子设备信息
     * @return 绑定结果：是否绑定，错误码，错误信息
     */
    override suspend fun bindSubDevice(subDeviceInfo: SubDeviceInfo): Triple<Boolean, Int, String> {
        val bindResult = try {
            val response = DeviceApi.instance.bindSubDevice(toPostJsonBody(subDeviceInfo)).awaitHttpResponse()
            response.getOrThrow()

            //成功的resp统一转换为success:true的
            Triple(true, 0, "")
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine is not recorded as a bind failure.
            if (e is CancellationException) throw e
            AppLogger.logE("DeviceRepo", "bindSubDevice - bind exception, deviceInfo: $subDeviceInfo, exception: ${e.message}")
            // Two server error codes are returned as success. Other HTTP errors return the server
            // code parsed as Int, or -1 if it is not numeric, with the server message.
            when (e) {
                is HttpResponseException -> {
                    // 这两个错误码按成功处理
                    if (e.errorCode == "1184100005" || e.errorCode == "-10") {
                        Triple(true, 0, "")
                    } else {
                        Triple(false, e.errorCode.toIntOrNull() ?: -1, e.errorMsg)
                    }
                }

                else -> {
                    // Non-HTTP failures, such as I/O errors, always report code -1.
                    Triple(false, -1, e.message ?: "未知错误，请稍后重试")
                }
            }
        }
        if (bindResult.first) {
            boundDevices.add(subDeviceInfo.toDeviceInfo())
            updateBoundDevice()
            // The fail set is saved again only if the device was actually in it.
            if (bindFailDevices.remove(subDeviceInfo.toDeviceInfo())) {
                updateBindFailDevice()
            }

            LogUtil.i("DeviceRepo", "bindSubDevice - success, device: $subDeviceInfo")
        } else {
            // A failed bind only records the device for later; the bound set and the flow are not
            // touched.
            bindFailDevices.add(subDeviceInfo.toDeviceInfo())
            updateBindFailDevice()

            AppLogger.logE("DeviceRepo", "bindSubDevice - fail, device: $subDeviceInfo, errorInfo: $bindResult")
        }
        return bindResult
    }

    /**
     * 解绑子设备
     * @param subDeviceInfo 子设备信息
     * @return 解绑结果：是否成功，错误码，错误信息
     */
    override suspend fun unbindSubDevice(subDeviceInfo: SubDeviceInfo): Triple<Boolean, Int, String> {
        val unbindResult = try {
            val response = DeviceApi.instance.unbindSubDevice(toPostJsonBody(subDeviceInfo)).awaitHttpResponse()
            response.getOrThrow()
            Triple(true, 0, "")
        } catch (e: Exception) {
            AppLogger.logE("DeviceRepo", "unbindSubDevice - unbind exception, deviceInfo: $subDeviceInfo, exception: ${e.message}")
            // Only -10 counts as success for unbinding. The other bind success code is not
            // accepted here.
            when (e) {
                is HttpResponseException -> {
                    // 错误码 -10 按成功处理
                    if (e.errorCode == "-10") {
                        Triple(true, 0, "")
                    } else {
                        Triple(false, e.errorCode.toIntOrNull() ?: -1, e.errorMsg)
                    }
                }
                else -> {
                    Triple(false, -1, e.message ?: "未知错误，请稍后重试")
                }
            }
        }

        if (unbindResult.first) {
            // The bind-fail set is not changed by unbinding. A failed unbind leaves both sets as
            // they were.
            boundDevices.remove(subDeviceInfo.toDeviceInfo())
            updateBoundDevice()
            LogUtil.i("DeviceRepo", "unbindSubDevice - success, device: $subDeviceInfo")
        } else {
            AppLogger.logE("DeviceRepo", "unbindSubDevice - fail, device: $subDeviceInfo, errorInfo: $unbindResult")
        }

        return unbindResult
    }

    private fun updateBoundDevice() {
        storeDevices("key_bind_success_device", boundDevices)
        // A copy is emitted, so collectors do not see later changes to the live set.
        mutableDeviceList.tryEmit(boundDevices.toSet())
    }

    private fun updateBindFailDevice() {
        // The fail set is only saved and never emitted on subDeviceListChanged.
        storeDevices("key_bind_fail_device", bindFailDevices)
    }

}
