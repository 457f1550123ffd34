/*
 * Groups Bluetooth devices by category string and exposes per-category connect, scan,
 * notification, read, write and OTA operations through a process-wide singleton that hands the
 * radio work to BluetoothServiceManger. One event adapter, registered at construction, maps each
 * incoming advertisement, battery, connection-state and GATT event to the categories derived from
 * the device's service UUIDs. It pushes each event into per-category flows, which exist only after
 * a caller has asked for them through the observe or obtain methods. connect records devices per
 * category, openNotification works over that record, and a Disconnected event or disconnect
 * removes devices from it. Outcomes are OperationError values, and DataError is the one the code
 * treats as success.
 */
package com.sysato.android.fsf.gateway.bt

import android.annotation.SuppressLint
import android.content.Context
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.AdvData
import com.sysato.android.fsf.gateway.bt.data.BatteryLevelData
import com.sysato.android.fsf.gateway.bt.data.ConnectionStateData
import com.sysato.android.fsf.gateway.bt.data.GattData
import com.sysato.android.fsf.gateway.exception.BleCommException
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import no.nordicsemi.android.ble.data.Data
import unnamed.AddressEntry
import unnamed.AppLog
import unnamed.BleUuidPair
import unnamed.BluetoothTaskState
import kotlinx.coroutines.CancellableContinuation
import unnamed.DeviceCategories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow as MutableEventFlow
import kotlinx.coroutines.flow.MutableStateFlow as MutableValueFlow
import unnamed.OperationError
import unnamed.PeripheralState
import unnamed.ScanSupport
import unnamed.StartParams
import unnamed.WriteType

