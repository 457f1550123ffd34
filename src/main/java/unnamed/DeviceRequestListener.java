/*
 * Functional callback that receives the BluetoothDevice once a device request finishes.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceRequestListener {
    void onRequestFinished(BluetoothDevice device);
}
