/*
 * Holds the current and previous page names and their JSON properties as plain fields with no
 * locking of its own; DefaultLogPageRecorder synchronizes on the instance while it updates them.
 * Setters keep the given JSONObject references as they are, so later changes to a passed object
 * show through the getters.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class PageRecord {

    private String mCurrentPageName;

    private JSONObject mCurrentPageProperties;
    private String mPrevPageName;
    private JSONObject mPrevPageProperties;

    public String getCurrentPageName() {
        return mCurrentPageName;
    }

    public JSONObject getCurrentPageProperties() {
        return mCurrentPageProperties;
    }

    public String getPrevPageName() {
        return mPrevPageName;
    }

    public JSONObject getPrevPageProperties() {
        return mPrevPageProperties;
    }

    public void setCurrentPageName(String currentPageName) {
        mCurrentPageName = currentPageName;
    }

    public void setCurrentPageProperties(JSONObject currentPageProperties) {
        mCurrentPageProperties = currentPageProperties;
    }

    public void setPrevPageName(String prevPageName) {
        mPrevPageName = prevPageName;
    }

    public void setPrevPageProperties(JSONObject prevPageProperties) {
        mPrevPageProperties = prevPageProperties;
    }
}
