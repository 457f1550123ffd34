package unnamed;

import com.sysato.android.fsf.data.BleAdvData;
import com.sysato.android.fsf.data.BleBatteryLevelData;
import com.sysato.android.fsf.data.BleConnectionStateData;
import com.sysato.android.fsf.data.BleGattData;

/**
 * Receives data of the BLE devices the FSF service reports, by address or service UUID. Each
 * method does nothing unless overridden.
 */
public abstract class BluetoothCallback {
    public void onBleAdvDataReceived(BleAdvData data) {
    }

    public void onBleConnectionStateReceived(BleConnectionStateData data) {
    }

    public void onBleBatteryLevelReceived(BleBatteryLevelData data) {
    }

    public void onBleGattDataReceived(BleGattData data) {
    }
}
