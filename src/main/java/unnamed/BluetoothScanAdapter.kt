/*
 * Adapter giving every Bluetooth controller listener callback an empty body, so subclasses
 * override only the scan, enable, connection or bond events they care about. Because every method
 * here is empty, a subclass that overrides nothing receives every event and ignores all of them.
 */
package unnamed

import android.bluetooth.BluetoothDevice

open class BluetoothScanAdapter : BluetoothController.Listener {
    override fun onDeviceFound(device: BluetoothDevice?, deviceInfo: BluetoothDeviceInfo?) {}
    override fun onScanStart() {}
    override fun onScanFinish() {}
    override fun onEnabled(enabled: Boolean) {}
    override fun onNoSupportBluetooth() {}
    override fun onDeviceConnected(device: BluetoothDevice?) {}
    override fun onDeviceDisConnecting(device: BluetoothDevice?) {}
    override fun onDeviceDisConnected(device: BluetoothDevice?) {}
    override fun onDeviceConnecting(device: BluetoothDevice?) {}
    override fun onBondChanged(device: BluetoothDevice?) {}
    override fun onBondError(exception: Int) {}
}
