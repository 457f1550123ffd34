package unnamed;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Whether a paired device is connected now, through the platform's hidden
 * BluetoothDevice.isConnected(); false where the platform does not offer it.
 */
public final class BluetoothConnectionUtils {

    private BluetoothConnectionUtils() {
    }

    public static boolean isConnected(BluetoothDevice device) {
        try {
            Method method = BluetoothDevice.class.getMethod("isConnected");
            return Boolean.TRUE.equals(method.invoke(device));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
