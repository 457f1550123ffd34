/*
 * Models the states of a Bluetooth task: started with parameters, in progress with a Float value,
 * succeeded, or failed with an error and possibly no device.
 */
package unnamed

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

sealed class BluetoothTaskState {
    data class Start(val device: DiscoveredBluetoothDevice, val param: StartParams) : BluetoothTaskState()
    data class Success(val device: DiscoveredBluetoothDevice) : BluetoothTaskState()
    data class Failure(val device: DiscoveredBluetoothDevice?, val error: OperationError) : BluetoothTaskState()
    data class InProgress(val device: DiscoveredBluetoothDevice, val progress: Float) : BluetoothTaskState()
}
