package unnamed;

import android.bluetooth.BluetoothGatt;

/**
 * Events of BleClient's GATT link: connection, service discovery, and the strings read from and
 * written to the device.
 */
public interface BleClientEventListener {

    void onBleConnectTimeOut();

    void onDiscoverServerFailed();

    void onReadSuccess(String readChars);

    void onReadFailed(String status, String readChars);

    void onWriteSuccess(String writtenChars);

    void onWriteFailed(String status, String writtenChars);

    void onBleConnectFailed();

    void onServicesDiscovered(BluetoothGatt gatt, int status);
}
