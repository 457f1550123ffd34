/*
 * Tracks the current and previous page in one shared PageRecord: each new page shifts the current
 * name and properties into the previous slots, then logs both names.
 */
package com.sensorsdata.analytics.android.sdk;

import android.text.TextUtils;

import org.json.JSONObject;

public class DefaultLogPageRecorder implements LogPageRecorder, LogPageRecordProvider {

    private static final String TAG = "SA.DefaultLogPageRecorder";

    /**
     * Reused for every update and also used as the lock.
     */
    private PageRecord mPageRecord = new PageRecord();

    /**
     * Output looks like current_page=B,prev_page_name=A; a null or empty name prints as null.
     */
    private void printLog(PageRecord record) {
        StringBuilder builder = new StringBuilder();
        builder.append("current_page=");
        if (TextUtils.isEmpty(mPageRecord.getCurrentPageName())) {
            builder.append("null");
        } else {
            builder.append(mPageRecord.getCurrentPageName());
        }
        builder.append(",");

        builder.append("prev_page_name=");
        if (TextUtils.isEmpty(record.getPrevPageName())) {
            builder.append("null");
        } else {
            builder.append(record.getPrevPageName());
        }
        SALog.i(TAG, builder.toString());
    }

    @Override
    public PageRecord getPageRecord() {
        return mPageRecord;
    }

    @Override
    public void setCurrentPageName(String pageName) {
        // The lock on the record makes the shift and the new assignment one step, so concurrent
        // calls cannot both copy the same old page into previous.
        synchronized (mPageRecord) {
            // 记录上一个页面的信息
            mPageRecord.setPrevPageName(mPageRecord.getCurrentPageName());
            mPageRecord.setPrevPageProperties(mPageRecord.getCurrentPageProperties());

            // 记录当前页面信息
            mPageRecord.setCurrentPageName(pageName);
            // Example: setCurrentPageName("A", p) then setCurrentPageName("B") leaves previous A
            // with p and current B with null properties, not A's.
            mPageRecord.setCurrentPageProperties(null);
            printLog(mPageRecord);
        }
    }

    @Override
    public void setCurrentPageName(String pageName, JSONObject properties) {
        synchronized (mPageRecord) {
            // 记录上一个页面的信息
            mPageRecord.setPrevPageName(mPageRecord.getCurrentPageName());
            mPageRecord.setPrevPageProperties(mPageRecord.getCurrentPageProperties());

            // 记录当前页面信息
            mPageRecord.setCurrentPageName(pageName);
            mPageRecord.setCurrentPageProperties(properties);
            printLog(mPageRecord);
        }
    }
}
