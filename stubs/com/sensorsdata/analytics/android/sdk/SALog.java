// Stand-in for the SensorsData SDK's log helper (com.sensorsdata.analytics.android.sdk.SALog), which the SDK on Maven Central does not hold: writes to logcat.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

public class SALog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
