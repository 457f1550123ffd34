/*
 * Wraps the Nordic BleManager so that subclasses declare the GATT services and characteristics
 * they use, as a map keyed by service UUID string, and then read, write or subscribe to them by
 * UUID pair. During service discovery the inner ManagerCallback binds each declared Characteristic
 * to the discovered BluetoothGattCharacteristic and sorts it into a required or an optional list,
 * which decides whether the device is supported. Unless isOptionalBatteryService returns false, it
 * also adds an optional battery level entry. initialize then reads and subscribes to battery level
 * before calling initData. Every public operation first looks the pair up in the shared
 * characteristicsMap and checks the connection, and it reports failures as thrown exceptions,
 * through a callback's onFailed, or by closing a Flow.
 */
package com.sysato.android.fsf.bluetooth.le.service

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.util.Log

import com.sysato.android.fsf.bluetooth.le.exception.NotSupportedServiceException
import com.sysato.android.fsf.bluetooth.le.ktx.suspend
import com.sysato.android.fsf.bluetooth.le.ktx.suspendForResponse

import java.util.UUID

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.common.callback.battery.BatteryLevelDataCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException
import no.nordicsemi.android.ble.response.ReadResponse
import no.nordicsemi.android.ble.response.WriteResponse

import org.apache.commons.collections4.map.CaseInsensitiveMap

import unnamed.AppLog
import unnamed.gattDeviceStatusToErrorMessage
import unnamed.Characteristic
import unnamed.DataReceiverBase
import unnamed.DataSenderBase
import unnamed.ForwardingDataCallback
import unnamed.WriteType
import unnamed.toMessage

/**
 * 如果要接入额外的 Service 和 Characteristic，需要重写 [supportedServiceCharacteristicMap]
 *
 * @see enableNotification
 * @see readData
 * @see readRssiValue
 * @see writeData
 *
 */
abstract class BaseBleManager : BleManager {
    companion object {
        /**
         * Standard Bluetooth SIG Battery Service (0x180F) and Battery Level characteristic
         * (0x2A19) UUIDs; isOptionalServiceSupported registers them in characteristicsMap under
         * the battery service key.
         */
        private val BATTERY_SERVICE_UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
        private val BATTERY_LEVEL_CHARACTERISTIC_UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")
    }

    constructor(context: Context) : super(context)

    // 支持的 GATT Services & Characteristics
    private val characteristicsMap by lazy {
        // Built on first use by calling the subclass's supportedServiceCharacteristicMap, not when
        // the manager is constructed. Keys are compared ignoring case, and UUID.toString yields
        // lowercase, so a subclass key written as "0000180F-..." is still found by
        // BATTERY_SERVICE_UUID.toString(). The discovery callbacks mutate this shared map: they
        // add the battery entry and, when the subclass map is empty, every discovered
        // characteristic.
        CaseInsensitiveMap(supportedServiceCharacteristicMap())
    }
    /**
     * Tag for every AppLog line this manager writes, including the library messages that log
     * routes to AppLog.
     */
    protected abstract val logTag: String

    /**
     * Each read returns a fresh copy, which is an ordinary map, so its keys must match case
     * exactly. The lists and Characteristic objects inside it are the same instances the manager
     * binds.
     */
    val supportedCharacteristics: Map<String, List<Characteristic>>
        get() = characteristicsMap.toMap()

    /**
     * Hook called at the end of initialize, after the battery read and notification requests are
     * enqueued, so requests queued here are enqueued after them.
     */
    protected open fun initData() {}

    /**
     * Hook called by onServicesInvalidated after the cached battery characteristic and the
     * required and optional lists are cleared; characteristicsMap entries are left in place.
     */
    protected open fun onServicesCleared() {}

    /**
     * When true (the default), discovery adds an optional battery level entry and initialize reads
     * it and subscribes to it; when false, neither happens.
     */
    protected open fun isOptionalBatteryService(): Boolean = true

    /**
     * Receives each battery level decoded by batteryLevelDataCallback, both from the initial read
     * and from later notifications.
     */
    protected open fun onBatteryLevelChanged(level: Int) {}

    /**
     * 如果要接入额外的 Service 和 Characteristic，需要重写 [supportedServiceCharacteristicMap]
     */
    protected abstract fun supportedServiceCharacteristicMap(): Map<String, List<Characteristic>>

