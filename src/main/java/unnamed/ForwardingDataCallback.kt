/*
 * Passes every received BLE packet straight to the wrapped DataReceivedCallback and leaves failure
 * handling to each subclass, which must implement onFailed.
 */
package unnamed

import android.bluetooth.BluetoothDevice

import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

abstract class ForwardingDataCallback(
    private val wrapper: DataReceivedCallback
) : DataReceiverBase() {
    override fun onReceived(device: BluetoothDevice, data: Data) {
        wrapper.onDataReceived(device, data)
    }

    abstract override fun onFailed(device: BluetoothDevice?, exception: Exception)
}
