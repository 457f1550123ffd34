package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sysato.storageoptimize.utils.RequestPermissionHelper;

import kotlin.Unit;

/**
 * Bluetooth checks before a BLE search of the mirror: the runtime permissions (scan and connect
 * from Android 12 on; install-time before) and whether Bluetooth is on.
 */
public class BleDeviceUtils {

    private static String[] blePermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[0];
    }

    public static boolean hasBluetoothPermission(Context context) {
        for (String permission : blePermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isOpenBluetooth(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks for the Bluetooth permissions; the callback opens when they are granted and cancels
     * otherwise.
     */
    public static void requestBlePermission(FragmentActivity activity, DeviceConnectHelper.PermissionCallback callback) {
        String[] permissions = blePermissions();
        if (permissions.length == 0) {
            if (callback != null) {
                callback.onOpen();
            }
            return;
        }
        RequestPermissionHelper.INSTANCE.requestPermissionActivity(activity, null, permission -> {
            if (callback != null) {
                if (permission.granted) {
                    callback.onOpen();
                } else {
                    callback.onCancel();
                }
            }
            return Unit.INSTANCE;
        }, permissions);
    }
}
