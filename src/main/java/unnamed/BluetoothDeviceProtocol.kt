/*
 * Base BleDeviceHandler for simulated Bluetooth devices. connect reports success at once, and
 * release does nothing. Every read is handed to the subclass's mockData, and write responses parse
 * to an empty string. Subclasses supply the device categories, config and mockData.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

abstract class BluetoothDeviceProtocol(
        val context:Context,
        val device: DiscoveredBluetoothDevice
) : BleDeviceHandler<String, UnitValue> {

    abstract override fun getDeviceCategory(): Set<String>

    override fun getCommMode(): Int {
        return 0
    }

    abstract override fun config(bundle: Bundle)

    override fun parseReadData(readData: String, uuid: BleUuidPair): String {
        return mockData(readData)
    }

    abstract fun mockData(readData: String): String

    override fun parseWriteResponse(writeData: UnitValue, uuid: BleUuidPair): String {
        return ""
    }

    override suspend fun connect(): Boolean {
        return true
    }

    override fun release() {
    }
}
