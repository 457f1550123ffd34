/*
 * Declares the Bluetooth LE operations a gateway offers: scanning, connecting, GATT reads and
 * writes, notifications, OTA updates, and battery and connection-state observation. Many
 * operations come in two forms: a coroutine form that suspends for a GattData or BleError result
 * or returns a Flow, and an override of a ScanSupport method that reports through a ScanSupport
 * callback instead. Every method except registerCallback and unregisterCallback takes a who string
 * first, and device-specific methods take the device address next. BleError is a local alias for
 * OperationError.
 */
package unnamed

import android.os.Bundle
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.BatteryLevelData
import com.sysato.android.fsf.gateway.bt.data.ConnectionStateData
import com.sysato.android.fsf.gateway.bt.data.GattData
import com.sysato.android.fsf.gateway.exception.BleCommException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import no.nordicsemi.android.ble.data.Data
import unnamed.OperationError as BleError

/*
* 蓝牙接口类
* */
interface BleGateway : ScanSupport {
    override fun configBleDevice(who: String, address: String, config: Bundle?)

    /**
     * Suspends until the write to the GATT target named by the BleUuidPair completes and returns
     * the resulting GattData; it is declared to throw BleCommException on failure.
     */
    @Throws(BleCommException::class)
    suspend fun writeData(
        who: String,
        address: String,
        serviceUuid: BleUuidPair,
        data: Data,
        writeType: WriteType
    ): GattData

    /**
     * Callback counterpart of the suspend write; the same BleUuidPair type is named gattUuidPair
     * here, and the callback may be null.
     */
    override fun writeData(
        who: String,
        address: String,
        gattUuidPair: BleUuidPair,
        data: Data,
        writeType: WriteType,
        callback: ScanSupport.DataCallback?
    )

    /**
     * Returns a Flow of AddressEntry values for the given target; the overload below delivers
     * through a ScanSupport callback instead.
     */
    fun enableNotification(who: String, address: String, serviceUuid: BleUuidPair): Flow<AddressEntry>

    override fun enableNotification(
        who: String,
        address: String,
        gattUuidPair: BleUuidPair,
        callback: ScanSupport.DataCallback?
    )

    /**
     * Unlike enableNotification, this method accepts a nullable serviceUuid.
     */
    fun observeNotification(who: String, address: String, serviceUuid: BleUuidPair?): Flow<AddressEntry>

    /**
     * The three version reads need only who and address, while readData also needs a BleUuidPair;
     * all four suspend and are declared to throw BleCommException.
     */
    @Throws(BleCommException::class)
    suspend fun readFirmwareVersion(who: String, address: String): GattData
    @Throws(BleCommException::class)
    suspend fun readSoftwareVersion(who: String, address: String): GattData
    @Throws(BleCommException::class)
    suspend fun readHardwareVersion(who: String, address: String): GattData
    @Throws(BleCommException::class)
    suspend fun readData(who: String, address: String, serviceUuid: BleUuidPair): GattData

    override fun readFirmwareVersion(
        who: String,
        address: String,
        callback: ScanSupport.DataCallback?
    )

    override fun readSoftwareVersion(
        who: String,
        address: String,
        callback: ScanSupport.DataCallback?
    )

    override fun readHardwareVersion(
        who: String,
        address: String,
        callback: ScanSupport.DataCallback?
    )

    override fun readData(who: String, address: String, gattUuidPair: BleUuidPair, callback: ScanSupport.DataCallback?)
    /**
     * The suspend connect calls return their outcome as a BleError value and declare no exception;
     * connectBleDevice has no callback counterpart.
     */
    suspend fun connectBleDevice(who: String, address: String): BleError
    suspend fun connectBleAdvDevice(who: String, address: String): BleError
    suspend fun connectBleGattDevice(who: String, address: String): BleError
    override fun connectBleAdvDevice(who: String, address: String, callback: ScanSupport.ConnectCallback?)
    override  fun connectBleGattDevice(who: String, address: String, callback: ScanSupport.ConnectCallback?)
    override fun disconnectBle(who: String, address: String)
    override fun removeBleDevice(who: String, address: String)
    override fun refreshBoundedBleDevices(who: String)
    override fun getAppKey(who: String, address: String): String
    /**
     * The three overloads take a type, a type and a name, or a name alone, and each returns a Set
     * of DiscoveredBluetoothDevice.
     */
    override fun getConnectedDevices(who: String, type: Int): Set<DiscoveredBluetoothDevice>
    override fun getConnectedDevices(who: String, type: Int, name: String): Set<DiscoveredBluetoothDevice>
    override fun getConnectedDevices(who: String, name: String): Set<DiscoveredBluetoothDevice>
    /**
     * Emits ConnectionStateData for one address; it has no callback form.
     */
    fun observeConnectionState(who: String, address: String): Flow<ConnectionStateData>
    /**
     * The listener registration pair is the only part of the interface that takes no who argument.
     */
    override fun registerCallback(callback: ScanSupport.BleEventListener)
    override fun unregisterCallback(callback: ScanSupport.BleEventListener)
    /**
     * The Flow form of scanning emits sets of discovered devices; this variant also accepts
     * mockDeviceInfos, and the variant below omits them.
     */
    fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        mockDeviceInfos: MutableSet<ScanSupport.MockDeviceInfo>?,
        scanTimeMs: Long
    ): Flow<MutableSet<DiscoveredBluetoothDevice>>

    fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        scanTimeMs: Long
    ): Flow<MutableSet<DiscoveredBluetoothDevice>>

    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        scanTimeMs: Long,
        callback: ScanSupport.ScanCallback?
    )

    /**
     * This callback form is the only scan entry point without a scanTimeMs argument.
     */
    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        callback: ScanSupport.ScanCallback?
    )

    override fun startBleScan(
        who: String,
        addresses: MutableSet<String>?,
        services: MutableSet<String>?,
        mockDeviceInfos: MutableSet<ScanSupport.MockDeviceInfo>?,
        scanTimeMs: Long,
        callback: ScanSupport.ScanCallback?
    )

    /**
     * Takes only who, not an address or scan parameters.
     */
    override fun stopBleScan(who: String)

    /**
     * Returns a Flow of BluetoothTaskState for an update described by StartParams and is declared
     * to throw IOException; the overload below reports to an OtaCallback instead.
     */
    @Throws(IOException::class)
    fun ota(
        who: String,
        address: String,
        otaInfo: StartParams,
    ): Flow<BluetoothTaskState>

    @Throws(IOException::class)
    override fun ota(
        who: String,
        address: String,
        otaInfo: StartParams,
        callback: ScanSupport.OtaCallback?
    )

    /**
     * Emits BatteryLevelData for one address; it has no callback form.
     */
    fun observeBatteryLevel(who: String, address: String): Flow<BatteryLevelData>
}