    constructor(context: Context, handler: Handler) : super(context, handler)

    /**
     * VERBOSE lets every library message reach log below.
     */
    override fun getMinLogPriority(): Int = Log.VERBOSE

    /**
     * Keeps the library's own logging, then mirrors the message to AppLog by priority: VERBOSE and
     * DEBUG go to d, INFO to i, WARN to w, ERROR to e, and anything higher, such as ASSERT, to
     * wtf.
     */
    override fun log(priority: Int, message: String) {
        super.log(priority, message)
        when {
            priority <= Log.DEBUG -> AppLog.d(logTag, message)
            priority <= Log.INFO -> AppLog.i(logTag, message)
            priority <= Log.WARN -> AppLog.w(logTag, message)
            priority <= Log.ERROR -> AppLog.e(logTag, message)
            else -> AppLog.wtf(logTag, message)
        }
    }

    /**
     * Each call creates a new ManagerCallback, so the cached characteristic lists belong to that
     * instance.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        return ManagerCallback()
    }

    /**
     * 开启通知，通知数据通过 callback 回调
     */
    fun enableNotification(serviceUUID: UUID, chaUUID: UUID, callback: DataReceiverBase) {
        // The lookup yields null when the service key is absent, when no entry matches chaUUID
        // ignoring case, or when the entry's characteristic field is still null; all three cases
        // are reported as NotSupportedServiceException before the connection is checked.
        val c = characteristicsMap[serviceUUID.toString()]?.find {
            it.uuid.toString().equals(chaUUID.toString(), true)
        }?.characteristic
        val device = bluetoothDevice
        if (c == null) {
            AppLog.w(logTag, "enableNotification - service[$serviceUUID, $chaUUID] characteristic not found, supported services: $characteristicsMap")
            return callback.onFailed(device, NotSupportedServiceException(serviceUUID, chaUUID))
        }
        if (!isConnected) {
            AppLog.w(logTag, "enableNotification - device not connected")
            return callback.onFailed(device, DeviceDisconnectedException())
        }
        // setup before enable notification
        setNotificationCallback(c).with(callback)
        // Data passed to this request's own with callback is only logged; notification values
        // reach the caller through the callback registered above.
        val req: WriteRequest = enableNotifications(c).with { _, data: Data ->
            AppLog.i(logTag, "enableNotification - with callback data ignore, data: $data")
        }
        // Invalid requests reach callback.onFailed with InvalidRequestException and GATT failures
        // with the status mapped below, while success is only logged.
        req.invalid {
            callback.onFailed(bluetoothDevice, InvalidRequestException(req))
        }.fail { device: BluetoothDevice, status: Int ->
            AppLog.w(logTag, "enableNotification - enable Notification fail, device: ${device.name}-${device.address}, reason:${gattDeviceStatusToErrorMessage(status, false)}")
            // Status -100 becomes BluetoothDisabledException, -1 becomes
            // DeviceDisconnectedException, and any other status becomes a RequestFailedException
            // holding the request and the status.
            callback.onFailed(device, when (status) {
                -100 -> BluetoothDisabledException()
                -1 -> DeviceDisconnectedException()
                else -> RequestFailedException(req, status)
            })
        }.done {
            AppLog.i(logTag, "enableNotification - enable Notification done, device: ${it?.name}-${it?.address}")
        }.enqueue()
    }

    /**
     * Suspending write with the same lookup and connection checks as enableNotification, except
     * that failures are thrown rather than reported. writeType defaults to WriteType.WriteType2
     * and its writeType value is passed to the library request, which suspendForResponse awaits.
     */
    @Throws(
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        RequestFailedException::class,
        InvalidRequestException::class,
        NotSupportedServiceException::class
    )
    suspend fun writeData(serviceUUID: UUID, chaUUID: UUID, data: Data, writeType: WriteType = WriteType.WriteType2): WriteResponse {
        val c = characteristicsMap[serviceUUID.toString()]?.find {
            it.uuid.toString().equals(chaUUID.toString(), true)
        }?.characteristic
        if (c == null) {
            AppLog.w(logTag, "writeData - service[$serviceUUID, $chaUUID] characteristic not found, supported services: $characteristicsMap")
            throw NotSupportedServiceException(serviceUUID, chaUUID)
        }
        if (!isConnected) {
            AppLog.w(logTag, "writeData - device not connected")
            throw DeviceDisconnectedException()
        }
        val res = writeCharacteristic(c, data, writeType.writeType)
        // throw [NotSupportedServiceException]/[DeviceDisconnectedException]/[BluetoothDisabledException]/[RequestFailedException]/[InvalidRequestException]
        return suspendForResponse(res)
    }

