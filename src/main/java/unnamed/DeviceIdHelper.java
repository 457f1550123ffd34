package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id sent with requests and reports. A delegate set after the user agreed to the
 * privacy agreement computes it from the device; until then it is a random id kept for this
 * install.
 */
public final class DeviceIdHelper {

    /**
     * Computes the device fingerprint, or returns null when it cannot.
     */
    public interface FingerDelegate {
        String getFingerprint(Context context);
    }

    private static final String PREFS = "device_id";
    private static final String KEY_INSTALL_ID = "install_id";

    private static volatile FingerDelegate fingerDelegate;
    private static volatile String fingerprint;

    private DeviceIdHelper() {
    }

    public static void setFingerDelegate(FingerDelegate delegate) {
        fingerDelegate = delegate;
        fingerprint = null;
    }

    public static String getFingerprint(Context context) {
        String value = fingerprint;
        if (value != null) {
            return value;
        }
        FingerDelegate delegate = fingerDelegate;
        if (delegate != null) {
            value = delegate.getFingerprint(context);
        }
        if (value == null || value.isEmpty()) {
            value = installId(context);
        }
        fingerprint = value;
        return value;
    }

    private static synchronized String installId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}
