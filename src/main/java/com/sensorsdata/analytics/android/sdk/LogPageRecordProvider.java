/*
 * Exposes the page record that a recorder such as DefaultLogPageRecorder keeps updated.
 */
package com.sensorsdata.analytics.android.sdk;

public interface LogPageRecordProvider {

    PageRecord getPageRecord();
}