    /**
     * Callback form of writeData: writeType has no default here, the callback receives the written
     * data through with, and every failure goes to onFailed with the same status mapping as
     * enableNotification.
     */
    fun writeData(serviceUUID: UUID, chaUUID: UUID, data: Data, writeType: WriteType, callback: DataSenderBase) {
        val c = characteristicsMap[serviceUUID.toString()]?.find {
            it.uuid.toString().equals(chaUUID.toString(), true)
        }?.characteristic
        val device = bluetoothDevice
        if (c == null) {
            AppLog.w(logTag, "readData - service[$serviceUUID, $chaUUID] characteristic not found, supported services: $characteristicsMap")
            return callback.onFailed(device, NotSupportedServiceException(serviceUUID, chaUUID))
        }
        if (!isConnected) {
            AppLog.w(logTag, "readData - device not connected")
            return callback.onFailed(device, DeviceDisconnectedException())
        }
        // with(callback) is attached before invalid, fail and done are chained, so one request
        // carries both success data and failure reporting.
        val req: WriteRequest = writeCharacteristic(c, data, writeType.writeType).with(callback)
        req.invalid {
            callback.onFailed(bluetoothDevice, InvalidRequestException(req))
        }.fail { device: BluetoothDevice, status: Int ->
            AppLog.w(logTag, "readData - read device data fail, device: ${device.name}-${device.address}, reason:${gattDeviceStatusToErrorMessage(status, false)}")
            callback.onFailed(device, when (status) {
                -100 -> BluetoothDisabledException()
                -1 -> DeviceDisconnectedException()
                else -> RequestFailedException(req, status)
            })
        }.done {
            AppLog.i(logTag, "readData - read device battery data done, device: ${it?.name}-${it?.address}")
        }.enqueue()
    }

    /**
     * 读取指定 service/characteristic 的数据
     */
    @Throws(
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        RequestFailedException::class,
        InvalidRequestException::class,
        NotSupportedServiceException::class
    )
    /**
     * Suspending read with the same checks as the suspending writeData; the ReadResponse comes
     * from suspendForResponse once the read completes.
     */
    suspend fun readData(serviceUUID: UUID, chaUUID: UUID): ReadResponse {
        val c = characteristicsMap[serviceUUID.toString()]?.find {
            it.uuid.toString().equals(chaUUID.toString(), true)
        }?.characteristic
        if (c == null) {
            AppLog.w(logTag, "readData - service[$serviceUUID, $chaUUID] characteristic not found, supported services: $characteristicsMap")
            throw NotSupportedServiceException(serviceUUID, chaUUID)
        }
        if (!isConnected) {
            AppLog.w(logTag, "readData - device not connected")
            throw DeviceDisconnectedException()
        }
        val res = readCharacteristic(c)
        // throw [NotSupportedServiceException]/[DeviceDisconnectedException]/[BluetoothDisabledException]/[RequestFailedException]/[InvalidRequestException]
        return suspendForResponse(res)
    }

