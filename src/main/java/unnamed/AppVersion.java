package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code.
 */
public final class AppVersion {

    private AppVersion() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The version name, or "" when it cannot be read.
     */
    public static String getCurrentVersion(Context context) {
        final PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The version code, or 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getCurrentVersionCode(Context context) {
        final PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
