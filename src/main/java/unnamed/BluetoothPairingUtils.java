package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Pairing steps for classic Bluetooth devices: start bonding, confirm a pairing request, and remove
 * a bond (a hidden API, called through reflection).
 */
public final class BluetoothPairingUtils {
    private BluetoothPairingUtils() {
    }

    @SuppressLint("MissingPermission")
    public static boolean createBond(BluetoothDevice device) {
        return device.createBond();
    }

    @SuppressLint("MissingPermission")
    public static boolean setPairingConfirmation(BluetoothDevice device, boolean confirm) {
        return device.setPairingConfirmation(confirm);
    }

    public static boolean removeBond(BluetoothDevice device) {
        try {
            Method method = device.getClass().getMethod("removeBond");
            Object result = method.invoke(device);
            return Boolean.TRUE.equals(result);
        } catch (Exception e) {
            AppLog.e("BluetoothPairingUtils", "removeBond failed: " + e.getMessage());
            return false;
        }
    }
}