    /**
     * Callback form of readData. initialize uses it for the battery level read, where
     * BatteryLevelReadCallback receives both the value and any failure.
     */
    fun readData(serviceUUID: UUID, chaUUID: UUID, callback: DataReceiverBase) {
        val c = characteristicsMap[serviceUUID.toString()]?.find {
            it.uuid.toString().equals(chaUUID.toString(), true)
        }?.characteristic
        val device = bluetoothDevice
        if (c == null) {
            AppLog.w(logTag, "readData - service[$serviceUUID, $chaUUID] characteristic not found, supported services: $characteristicsMap")
            return callback.onFailed(device, NotSupportedServiceException(serviceUUID, chaUUID))
        }
        if (!isConnected) {
            AppLog.w(logTag, "readData - device not connected")
            return callback.onFailed(device, DeviceDisconnectedException())
        }
        // The read value is delivered to the callback through with; the fail branch maps status
        // exactly as enableNotification does.
        val req: ReadRequest = readCharacteristic(c).with(callback)
        req.invalid {
            callback.onFailed(bluetoothDevice, InvalidRequestException(req))
        }.fail { device: BluetoothDevice, status: Int ->
            AppLog.w(logTag, "readData - read device data fail, device: ${device.name}-${device.address}, reason:${gattDeviceStatusToErrorMessage(status, false)}")
            callback.onFailed(device, when (status) {
                -100 -> BluetoothDisabledException()
                -1 -> DeviceDisconnectedException()
                else -> RequestFailedException(req, status)
            })
        }.done {
            AppLog.i(logTag, "readData - read device battery data done, device: ${it?.name}-${it?.address}")
        }.enqueue()
    }

    /**
     * @return mtu, if device not connected throw [DeviceDisconnectedException]
     */
    @Throws(
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        RequestFailedException::class,
        InvalidRequestException::class
    )
    /**
     * Only the connection is checked because no characteristic is involved; failures of the MTU
     * request come out of suspend as the listed exceptions.
     */
    suspend fun writeMtu(mtu: Int): Int {
        if (!isConnected) {
            AppLog.w(logTag, "writeMtu - device not connected")
            throw DeviceDisconnectedException()
        }
        return suspend(requestMtu(mtu))
    }

    /**
     * @return Rssi, if device not connected throw [DeviceDisconnectedException]
     */
    @Throws(
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        RequestFailedException::class,
        InvalidRequestException::class
    )
    /**
     * Calls super.readRssi explicitly and awaits it through suspend, after the same connection
     * check as writeMtu.
     */
    suspend fun readRssiValue(): Int {
        if (!isConnected) {
            AppLog.w(logTag, "readRssiValue - device not connected")
            throw DeviceDisconnectedException()
        }
        return suspend(super.readRssi())
    }

    /**
     * 开启通知，以 Flow 的形式接收通知数据
     */
    fun enableNotification(serviceUUID: UUID, chaUUID: UUID): Flow<ReadResponse> = callbackFlow {
        // Runs once per collector. If the lookup or the connection check fails, the channel is
        // closed with the exception and the block returns. Because the channel is already closed,
        // callbackFlow completes the flow with that exception instead of failing for a missing
        // awaitClose.
        val c = characteristicsMap[serviceUUID.toString()]?.find {
            it.uuid.toString().equals(chaUUID.toString(), true)
        }?.characteristic
        if (c == null) {
            AppLog.w(logTag, "enableNotification - service[$serviceUUID, $chaUUID] characteristic not found, supported services: $characteristicsMap")
            close(NotSupportedServiceException(serviceUUID, chaUUID))
            return@callbackFlow
        }
        if (!isConnected) {
            AppLog.w(logTag, "enableNotification - device not connected")
            close(DeviceDisconnectedException())
            return@callbackFlow
        }
        // Registered before enabling, so the first notification is not lost. Each value is wrapped
        // in a new ReadResponse and offered with trySend, which drops it instead of suspending
        // when the buffer is full; values are skipped once the channel is closed.
        val valueChangedCallback = setNotificationCallback(c).with { device, data: Data ->
            if (!isClosedForSend) {
                trySend(ReadResponse().apply { onDataReceived(device, data) })
            }
        }
        // If enabling fails, the flow is closed with that exception, but execution still reaches
        // awaitClose, which then returns at once and runs its cleanup.
        try {
            suspendForResponse(enableNotifications(c))
        } catch (e: Exception) {
            close(e)
        }
        // On cancellation or close, the notification callback is replaced with a no-op, so values
        // stop reaching the closed channel; nothing here disables notifications on the device.
        awaitClose {
            valueChangedCallback.with { _, _ -> }
        }
    }