internal class CategoricalDeviceManager private constructor(context: Context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CategoricalDeviceManager? = null

        /**
         * Double-checked creation under the companion lock, so concurrent first calls build one
         * instance and later calls skip the lock.
         */
        fun getInstance(context: Context): CategoricalDeviceManager {
            return instance ?: synchronized(this) {
                // Only the application context is kept, so the static field does not hold on to an
                // Activity or Service context passed in by a caller.
                instance ?: CategoricalDeviceManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private val serviceManager = BluetoothServiceManger.getInstance(context)

    /**
     * Devices recorded by connect, keyed by category; a device may sit in several sets, which is
     * why removal walks every set.
     */
    private val connectedDevicesByCategory = ConcurrentHashMap<String, CopyOnWriteArraySet<DiscoveredBluetoothDevice>>()
    /**
     * The state and event flows in these maps are created lazily by the public observe and obtain
     * methods, and the event adapter emits only into entries that already exist.
     */
    private val connectionStateDataFlowMap = ConcurrentHashMap<String, MutableValueFlow<ConnectionStateData?>>()
    private val batteryLevelDataFlowMap = ConcurrentHashMap<String, MutableValueFlow<BatteryLevelData?>>()
    /**
     * Receives both AdvData and GattData, so both are AddressEntry values; the same map is
     * returned as-is by obtainNotificationDataReceiver.
     */
    private val notificationDataFlowMap = ConcurrentHashMap<String, MutableEventFlow<AddressEntry>>()

    init {
        // Every event is fanned out to each category of the device; a category that nobody has
        // observed yet has no map entry and silently gets nothing.
        serviceManager.registerCallback(object : ScanSupport.BleEventAdapter() {
            override fun onBleAdvDataReceived(devices: Set<Pair<DiscoveredBluetoothDevice, String>>) {
                super.onBleAdvDataReceived(devices)
                devices.forEach { pair ->
                    val device = pair.first
                    val advFrame = pair.second

                    val advData = AdvData(
                        device.name ?: "",
                        device.device.address,
                        advFrame,
                        device.rssi,
                        device.previousRssi,
                        device.highestRssi
                    )
                    // tryEmit on a shared flow with no subscribers drops the frame; with
                    // subscribers and its one-slot extra buffer full, it returns false and the
                    // frame is lost instead of suspending the Bluetooth callback.
                    getCategoriesByDevice(device).forEach { category ->
                        notificationDataFlowMap[category]?.tryEmit(advData)
                    }
                }
            }

            override fun onBleBatteryLevelReceived(
                device: DiscoveredBluetoothDevice, batteryLevel: Int
            ) {
                super.onBleBatteryLevelReceived(device, batteryLevel)
                val batteryLevelData = BatteryLevelData(
                    name = device.name ?: "",
                    mac = device.device.address,
                    level = batteryLevel
                )
                getCategoriesByDevice(device).forEach { category ->
                    batteryLevelDataFlowMap[category]?.tryEmit(batteryLevelData)
                }
            }

            override fun onBleConnectionStateReceived(
                device: DiscoveredBluetoothDevice, state: PeripheralState
            ) {
                super.onBleConnectionStateReceived(device, state)
                // Only Disconnected carries a reason; other states report reason 0 and a null
                // message.
                val disconnectReason = if (state is PeripheralState.Disconnected) state.reason else null
                val connectionStateData = ConnectionStateData(
                    name = device.name ?: "",
                    mac = device.device.address,
                    state = state.code,
                    reason = disconnectReason?.reason ?: 0,
                    reasonMessage = disconnectReason?.msg
                )
                getCategoriesByDevice(device).forEach { category ->
                    connectionStateDataFlowMap[category]?.tryEmit(connectionStateData)
                }

                // The state is emitted before removal, so observers see the disconnect while the
                // device is still recorded, and afterwards it is gone from every category.
                if (state is PeripheralState.Disconnected) {
                    removeConnectedDevice(device)
                }
            }

            override fun onBleGattDataReceived(
                device: DiscoveredBluetoothDevice,
                serviceUuid: BleUuidPair,
                data: String
            ) {
                super.onBleGattDataReceived(device, serviceUuid, data)
                val gattData = GattData(
                    name = device.name ?: "",
                    mac = device.device.address,
                    data = data,
                    serviceUuid = serviceUuid.serviceUuid.toString(),
                    characteristicUuid = serviceUuid.characteristicUuid.toString()
                )
                getCategoriesByDevice(device).forEach { category ->
                    notificationDataFlowMap[category]?.tryEmit(gattData)
                }

            }
        })
    }

    /**
     * Chooses the advertisement or GATT connect path by asking the service manager whether the
     * device is an advertising-only one, and returns its result unchanged.
     */
    private suspend fun connectDevice(category: String, device: DiscoveredBluetoothDevice): OperationError {
        val isAdvDevice = serviceManager.isAdvDevice(device)
        val result = if (!isAdvDevice) {
            serviceManager.connectBleGattDevice(category, device.device.address)
        } else {
            serviceManager.connectBleAdvDevice(category, device.device.address)
        }

        AppLog.info("BluetoothServiceManager", "connectDevice -> isAdvDevice: $isAdvDevice, connect result: $result")

        return result
    }

    /**
     * Each service UUID is looked up as a category and unknown ones are dropped; a null UUID list
     * yields an empty list. Two UUIDs mapping to the same category give that category twice, so
     * its flow receives the event twice.
     */
    private fun getCategoriesByDevice(device: DiscoveredBluetoothDevice) = device.serviceUuids
        ?.map {
            DeviceCategories.getDeviceCategoryByUuid(it.toString())
        }?.filterNotNull() ?: listOf()

    private fun observeNotification(category: String): Flow<AddressEntry> {
        val devices = connectedDevicesByCategory[category]
        // The error is raised only when the returned cold flow is collected, not when this method
        // is called.
        if (devices.isNullOrEmpty()) {
            return flow {
                throw IllegalStateException("Without any device connected, please call [connectDevice] first")
            }
        }

        val characteristics = DeviceCategories.getNotificationCharacteristic(category)

        // With several devices, one flow is built per device and characteristic pair and all are
        // merged; for example 2 devices and 3 characteristics give 6 flows. With no configured
        // characteristics, one flow per device is built with a null characteristic.
        if (devices.size > 1) {
            val flows = ArrayList<Flow<AddressEntry>>(devices.size)
            if (characteristics.isNullOrEmpty()) {
                devices.forEach { device ->
                    flows.add(
                        serviceManager.observeNotification(category, device.device.address, null)
                    )
                }

            } else {
                characteristics.forEach { characteristic ->
                    flows.addAll(
                        devices.map { device ->
                            serviceManager.observeNotification(category, device.device.address, characteristic)
                        }
                    )
                }
            }

            return flows.merge()
        }

        // A single device follows the same rule without the device loop.
        val device = devices.first()
        if (characteristics.isNullOrEmpty()) {
            return serviceManager.observeNotification(category, device.device.address, null)
        }

        return characteristics.map {
            serviceManager.observeNotification(category, device.device.address, it)
        }.merge()
    }

    /**
     * Starts as a timeout result; if the 5000 ms limit passes, withTimeoutOrNull cancels the
     * suspended wait and this initial value is returned unchanged.
     */
    private suspend fun openNotification(category: String, device: DiscoveredBluetoothDevice, serviceUuid: BleUuidPair): OperationError {
        var result: OperationError = OperationError.TaskTimeout("open notification timeout")
        withTimeoutOrNull(5000L) {
            // The coroutine is resumed by NotificationCallback on completion, first data or
            // failure, and the resumed value overwrites the timeout default.
            result = suspendCancellableCoroutine { continuation ->
                serviceManager.enableNotification(
                    category,
                    device.device.address,
                    serviceUuid,
                    NotificationCallback(continuation, category)
                )
            }
        }

        return result
    }

    /**
     * Removal from CopyOnWriteArraySet is safe while other code iterates the same set, since
     * iterators work on a snapshot.
     */
    private fun removeConnectedDevice(device: DiscoveredBluetoothDevice) {
        connectedDevicesByCategory.values.forEach { set ->
            set.remove(device)
        }
    }

    /**
     * Without multi-device support, every other recorded device in the category is disconnected
     * before connecting the target. With it, devices accumulate. In both modes an already recorded
     * device is not connected again and DataError is returned for it.
     */
    suspend fun connect(category: String, device: DiscoveredBluetoothDevice, supportMultiDeviceOnline: Boolean = false): OperationError {
        AppLog.debug3("BluetoothServiceManager", "connect() called with: category = $category, device = $device, supportMultiDeviceOnline = $supportMultiDeviceOnline")
        // Creates the category's empty set on first use, so the set exists even if the connection
        // then fails.
        val devices = connectedDevicesByCategory.getOrPut(category) { CopyOnWriteArraySet() }

        val connectResult: OperationError
        if (!supportMultiDeviceOnline) {  // 不支持在线多设备状态，先清除已连接的，再连接目标设备
            if (devices.isEmpty()) {
                connectResult = connectDevice(category, device)
            } else {
                // Taking the target out first keeps it from being disconnected by the loop below.
                val needReconnect = devices.remove(device)

                // Each disconnect also removes the device from every category set; iteration
                // continues over the snapshot taken when the loop started.
                devices.forEach { d ->
                    disconnect(d)
                }
                devices.clear()

                // The target was already recorded: it is kept, the others are dropped, and
                // DataError is returned without calling connectDevice.
                if (needReconnect) {  // 设备已被连接过，用户选择不保持在线状态 - 仅断开，不调用重连接口
                    devices.add(device)
                    return OperationError.DataError()
                }

                connectResult = connectDevice(category, device)
            }
        } else {  // 支持在线多设备状态
            if (devices.contains(device)) {  // 设备已被连接过，用户选择保持在线状态 - 不再调用重连接口
                return OperationError.DataError()
            }

            connectResult = connectDevice(category, device)
        }

        // Only a DataError result records the device; any other result leaves the category set
        // without it.
        if (connectResult is OperationError.DataError) {
            devices.add(device)
        }

        return connectResult
    }

    /**
     * Removes the whole category record first, then disconnects every device it held; an unknown
     * category does nothing.
     */
    fun disconnect(category: String) {
        connectedDevicesByCategory.remove(category)?.forEach { device ->
            serviceManager.disconnectBle(category, device.device.address)
        }
    }

    @Throws(BleCommException::class)
    fun getAppKey(category: String, device: DiscoveredBluetoothDevice): String {
        if (serviceManager.isAdvDevice(device)) {
            throw BleCommException(OperationError.UnsupportedDevice("${device.name} - ${device.device.address}"))
        }

        // Membership is checked against the service manager's connected set, not against the
        // devices recorded by connect.
        if (!(getConnectedDevices(category)).contains(device)) {
            throw BleCommException(OperationError.DeviceDisconnected("${device.name} - ${device.device.address}"))
        }

        return serviceManager.getAppKey(category, device.device.address)
    }

    fun getConnectedDevices(category: String): Set<DiscoveredBluetoothDevice> {
        return serviceManager.getConnectedDevices(category, category)
    }

    fun observeBatteryData(category: String): Flow<BatteryLevelData> {
        // The StateFlow starts at null and filterNotNull hides it, so a new collector gets the
        // latest battery value at once. A value equal to the current one is not delivered again.
        return batteryLevelDataFlowMap.getOrPut(category) { MutableStateFlow(null) }.filterNotNull()
    }

    fun observeConnectionState(category: String): Flow<ConnectionStateData> {
        return connectionStateDataFlowMap.getOrPut(category) { MutableStateFlow(null) }.filterNotNull()
    }

    fun obtainNotificationDataReceiver(category: String): Flow<AddressEntry> {
        return notificationDataFlowMap.getOrPut(category) {
            // No replay: collectors see only events emitted after they subscribe, and the single
            // extra buffer slot absorbs one pending event per slow collector.
            MutableSharedFlow<AddressEntry>(extraBufferCapacity = 1)
        }
    }

    @Throws(BleCommException::class, IOException::class)
    fun ota(category: String, device: DiscoveredBluetoothDevice, otaInfo: StartParams): Flow<BluetoothTaskState> {
        // Advertising-only devices cannot be updated this way and are rejected before the service
        // manager is called; read and write apply the same rule.
        if (serviceManager.isAdvDevice(device)) {
            throw BleCommException(OperationError.UnsupportedDevice("${device.name} - ${device.device.address}"))
        }
        return serviceManager.ota(
            category,
            device.device.address,
            otaInfo
        )
    }

    @Throws(BleCommException::class)
    suspend fun read(category: String, device: DiscoveredBluetoothDevice, serviceUuid: BleUuidPair): GattData {
        if (serviceManager.isAdvDevice(device)) {
            throw BleCommException(OperationError.UnsupportedDevice("${device.name} - ${device.device.address}"))
        }
        return serviceManager.readData(category, device.device.address, serviceUuid)
    }

    fun scan(category: String, scanTimeMs: Long = -1L, mockDeviceCount: Int = 0): Flow<Set<DiscoveredBluetoothDevice>> {
        AppLog.debug3("BluetoothServiceManager", "scan() called with: category = $category, scanTimeMs = $scanTimeMs")
        val serviceUuids = DeviceCategories.getServiceUuidsByCategory(category)

        AppLog.info("BluetoothServiceManager", "scan - support $category serviceUuids: $serviceUuids")

        // A positive count becomes one MockDeviceInfo entry that carries the count, not one entry
        // per device; zero or below passes an empty set.
        val mockDevices = if (mockDeviceCount > 0) {
            mutableSetOf(ScanSupport.MockDeviceInfo(category, mockDeviceCount))
        } else {
            mutableSetOf()
        }

        // The catch swallows only CancellationException, so stopping or cancelling the scan
        // completes the flow normally while any other error still reaches the collector.
        return serviceManager.startBleScan(category, null, services = serviceUuids, mockDevices, scanTimeMs)
            .catch { e ->
                if (e !is CancellationException) {
                    throw e
                }
            }
    }

    fun stopScan(category: String) {
        AppLog.debug3("BluetoothServiceManager", "stopScan() called with: category = $category")
        serviceManager.stopBleScan(category)
    }

    @Throws(BleCommException::class)
    suspend fun write(
        category: String,
        device: DiscoveredBluetoothDevice,
        serviceUuid: BleUuidPair,
        data: Data,
        type: WriteType
    ): GattData {
        if (serviceManager.isAdvDevice(device)) {
            throw BleCommException(OperationError.UnsupportedDevice("${device.name} - ${device.device.address}"))
        }
        return serviceManager.writeData(category, device.device.address, serviceUuid, data, type)
    }

    fun disconnect(device: DiscoveredBluetoothDevice) {
        removeConnectedDevice(device)
        // The device's first mapped category is used for the disconnect call, with an empty string
        // passed when none of its UUIDs maps to a category.
        val category = getCategoriesByDevice(device).firstOrNull() ?: ""
        serviceManager.disconnectBle(category, device.device.address)
    }

    suspend fun openNotification(category: String): OperationError {
        val devices = connectedDevicesByCategory[category]
        if (devices.isNullOrEmpty()) {
            return OperationError.PlainError("Without any device connected, please call [connectDevice] first")
        }

        val charUuids = DeviceCategories.getNotificationCharacteristic(category)
        if (charUuids.isNullOrEmpty()) {
            return OperationError.PlainError("The $category gatt's devices not found notification Characteristic, maybe not config")
        }

        // Devices and characteristics are handled one after another, so the worst case waits 5000
        // ms for each pair of non-advertising device and characteristic. Advertising-only devices
        // are skipped entirely.
        val fails = mutableListOf<OperationError>()
        devices.forEach { device ->
            if (!serviceManager.isAdvDevice(device)) {
                charUuids.forEach { characteristic ->
                    val result = openNotification(category, device, characteristic)
                    if (result !is OperationError.DataError) {
                        fails.add(result)
                    }
                }
            }
        }

        // Only the first failure is returned even if several pairs failed; DataError means every
        // attempted pair succeeded or none were attempted.
        return fails.firstOrNull() ?: OperationError.DataError()
    }

    /**
     * Bridges the service manager's callback interface to one suspended openNotification call;
     * every callback resumes only while the continuation is active, which prevents a second resume
     * after the first result or after a timeout cancellation.
     */
    class NotificationCallback(
        private val continuation: CancellableContinuation<OperationError>,
        private val category: String
    ) : ScanSupport.DataCallback {
        override fun onComplete(e: Throwable?) {
            if (continuation.isActive) {
                // A cancellation is treated like a normal completion and reported as DataError.
                if (e != null && e !is CancellationException) {
                    continuation.resume(OperationError.ThrowableError(e))
                } else {
                    continuation.resume(OperationError.DataError())
                }
            }
        }

        /**
         * The first notification payload counts as proof that notifications are on; its content is
         * ignored.
         */
        override fun onDataReceived(
            device: DiscoveredBluetoothDevice,
            dataInHex: String
        ) {
            if (continuation.isActive) {
                continuation.resume(OperationError.DataError())
            }
        }

        /**
         * The failure is logged even when the wait has already ended, but only an active
         * continuation receives the error.
         */
        override fun onFailed(device: DiscoveredBluetoothDevice?, error: OperationError) {
            AppLog.warn("BluetoothServiceManager", "suspendOpenNotification - open $category notification fail, error: $error, device: $device")
            if (continuation.isActive) {
                continuation.resume(error)
            }
        }

    }

}
