package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * Location checks that a BLE or Wi-Fi search of the mirror needs: the location permission and the
 * phone's location service.
 */
public class GpsUtils {

    /** Whether the app holds the fine location permission. */
    public static boolean check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the phone's location service is off, so a search would find nothing until it is
     * turned on.
     */
    public static boolean needGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager == null || !LocationManagerCompat.isLocationEnabled(manager);
    }

    /**
     * Without the permission, opens the app's settings page for the user to grant it; the result
     * comes back to the activity under requestCode. Returns whether the permission is held.
     */
    public static boolean checkAndRequest(Activity activity, int requestCode) {
        if (check(activity)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
        return false;
    }
}
