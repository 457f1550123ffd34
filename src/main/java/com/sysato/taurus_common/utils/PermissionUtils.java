package com.sysato.taurus_common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where a permission the user refused for good can
 * still be granted.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static void goPermissionSettingPage(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
