// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk), which Maven Central does not
// serve: a plain stand-in for an analytics host that only keeps the logged-in user id.
package com.sensorsdata.analytics.android.sdk;

public final class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private String loginId;

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginId() {
        return loginId;
    }
}
