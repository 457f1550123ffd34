/*
 * Listener for GATT connection changes and the outcome of a descriptor read, with its status and
 * bytes.
 */
package unnamed;

import android.bluetooth.BluetoothGattDescriptor;

public interface GattDescriptorListener extends ConnectStatusListener {
    @Override
    void onConnectStatusChanged(boolean connected);
    void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value);
}
