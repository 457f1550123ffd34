package unnamed

import android.bluetooth.BluetoothDevice

/**
 * Failure half shared by the BLE request callbacks; the device is null when none is known yet.
 */
interface FailureCallback {
    fun onFailed(device: BluetoothDevice?, exception: Exception)
}
