/*
 * Single-method callback that receives the Bluetooth device when a request starts.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface BluetoothRequestListener {
    void onRequestStarted(BluetoothDevice device);
}
