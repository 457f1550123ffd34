/*
 * Serves the "tracker" JSBridge namespace, which lets the page send analytics events or log lines.
 * The onCreate overloads keep only the web views, used for error replies and activity is ignored,
 * and onDestroy clears them. sendTracker reads page, action, element and extra fields and sends
 * the call on by its "type" value. "track" or empty goes to buried-point analytics, "log" goes to
 * the log report bridge, and anything else is rejected. Only failures get a reply. A successful
 * call never completes the handler.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.sysato.taurus_common.websupport.x5.X5WebView;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.BuriedPointTracker;
import wendu.dsbridge.CompletionHandler;
import unnamed.JsonParserHolder;
import unnamed.LogReportBridge;
import unnamed.StringUtils2;

import wendu.dsbridge.DWebView;

public class LogApi implements BaseApi {
    private static final String TAG = "LogApi";
    private DWebView mDWebView;
    private X5WebView mX5WebView;

    /**
     * The activity is not stored because nothing in this class uses it.
     */
    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView mX5ebView) {
        mDWebView = dWebView;
        this.mX5WebView = mX5ebView;
    }


    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        this.mDWebView = dWebView;
        this.mX5WebView = null;
    }

    @Override
    public void onCreate(Activity activity, X5WebView mX5ebView) {
        this.mDWebView = null;
        this.mX5WebView = mX5ebView;
    }

    @Override
    public String getNamespace() {
        return "tracker";
    }

    @Override
    public void onDestroy() {
        mDWebView = null;
        mX5WebView = null;
    }

    @JavascriptInterface
    public void sendTracker(Object o, CompletionHandler<JSONObject> jsCallback) {
        if (o == null) {
            ApiHelper.callBackErrorWithTrackLog("sendTracker", ApiHelper.LogParam.BUSINESS_ERROR,
                    jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        final JSONObject jsonParams;

        AppLog.info(TAG, "sendTracker start");
        // A non-JSONObject argument throws here, before the try, so it is not reported through
        // ApiHelper.
        jsonParams = (JSONObject) o;
        try {
            AppLog.info(TAG, "sendTracker params : " + jsonParams.toString());
            String pageName = jsonParams.optString("page_name", "");
            String action = jsonParams.optString("action", "");
            String elementName = jsonParams.optString("element_name", "");
            // "extra" defaults to null rather than "", so the emptiness check below covers its
            // absence.
            String labUrl = jsonParams.optString("extra", null);
            String logType = jsonParams.optString("type", "");

            // A missing or empty type counts as "track", and that path needs both page_name and
            // action to be non-empty.
            if ("track".equalsIgnoreCase(logType) || StringUtils2.isEmpty(logType)) {
                if (StringUtils2.isEmpty(pageName) || StringUtils2.isEmpty(action)) {
                    ApiHelper.callBackErrorWithTrackLog("sendTracker",
                            ApiHelper.LogParam.BUSINESS_ERROR, jsCallback, mDWebView, mX5WebView,
                            null, null, "sendTracker page or action is null");
                    AppLog.error(TAG, "sendTracker page or action is null");
                    return;
                }

                HashMap<String, String> trackParamsMap = null;
                // Extra is parsed as JSON into a string map only when non-empty, otherwise
                // analytics gets a null map.
                if (!StringUtils2.isEmpty(labUrl)) {
                    trackParamsMap = JsonParserHolder.getMapForJson(labUrl);
                }

                BuriedPointTracker.Analytics.trackV2ForWeb(pageName, elementName, action,
                        trackParamsMap);
            } else if ("log".equalsIgnoreCase(logType)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("extra", labUrl);
                jsonObject.put("element_name", elementName);
                LogReportBridge.log("H5LogTag", jsonObject.toString());
            } else {
                ApiHelper.callBackErrorWithTrackLog("sendTracker", ApiHelper.LogParam.BUSINESS_ERROR,
                        jsCallback, mDWebView, mX5WebView, null, null,
                        "sendTracker error unKnown log type");
                AppLog.error(TAG, "sendTracker page or action is null");
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("sendTracker", ApiHelper.LogParam.JSON_ERROR,
                    jsCallback, mDWebView, mX5WebView, null, null, e.getMessage());
            e.printStackTrace();
        }
        // Reached after the track, log, unknown-type and exception paths, but not after the early
        // returns for a null argument or a missing page or action.
        AppLog.info(TAG, "sendTracker end");
    }
}
