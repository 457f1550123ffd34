/*
 * Base for BLE peripherals reached over a GATT connection: it wraps a lazily built BleConnection,
 * exposes its state, and reads characteristics through readData for battery and revision values.
 * Battery updates from onBatteryLevelChanged are pushed into a shared flow, and each collector's
 * Job is recorded when collection starts so that connect() and release() can cancel every active
 * collector. Subclasses supply config, categories and parsing, and may enable auto-connect and
 * OTA.
 */
package com.sysato.android.fsf.gateway.bt

import android.content.Context
import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.bluetooth.le.service.BaseBleManager
import com.sysato.android.fsf.bluetooth.le.service.BleConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import no.nordicsemi.android.ble.common.callback.battery.BatteryLevelResponse
import unnamed.AppLog
import unnamed.BleDeviceHandler
import unnamed.BleUuidPair
import unnamed.BluetoothTaskState
import unnamed.batteryServiceUuid
import unnamed.PeripheralState
import unnamed.StartParams
import java.util.UUID

abstract class GattDevice(
    context: Context,
    val device: DiscoveredBluetoothDevice
) : BaseBleManager(context), BleDeviceHandler<Any, Any> {

    /**
     * Built on first use, so autoConnect() is called only after a subclass has finished
     * constructing and its override can rely on its own fields.
     */
    private val connection by lazy {
        BleConnection(
            this,
            autoConnect()
        )
    }

    /**
     * Collectors of batteryLevel started before this call are cancelled, so callers must collect
     * again after each connect.
     */
    override suspend fun connect(): Boolean {
        // 每次连接都取消一次电池丫拉取任务
        cancelBatteryObserver()
        return connection.connect(device)
    }

    val connectionState: Flow<PeripheralState>
        get() = connection.state

    private val batteryServiceJobs = mutableListOf<Job>()

    /**
     * An extra buffer slot lets tryEmit from the non-suspending callback succeed while one value
     * is still unread; with no collectors and no replay, an emitted level is dropped.
     */
    private val _batteryLevel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val batteryLevel: Flow<Int> = _batteryLevel.asSharedFlow()
        .onStart {
            runCatching {
                // job throws when the context holds no Job; runCatching then skips recording
                // instead of failing the collection.
                currentCoroutineContext().job
            }.onSuccess {
                batteryServiceJobs.add(it)
            }
        }

    override fun onBatteryLevelChanged(devBattery: Int) {
        super.onBatteryLevelChanged(devBattery)
        _batteryLevel.tryEmit(devBattery)
    }

    /**
     * By default the flow completes at once without emitting any state.
     */
    open fun ota(param: StartParams): Flow<BluetoothTaskState> {
        // TODO 具体设备实现 FW Update
        return emptyFlow()
    }

    private fun cancelBatteryObserver() {
        runCatching {
            // The list is cleared after cancelling so that later collectors start from an empty
            // record.
            batteryServiceJobs.forEach { it.cancel() }
            batteryServiceJobs.clear()
        }
    }


    override fun release() {
        connection.close()
        cancelBatteryObserver()
    }

    suspend fun getBatteryLevel(): Int {
        val BATTERY_LEVEL_CHARACTERISTIC = batteryServiceUuid.serviceUuid
        val BATTERY_SERVICE = batteryServiceUuid.characteristicUuid
        // The service UUID is passed first and the characteristic second, the same order the
        // revision reads use. The response is fed to BatteryLevelResponse only when both its
        // device and raw bytes are present, and 0 is returned whenever the parsed result is not
        // valid.
        return readData(
            BATTERY_LEVEL_CHARACTERISTIC,
            BATTERY_SERVICE
        ).let { data ->
            BatteryLevelResponse().apply {
                val device = data.bluetoothDevice
                val rawData = data.rawData
                if (device != null && rawData != null) {
                    onDataReceived(device, rawData)
                }
            }.run {
                if (isValid) {
                    batteryLevel
                } else {
                    0
                }
            }
        }
    }

    protected open fun autoConnect(): Boolean {
        return false
    }

    override fun getCommMode(): Int {
        return 1
    }

    abstract override fun config(config: Bundle)

    abstract override fun getDeviceCategory(): Set<String>

    open fun supportOta(): Boolean {
        // 该设备不支持OTA，如果要支持OTA的设备请重写该方法
        return false
    }

    open fun getAppKey(): String {
        // 尽量使用每个设备自己的唯一标识device_id作为appkey
        return ""
    }

    open suspend fun getFirmwareRevision(): String {
        // Without OTA support no read is made: a warning is logged and "" returned. The two
        // methods below repeat this check, read and log, and differ only in the characteristic
        // UUID.
        if (!supportOta()) {
            AppLog.w(
                logTag,
                "getFirmwareRevision - device(${device.name}-${device.device.address}) not support ota"
            )
            return ""
        }
        val serviceUUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
        val characteristicsUUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb")
        val response = readData(serviceUUID, characteristicsUUID)
        // The value from offset 0 onward is decoded as a string; a missing payload or a null
        // decode gives "".
        val firmwareVersion = response.rawData?.getStringValue(0) ?: ""
        AppLog.i(logTag, "getFirmwareRevision - $firmwareVersion")
        return firmwareVersion
    }

    open suspend fun getHardwareRevision(): String {
        if (!supportOta()) {
            AppLog.w(
                logTag,
                "getHardwareRevision - device(${device.name}-${device.device.address}) not support ota"
            )
            return ""
        }
        val serviceUUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
        val characteristicsUUID = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb")
        val response = readData(serviceUUID, characteristicsUUID)
        val hardwareVersion = response.rawData?.getStringValue(0) ?: ""
        AppLog.i(logTag, "getHardwareRevision - $hardwareVersion")
        return hardwareVersion
    }

    open suspend fun getSoftwareRevision(): String {
        if (!supportOta()) {
            AppLog.w(
                logTag,
                "getSoftwareRevision - device(${device.name}-${device.device.address}) not support ota"
            )
            return ""
        }
        val serviceUUID = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")
        val characteristicsUUID = UUID.fromString("00002A28-0000-1000-8000-00805f9b34fb")
        val response = readData(serviceUUID, characteristicsUUID)
        val softwareVersion = response.rawData?.getStringValue(0) ?: ""
        AppLog.i(logTag, "getSoftwareRevision - $softwareVersion")
        return softwareVersion
    }

    abstract override fun parseReadData(readData: Any, uuid: BleUuidPair): String

    abstract override fun parseWriteResponse(writeData: Any, uuid: BleUuidPair): String
}
