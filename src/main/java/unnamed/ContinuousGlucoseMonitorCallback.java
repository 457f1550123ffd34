package unnamed;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.data.Data;

/**
 * Callback for continuous glucose monitor features reported by a device.
 */
public interface ContinuousGlucoseMonitorCallback {
	/**
	 * Called when the features have been received.
	 *
	 * @param device         the target device
	 * @param features       the received features
	 */
	void onContinuousGlucoseMonitorFeaturesReceived(final BluetoothDevice device,
						    final GlucoseMonitorFeatures features,
                                                    final int maxCommunicationIntervalMinutes,
                                                    final int patientRecordsSupported,
                                                    final boolean sequenceNumbersSupported);

	/**
	 * Called when the features have been received with an incorrect CRC.
	 *
	 * @param device the target device
	 * @param data   the received data
	 */
	default void onContinuousGlucoseMonitorFeaturesReceivedWithCrcError(final BluetoothDevice device,
									    final Data data) {
	}
}
