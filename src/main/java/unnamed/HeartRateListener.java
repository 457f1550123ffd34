package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface HeartRateListener {
    /**
     * Callback for each heart-rate measurement received from a Bluetooth device.
     */
    void onHeartRateMeasurementReceived(BluetoothDevice bluetoothDevice, int i, Boolean bool, Integer num, List<Integer> list);
}
