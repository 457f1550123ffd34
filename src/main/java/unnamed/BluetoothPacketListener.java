/*
 * A single-method callback that receives a Bluetooth device, a byte array value and an integer
 * status.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface BluetoothPacketListener {
    void onPacketReceived(BluetoothDevice device, byte[] value, int status);
}
