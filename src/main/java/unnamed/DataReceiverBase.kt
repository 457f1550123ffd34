package unnamed

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.data.Data

/**
 * Read/notification callback of BaseBleManager: received data goes to onReceived, request
 * failures to onFailed.
 */
abstract class DataReceiverBase : DataReceivedCallback, FailureCallback {
    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        onReceived(device, data)
    }

    abstract fun onReceived(device: BluetoothDevice, data: Data)
}
