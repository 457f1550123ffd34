/*
 * Accepts page changes, with or without properties, for a page record to track.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface LogPageRecorder {

    void setCurrentPageName(String pageName);

    void setCurrentPageName(String pageName, JSONObject properties);
}
