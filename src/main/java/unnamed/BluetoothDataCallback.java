/*
 * Defines a Bluetooth data callback where handling received data is required and handling invalid
 * data is an optional no-op.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.data.Data;

public interface BluetoothDataCallback extends BleCallback {


    @Override
    void onDataReceived(BluetoothDevice device, Data data);

    default void onInvalidDataReceived(BluetoothDevice device, Data data) {

    }
}
