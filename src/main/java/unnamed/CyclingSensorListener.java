/*
 * Callback contract for cycling sensor readings per Bluetooth device, covering distance, speed and
 * cadence updates and crank cadence and power updates, with an overridable wheel circumference.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface CyclingSensorListener {
    default float getWheelCircumference() {
        return 2340f;
    }

    void onDistanceChanged(BluetoothDevice device, float distance, float speed, float cadence);

    void onCrankDataChanged(BluetoothDevice device, float cadence, float power);
}
