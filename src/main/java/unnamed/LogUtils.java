/*
 * Static logging helpers: most methods forward to LogUtil with the given tag, logE goes to AppLog,
 * and devLog writes directly to android.util.Log.
 */
package unnamed;

import android.util.Log;

public class LogUtils {
    public static boolean verboseEnabled;
    public static boolean debugEnabled;
    public static boolean traceEnabled;

    @Deprecated
    public static void devLog(String tag, String message) {
        // The tag argument is ignored; every message goes out at debug level under the fixed tag
        // ContentValues.
        Log.d("ContentValues", message);
    }

    public static void d(String tag, String message) {
        LogUtil.d(tag, message);
    }

    public static void d(String message) {
        // Uses LogUtils as the tag when none is given.
        LogUtil.d("LogUtils", message);
    }

    public static void i(String tag, String message) {
        LogUtil.i(tag, message);
    }

    public static void w(String tag, String message) {
        LogUtil.w(tag, message);
    }

    public static void e(String tag, String format, Object... args) {
        LogUtil.e(tag, format, args);
    }

    public static void logE(String msg) {
        AppLog.error(msg);
    }
}
