/*
 * Callbacks for a Bluetooth device's bonding: when bonding is required, completed or failed.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface BluetoothBondListener {
    public abstract void onBondingRequired(BluetoothDevice device);
    public abstract void onBonded(BluetoothDevice device);
    public abstract void onBondingFailed(BluetoothDevice device);
}
