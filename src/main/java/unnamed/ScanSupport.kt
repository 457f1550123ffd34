/*
 * Declares the Bluetooth LE contract: configuring and removing devices; scanning with name,
 * service and category filters; connecting over advertising or GATT; reading, writing and
 * subscribing to characteristics; reading version strings; and running OTA updates. Almost every
 * operation takes a who string as its first argument. Per-call results come back through the
 * nullable ScanCallback, ConnectCallback, DataCallback or OtaCallback. Advertising, GATT,
 * connection-state and battery events go to any BleEventListener added with registerCallback,
 * until it is removed with unregisterCallback.
 */
package unnamed

import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import java.io.IOException
import no.nordicsemi.android.ble.data.Data
import unnamed.OperationError as BleError

interface ScanSupport {

    // 蓝牙扫描参数：想要连接的设备category及数量
    data class MockDeviceInfo(
        val category: String,
        val count: Int = 1
    )

    // 蓝牙扫描结果回调
    interface ScanCallback : BleCompletionCallback {
        /**
         * Completion also comes through the inherited BleCompletionCallback, with a nullable
         * Throwable.
         */
        fun onScanResults(who: String, devices: Set<DiscoveredBluetoothDevice>)
        /**
         * Scan failures carry a BleScanError, while the connect, data and OTA callbacks use
         * BleError.
         */
        fun onScanFailed(errorCode: BleScanError)
    }

    // 蓝牙连接结果回调
    interface ConnectCallback {
        fun onSuccess()
        /**
         * BleError is the import alias for OperationError.
         */
        fun onFailed(errorCode: BleError)
    }

    // 蓝牙数据读写结果回调
    interface DataCallback : BleCompletionCallback {
        /**
         * Also a BleCompletionCallback, so completion is reported apart from these
         * per-device results.
         */
        fun onDataReceived(device: DiscoveredBluetoothDevice, value: String)
        /**
         * device is nullable, so a failure can be reported without naming a device.
         */
        fun onFailed(device: DiscoveredBluetoothDevice?, errorCode: BleError)
    }

    /**
     * Receives per-device start, progress, success and failure reports for an update launched
     * through ota. Unlike ScanCallback and DataCallback, it does not extend BleCompletionCallback.
     */
    interface OtaCallback {
        fun onStart(device: DiscoveredBluetoothDevice)
        fun onProgress(device: DiscoveredBluetoothDevice, progress: Float)
        fun onSuccess(device: DiscoveredBluetoothDevice)
        fun onFailed(device: DiscoveredBluetoothDevice?, errorCode: BleError)
    }

    // 蓝牙订阅事件回调
    interface BleEventListener {
        /**
         * One call can carry several devices, each paired with its advertising payload as a
         * string.
         */
        fun onBleAdvDataReceived(
            devices: Set<Pair<DiscoveredBluetoothDevice, String>>
        )

        fun onBleGattDataReceived(
            device: DiscoveredBluetoothDevice,
            serviceUuid: BleUuidPair,
            data: String
        )

        fun onBleConnectionStateReceived(
            device: DiscoveredBluetoothDevice,
            state: PeripheralState
        )

        fun onBleBatteryLevelReceived(
            device: DiscoveredBluetoothDevice,
            level: Int
        )
    }

    /**
     * Every BleEventListener method has an empty body here, so a subclass overrides only the
     * events it handles.
     */
    open class BleEventAdapter : BleEventListener {
        override fun onBleAdvDataReceived(devices: Set<Pair<DiscoveredBluetoothDevice, String>>) {

        }

        override fun onBleGattDataReceived(device: DiscoveredBluetoothDevice, serviceUuid: BleUuidPair, data: String) {

        }

        override fun onBleConnectionStateReceived(device: DiscoveredBluetoothDevice, state: PeripheralState) {

        }

        override fun onBleBatteryLevelReceived(device: DiscoveredBluetoothDevice, level: Int) {

        }
    }

    // 配置蓝牙设备(mac地址)
    fun configBleDevice(who: String, macAddress: String, configBundle: Bundle?)

    // 重置蓝牙设备连接列表
    fun refreshBoundedBleDevices(who: String)

    // 删除已绑定的蓝牙设备
    fun removeBleDevice(who: String, macAddress: String)

    // 启动蓝牙扫描(传入参数)
    fun startBleScan(
        who: String,
        namedFilter: MutableSet<String>?,
        serviceFilter: MutableSet<String>?,
        targetCategories: MutableSet<MockDeviceInfo>?,
        duration: Long,
        callback: ScanCallback?
    )

    // 启动蓝牙扫描
    fun startBleScan(
        who: String,
        namedFilter: MutableSet<String>?,
        serviceFilter: MutableSet<String>?,
        callback: ScanCallback?
    )

    // 启动蓝牙扫描(指定扫描时长)
    fun startBleScan(
        who: String,
        namedFilter: MutableSet<String>?,
        serviceFilter: MutableSet<String>?,
        duration: Long,
        callback: ScanCallback?
    )

    // 停止蓝牙扫描
    fun stopBleScan(who: String)

    /**
     * These overloads select connected devices by mode, by category or by both, and always return
     * a non-null set.
     */
    fun getConnectedDevices(who: String, mode: Int): Set<DiscoveredBluetoothDevice>
    fun getConnectedDevices(who: String, mode: Int, category: String): Set<DiscoveredBluetoothDevice>
    fun getConnectedDevices(who: String, category: String): Set<DiscoveredBluetoothDevice>

    // 连接BLE设备
    fun connectBleAdvDevice(who: String, macAddress: String, callback: ConnectCallback?)
    /**
     * GATT counterpart of connectBleAdvDevice. Both report the outcome through an optional
     * ConnectCallback.
     */
    fun connectBleGattDevice(who: String, macAddress: String, callback: ConnectCallback?)
    fun disconnectBle(who: String, macAddress: String)
    fun getAppKey(who: String, address: String): String

    fun readData(who: String, macAddress: String, bleDataUuids: BleUuidPair, callback: DataCallback?)

    /**
     * Sends a Nordic BLE Data payload to the characteristic pair given by bleDataUuids, with
     * writeType choosing the write mode. Results and failures go to the DataCallback.
     */
    fun writeData(
        who: String,
        macAddress: String,
        bleDataUuids: BleUuidPair,
        data: Data,
        writeType: WriteType,
        callback: DataCallback?,
    )

    /**
     * Takes the same UUID pair and DataCallback shape as readData and writeData.
     */
    fun enableNotification(who: String, macAddress: String, bleDataUuids: BleUuidPair, callback: DataCallback?)

    // 读版本号
    fun readFirmwareVersion( // 读固件版本
        who: String, macAddress: String, callback: DataCallback?,
    )

    fun readSoftwareVersion( // 读软件版本
        who: String, macAddress: String, callback: DataCallback?,
    )

    fun readHardwareVersion( // 读硬件版本
        who: String, macAddress: String, callback: DataCallback?,
    )

    @Throws(IOException::class)
    fun ota(who: String, macAddress: String, otaInfo: OtaInfo, callback: OtaCallback?)

    // 蓝牙订阅事件
    fun registerCallback(callback: BleEventListener)

    /**
     * Counterpart of registerCallback. Call it with the same listener instance to stop its event
     * delivery.
     */
    fun unregisterCallback(callback: BleEventListener)
}