    /**
     * Library callback that binds characteristicsMap to the discovered GATT services. The library
     * calls isRequiredServiceSupported, then isOptionalServiceSupported, then initialize once the
     * device is supported, and calls onServicesInvalidated when the services go away.
     */
    private inner class ManagerCallback : BleManagerGattCallback() {

        /**
         * Set in isOptionalServiceSupported and cleared in onServicesInvalidated. Null means the
         * device lacks the characteristic or the battery option is off, and both battery helpers
         * then return early.
         */
        private var batteryLevelCharacteristic: BluetoothGattCharacteristic? = null
        /**
         * Both lists are filled during discovery: optional entries decide
         * isOptionalServiceSupported and required entries decide isRequiredServiceSupported.
         */
        private val optionalCharacteristics = mutableListOf<Characteristic>()
        private val requiredCharacteristics = mutableListOf<Characteristic>()

        /**
         * Shared by the battery read and the battery notification, so both paths end in the
         * manager's onBatteryLevelChanged hook; invalid payloads are only logged.
         */
        private val batteryLevelDataCallback = object : BatteryLevelDataCallback() {
            override fun onBatteryLevelChanged(device: BluetoothDevice, batteryLevel: Int) {
                AppLog.i(logTag, "Battery Level received: $batteryLevel%")
                onBatteryLevelChanged(batteryLevel)
            }

            override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
                AppLog.w(logTag, "device[${device.name}] receive invalid Battery Level data received: $data")
            }
        }

        /**
         * 设备连接成功 && 发现服务可用
         */
        override fun initialize() {
            super.initialize()
            if (isOptionalBatteryService()) {
                // The battery read and the notification setup are wrapped separately, so an
                // exception from one does not skip the other or initData.
                try {
                    readBatteryLevelCharacteristic()
                } catch (e: Throwable) {
                    AppLog.w(logTag, "initialize - call readBatteryLevelCharacteristic() exception: ${e.message}")
                }
                try {
                    enableBatteryLevelCharacteristicNotifications()
                } catch (e: Throwable) {
                    AppLog.w(logTag, "initialize - call enableBatteryLevelCharacteristicNotifications exception: ${e.message}")
                }
            }
            initData()
        }

