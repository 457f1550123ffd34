package unnamed

import android.bluetooth.BluetoothDevice

/**
 * Connection outcome callback; onFailed may receive a null device.
 */
interface ConnectCallback : FailureCallback {
    fun onSuccess(device: BluetoothDevice)

    override fun onFailed(device: BluetoothDevice?, exception: Exception)
}
