package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * The name of this app's processes.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The process name of pid, read from /proc; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            final byte[] buffer = new byte[256];
            final int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, StandardCharsets.UTF_8).trim() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True in the process named after the package, the one without a ":suffix".
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(android.os.Process.myPid());
        if (name == null) {
            final ActivityManager am =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == android.os.Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return context.getPackageName().equals(name);
    }
}
