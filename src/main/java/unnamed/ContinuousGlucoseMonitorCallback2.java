package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.data.Data;

public interface ContinuousGlucoseMonitorCallback2 {

    void onContinuousGlucoseMonitorSessionRunTimeReceived(final BluetoothDevice device,
                                                          int sessionRunTime, boolean secured);

    /**
     * Empty default, so implementers override it only if they handle records that failed the CRC
     * check.
     */
    default void onContinuousGlucoseMonitorSessionRunTimeReceivedWithCrcError(final BluetoothDevice device,
                                                                              final Data data) {
    }
}
