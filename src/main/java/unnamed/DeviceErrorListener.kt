/*
 * Callback reporting a Bluetooth device operation that failed with an exception.
 */
package unnamed

import android.bluetooth.BluetoothDevice

interface DeviceErrorListener {
    fun onFailed(device: BluetoothDevice, e: Exception)
}
