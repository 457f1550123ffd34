package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus.entity.BleScanDevice;

import java.nio.ByteBuffer;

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

    /**
     * The name of the mirror last connected, kept so that the reconnect tip can name it.
     */
    public static void saveLastConnectedDeviceName(String deviceName) {
        LocalCache.cacheToLocal("LastConnectedDeviceName", deviceName);
    }

    public static String getLastConnectedDeviceName() {
        return LocalCache.getLocalCacheString("LastConnectedDeviceName");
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

    private static String[] networkStatus(ScanRecord record) {
        if (record == null) {
            return null;
        }
        byte[] data = record.getServiceData(ParcelUuid.fromString(BleScanDevice.DEVICE_NETWORK_STATUS_ID));
        return data == null ? null : new String(data).split("\\|");
    }

    /**
     * A mirror advertises its network status ("flag|model") as service data.
     */
    public static boolean isVirgoDevice(ScanRecord record) {
        return networkStatus(record) != null;
    }

    /**
     * The US mirror gives "us" in place of the model, as in its NSD name "name|us".
     */
    public static boolean isVirgoDeviceUs(ScanRecord record) {
        String[] status = networkStatus(record);
        return status != null && status.length > 1 && "us".equalsIgnoreCase(status[1]);
    }

    /**
     * The hash of the mirror's deviceId, read as a big-endian int from the first four bytes of its
     * manufacturer data; -1 when there is none, as for an NSD name without a hash.
     */
    public static int getVirgoDeviceHashCod(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.scanResult == null || bleDevice.scanResult.getScanRecord() == null) {
            return -1;
        }
        SparseArray<byte[]> data = bleDevice.scanResult.getScanRecord().getManufacturerSpecificData();
        if (data == null || data.size() == 0 || data.valueAt(0) == null || data.valueAt(0).length < 4) {
            return -1;
        }
        return ByteBuffer.wrap(data.valueAt(0), 0, 4).getInt();
    }
}
