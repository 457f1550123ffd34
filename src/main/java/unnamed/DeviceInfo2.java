package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

/**
 * Device facts for the start log and the log setup: app and ROM versions, serial number and
 * whether the ROM is a secure (user) build.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    /**
     * A secure ROM has ro.secure set to 1; on such a device the logs are also written to files.
     */
    public static boolean isSecurity() {
        return SystemPropertyUtils.getSystemPropertyInt("ro.secure", 0) == 1;
    }

    /**
     * ro.secure and ro.debuggable as one text, e.g. "secure=1,debuggable=0".
     */
    public static String getSecurityStatus() {
        return "secure=" + SystemPropertyUtils.getSystemPropertyInt("ro.secure", 0)
                + ",debuggable=" + SystemPropertyUtils.getSystemPropertyInt("ro.debuggable", 0);
    }

    public static String getSerial() {
        return DeviceInfoUtils.getSerial();
    }

    public static String getAppDisplayInfo() {
        return DeviceInfoUtils.getAppDisplayInfo();
    }

    public static String getRomDisplayInfo() {
        return DeviceInfoUtils.getRomDisplayInfo();
    }

    /**
     * The device's Bluetooth name, which phones see when they pair; empty without Bluetooth.
     */
    @SuppressLint("MissingPermission")
    public static String getBluetoothName() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || adapter.getName() == null ? "" : adapter.getName();
    }

    /**
     * The ROM build number (ro.build.version.incremental), 0 when it is not a number.
     */
    public static int getRomVersionCode() {
        return SystemPropertyUtils.getSystemPropertyInt("ro.build.version.incremental", 0);
    }
}
