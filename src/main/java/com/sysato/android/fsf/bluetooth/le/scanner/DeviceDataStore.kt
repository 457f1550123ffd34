/*
 * Keeps the latest scan result for each device address and publishes the current device set
 * through a shared flow, copying each set into ScannedDeviceStore as well. start emits a start
 * state and launches a ticker that drops devices not updated for over fifteen seconds, emitting
 * again when one is dropped. Scan callbacks feed addNewDevice or addNewDevices, which merge
 * results and emit. complete or fail emit a final state and stop the ticker; clear empties the map
 * without emitting.
 */
package com.sysato.android.fsf.bluetooth.le.scanner

import android.util.Log

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

import no.nordicsemi.android.support.v18.scanner.ScanResult

import unnamed.BleScanError
import unnamed.CallState
import unnamed.SysatoLog
import unnamed.toDiscoveredBluetoothDevice

/**
 * 存储搜索到的设备（同一台设备数据将会被覆盖）
 */
class DeviceDataStore {

    companion object {
        /**
         * Milliseconds since a device's last update after which the ticker removes it.
         */
        private const val IS_DEVICE_EXPIRED_THRESHOLD = 15 * 1000L // 15 seconds
        /**
         * With three sweeps per threshold, a device is removed between 15 and 20 seconds after its
         * last update.
         */
        private const val TICKER_INTERVAL = IS_DEVICE_EXPIRED_THRESHOLD / 3 // 5 seconds
    }

    /**
     * The SupervisorJob keeps one failed launch from cancelling the ticker or other emissions.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /**
     * Keyed by device address, so repeated results for one device replace its entry instead of
     * adding another.
     */
    private val discoveredDevices = ConcurrentHashMap<String, DiscoveredBluetoothDevice>()

    private var checkJob: Job? = null

    /**
     * With no replay, collectors only see states emitted after they subscribe. The single extra
     * buffer slot lets tryEmit succeed without suspending while that slot is free.
     */
    val datas : MutableSharedFlow<CallState<Set<DiscoveredBluetoothDevice>>> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
    )

    /**
     * 再次扫描到该设备则将其状态覆盖到最新
     */
    private fun addOrUpdateDevice(result: ScanResult) {
        val addr = result.device.address
        // A known address is merged through update; an unknown one is built fresh from the scan
        // result.
        val old = discoveredDevices[addr]
        if(old != null){
            discoveredDevices[addr] = old.update(result)
        }else{
            discoveredDevices[addr] = result.toDiscoveredBluetoothDevice()
        }
    }

    private fun emit(log : Boolean){
        // The copy gives collectors a fixed set while scans and the ticker keep changing the map.
        val devices = discoveredDevices.values.toSet()
        if(log) {
            SysatoLog.i("DeviceDataStore", "emit devices: $devices")
        }
        ScannedDeviceStore.instance.storeDevices(devices)
        datas.tryEmit(CallState.createSuccess(devices))
    }

    private fun stopCheckJob() {
        Log.d("DeviceDataStore", "stopCheckJob() called")
        if (checkJob != null) checkJob!!.cancel()
    }

    private fun startCheckJob() {
        // Cancelling first means calling start twice still leaves only one ticker running.
        stopCheckJob()

        SysatoLog.d("DeviceDataStore", "startCheckJob() called")

        checkJob = scope.launch {
            while (isActive) {
                // The delay comes first, so the first sweep runs five seconds after start.
                delay(TICKER_INTERVAL)

                var isUpdated = false

                val iterator = discoveredDevices.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val discoveredDevice = entry.value
                    // Example: last update at 1000 and now 17000 gives 16000, which is over 15000,
                    // so the device is expired.
                    val isExpired =
                        abs(System.currentTimeMillis() - discoveredDevice.updateTime) > IS_DEVICE_EXPIRED_THRESHOLD
                    // The result is null when the entry is removed here or was already gone; if a
                    // newer object is stored, it is kept and nothing is reported.
                    if (isExpired && discoveredDevices.computeIfPresent(entry.key) { _, device ->
                            device.takeIf { it !== discoveredDevice }
                        } == null) {
                        // Removing only the very object checked is allowed on a ConcurrentHashMap while
                        // scans keep writing, and keeps a device refreshed since the check (an update
                        // stores a new object, which equals the old one by address).
                        isUpdated = true
                        SysatoLog.w(
                            "DeviceDataStore",
                            "startCheckJob - device[${discoveredDevice.name}-${discoveredDevice.device.address}] is no longer within the scanning range. kick out it"
                        )
                    }
                }

                // Emits only when a device was removed, so quiet sweeps stay silent.
                if(isUpdated) {
                    emit(false)
                }
            }
        }
    }

    /**
     * Adds or updates the scanned device and emits the current device set.
     */
    fun addNewDevice(result: ScanResult) {
        addOrUpdateDevice(result)
        emit(false)
    }

    fun addNewDevices(results: List<ScanResult>) {
        // An empty batch changes nothing, so nothing is emitted.
        if(results.isEmpty()) return
        results.forEach(::addOrUpdateDevice)
        emit(false)
    }

    /**
     * Clear all devices history
     */
    fun clear() {
        SysatoLog.d("DeviceDataStore", "clear() called")
        // Nothing is emitted, so collectors keep the last set until the next emit.
        discoveredDevices.clear()
    }

    fun complete() {
        val devices = discoveredDevices.values.toSet()
        // emit can suspend, so it runs in the scope. The snapshot is taken first, so the
        // completion carries the set as it was when complete was called.
        scope.launch { datas.emit(CallState.createCompletion(devices)) }
        stopCheckJob()
    }

    fun fail(error: BleScanError) {
        scope.launch { datas.emit(CallState.createFailure(error)) }
        stopCheckJob()
    }

    fun start() {
        // Emitted before the ticker starts, so the start state comes before any sweep result.
        datas.tryEmit(CallState.createStart())
        startCheckJob()
    }
}
