// Stand-in for the SensorsData SDK's EventType (com.sensorsdata.analytics.android.sdk), which Maven Central does not
// serve in this form: the kinds of records the log tables hold.
package com.sensorsdata.analytics.android.sdk;

public enum EventType {
    TRACK,
    MONITOR,
    METRIC,
    LOG
}
