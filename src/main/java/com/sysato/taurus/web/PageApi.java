/*
 * Serves the "page" namespace for navigation from the web page: close, redirect, navigate, go home
 * and go back. Each method sends its success reply before it navigates, so the page gets an answer
 * even when the activity then finishes. Any exception is reported through the handler with a null
 * callback. When "needTabRoot" is true, redirectTo and navigateTo open the main activity on the UI
 * thread before dispatching the URL command. The activity and web view are bound by onCreate and
 * cleared by onDestroy.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysato.taurus.R;
import unnamed.AppManager;
import unnamed.ActivityUtils;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.urlcommand.CommandDispatcher;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.CompletionHandler;

public class PageApi implements BaseApi {
    private static final String TAG = "PageApi";
    private Activity mActivity;
    private DWebView mWebView;

    @JavascriptInterface
    public void closeWindow(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            String callback = null;
            // A null argument is accepted here, unlike the other methods; callback stays null, so
            // the handler receives the reply.
            if (jsonObject != null) {
                 callback = jsonObject.optString("callback");
            }
            ApiHelper.callBackSucc(handler, mWebView, callback);
            mActivity.finish();
        } catch (Exception e) {
            // The callback is null on this path, so errors always go through the handler.
            ApiHelper.callBackError(handler, mWebView, null, e.getMessage());
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void redirectTo(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;

            if (jsonObject == null) {
                ApiHelper.callBackError(handler, mWebView, null, "arg is null");
                return;
            }
            String processUrl = jsonObject.optString("url");
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(handler, mWebView, callback);
            // With needTabRoot, the main activity is opened first and the current page is closed
            // after dispatch (true).
            if (jsonObject.optBoolean("needTabRoot")) {
                preOpenMainActivity(processUrl, true);
                return;
            }

            // Otherwise the URL command runs on this activity, which is then finished, so the new
            // page replaces the current one.
            CommandDispatcher.INSTANCE.dispatch(
                    mActivity,
                    processUrl
            );
            mActivity.finish();
        } catch (Exception e) {
            ApiHelper.callBackError(handler, mWebView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Posted to the UI thread so the route navigation and dispatch run there. The dispatch and
     * optional finish happen only when ActivityUtils.isNotNull accepts mActivity. redirectTo
     * passes true to close the current page; navigateTo passes false to keep it.
     */
    private void preOpenMainActivity(final String urlCmd, final boolean needCloseCurrent) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the activity registered under this ARouter path before the URL command is
                // dispatched.
                ARouter.getInstance().build("/taurusMain/MainActivity").navigation();
                if (ActivityUtils.isNotNull(mActivity)) {
                    CommandDispatcher.INSTANCE.dispatch(
                            mActivity,
                            urlCmd);
                    if (needCloseCurrent) {
                        mActivity.finish();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void redirectToHome(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            if (jsonObject == null) {
                ApiHelper.callBackError(handler, mWebView, null, "arg is null");
                return;
            }
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(handler, mWebView, callback);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The main page is opened from the UI thread; the current activity is not
                    // finished here.
                    AppManager.getAppManager().gotoMainPage();
                }
            });
        } catch (Exception e) {
            ApiHelper.callBackError(handler, mWebView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void navigateTo(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            if (jsonObject == null) {
                ApiHelper.callBackError(handler, mWebView, null, "arg is null");
                return;
            }
            String processUrl = jsonObject.optString("url");
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(handler, mWebView, callback);
            if (jsonObject.optBoolean("needTabRoot")) {
                // Unlike redirectTo, the current page stays open (false), and the plain path below
                // does not finish it either.
                preOpenMainActivity(processUrl, false);
                return;
            }

            CommandDispatcher.INSTANCE.dispatch(
                    mActivity,
                    processUrl
            );
        } catch (Exception e) {
            ApiHelper.callBackError(handler, mWebView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void navigateBack(Object arg, CompletionHandler<JSONObject> handler) {
        try {
            JSONObject jsonObject = (JSONObject) arg;
            if (jsonObject == null) {
                ApiHelper.callBackError(handler, mWebView, null, "arg is null");
                return;
            }
            String callback = jsonObject.optString("callback");
            // The back press on the next line needs mActivity to be a WebActivity; a failed cast
            // lands in the catch, which sends an error after the success reply.
            ApiHelper.callBackSucc(handler, mWebView, callback);
            ((WebActivity) mActivity).setOnPressBack();
        } catch (Exception e) {
            ApiHelper.callBackError(handler, mWebView, null, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Activity activity) {
        mActivity = activity;
        // Finds the web view by id in the activity's layout; the other overload receives it
        // directly.
        mWebView = (DWebView) mActivity.findViewById(R.id.webView);
    }

    @Override
    public void onCreate(Activity activity, DWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    @Override
    public void onDestroy() {
        mWebView = null;
        mActivity = null;
    }

    @Override
    public String getNamespace() {
        return "page";
    }
}
