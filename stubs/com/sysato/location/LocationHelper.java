package com.sysato.location;

import android.app.Activity;

/**
 * Stand-in for the maker's location module (com.sysato.location), which reads the device's
 * position; this host has no location device, so every request ends in an error at once.
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void startLocationWithPermission(Activity activity, LocateListener listener) {
        listener.onLocateError(-1, "no location device");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void stop() {
    }
}
