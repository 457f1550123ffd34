package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Calendar;

/**
 * A callback called when a date and time has been received.
 */
public interface BluetoothDateTimeListener {

	/**
	 * The method is responsible for notifying that the time has been received.
	 * @param device  a remote device that has sent the data.
	 * @param date the date and time encoded in the value.
	 */
	void onDateTimeReceived(final BluetoothDevice device,
	                        final Calendar date);
}
