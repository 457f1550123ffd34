package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * A single-method interface, so a lambda can be used.
 */
@FunctionalInterface
public interface RssiReadListener {

    /**
     * 读取rssi返回之后回调。
     *
     * @param device {@link BluetoothDevice}
     * @param rssi   rssi value
     */
    void onRssiRead(BluetoothDevice device, int rssi);

}
