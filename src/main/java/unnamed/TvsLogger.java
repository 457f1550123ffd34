package unnamed;

import com.sysato.utils.Logger;

/**
 * Log lines of the voice-assistant (TVS) pages: what the web page loads and reports, and a device whose QQ Music
 * user info could not be read.
 */
public class TvsLogger {

    private static final String TAG = "TvsLogger";

    public static void logWebPageInfo(String info) {
        Logger.log(TAG, "%s", info);
    }

    public static void logDsnNotInput(String dsn, String deviceSn) {
        Logger.log(TAG, "user info not read: dsn = %s, deviceSn = %s", dsn, deviceSn);
    }
}
