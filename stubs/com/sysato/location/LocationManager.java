package com.sysato.location;

import android.content.Context;

/**
 * Stand-in for the maker's location module (com.sysato.location), which reads the device's
 * position; this host has no location device, so no location was ever found.
 */
public class LocationManager {

    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public LocateResult getLastSuccLocateData(Context context) {
        return null;
    }
}
