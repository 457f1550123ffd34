// Stand-in for the SensorsData SDK's AppStateManager (com.sensorsdata.analytics.android.sdk), which Maven Central does
// not serve in this form: tells whether the app is in the background, from the process life cycle.
package com.sensorsdata.analytics.android.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isInBackground() {
        return !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
