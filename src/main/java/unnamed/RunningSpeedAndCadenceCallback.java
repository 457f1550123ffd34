/*
 * Callback through which a Bluetooth device's running speed and cadence feature bits are
 * delivered, with a nested class that decodes the flags into one boolean per feature.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface RunningSpeedAndCadenceCallback {

    class RunningSpeedAndCadenceFeatures {
        public final int flags;
        public final boolean instantaneousStrideLengthSupported;
        public final boolean totalDistanceSupported;
        public final boolean walkingOrRunningStatusSupported;
        public final boolean sensorCalibrationSupported;
        public final boolean sensorLocationSupported;

        public RunningSpeedAndCadenceFeatures(int flags) {
            this.flags = flags;
            // Each boolean reads one low bit: flags 19 (binary 10011) sets stride length, total
            // distance and sensor location; any higher bits survive only in flags.
            this.instantaneousStrideLengthSupported = (flags & 1) != 0;
            this.totalDistanceSupported = (flags & 2) != 0;
            this.walkingOrRunningStatusSupported = (flags & 4) != 0;
            this.sensorCalibrationSupported = (flags & 8) != 0;
            this.sensorLocationSupported = (flags & 16) != 0;
        }
    }

    void onRunningSpeedAndCadenceFeaturesReceived(BluetoothDevice device, RunningSpeedAndCadenceFeatures features);
}
