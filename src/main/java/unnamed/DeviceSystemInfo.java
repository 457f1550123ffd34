package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device facts for the start log and the log setup: app and ROM versions, serial number and
 * whether the ROM is a secure (user) build.
 */
public final class DeviceSystemInfo {

    private DeviceSystemInfo() {
    }

    /**
     * A secure ROM has ro.secure set to 1; on such a device the logs are also written to files.
     */
    public static boolean isSecurity() {
        return SystemPropertyUtils.getSystemPropertyInt("ro.secure", 0) == 1;
    }

    private static long lastTotalTicks;
    private static long lastIdleTicks;
    private static long lastAppCpuMs;
    private static long lastAppWallMs;

    /**
     * The whole device's CPU use in percent since the previous call, from the cpu line of
     * /proc/stat (idle and iowait count as idle); 0 when the file cannot be read.
     */
    public static synchronized float getTotalCpuUsage() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            long idle = Long.parseLong(fields[4]) + (fields.length > 5 ? Long.parseLong(fields[5]) : 0);
            long totalDelta = total - lastTotalTicks;
            long idleDelta = idle - lastIdleTicks;
            lastTotalTicks = total;
            lastIdleTicks = idle;
            return totalDelta <= 0 ? 0f : 100f * (totalDelta - idleDelta) / totalDelta;
        } catch (IOException | RuntimeException e) {
            return 0f;
        }
    }

    /**
     * This app's CPU use in percent of all cores since the previous call.
     */
    public static synchronized float getAppCpuUsage() {
        long cpuMs = Process.getElapsedCpuTime();
        long wallMs = SystemClock.elapsedRealtime();
        long cpuDelta = cpuMs - lastAppCpuMs;
        long wallDelta = wallMs - lastAppWallMs;
        lastAppCpuMs = cpuMs;
        lastAppWallMs = wallMs;
        return wallDelta <= 0 ? 0f : 100f * cpuDelta / (wallDelta * Runtime.getRuntime().availableProcessors());
    }

    /**
     * A debuggable ROM has ro.debuggable set to 1.
     */
    public static boolean isDeviceDebuggable() {
        return SystemPropertyUtils.getSystemPropertyInt("ro.debuggable", 0) == 1;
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
     * The device's own Bluetooth address; empty without Bluetooth.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getBluetoothAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null || adapter.getAddress() == null ? "" : adapter.getAddress();
    }

    /**
     * The ROM build number (ro.build.version.incremental), 0 when it is not a number.
     */
    public static int getRomVersionCode() {
        return SystemPropertyUtils.getSystemPropertyInt("ro.build.version.incremental", 0);
    }

    /**
     * The app version's companion in the device's version name: the ROM's display version.
     */
    public static String getCombinedVersionName() {
        return getRomDisplayInfo();
    }

    /**
     * The device's model code as phones read it ("m": 1 Slim, 2 Slim-Classic ...), from the ROM's
     * ro.sysato.model property; 0 when the ROM does not set it.
     */
    public static int getDeviceModelType() {
        return SystemPropertyUtils.getSystemPropertyInt("ro.sysato.model", 0);
    }
}
