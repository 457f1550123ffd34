package unnamed;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * An intermediate cuff pressure listener contains a callback for intermediate cuff pressure readings.
 */
public interface IntermediateCuffPressureListener {
    /**
     * Callback indicating intermediate cuff pressure was received.
     *
     * @param bluetoothDevice the device that received the intermediate cuff pressure.
     */
    public void onIntermediateCuffPressureReceived(@NonNull BluetoothDevice bluetoothDevice,
                                                   float IntermediateCuffPressureValueInmmHg, int userID, @Nullable Float timeStamp, @Nullable Integer pulseRate, @Nullable PacketFlags flags, @Nullable Calendar calendar);
}
