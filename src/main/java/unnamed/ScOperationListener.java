package unnamed;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

/**
 * Callbacks for the results of SC Control Point operations.
 */
public interface ScOperationListener {

    /**
     * Callback indicating that an SC Control Point operation has finished with an error.
     *
     * @param device      target device that failed to execute the SC Control Point operation
     * @param requestCode the original request code
     * @param errorCode   error code
     */
    void onSCOperationError(@NonNull BluetoothDevice device, int requestCode, int errorCode);

    /**
     * Callback indicating that an SC Control Point operation has finished with success.
     *
     * @param device      the device
     * @param requestCode the original request code
     */
    void onSCOperationCompleted(@NonNull BluetoothDevice device, int requestCode);

    /**
     * Called whenever the list of supported sensor locations has been read.
     *
     * @param device    the target device
     * @param locations the list of sensor locations
     */
    void onSupportedSensorLocationsReceived(@NonNull BluetoothDevice device,
                                            @NonNull int[] locations);
}
