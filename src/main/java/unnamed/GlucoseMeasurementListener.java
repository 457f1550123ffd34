package unnamed;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.nordicsemi.android.ble.data.Data;

/**
 * Listens to continuous glucose measurements.
 */
public interface GlucoseMeasurementListener {

    /**
     * Converts a concentration value to milligrams per decilitre.
     * @param mmolPerLitre the value to convert
     * @return the value multiplied by 18.0
     */
    static float toMgPerDecilitre(final float mmolPerLitre) {
        // Example: 5.5 mmol/L gives 5.5 × 18.0 = 99.0 mg/dL. The result is a float, so it may
        // differ from exact decimal arithmetic in the last digits. Negative or NaN input passes
        // through unchecked.
        return mmolPerLitre * 18.0f;
    }

    /**
     * Callback called when a continuous Glucose Measurement packet was received.
     * @param device      the sender device.
     * @param concentration the Glucose Concentration value.
     * @param trend       the trend value, may be null.
     * @param quality the quality value, may be null.
     * @param flags {@link BitFlags} containing the flags of the measurement.
     * @param sequenceNumber a sequence number for the measurement.
     * @param crcCorrect whether the CRC check is correct.
     */
    void onContinuousGlucoseMeasurementReceived(@NonNull BluetoothDevice device, float concentration, @Nullable Float trend, @Nullable Float quality, @NonNull BitFlags flags, int sequenceNumber, boolean crcCorrect);

    /**
     * Callback called if a continuous Glucose Measurement packet was received but it has invalid CRC.
     *
     * @param device     the sender device.
     * @param data The glucose measurement record as a Data object.
     */
    default void onContinuousGlucoseMeasurementReceivedWithCrcError(@NonNull BluetoothDevice device, @NonNull final Data data) {
    }
}
