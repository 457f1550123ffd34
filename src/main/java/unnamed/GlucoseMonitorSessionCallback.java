package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Calendar;

import no.nordicsemi.android.ble.data.Data;

/**
 * Callback interface used to deliver information about Continuous Glucose Monitor session start time.
 */
public interface GlucoseMonitorSessionCallback {

	/**
	 * Called when session start time has been received from the peer.
	 *
	 * @param device     the targeted device.
	 * @param offsetTime the session start time.
	 * @param crcCorrect true if the CRC is correct.
	 */
	void onContinuousGlucoseMonitorSessionStartTimeReceived(final BluetoothDevice device,
															final Calendar offsetTime,
															final boolean crcCorrect);

	/**
	 * Called when session start time received contained invalid Cyclic Redundancy Check value.
	 *
	 * @param device  the targeted device.
	 * @param rawData the raw data received.
	 */
	default void onContinuousGlucoseMonitorSessionStartTimeReceivedWithCrcError(final BluetoothDevice device,
																				final Data rawData) {
		// empty default implementation
	}
}
