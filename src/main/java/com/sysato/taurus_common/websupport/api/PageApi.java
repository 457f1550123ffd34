/*
 * Bridges navigation requests from a web page to native screens. Each @JavascriptInterface method
 * takes a JSON argument and a CompletionHandler, and rejects a null argument with BUSINESS_ERROR.
 * Otherwise it replies success through ApiHelper, then routes a URL through CommandDispatcher,
 * finishes the activity, or returns to the main page. The onCreate overloads record the host
 * activity and the web view in use, and onDestroy clears them, so every method depends on onCreate
 * having run first. Any exception inside a method, including a ClassCastException from an argument
 * that is not a JSONObject, is reported as JSON_ERROR.
 */
package com.sysato.taurus_common.websupport.api;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_common.websupport.WebActivity;
import com.sysato.taurus_common.websupport.x5.X5WebActivity;
import com.sysato.taurus_common.websupport.x5.X5WebView;
import com.sysato.urlcommand.CommandDispatcher;

import org.json.JSONObject;

import unnamed.AppManager;
import wendu.dsbridge.CompletionHandler;
import unnamed.ObjectUtils;
import unnamed.Router;

import wendu.dsbridge.DWebView;

public class PageApi implements BaseApi {
    private static final String TAG = "PageApi";
    /**
     * Both view fields are passed to ApiHelper on every reply, so the onCreate overload that ran
     * decides which of them is null.
     */
    private DWebView mDWebView;
    private Activity mActivity;
    private X5WebView mX5WebView;

    @Override
    public String getNamespace() {
        // Namespace this object reports to its host; the JS methods below are grouped under it.
        return "page";
    }

    /**
     * Used when only a DWebView hosts the page; the X5 field is nulled so a view from an earlier
     * onCreate is not kept.
     */
    @Override
    public void onCreate(Activity activity, DWebView dWebView) {
        this.mActivity = activity;
        this.mDWebView = dWebView;
        this.mX5WebView = null;
    }

    @Override
    public void onCreate(Activity activity, X5WebView x5WebView) {
        this.mActivity = activity;
        this.mDWebView = null;
        this.mX5WebView = x5WebView;
    }

    /**
     * Both views may be set at once, and ApiHelper then receives both.
     */
    @Override
    public void onCreate(Activity activity, DWebView dWebView, X5WebView x5WebView) {
        this.mActivity = activity;
        this.mDWebView = dWebView;
        this.mX5WebView = x5WebView;
    }

    @Override
    public void onDestroy() {
        // Clearing mActivity lets a runnable from preOpenMainActivity that is still pending see
        // null and skip the dispatch and finish.
        mDWebView = null;
        mActivity = null;
        mX5WebView = null;
    }

    //返回事件
    @JavascriptInterface
    public void navigateBack(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("navigateBack", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) arg;
            //同步返回
            String callback = jsonObject.optString("callback");
            // The success reply is sent before the back action is posted, so the page is answered
            // even if the back press closes it.
            ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);

            //返回事件
            if (ObjectUtils.isNotNull(mActivity)) {
                // The cast runs on the calling thread before anything is posted, so a host that is
                // not an AppCompatActivity throws here and is reported by the catch as JSON_ERROR.
                CoroutinesUtils.Companion.runOnUiThreadActivity(((AppCompatActivity) mActivity), () -> {
                    // Only WebActivity and X5WebActivity receive the back action; any other host
                    // activity is left unchanged.
                    if (mActivity instanceof WebActivity) {
                        ((WebActivity) mActivity).setOnPressBack();
                    } else if (mActivity instanceof X5WebActivity) {
                        ((X5WebActivity) mActivity).setOnPressBack();
                    }
                    return null;
                });
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("navigateBack", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Opens the main activity through the router, then dispatches url from the current activity,
     * and finishes it when closeCurrent is true. All three steps run inside one UI-thread
     * runnable, which keeps that order fixed.
     */
    private void preOpenMainActivity(String url, boolean closeCurrent) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Router.getInstance().build("/taurusMain/MainActivity").navigation();
                // The check runs when the runnable executes, because onDestroy may null mActivity
                // after posting; in that case the main activity still opens but nothing is
                // dispatched or finished.
                if (ObjectUtils.isNotNull(mActivity)) {
                    CommandDispatcher.INSTANCE.dispatch(mActivity, url);
                    if (closeCurrent) {
                        mActivity.finish();
                    }
                }
            }
        });
    }

    //跳转新页面
    @JavascriptInterface
    public void navigateTo(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("navigateTo", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) arg;
            // optString yields "" for a missing key, so a missing url is dispatched as an empty
            // string rather than raising an error.
            String url = jsonObject.optString("url");
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);
            // needTabRoot 时先打开主页面再分发链接，且不关闭当前页面
            if (jsonObject.optBoolean("needTabRoot")) {
                preOpenMainActivity(url, false);
            } else {
                // When needTabRoot is absent, optBoolean gives false and the URL is dispatched
                // directly on the calling thread, leaving this page open.
                CommandDispatcher.INSTANCE.dispatch(mActivity, url);
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("navigateTo", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }

    //重定向页面
    @JavascriptInterface
    public void redirectTo(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("redirectTo", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) arg;
            String url = jsonObject.optString("url");
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);
            // needTabRoot 时先打开主页面再分发链接，并关闭当前页面
            if (jsonObject.optBoolean("needTabRoot")) {
                preOpenMainActivity(url, true);
            } else {
                CommandDispatcher.INSTANCE.dispatch(mActivity, url);
                // Finishing after the dispatch makes the new page replace this one, and mActivity
                // is still valid when dispatch uses it.
                mActivity.finish();
            }
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("redirectTo", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }

    //重定向到tab
    @JavascriptInterface
    public void redirectToHome(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("redirectToHome", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) arg;
            // Only callback is read; any other keys in the argument are ignored.
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread after the success reply has already been sent.
                    AppManager.getAppManager().gotoMainPage();
                }
            });
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("redirectToHome", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }

    //关闭当前窗口
    @JavascriptInterface
    public void closeWindow(Object arg, CompletionHandler<JSONObject> jsCallback) {
        if (arg == null) {
            ApiHelper.callBackErrorWithTrackLog("closeWindow", "BUSINESS_ERROR", jsCallback, mDWebView, mX5WebView, null, null, "arg is null");
            return;
        }
        try {
            JSONObject jsonObject = (JSONObject) arg;
            String callback = jsonObject.optString("callback");
            ApiHelper.callBackSucc(jsCallback, mDWebView, mX5WebView, callback);
            // finish is called on the bridge's calling thread, after the reply.
            mActivity.finish();
        } catch (Exception e) {
            ApiHelper.callBackErrorWithTrackLog("closeWindow", "JSON_ERROR", jsCallback, mDWebView, mX5WebView, null, e.getMessage(), e.getMessage());
            e.printStackTrace();
        }
    }
}
