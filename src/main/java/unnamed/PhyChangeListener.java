/*
 * Single-method callback receiving a Bluetooth device with its tx and rx values.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface PhyChangeListener {
    void onPhyChanged(BluetoothDevice device, int tx, int rx);
}
