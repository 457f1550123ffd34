/*
 * Static helpers that write every message at info level under one fixed tag. The logDebug variants
 * print only while the public debugEnabled flag is true.
 */
package unnamed;

import android.util.Log;

public class SkinLog {

    public static boolean debugEnabled = false;

    public static void logDebug(String msg) {
        if (debugEnabled) {
            Log.i("skin-support", msg);
        }
    }

    public static void logInfo(String msg) {
        Log.i("skin-support", msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i("skin-support", tag + ": " + msg);
    }

    public static void logDebug(String tag, String msg) {
        if(debugEnabled) {
            Log.i("skin-support", tag + ": " + msg);
        }
    }
}