        /**
         * basic battery read(low cost) whether it's supported or not
         */
        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // The super result is discarded; the answer depends only on optionalCharacteristics.
            super.isOptionalServiceSupported(gatt)
            val hasOptionalSupport = isOptionalBatteryService()
            // The battery entry replaces whatever list characteristicsMap held under the battery
            // service key, including battery characteristics that the full scan in
            // isRequiredServiceSupported added as required. It is added even when the device lacks
            // the characteristic, in which case its characteristic stays null.
            if (hasOptionalSupport) {
                val aBatteryService = gatt.getService(BATTERY_SERVICE_UUID)
                batteryLevelCharacteristic = aBatteryService?.getCharacteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID)
                val batteryCharacteristic = Characteristic(BATTERY_LEVEL_CHARACTERISTIC_UUID, required = false, characteristic = batteryLevelCharacteristic)
                characteristicsMap[BATTERY_SERVICE_UUID.toString()] = listOf(batteryCharacteristic)
                optionalCharacteristics.add(batteryCharacteristic)
            }
            // True when at least one optional characteristic, battery or subclass-declared, was
            // found; with the battery option off and no optional entries, the empty list gives
            // false.
            val supportedOptional = optionalCharacteristics.any { it.characteristic != null }
            return supportedOptional
        }

        /**
         * 绑定所需的 characteristic，并检查必需的 characteristic 是否都可用
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // An empty map means accept everything: every characteristic of every discovered
            // service is added as required and bound directly, and true is returned. Once entries
            // exist they survive onServicesInvalidated, so later discoveries take the binding path
            // below.
            if (characteristicsMap.isEmpty()) {
                AppLog.i(logTag, "isRequiredServiceSupported - services uuid is empty, parser all services")
                gatt.services?.forEach { service ->
                    service.characteristics?.forEach { bgc ->
                        val characteristic = Characteristic(bgc.uuid, required = true, characteristic = bgc)
                        requiredCharacteristics.add(characteristic)
                        val charac = characteristicsMap.getOrPut(service.uuid.toString()) { mutableListOf() }
                        if (charac is MutableList) charac.add(characteristic)
                        else {
                            characteristicsMap[bgc.uuid.toString()] = charac.toMutableList().apply { add(characteristic) }
                        }
                    }
                }
                return true
            }
            // Each declared characteristic of a service present on the device is bound to the
            // discovered one and filed by its required flag. Entries whose service is absent are
            // not bound and are added to neither list.
            characteristicsMap.forEach { (uuid, value) ->
                val service = gatt.getService(UUID.fromString(uuid))
                service?.let {
                    value?.forEach { characteristic ->
                        characteristic.characteristic = service.getCharacteristic(characteristic.uuid)
                        if (characteristic.required) {
                            requiredCharacteristics.add(characteristic)
                        } else {
                            optionalCharacteristics.add(characteristic)
                        }
                        AppLog.i(logTag, "isRequiredServiceSupported - charaId: ${characteristic.uuid}, Characteristic: ${characteristic.characteristic}")
                    }
                }
            }
            // all is true for an empty list, so when none of the declared services is present this
            // still returns true. Example: one required entry whose service lacks that
            // characteristic is bound to null and makes this false.
            val supportedRequired = requiredCharacteristics.all { it.characteristic != null }
            return supportedRequired
        }

        /**
         * Uses the public readData with the battery UUIDs, so it depends on
         * isOptionalServiceSupported having put the battery entry into characteristicsMap.
         */
        private fun readBatteryLevelCharacteristic() {
            if (batteryLevelCharacteristic == null) {
                AppLog.w(logTag, "readBatteryLevelCharacteristic - battery service not found")
                return
            }
            if (isConnected) {
                readData(BATTERY_SERVICE_UUID, BATTERY_LEVEL_CHARACTERISTIC_UUID, BatteryLevelReadCallback(this@BaseBleManager, batteryLevelDataCallback))
            } else {
                AppLog.w(logTag, "readBatteryLevelCharacteristic - device not connected")
            }
        }

        /**
         * Data is forwarded to batteryLevelDataCallback through ForwardingDataCallback; a failed
         * read is only logged under the manager's tag.
         */
        private inner class BatteryLevelReadCallback(private val manager: BaseBleManager, dataCallback: BatteryLevelDataCallback) : ForwardingDataCallback(dataCallback) {
            override fun onFailed(device: BluetoothDevice?, exception: Exception) {
                AppLog.w(manager.logTag, "readBatteryLevelCharacteristic - fail, device: ${device?.name}-${device?.address}, reason:${exception.toMessage(false)}")
            }
        }

        /**
         * Same pattern as readBatteryLevelCharacteristic, but through the callback form of
         * enableNotification, so notifications reach batteryLevelDataCallback via
         * BatteryLevelEnableCallback.
         */
        private fun enableBatteryLevelCharacteristicNotifications() {
            if (batteryLevelCharacteristic == null) {
                AppLog.w(logTag, "enableBatteryLevelCharacteristicNotifications - battery service not found")
                return
            }
            if (isConnected) {
                enableNotification(BATTERY_SERVICE_UUID, BATTERY_LEVEL_CHARACTERISTIC_UUID, BatteryLevelEnableCallback(this@BaseBleManager, batteryLevelDataCallback))
            } else {
                AppLog.w(logTag, "enableBatteryLevelCharacteristicNotifications - device not connected")
            }
        }

        /**
         * A failed subscription is only logged; notification values are forwarded to
         * batteryLevelDataCallback.
         */
        private inner class BatteryLevelEnableCallback(private val manager: BaseBleManager, dataCallback: BatteryLevelDataCallback) : ForwardingDataCallback(dataCallback) {
            override fun onFailed(device: BluetoothDevice?, exception: Exception) {
                AppLog.w(manager.logTag, "enableBatteryLevelCharacteristicNotifications - fail, device: ${device?.name}-${device?.address}, reason:${exception.toMessage(false)}")
            }
        }

        /**
         * 服务失效时，清理已缓存的 characteristic
         */
        override fun onServicesInvalidated() {
            AppLog.d(logTag, "onServicesInvalidated() called")
            // Only per-connection state is cleared. characteristicsMap and the characteristic
            // fields bound inside it are kept, so the next discovery rebinds the same entries and
            // rebuilds these lists.
            batteryLevelCharacteristic = null
            requiredCharacteristics.clear()
            optionalCharacteristics.clear()
            onServicesCleared()
        }
    }
}
