/*
 * Receives a location value reported for a Bluetooth device.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * 位置信息监听
 */
public interface SensorLocationListener {
    public void onSensorLocationReceived(BluetoothDevice device, int location);
}
