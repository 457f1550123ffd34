package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Receives Running Speed and Cadence measurements from a Bluetooth device.
 */
public interface RscMeasurementListener {
    /**
     * strideLengthCm and totalDistanceM are boxed, so implementations must handle null.
     */
    void onRSCMeasurementReceived(BluetoothDevice device,
                                  boolean isRunning,
                                  float speed,
                                  int cadence,
                                  Integer strideLengthCm,
                                  Long totalDistanceM);
}
