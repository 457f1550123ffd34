/*
 * Runs Bluetooth LE scans through BluetoothLeScannerCompat and publishes what it finds through a
 * DeviceDataStore that callers read with observeScanResults. Each public scan entry point builds
 * optional ScanFilters and then calls the synchronized startScan, which clears the store, arms a
 * three-minute restart timer and starts the scanner, retrying when the start throws. Results, scan
 * failures and the adapter turning off all come back through scanCallback or the
 * ACTION_STATE_CHANGED receiver and end up in the store. The receiver is registered at
 * construction, so close must be called to unregister it and to cancel the collectors recorded in
 * jobs.
 */
package com.sysato.android.fsf.bluetooth.le.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.os.SystemClock
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.bluetooth.utils.BluetoothUtil
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import unnamed.AppLogger
import unnamed.DelegatingLogger
import unnamed.BleScanError
import unnamed.CallState
import unnamed.LogUtil
import com.sysato.utils.Logger
import unnamed.SystemPropertyUtils

class Scanner(
    private val context: Context,
    private val reportDelay: Long = 0
) {

    companion object {
        private const val TAG = "LeScanner"

        /**
         * Sets a persistent system property; init calls it only when Build.BRAND equals one fixed
         * value, ignoring case.
         */
        private fun enableScanOnScreenOff() {
            // 灭屏时保持BLE扫描
            SystemPropertyUtils.setSystemProperty("persist.bluetooth.blescanscreenoff", "true")
        }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds whichever delayed task is currently posted: either the three-minute timeout or the
     * one-second restart that the timeout schedules.
     */
    private var scanTimeoutTask: Runnable? = null
    /**
     * Set only when a start attempt passes compareAndSet, and cleared by every stopScanInternal,
     * even when stopping the scanner throws.
     */
    private val scanning = AtomicBoolean(false)

    internal val dataStore = DeviceDataStore()


    /**
     * Maps a device address to its advertised name, or to an empty string when there is none; only
     * logScannedResult and close use it.
     */
    private val scannedDevices = ConcurrentHashMap<String, String>()
    /**
     * Compared against SystemClock.elapsedRealtime, so it is in milliseconds since boot.
     */
    private var lastLogTime = 0L

    /**
     * Collector jobs recorded by observeScanResults, so close can cancel them.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Counts consecutive failed start attempts; a first (non-retry) start or any successful start
     * resets it to zero.
     */
    private var retryCount = 0

    /**
     * A lambda rather than a value, so each scan builds a fresh ScanSettings. With reportDelay 0,
     * results arrive one by one in onScanResult; with a positive delay they are batched into
     * onBatchScanResults.
     */
    private val scanSettingsProvider = {
        ScanSettings.Builder()
            // 前台扫描模式，耗电多一点，扫描的快
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setLegacy(false)
            //设置一个延时回调,时间越长越省电
            .setReportDelay(reportDelay)
            //如果支持Batch，不开启
            .setUseHardwareBatchingIfSupported(false)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES) //监听器触发回调事件的方式：CALLBACK_TYPE_ALL_MATCHES 查找与过滤器匹配的广告提供程序时通知。
            //匹配模式：AGGRESSIVE
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .build()
    }


    interface DeviceFilter {
        fun filter(device: BluetoothDevice): Boolean
    }

    var filter: DeviceFilter? = null

    private val scanCallback by lazy {
        object : no.nordicsemi.android.support.v18.scanner.ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)

                // A null filter makes the comparison null != false, which is true, so every device
                // is kept when no filter is set. Logging below still sees unfiltered results.
                if (filter?.filter(result.device) != false) {
                    dataStore.addNewDevice(result)
                }
                logScannedResult(listOf(result))
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                LogUtil.w(TAG, "scanCallback#onScanFailed() - errorCode = $errorCode")
                // Stopping first means a failure reported by startScan itself (BLE not ready, or
                // retries used up) also cancels the timer and clears the scanning flag before the
                // store is failed.
                stopScanInternal()
                dataStore.fail(BleScanError.fromCode(errorCode))
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                super.onBatchScanResults(results)
                dataStore.addNewDevices(results.filter { filter?.filter(it.device) != false })
                logScannedResult(results)
            }
        }
    }

    private fun cancelScanTimeoutTimer() {
        scanTimeoutTask?.let {
            mainHandler.removeCallbacks(it)
            scanTimeoutTask = null
        }
    }

    /**
     * Only ACTION_STATE_CHANGED is registered; missing extras default to STATE_OFF.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                val previousState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                LogUtil.d(TAG, "bluetoothStateChangedReceiver#onReceive() - state: $state, previousState: $previousState")
                handleAdapterState(state, previousState)
            }
        }
    }

    init {
        if ("SYSATO".equals(Build.BRAND, ignoreCase = true)) {
            enableScanOnScreenOff()
        }

        context.registerReceiver(
            stateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    private fun handleAdapterState(
        state: Int,
        previousState: Int,
    ) {
        LogUtil.d(TAG, "handleAdapterState() called with: state = $state, previousState = $previousState")
        // Only STATE_TURNING_OFF changes anything. Turning the adapter back on does not restart a
        // scan; a caller has to start one again.
        when (state) {
            BluetoothAdapter.STATE_ON -> {
                LogUtil.d(TAG, "handleAdapterState - bluetooth turned on")
            }

            BluetoothAdapter.STATE_TURNING_ON -> {
                LogUtil.d(TAG, "handleAdapterState - bluetooth turning on")
            }

            BluetoothAdapter.STATE_OFF -> {
                LogUtil.d(TAG, "handleAdapterState - bluetooth turned off")
            }

            BluetoothAdapter.STATE_TURNING_OFF -> {
                // When no scan is running the store is left untouched, so a store that close or
                // stopScan has already completed is not completed again here.
                if (scanning.get()) {
                    stopScanInternal()
                    dataStore.clear()
                    dataStore.complete()
                }
                LogUtil.d(TAG, "handleAdapterState - bluetooth turning off")
            }
        }
    }


    internal fun logScannedResult(results: List<ScanResult>) {
        try {
            // Entries are removed only in close, so the map size grows exactly when a new address
            // appears. For example, a first result from a new address logs at once, while repeats
            // from known addresses log at most once every 60 s.
            val preSize = scannedDevices.size
            results.forEach {
                scannedDevices[it.device.address] = it.scanRecord?.deviceName ?: ""
            }
            // 日志会过多，所以设置间隔
            if (preSize != scannedDevices.size || SystemClock.elapsedRealtime() - lastLogTime > 60 * 1000) {
                val devices = scannedDevices.entries.joinToString(",", "[", "]") { "(${it.value}=${it.key})" }
                lastLogTime = SystemClock.elapsedRealtime()
                AppLogger.log(TAG, "scanResults - devices: $devices")
            }
        } catch (e: Exception) {
            LogUtil.w(TAG, "scanResults - log devices exception: ${e.message}")
        }

    }

    @Synchronized
    private fun startScan(
        filters: List<ScanFilter>?,
        settings: ScanSettings,
        callback: no.nordicsemi.android.support.v18.scanner.ScanCallback,
        isRetry: Boolean = false
    ) {
        // Reports through the callback instead of throwing; with scanCallback this runs
        // stopScanInternal and fails the store, and dataStore.start is never reached.
        if (!BluetoothUtil.isBleReady(context)) {
            LogUtil.e(TAG, "startScan - ble is not ready")
            callback.onScanFailed(BleScanError.BleNotReadyError().code)
            return
        }
        // A new request replaces a running scan, so one startScan call never leaves two scans
        // registered.
        if (scanning.get()) {
            LogUtil.i(TAG, "startScan - other scan task still active, stopping scan")
            stopScanInternal()
        }

        // 清空scan result
        dataStore.clear()
        //start a timer
        startScanTimer(filters, settings, callback)
        // Retries and timer-driven restarts pass isRetry, so collectors see one start for the
        // whole sequence and the retry counter keeps counting.
        if (!isRetry) {
            // 重试时不执行start
            // 开始扫描
            dataStore.start()
            retryCount = 0
        }
        // stopScanInternal has always cleared the flag by this point, so this only fails if
        // another thread sets it in between.
        if (scanning.compareAndSet(false, true)) {
            val scanner = BluetoothLeScannerCompat.getScanner()
            try {
                scanner.startScan(
                    filters,
                    settings,
                    callback,
                    mainHandler
                )
                // Reset on success so that a later failure gets a full set of three retries again.
                retryCount=0
                LogUtil.i(TAG, "startScan - scan start")
            } catch (e: Throwable) {
                AppLogger.logE(TAG, "startScan - occur exception: ${e.message}")
                DelegatingLogger.postCaughtException(e)
                // Also cancels the timer that was armed above; the retry arms it again.
                stopScanInternal()
                if (retryCount < 3) {
                    // Retry backoff doubles per attempt: 500 ms, 1000 ms, 2000 ms for retryCount
                    // 0, 1, 2, after which the failure is reported through the callback. The sleep blocks the
                    // calling thread while this method holds the object's lock.
                    SystemClock.sleep(500L * (1 shl retryCount))
                    retryCount++
                    startScan(filters, settings, callback, true)
                } else {
                    // Reached when the fourth attempt in a row throws; with scanCallback this
                    // fails the store with the internal-error code.
                    callback.onScanFailed(no.nordicsemi.android.support.v18.scanner.ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
                }
            }
        }
    }

    /**
     * Restarts a long-running scan every three minutes: the timeout stops it, then one second
     * later startScan runs again with the same filters, settings and callback, clearing the store
     * of previously found devices.
     */
    private fun startScanTimer(
        filters: List<ScanFilter>?,
        settings: ScanSettings,
        callback: no.nordicsemi.android.support.v18.scanner.ScanCallback
    ) {
        cancelScanTimeoutTimer()
        scanTimeoutTask = Runnable {
            LogUtil.d(TAG, "startScanTimer - scanning timeout, restarting scan")
            // This cancels and nulls scanTimeoutTask, so the restart runnable must be assigned
            // after this call, or it would be removed straight away.
            stopScanInternal()
            // delay for a short time before re-init scan
            scanTimeoutTask = Runnable {
                startScan(filters, settings, callback, isRetry = true)
            }
            mainHandler.postDelayed(scanTimeoutTask!!, 1000L)
        }
        mainHandler.postDelayed(scanTimeoutTask!!, 3 * 60 * 1000)
    }

    /**
     * Always stops scanCallback, whatever callback startScan was given; every public entry point
     * passes scanCallback. Cancelling the timer first keeps a pending restart from starting the
     * scan again.
     */
    internal fun stopScanInternal() {
        cancelScanTimeoutTimer()
        try {
            val scanner = BluetoothLeScannerCompat.getScanner()
            scanner.stopScan(scanCallback)
            LogUtil.i(TAG, "stopScan - stop scan success")
        } catch (e: Throwable) {
            LogUtil.w(TAG, "stopScan - stop scan fail, exception: $e")
        }
        scanning.set(false)
    }

    /**
     * 彻底关闭对象
     */
    @Synchronized
    fun close() {
        // Stopping first means no further results reach the store after it is cleared and
        // completed.
        stopScanInternal()
        dataStore.clear()
        dataStore.complete()
        try {
            jobs.forEach {
                it.cancel()
            }
            jobs.clear()
        } catch (e: Throwable) {

        }
        try {
            // Unregistering a second time throws, and that is swallowed, so close can be called
            // more than once.
            context.unregisterReceiver(stateReceiver)
        } catch (e: Throwable) {

        }
        try {
            scannedDevices.clear()
        } catch (e: Throwable) {

        }
    }

    val isScanning: Boolean get() = scanning.get()

    /**
     * dataStore.datas is a MutableSharedFlow exposed read-only. Each collector gets its own buffer
     * of 64; when it falls behind, the oldest states are dropped.
     */
    fun observeScanResults(): Flow<CallState<Set<DiscoveredBluetoothDevice>>> {
        // onStart在每次开始收集时触发
        return dataStore.datas.asSharedFlow()
            .buffer(capacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .onStart {
                // 记录收集者的协程，close时取消
                val currentJob = currentCoroutineContext().job
                jobs.add(currentJob)
            }
    }

    fun scan() {
        startScan(null, scanSettingsProvider(), scanCallback)
    }

    fun scanWithAddresses(addresses: Set<String>) {
        LogUtil.d(TAG, "scanWithAddresses() called with: addresses = $addresses")
        // An empty set, or a set whose entries all fail to parse, behaves differently: the first
        // passes null (no filters), the second passes an empty list.
        val filters = if (addresses.isNotEmpty()) {
            val filters = mutableListOf<ScanFilter>()
            addresses.forEach {
                try {
                    val filter = ScanFilter.Builder()
                        .setDeviceAddress(it)
                        .build()
                    filters.add(filter)
                } catch (e: Exception) {
                    LogUtil.w(TAG, "scanWithAddresses - device mac address[$it] illegal, ignore")
                }
            }
            filters
        } else {
            null
        }
        startScan(filters, scanSettingsProvider(), scanCallback)
    }

    fun scanWithManufacturerId(manufacturerIds: List<Int>) {
        LogUtil.d(TAG, "scanWithManufacturerId() called with: manufacturerIds = $manufacturerIds")
        val filters = if (manufacturerIds.isNotEmpty()) {
            val filters = mutableListOf<ScanFilter>()
            for (manufacturerId in manufacturerIds) {
                try {
                    // With zero-length data and mask there are no bytes to compare, so the filter
                    // matches on the manufacturer id alone.
                    val filter = ScanFilter.Builder()
                        .setManufacturerData(manufacturerId, ByteArray(0), ByteArray(0))
                        .build()
                    filters.add(filter)
                } catch (e: Exception) {
                    LogUtil.w(TAG, "scanWithManufacturerId - device manufacturerId[$manufacturerId] illegal, ignore")
                }
            }
            filters
        } else {
            null
        }
        startScan(filters, scanSettingsProvider(), scanCallback)
    }

    fun scanWithServices(serviceUuids: Set<String>) {
        LogUtil.d(TAG, "scanWithServices() called with: serviceUuids = $serviceUuids")
        val filters = if (serviceUuids.isNotEmpty()) {
            val filters = mutableListOf<ScanFilter>()
            serviceUuids.forEach {
                try {
                    val filter = ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid(UUID.fromString(it)))
                        .build()
                    filters.add(filter)
                } catch (e: Exception) {
                    LogUtil.w(TAG, "scan - device service uuid[$it] illegal, ignore")
                }
            }
            filters
        } else {
            null
        }
        startScan(filters, scanSettingsProvider(), scanCallback)
    }

    @Synchronized
    fun stopScan() {
        // Collectors are completed before the scanner stops, unlike close, which also clears the
        // store.
        dataStore.complete()
        stopScanInternal()
    }

    fun scan(addresses: Set<String>, serviceUuids: Set<String>) {
        LogUtil.d(TAG, "scan() called with: addresses = $addresses, serviceUuids = $serviceUuids")
        // Address and service filters go into one list, and ScanFilters in a list are
        // alternatives, so a device matching any one entry is reported. Unlike the other entry
        // points, this one never passes null: with both sets empty it passes an empty list.
        val filters = mutableListOf<ScanFilter>()
        if (addresses.isNotEmpty()) {
            addresses.forEach {
                try {
                    val filter = ScanFilter.Builder()
                        .setDeviceAddress(it)
                        .build()
                    filters.add(filter)
                } catch (e: Exception) {
                    LogUtil.w(TAG, "scan - device mac address[$it] illegal, ignore")
                }
            }
        }
        if (serviceUuids.isNotEmpty()) {
            serviceUuids.forEach {
                try {
                    val filter = ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid(UUID.fromString(it)))
                        .build()
                    filters.add(filter)
                } catch (e: Exception) {
                    LogUtil.w(TAG, "scan - device service uuid[$it] illegal, ignore")
                }
            }
        }
        startScan(filters, scanSettingsProvider(), scanCallback)
    }

}
