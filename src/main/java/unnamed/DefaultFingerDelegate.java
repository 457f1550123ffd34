package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Device fingerprint from the system's Android id.
 */
public class DefaultFingerDelegate implements DeviceIdHelper.FingerDelegate {

    @SuppressLint("HardwareIds")
    @Override
    public String getFingerprint(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
