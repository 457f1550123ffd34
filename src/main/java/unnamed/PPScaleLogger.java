/*
 * Static logging helpers that write to Android's Log under the fixed tag PPScale at debug, info
 * and error levels. Each method returns without logging unless the shared debug flag is true, so
 * all output is off by default.
 */
package unnamed;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class PPScaleLogger {
    /**
     * Public and mutable, so any caller can switch logging on or off for the whole process.
     */
    public static boolean debug = false;

    /**
     * 打印debug级别的日志
     */
    public static void d(String message) {
        if (!debug) {
            return;
        }
        Log.d("PPScale", message);
    }

    /**
     * 打印info级别的日志
     */
    public static void i(String message) {
        if (!debug) {
            return;
        }
        Log.i("PPScale", message);
    }

    /**
     * 打印info级别的日志
     */
    public static void i(String message, Throwable throwable) {
        if (!debug) {
            return;
        }
        Log.i("PPScale", message, throwable);
    }

    /**
     * 打印error级别的日志
     */
    public static void e(String message) {
        if (!debug) {
            return;
        }
        Log.e("PPScale", message);
    }

    /**
     * 打印error级别的日志
     */
    public static void e(String message, Throwable throwable) {
        if (!debug) {
            return;
        }
        Log.e("PPScale", message, throwable);
    }
}
