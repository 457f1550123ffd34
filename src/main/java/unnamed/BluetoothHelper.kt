/*
 * Removes the system pairing with one Bluetooth device, found by address among the bonded devices,
 * by calling the hidden removeBond method through reflection. It returns true when there is no
 * bond to remove.
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

class BluetoothHelper private constructor() {
    companion object {
        @SuppressLint("MissingPermission")
        fun removeBond(context: Context, peripheralAddress: String): Boolean {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            // Falls back to the default adapter when the service lookup yields no manager.
            val bluetoothAdapter = bluetoothManager?.adapter ?: BluetoothAdapter.getDefaultAdapter()
            val bondedDevices = bluetoothAdapter.bondedDevices ?: return true

            // An address that is not among the bonded devices counts as already removed, so the
            // result is true.
            val device = bondedDevices.find { it.address == peripheralAddress } ?: return true
            var isRemoved = false
            try {
                // removeBond is a hidden API, so it is called through reflection
                val method = device.javaClass.getMethod("removeBond")
                val result = method.invoke(device) as? Boolean
                // A null or non-Boolean return from the reflected call counts as failure.
                isRemoved = result ?: false
                if (isRemoved) {
                    AppLog.i("BluetoothHelper", "Successfully removed bond for '${device.name}-${device.address}'",)
                }
            } catch (e: Exception) {
                // Reflection failures are logged and leave the result false.
                AppLog.w(
                    "BluetoothHelper",
                    "could not remove bond for '${device.name}-${device.address}'", e
                )
            }
            return isRemoved
        }
    }
}
