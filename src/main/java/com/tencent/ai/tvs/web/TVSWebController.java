/*
 * Connects a TMSWebView to the account, cookie and device-binding services, so pages can log in,
 * refresh tokens, query or change device binding and get replies. Page JavaScript reaches native
 * code through the handler registered under "DDApi". That handler first offers each call to the
 * configured handlers, then dispatches by name, and replies go back as javascript: calls that
 * always run on the main thread. Web view events arrive through webViewCallback and go to the
 * optional UI listener, while login, token and close requests go to the optional business
 * listener. Each loadURL rewrites device, token, app and account cookies first, and each finished
 * page triggers a bound-account check when a token exists.
 */
package com.tencent.ai.tvs.web;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.common.TVSDevice;
import com.tencent.ai.tvs.core.common.TVSDeviceBindType;
import com.tencent.ai.tvs.env.ELoginPlatform;
import com.tencent.ai.tvs.env.EUserAttrType;
import com.tencent.ai.tvs.web.tms.TMSWebView;
import com.tencent.yunxiaowei.webviewsdk.R;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TvsCoreHolder;
import unnamed.RxEventBus;
import unnamed.JsNativeHandler;
import unnamed.BoundAccountCallback;
import unnamed.JsFunctionHandler;
import unnamed.WebViewCallback;
import unnamed.CookieHelper;
import unnamed.LoginCallback;
import unnamed.Logger2;
import unnamed.UriFileResolver;
import unnamed.TskManager;
import unnamed.UserInfo;
import unnamed.TVSCore;
import unnamed.DeviceCallback;
import unnamed.AuthDelegate;
import unnamed.ProxyDataErrorEvent;
import unnamed.ConfigManager;

public class TVSWebController {

    private static final String TAG = "TVSWebController";

    /**
     * Pending file-chooser result. A newer chooser answers it with null before replacing it, and
     * onPickFileResult answers and then clears it.
     */
    private ValueCallback<Uri[]> fileUploadCallback = null;

    /**
     * core and tskManager come from TvsCoreHolder at construction and may be null. authDelegate is
     * null exactly when core is null, which is why every use of authDelegate sits behind a core
     * check.
     */
    private final TVSCore core;
    private final TskManager tskManager;
    private final AuthDelegate authDelegate;
    private final TMSWebView webView;
    /**
     * Copy stored by setDeviceInfo and null until then. requestBindingOp does nothing while it is
     * null, and the cookie and JSON builders pass it on as is.
     */
    private TVSDevice device;
    /**
     * Id of the last reqCloudDDAppState request. That handler writes this field rather than a
     * local variable.
     */
    private String h5Id = "";
    /**
     * The token and appExtra feed the cookies written by setDMCookies and the JSON built by
     * buildAccountCookies, so changes take effect the next time either runs.
     */
    private String tvsToken;
    /**
     * Passed unchanged to tskManager.requestCloudDDAuth, and stays null unless the deprecated
     * setter is called.
     */
    private String ddAuthRedirectUrl;
    private boolean debugFlagUnused = false;
    /**
     * True makes loadURL open pages through openUrlByCacheMode instead of openUrl.
     */
    private boolean loadCacheOnDisconnected = true;
    /**
     * When true, loadURL forces debug=true onto user-center URLs; when false, it strips debug=true
     * from them.
     */
    private boolean enableDebugFlag = false;

    private String appExtra;

    /**
     * Set at each page start and read by isTrustedPage. Being volatile, a read on another thread
     * sees the most recent page start.
     */
    private volatile String currentPageUrl;

    /**
     * Both listeners are optional and every use checks for null, so their events are dropped while
     * none is set.
     */
    private UIEventListener uiEventListener;
    private BusinessEventListener businessEventListener;

    /**
     * Handed to each configured JsFunctionHandler, so outside handlers can read the current device
     * and reply to the page in the V2 format.
     */
    private final DeviceCallback deviceCallback = new DeviceCallback() {
        @Override
        public TVSDevice getDevice() {
            return device;
        }

        // Replies with the return code as the first JS argument through execCallbackFunctionV2,
        // which moves the work to the main thread when needed.
        @Override
        public void sendCallback(String funcName, int retCode, String param, String h5Id) {
            Logger2.i(TAG,
                    "sendCallback: func = " + funcName + ", retCode = " + retCode + ", param = " + param + ", h5Id = " + h5Id);

            execCallbackFunctionV2(funcName, retCode, param, h5Id);
        }

        // A zero errorCode means the refresh worked, so the cookies are rewritten with the new
        // account data. Any other code closes the page only when the configuration asks for it and
        // a business listener exists. The listener hears the result in both cases.
        @Override
        public void onRefreshAccessTokenResult(ELoginPlatform platform, int errorCode) {
            Logger2.i(TAG,
                    "onRefreshAccessTokenResult: platform = [" + platform + "], errorCode = [" + errorCode + "]");
            if (errorCode == 0) {
                setDMCookies(device);
            } else {
                // 刷新失败 根据配置关闭页面
                if (WebConfigProvider.getConfiguration().isRefreshErrorFinish() && businessEventListener != null) {
                    businessEventListener.requireCloseWebView();
                }
            }

            if (businessEventListener != null) {
                businessEventListener.onTokenRefreshResult(platform, errorCode);
            }
        }
    };

    /**
     * Registered under "DDApi" in the constructor, and receives every page-to-native call.
     */
    private JsNativeHandler jsNativeHandler = new JsNativeHandler() {

        // Returns true for any name a branch matches, including the two ignored location names and
        // calls that isTrustedPage turns away; it returns false only for names no branch matches.
        @Override
        public boolean onJsCallNativeFunc(String funcName, JSONObject funcParam) {
            Logger2.i(TAG,
                    "onJsCallNativeFunc: funcName = [" + funcName + "], funcParam = [" + funcParam + "]");

            // Configured handlers run first, in list order. The first one returning true ends the
            // dispatch, so a handler can take over a built-in name.
            for (JsFunctionHandler jsFunctionHandler : WebConfigProvider.getConfiguration().getJsHandles()) {
                if (jsFunctionHandler.onJsFunc(funcName, funcParam, deviceCallback)) {
                    return true;
                }
            }

            // wx
            if ("wxlogin".equals(funcName)) {
                handleWxLogin(funcParam);
            } else if ("wxrefresh".equals(funcName)) {
                handleWxRefresh(funcParam);
            }

            // QQ
            else if ("qqlogin".equals(funcName)) {
                handleQqLogin(funcParam);
            } else if ("qqverify".equals(funcName)) {
                handleQqVerify(funcParam);
            }

            // account
            else if ("unbind".equals(funcName)) {
                handleUnbind();
            } else if ("getAccountInfo".equals(funcName)) {
                handleGetAccountInfo(funcParam);
            } else if ("setPhone".equals(funcName)) {
                handleSetPhone(funcParam);
            }

            // 智能家居 JS接口，此处不处理
            else if ("setHomeLoc".equals(funcName)) {
                // do nothing
            } else if ("setCompanyLoc".equals(funcName)) {
                // do nothing
            }

            else if ("proxydata".equals(funcName)) {
                handleProxyData(funcParam);
            } else if ("finishactivity".equals(funcName)) { //finish页面通知
                // finishactivity asks the host to close the page, with no page or account check.
                if (businessEventListener != null) {
                    businessEventListener.requireCloseWebView();
                }
            } else if ("settings".equals(funcName)) {
                handleWebpageSettings(funcParam);
            }

            //token过期
            else if ("tvstokenrefresh".equals(funcName)) {
                // The page reports an expired token; the listener gets a null platform and the
                // fixed code -233000.
                if (businessEventListener != null) {
                    businessEventListener.onTokenRefreshResult(null, -233000);
                }
            }
            // 云端叮当授权
            else if ("reqCloudDDAuth".equals(funcName)) {
                // Starts the auth request only; nothing is sent back to the page from here.
                handleReqCloudDDAuth();
            } else if ("reqCloudDDAppState".equals(funcName)) {
                handleReqCloudDDAppState(funcParam);
            }

            else {
                return false;
            }
            return true;
        }

        // Answers in the V2 format with code 0 and a body such as {"cloudappstate":true}. The
        // page's id is stored into the shared h5Id field before it is used.
        private void handleReqCloudDDAppState(JSONObject funcParam) {
            try {
                String callback = funcParam.optString("callback");
                h5Id = funcParam.optString("id");
                boolean isInstalled = isCloudDDInstalled();

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cloudappstate", isInstalled);

                String params = jsonObject.toString();
                execCallbackFunctionV2(callback, 0, params, h5Id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Login, unbind, account info and phone calls return with no reply at all when the current
        // page does not match the user-center host, scheme and port.
        private void handleWxLogin(JSONObject funcParam) {
            if (!isTrustedPage()) {
                return;
            }
            requestLogin(ELoginPlatform.WX, funcParam.optString("callback"), funcParam.optString("id"));
        }

        // Token refresh is not gated by isTrustedPage, and always replies 'success' or 'error' to
        // the given callback.
        private void handleWxRefresh(JSONObject funcParam) {
            requestWxTokenVerify(funcParam.optString("callback"), funcParam.optString("id"));
        }

        private void handleQqLogin(JSONObject funcParam) {
            if (!isTrustedPage()) {
                return;
            }
            requestLogin(ELoginPlatform.QQOpen, funcParam.optString("callback"),
                    funcParam.optString("id"));
        }

        private void handleQqVerify(JSONObject funcParam) {
            requestQQTokenVerify(funcParam.optString("callback"), funcParam.optString("id"));
        }

        // With binding disabled in the configuration, logout and closing happen here, and
        // requestBindingOp then stops at its own configuration check. With binding enabled, the
        // first block is skipped and the unbind goes through performBindingCheck, which logs out
        // only after the unbind succeeds.
        private void handleUnbind() {
            if (!isTrustedPage()) {
                return;
            }
            if (core != null && !WebConfigProvider.getConfiguration().isEnableBinding()) {
                authDelegate.tvsLogout();
                if (businessEventListener != null) {
                    businessEventListener.requireCloseWebView();
                }
            }
            requestBindingOp(EManageType.UNBIND_TYPE);
        }

        // Replies with the merged account, user, token, device and app map as JSON. The emptiness
        // check only logs and does not stop the reply.
        private void handleGetAccountInfo(JSONObject funcParam) {
            if (!isTrustedPage()) {
                return;
            }
            if (TextUtils.isEmpty(buildAccountCookies().toString())) {
                Logger2.e(TAG, "jsGetAccountInfo failed!");
            }
            execCallbackFunction(funcParam.optString("callback"), buildAccountCookies().toString(), funcParam.optString("id"));
        }

        // Passes the page's "data" string as the phone number; optString yields an empty string
        // when the key is missing.
        private void handleSetPhone(JSONObject funcParam) {
            if (!isTrustedPage()) {
                return;
            }
            if (core != null) {
                authDelegate.tvsSetPhoneNumber(funcParam.optString("data"));
            }
        }

        // "data" must be a JSON object. When it is missing or not an object, getJSONObject throws
        // and a ProxyDataErrorEvent with code 20003 goes on RxEventBus instead. Nothing happens at
        // all without a business listener.
        private void handleProxyData(JSONObject funcParam) {
            if (businessEventListener != null) {
                try {
                    businessEventListener.onReceiveProxyData(funcParam.getJSONObject("data"));
                } catch (JSONException e) {
                    Logger2.e(TAG,
                            "jsHandleProxyData: Fail to parse proxy data: " + funcParam);
                    RxEventBus.getInstance().send(
                            new ProxyDataErrorEvent(20003,
                                    "fail to parse proxy data " + funcParam)
                    );
                }
            }
        }

        // getPackageInfo throws when the package is not installed, so the catch turns that case
        // into false rather than an error.
        private boolean isCloudDDInstalled() {
            boolean isInstalled = false;
            try {
                Context context = webView.getContext();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.tencent.ai.dobby", PackageManager.GET_SIGNATURES);
                Logger2.i(TAG, "isCloudDDInstalled: packageInfo is null ? [" + (packageInfo == null) + "]");
                isInstalled = packageInfo != null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.e(TAG,
                        "isCloudDDInstalled: Failed to get CloudDingDang package info: " + e.getMessage());
            }
            return isInstalled;
        }

        // Does nothing when TvsCoreHolder supplied no tskManager. Otherwise it passes the device,
        // the top activity name and the redirect URL, which may be null.
        private void handleReqCloudDDAuth() {
            if (tskManager != null) {
                tskManager.requestCloudDDAuth(device, getRunningActivityName(), ddAuthRedirectUrl);
            }
        }

        // Reads the top activity of the first running task; any failure, such as an empty task
        // list, yields an empty string. On newer platform versions getRunningTasks reports only
        // the caller's own tasks.
        private String getRunningActivityName() {
            String runningActivity = "";
            try {
                Context context = webView.getContext();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
                Logger2.i(TAG,
                        "getRunningActivityName: runningActivity = [" + runningActivity + "]");
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.e(TAG,
                        "getRunningActivityName: Failed with exception: " + e.getMessage());
            }
            return runningActivity;
        }
    };

    /**
     * Installed on the web view in the constructor. Turns page events into UIEventListener calls
     * and serves file picking.
     */
    private WebViewCallback webViewCallback = new WebViewCallback() {

        // Records the URL so isTrustedPage judges JS calls against the page now loading, and
        // resets the reported progress to 0.
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            currentPageUrl = s;
            if (uiEventListener != null) {
                uiEventListener.onLoadStarted(s);
                uiEventListener.onLoadProgress(0);
            }
        }

        // After each load, when a token exists, asks which account the device is bound to; this
        // can lead to the keep-or-replace dialog in performBindingCheck.
        @Override
        public void onPageFinished(WebView webView, String s) {
            Logger2.i(TAG, "onPageFinished: webView = [" + webView + "], s = [" + s + "]");

            //判断绑定信息
            if (core != null) {
                // 未登录状态，不检测
                if (core.isTokenExist()) {
                    requestBindingOp(EManageType.QUERY_BIND_ACCOUNT_TYPE);
                }
            }

            if (uiEventListener != null) {
                uiEventListener.onLoadProgress(100);
                uiEventListener.onLoadFinished(s);
            }
        }

        // With the default-title option on, the page's own title is replaced by the
        // tvs_usercenter_defaulttitle string.
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            if (uiEventListener != null) {
                uiEventListener.onReceiveTitle(WebConfigProvider.getConfiguration().isDefaultTitle() ?
                        TVSWebController.this.webView.getContext().getString(R.string.tvs_usercenter_defaulttitle) :
                        s
                );
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (uiEventListener != null) {
                uiEventListener.onLoadProgress(i);
            }
        }

        // SSL and load errors are passed to the UI listener only as onLoadError, without details.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (uiEventListener != null) {
                uiEventListener.onLoadError();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            if (uiEventListener != null) {
                uiEventListener.onLoadError();
            }
        }

        // False without a UI listener, which lets the web view load the URL itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return uiEventListener != null && uiEventListener.shouldOverrideUrlLoading(s);
        }

        @Override
        public void onScrollToBottom() {
        }

        // Both variants return null, so no request is intercepted.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            return null;
        }


        @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return null;
        }

        // Page calls arrive through jsNativeHandler instead; returning false here handles none of
        // them.
        @Override
        public boolean onJsCallNativeFunc(String funcName, JSONObject funcParam) {
            return false;
        }

        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType) {
            if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(null);
            }
            fileUploadCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (!acceptType.isEmpty()) {
                intent.setType(acceptType);
            } else {
                intent.setType("image/*");
            }

            if (businessEventListener != null) {
                businessEventListener.onPickFile(Intent.createChooser(intent, "File Chooser"));
            }

            return true;
        }
    };

    /**
     * Bound to the main looper; the callback and reset methods post through it when called from
     * another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TVSWebController(TMSWebView webView) {
        this.core = TvsCoreHolder.getCore();
        this.tskManager = TvsCoreHolder.getTskm();
        this.webView = webView;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = webView.getSettings();
            // Enable Lollipop "mixed content" mode,http和https混合模式，都支持
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The listener, dialog hook and "DDApi" service are installed here, before the host can
        // load a URL, so the first page's events and JS calls already reach this controller.
        webView.setListener(webViewCallback);
        webView.setShowDialogListener((title, msg, listener) -> showDialog2(title, msg, listener));
        webView.registerService("DDApi", jsNativeHandler);
        this.authDelegate = this.core != null ? this.core.getAuthDelegate() : null;
    }

    /**
     * Shows page dialogs only through the UI listener, with a single OK button. Returns false when
     * no listener is set or the listener declines.
     */
    private boolean showDialog2(String title, String msg,
            OnClickListener onClickListener) {
        String ok = webView.getResources().getString(android.R.string.ok);
        return uiEventListener != null && uiEventListener.showDialog(
                title,
                msg,
                ok,
                onClickListener,
                null,
                null);
    }

    /**
     * With no core, replies 'error' at once. On success the cookies are rewritten before the page
     * gets 'success', so later requests carry the refreshed account. On failure the page is also
     * closed when the configuration says so and a business listener exists.
     */
    private void requestQQTokenVerify(String jsCallback, String h5Id) {
        Logger2.i(TAG,
                "requestQQTokenVerify: jsCallback = [" + jsCallback + "], h5Id = [" + h5Id + "]");

        if (this.core == null) {
            execCallbackFunction(jsCallback, "'error'", h5Id);
            return;
        }

        this.authDelegate.tvsQQTokenVerify(new LoginCallback() {

            @Override
            public void onSuccess() {
                setDMCookies(device);
                execCallbackFunction(jsCallback, "'success'", h5Id);
                if (businessEventListener != null) {
                    businessEventListener.onTokenRefreshResult(ELoginPlatform.QQOpen, 0);
                }
            }

            @Override
            public void onError(int status) {
                execCallbackFunction(jsCallback, "'error'", h5Id);
                if (businessEventListener != null) {
                    businessEventListener.onTokenRefreshResult(ELoginPlatform.QQOpen, status);
                    // 刷新失败 根据配置关闭页面
                    if (WebConfigProvider.getConfiguration().isRefreshErrorFinish()) {
                        businessEventListener.requireCloseWebView();
                    }
                }
            }
        });
    }


    /**
     * Calls the page's resetloginState function. Off the main thread it reposts itself, because
     * the web view must be driven from the main thread.
     */
    private void resetLoginState() {
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            this.mainHandler.post(() -> this.resetLoginState());
        } else {
            if (this.webView != null) {
                String jsFunc = "javascript:resetloginState()";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.webView.evaluateJavascript(jsFunc, result -> ignoreJsResult(result));
                } else {
                    this.webView.loadUrl(jsFunc);
                }
            }
        }
    }

    /**
     * 执行js回调
     *
     * @param funcName   回调方法名
     * @param funcParams json数据
     * @param h5Id       用于区分java，js通信的ID 一般与请求id一致
     */
    public void execJS(String funcName, String funcParams, String h5Id) {
        // Callable from any thread, because execCallbackFunction moves to the main thread itself.
        Logger2.i(TAG, "execJS: funcName = [" + funcName + "], h5Id = [" + h5Id + "]");
        execCallbackFunction(funcName, funcParams, h5Id);
    }

    /**
     * 执行js回调
     *
     * @param funcName   回调方法名
     * @param errorCode  错误码
     * @param funcParams json数据
     * @param h5Id       用于区分java，js通信的ID 一般与请求id一致
     */
    public void execJSV2(String funcName, int errorCode, String funcParams, String h5Id) {
        Logger2
                .i(TAG, "execJSV2: funcName = [" + funcName + "], retCode = [" + errorCode + "], h5Id = [" + h5Id + "]");
        // Same thread handling as execJS, but the page receives errorCode as its first argument.
        execCallbackFunctionV2(funcName, errorCode, funcParams, h5Id);
    }

    /**
     * Returns false when there is no history to go back to, telling the caller that nothing
     * happened.
     */
    public boolean goBack() {
        Logger2.i(TAG, "goBack");

        if (this.webView.canGoBack()) {
            webView.goBack();
            clearAccountState();
            return true;
        } else {
            return false;
        }
    }

    public boolean goForward() {
        Logger2.i(TAG, "goForward");

        if (this.webView.canGoForward()) {
            webView.goForward();
            clearAccountState();
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnableDebugFlag() {
        return enableDebugFlag;
    }

    public boolean isLoadCacheOnDisconnected() {
        return loadCacheOnDisconnected;
    }

    /**
     * A null path loads the bare user-center base URL.
     */
    public void loadPresetURLByPath(String path) {
        loadURL(ConfigManager.getInstance().getUserCenterBaseUrl() + (path == null ? "" : path));
    }

    /**
     * For URLs under the user-center base, the debug query parameter is made to match
     * enableDebugFlag. With the flag on, a base URL ending ?a=1 becomes ?a=1&debug=true; with it
     * off, ?debug=true&a=1 becomes ?a=1. Any other debug value counts as off. Other URLs are left
     * alone.
     */
    public void loadURL(String s) {
        Logger2.i(TAG, "loadURL: url = [" + s + "]");

        Uri uri = Uri.parse(s);
        // A plain prefix match on the raw string, so case and port spelling must match the
        // configured base exactly.
        boolean isUserCenterUrl = s.startsWith(ConfigManager.getInstance().getUserCenterBaseUrl());
        boolean urlDebugFlag = "true".equals(uri.getQueryParameter("debug"));
        boolean configDebugFlag = isEnableDebugFlag();
        if (isUserCenterUrl && (isEnableDebugFlag() != urlDebugFlag)) {
            // The query is cleared and rebuilt. getQueryParameter returns only the first value, so
            // a repeated parameter keeps just its first value after the rebuild.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String paramName : uri.getQueryParameterNames()) {
                if (!"debug".equals(paramName)) {
                    builder.appendQueryParameter(paramName, uri.getQueryParameter(paramName));
                }
            }
            if (configDebugFlag) {
                builder.appendQueryParameter("debug", "true");
            }
            s = builder.build().toString();
        }
        Logger2.i(TAG, "loadURL: actual url = [" + s + "]");

        // Cookies are written before the request starts, so the first load already carries device,
        // token and account data.
        setDMCookies(device);
        if (isLoadCacheOnDisconnected()) {
            this.webView.openUrlByCacheMode(s);
        } else {
            this.webView.openUrl(s);
        }
        clearAccountState();
    }

    /**
     * Blanks the page and its history, detaches the view from its parent, then destroys it; the
     * view must not be used afterwards.
     */
    public void onDestroy() {
        Logger2.i(TAG, "onDestory");

        this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        this.webView.clearHistory();

        ViewParent parent = this.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.webView);
        }

        this.webView.destroy();
    }

    /**
     * The host calls this with the chooser's activity result. A cancel, missing data, or a URI
     * that UriFileResolver cannot map to a path all answer null; otherwise the page gets a file
     * URI for the resolved path. The pending callback is cleared in every case, and a call with
     * none pending does nothing.
     */
    public void onPickFileResult(int resultCode, Intent data) {
        Logger2.i(TAG,
                "onPickFileResult: resultCode = [" + resultCode + "], data = [" + data + "]");
        if (fileUploadCallback == null) {
            return;
        }
        Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
        Logger2.i(TAG,
                "onPickFileResult: result = [" + result + "]");
        if (result == null) {
            fileUploadCallback.onReceiveValue(null);
            fileUploadCallback = null;
            return;
        }

        /*
         * Resolve the actual file path of the uri.
         * uri.getPath does not necessarily return a valid file path.
         */
        String filepath = UriFileResolver.resolveFilePath(this.webView.getContext(), result);
        if (TextUtils.isEmpty(filepath)) {
            fileUploadCallback.onReceiveValue(null);
            fileUploadCallback = null;
            return;
        }
        Uri fileUri = Uri.fromFile(new File(filepath));
        fileUploadCallback.onReceiveValue(new Uri[]{fileUri});
        fileUploadCallback = null;
    }


    /**
     * Unlike loadURL, reloading does not rewrite cookies or adjust the debug parameter.
     */
    public void reload() {
        Logger2.i(TAG, "reload");

        this.webView.reload();
        clearAccountState();
    }


    public void setAppExtra(String appExtra) {
        Logger2.i(TAG, "setAppExtra: appExtra = [" + appExtra + "]");

        this.appExtra = appExtra;
    }

    public void setBusinessEventListener(BusinessEventListener businessEventListener) {
        Logger2.i(TAG,
                "setBusinessEventListener: businessEventListener = [" + businessEventListener + "]");

        this.businessEventListener = businessEventListener;
    }

    @Deprecated
    public void setDDAuthRedirectUrl(String ddAuthRedirectUrl) {
        Logger2
                .i(TAG, "setDDAuthRedirectUrl: url = [" + ddAuthRedirectUrl + "]");
        this.ddAuthRedirectUrl = ddAuthRedirectUrl;
    }

    /**
     * @deprecated use {@link #setDeviceInfo(TVSDevice)}
     */
    @Deprecated
    public void setDeviceInfo(TVSDeviceBindType bindType, String deviceType, String deviceOEM, String productID, String dsn) {
        // Builds a TVSDevice from the loose fields and delegates, so both setters store the same
        // kind of copy.
        TVSDevice device = new TVSDevice();
        device.bindType = bindType;
        device.deviceType = deviceType;
        device.deviceOEM = deviceOEM;
        device.productID = productID;
        device.dsn = dsn;
        setDeviceInfo(device);
    }

    public void setEnableDebugFlag(boolean enableDebugFlag) {
        Logger2.i(TAG,
                "setEnableDebugFlag: enableDebugFlag = [" + enableDebugFlag + "]");

        this.enableDebugFlag = enableDebugFlag;
    }

    public void setLoadCacheOnDisconnected(boolean loadCacheOnDisconnected) {
        Logger2.i(TAG,
                "setLoadCacheOnDisconnected: loadCacheOnDisconnected = [" + loadCacheOnDisconnected + "]");

        this.loadCacheOnDisconnected = loadCacheOnDisconnected;
    }

    public void setTVSToken(String tvstoken) {
        Logger2.i(TAG, "setTVSToken");

        this.tvsToken = tvstoken;
    }

    public void setUIEventListener(UIEventListener uiEventListener) {
        Logger2.i(TAG,
                "setUIEventListener: uiEventListener = [" + uiEventListener + "]");

        this.uiEventListener = uiEventListener;
    }

    public void stop() {
        Logger2.i(TAG, "stop");

        this.webView.stopLoading();
    }

    /**
     * Maps the type to a fixed path under the user-center base, and loads it with the same debug
     * and cookie handling as any loadURL.
     */
    public void toPresetURL(final EUserAttrType type) {
        Logger2.i(TAG, "toPresetURL: type = [" + type + "]");

        String url = buildPresetUrl(type);
        loadURL(url);
    }

    /**
     * HOMEPAGE, and any type without a case, return the base URL unchanged. For example,
     * INFOSETTING yields the base followed by /dingdang_info.html.
     */
    private String buildPresetUrl(EUserAttrType type) {
        String url = ConfigManager.getInstance().getUserCenterBaseUrl();
        switch (type) {
            case HOMEPAGE:
                url = "" + url;
                break;
            case CPOPERATION:
                url += "/diamond_get.html";
                break;
            case INFOSETTING:
                url += "/dingdang_info.html";
                break;
            case AGREEMENT:
                url += "/doc/dingdang_agreement.html";
                break;
            case PRIVACY:
                url += "/doc/privacy.html";
                break;
            case FEEDBACK:
                url += "/feedback.html";
                break;
            case RECHARGE:
                url += "/recharge.html";
                break;
            case AGREEMENT_V1:
                url += "/doc/dingdang_agreement_v1.html";
                break;
            case AUTH:
                url += "/v2p/login.html";
                break;
            case QQ_MUSIC:
                url += "/v2m/music";
                break;
            case IOT:
                url += "/smartHome";
                break;
            case TSKAUTHMGR:
                url += "/v2m/cooperation/skillAuthManager";
                break;
            case QQMUSIC_QRLOGIN:
                url += "/v2/opt/music/login";
                break;
            case MUSIC_CTRL:
                url += "/v2m/musicControl";
                break;
            case MUSIC_CTRL_MUSICACCTEXPIRE:
                url += "/v2m/musicControl/musicAccountExpire";
                break;
            default:
                break;
        }
        return url;
    }

    private void performBindingCheck(final EManageType type) {
        // Relies on requestBindingOp having checked core, account platform, device and
        // configuration.
        Logger2.i(TAG, "performBindingCheck");

        if (EManageType.BIND_TYPE == type) {
            // The results of a bind are ignored, both on success and on error.
            this.core.bindPushDevice(this.device, new LoginCallback() {
                @Override public void onSuccess() {

                }

                @Override public void onError(int errorCode) {

                }
            });
        } else if (EManageType.UNBIND_TYPE == type) {
            // Logout and closing happen only after the unbind succeeds; an error leaves the page
            // open.
            this.core.unbindPushDevice(this.device, new LoginCallback() {

                @Override
                public void onSuccess() {
                    authDelegate.tvsLogout();
                    if (businessEventListener != null) {
                        businessEventListener.requireCloseWebView();
                    }
                }

                // ignore error, 解绑失败不关闭页面

                @Override public void onError(int errorCode) {

                }
            });
        } else if (EManageType.QUERY_BIND_ACCOUNT_TYPE == type) {
            // On success the bound account is compared with the local one. On failure a bind is
            // requested as if the device had no account.
            this.core.getBoundAccount(this.device, new BoundAccountCallback() {
                @Override public void onSuccess(Object accountInfo) {
                    checkAccount((TVSAccountInfo) accountInfo);
                }

                @Override public void onError(int errorCode) {
                    // 查询绑定信息失败后继续执行绑定流程
                    requestBindingOp(EManageType.BIND_TYPE);
                }

                // A dialog appears only when the device is bound to an account whose open ID
                // differs from the local one; a null bound ID or a match does nothing. If the UI
                // listener returns false, a non-cancelable AlertDialog is shown instead, so the
                // user must pick one of the two buttons.
                private void checkAccount(TVSAccountInfo accountInfo) {
                    String boundAccountID = accountInfo.getOpenID();
                    String localAccountID = authDelegate.getAccountInfo().getOpenID();
                    if (boundAccountID != null && !boundAccountID.equals(localAccountID)) {
                        Context ctx = webView.getContext();
                        String title = ctx.getString(R.string.tvs_alertdialog_title);
                        String msg = ctx.getString(R.string.tvs_alertdialog_msg);
                        String ok = ctx.getString(R.string.tvs_alertdialog_btn_keep);
                        OnClickListener onOkClick = (dialog, which) -> onKeepClicked(dialog, which);
                        String cancel = ctx.getString(R.string.tvs_alertdialog_btn_replace);
                        OnClickListener onCancelClick = (dialog, which) -> onReplaceClicked(dialog, which);
                        if (!(uiEventListener != null && uiEventListener.showDialog(title, msg, ok, onOkClick, cancel, onCancelClick))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                                    .setTitle(title)
                                    .setMessage(msg)
                                    .setPositiveButton(ok, onOkClick)
                                    .setNegativeButton(cancel, onCancelClick)
                                    .setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }
                }

                // Keep changes no binding and only closes the page. Replace requests a bind, which
                // passes through requestBindingOp's checks again.
                private void onKeepClicked(DialogInterface dialog, int which) {
                    if (businessEventListener != null) {
                        businessEventListener.requireCloseWebView();
                    }
                }

                private void onReplaceClicked(DialogInterface dialog, int which) {
                    requestBindingOp(EManageType.BIND_TYPE);
                }
            });
        } else {
            Logger2.d(TAG, "performBindingCheck: Unknown type " + type);
        }
    }

    /**
     * Copies the five fields into a new object, so later changes to the caller's instance do not
     * reach the controller. device must not be null, as its fields are read directly.
     */
    public void setDeviceInfo(TVSDevice device) {
        Logger2.i(TAG, "setDeviceInfo: device = [" + device + "]");

        TVSDevice localDevice = new TVSDevice();
        localDevice.bindType = device.bindType;
        localDevice.deviceType = device.deviceType;
        localDevice.deviceOEM = device.deviceOEM;
        localDevice.productID = device.productID;
        localDevice.dsn = device.dsn;
        this.device = localDevice;
    }


    //------------------------------------------------主要的JS操作方法---------------------------------------------------

    private JSONObject buildAccountCookies() {
        // Merges cookie maps into one JSON object: account, user info and token entries only when
        // core exists, then device and app entries always. Later putAll calls overwrite earlier
        // ones, so on a shared key the app entry wins over the device entry, and the device entry
        // over the account ones.
        Logger2.i(TAG, "getAccountInfo");

        HashMap<String, Object> map = new HashMap<>();
        if (this.core != null) {
            TVSAccountInfo accountInfo = authDelegate.getAccountInfo();
            Logger2.i(TAG, "getAccount: accountInfo = [" + accountInfo + "]");
            map.putAll(CookieHelper.cookieForAccount(accountInfo));

            UserInfo userInfo = authDelegate.getUserInfo();
            Logger2.i(TAG, "getAccount: userInfo = [" + userInfo + "]");
            map.putAll(CookieHelper.cookieForUserInfo(userInfo));
            map.putAll(CookieHelper.cookieForThem(this.tvsToken, appExtra));
        }
        Logger2.i(TAG, "getAccount: mDevice = [" + this.device + "]");
        map.putAll(CookieHelper.cookieForDevice(this.device));
        map.putAll(CookieHelper.cookieForApp(this.webView.getContext()));

        return new JSONObject(map);
    }

    /**
     * With no core, returns without replying to the page. The callback is built first and then
     * handed to the platform's login call; platforms other than WX and QQOpen only log.
     */
    private void requestLogin(final ELoginPlatform loginPlatform, final String jsCallback, final String h5Id) {
        Logger2.i(TAG,
                "requestLogin: platform = [" + loginPlatform + "], jsCallback = [" + jsCallback + "], h5Id = [" + h5Id + "]");

        if (this.core == null) {
            return;
        }

        LoginCallback loginCallback = new LoginCallback() {
            @Override
            public void onSuccess() {
                // On success the cookies are rewritten and the page gets the account JSON. Only
                // when a business listener exists does it hear the result and a bound-account
                // query follow. WX and QQOpen differ only in the order of toast and JS callback.
                setDMCookies(device);
                if (loginPlatform == ELoginPlatform.WX) {
                    Toast.makeText(webView.getContext(), R.string.tvs_login_success, Toast.LENGTH_SHORT).show();

                    execCallbackFunction(jsCallback, buildAccountCookies().toString(), h5Id);

                    if (businessEventListener != null) {
                        businessEventListener.onLoginResult(loginPlatform, 0);
                        requestBindingOp(EManageType.QUERY_BIND_ACCOUNT_TYPE);
                    }
                } else if (loginPlatform == ELoginPlatform.QQOpen) {
                    execCallbackFunction(jsCallback, buildAccountCookies().toString(), h5Id);
                    Toast.makeText(webView.getContext(), R.string.tvs_login_success, Toast.LENGTH_SHORT).show();
                    if (businessEventListener != null) {
                        businessEventListener.onLoginResult(loginPlatform, 0);
                        requestBindingOp(EManageType.QUERY_BIND_ACCOUNT_TYPE);
                    }
                } else {
                    Logger2.i(TAG,
                            "requestLogin: onSuccess: Invalid platform [" + loginPlatform + "]");
                }
            }


            @Override
            public void onError(int errorCode) {
                // Code -233003 only resets the page's login state, with no toast or listener call.
                // Other WX errors show a toast, reset the page and notify the listener; QQOpen
                // errors show a toast and notify but leave the page state alone.
                if (errorCode == -233003) {
                    resetLoginState();
                } else if (loginPlatform == ELoginPlatform.WX) {
                    Toast.makeText(webView.getContext(), R.string.tvs_login_error, Toast.LENGTH_SHORT).show();

                    resetLoginState();
                    if (businessEventListener != null) {
                        businessEventListener.onLoginResult(loginPlatform, errorCode);
                    }
                } else if (loginPlatform == ELoginPlatform.QQOpen) {
                    Toast.makeText(webView.getContext(), R.string.tvs_login_error, Toast.LENGTH_SHORT).show();

                    if (businessEventListener != null) {
                        businessEventListener.onLoginResult(loginPlatform, errorCode);
                    }
                } else {
                    Logger2.i(TAG,
                            "requestLogin: onSuccess: Invalid platform [" + loginPlatform + "]");
                }
            }
        };

        if (loginPlatform == ELoginPlatform.WX) {
            this.authDelegate.tvsWXLogin(loginCallback);
        } else if (loginPlatform == ELoginPlatform.QQOpen) {
            this.authDelegate.tvsQQOpenLogin(loginCallback);
        } else {
            Logger2.i(TAG, "requestLogin: Invalid platform " + loginPlatform);
        }
    }

    /**
     * Target of the main-thread repost in execCallbackFunction. By the time it runs the thread
     * check passes, so the script is executed. The V2 variant below works the same way.
     */
    private void execCallbackFunctionAsync(String funcName, String params, String h5Id) {
        execCallbackFunction(funcName, params, h5Id);
    }

    /**
     * Mirrors requestQQTokenVerify for the WX platform, using tvsWXTokenRefresh.
     */
    private void requestWxTokenVerify(final String jsCallback, final String h5Id) {
        Logger2.i(TAG,
                "requestWxTokenVerify: jsCallback = [" + jsCallback + "], h5Id = [" + h5Id + "]");

        if (this.core == null) {
            execCallbackFunction(jsCallback, "'error'", h5Id);
            return;
        }

        this.authDelegate.tvsWXTokenRefresh(new LoginCallback() {

            @Override
            public void onSuccess() {
                setDMCookies(device);
                execCallbackFunction(jsCallback, "'success'", h5Id);
                if (businessEventListener != null) {
                    businessEventListener.onTokenRefreshResult(ELoginPlatform.WX, 0);
                }
            }

            @Override
            public void onError(int status) {
                execCallbackFunction(jsCallback, "'error'", h5Id);
                if (businessEventListener != null) {
                    businessEventListener.onTokenRefreshResult(ELoginPlatform.WX, status);
                    // 刷新失败 根据配置关闭页面
                    if (WebConfigProvider.getConfiguration().isRefreshErrorFinish()) {
                        businessEventListener.requireCloseWebView();
                    }
                }
            }
        });
    }

    private void execCallbackFunctionV2Async(String funcName, int errorCode, String param, String h5Id) {
        execCallbackFunctionV2(funcName, errorCode, param, h5Id);
    }

    /**
     * Runs performBindingCheck only when core exists, the local account has a platform, device
     * info was set and binding is enabled in the configuration; failing any check ends silently.
     */
    private void requestBindingOp(final EManageType type) {
        Logger2.i(TAG, "requestBindingOp: type = [" + type + "]");

        if (this.core == null) {
            return;
        }

        ELoginPlatform platform = this.authDelegate.getAccountInfo().getPlatform();
        Logger2.i(TAG, "requestBindingOp: platform = [" + platform + "]");
        if (platform == null) {
            return;
        }

        Logger2.i(TAG, "requestBindingOp: mDevice = [" + this.device + "]");
        if (this.device == null) {
            return;
        }

        if (WebConfigProvider.getConfiguration().isEnableBinding()) {
            performBindingCheck(type);
        }
    }

    /**
     * Hands the raw "data" string to the UI listener without parsing; a missing key gives an empty
     * string.
     */
    private void handleWebpageSettings(JSONObject jsonObj) {
        Logger2.i(TAG, "jsWebpageSettings: jsonObj = [" + jsonObj + "]");

        String data = jsonObj.optString("data");

        if (this.uiEventListener != null) {
            this.uiEventListener.requireUISettings(data);
        }
    }

    /**
     * Builds funcName(params) or funcName(params, 'h5Id') as a javascript: URL. params is inserted
     * as is, so it must already be a valid JS expression such as a quoted string or JSON. For
     * example, cb, 'success' and id 7 give javascript:cb('success', '7'). Off the main thread the
     * call is reposted to the main looper.
     */
    private void execCallbackFunction(String funcName, String params, String h5Id) {
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            this.mainHandler.post(() -> execCallbackFunctionAsync(funcName, params, h5Id));
        } else {
            // Logs at most the first 1000 characters of params.
            Logger2.i(TAG,
                    "execCallbackFunction funcName = [" + funcName + "], funcParam = [" + (params != null && params.length() > 1000 ? params.substring(0, 1000) : params) + "], h5Id = [" + h5Id + "]");

            String script;
            // Only an empty id drops the second argument; a null id would be appended as the
            // quoted text null.
            if ("".equals(h5Id)) {
                script = "javascript:" + funcName + "(" + params + ")";
            } else {
                script =
                        "javascript:" + funcName + "(" + params + ", '" + h5Id + "')";
            }

            Logger2.d(TAG, "execCallbackFunction: script = [" + script + "]");
            if (this.webView != null) {
                // evaluateJavascript exists from KitKat on and its result is discarded; older
                // versions load the script as a URL instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.webView
                            .evaluateJavascript(script, (s) -> ignoreJsResultV3(s));
                } else {
                    this.webView.loadUrl(script);
                }
            }
        }
    }

    /**
     * Same as execCallbackFunction but with errorCode first: cb, 0, {"a":1} and id 7 give
     * javascript:cb(0, {"a":1}, '7').
     */
    private void execCallbackFunctionV2(String funcName, int errorCode, String params, String h5Id) {
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            this.mainHandler.post(() -> this.execCallbackFunctionV2Async(funcName, errorCode, params, h5Id));
        } else {
            Logger2.i(TAG, "execCallbackFunctionV2 funcName = [" + funcName + "], retCode = " + errorCode + "], funcParam = [" + (params != null && params.length() > 1000 ? params.substring(0, 1000) : params) + "], h5Id = [" + h5Id + "]");

            String script;
            if ("".equals(h5Id)) {
                script = "javascript:" + funcName + "(" + errorCode + ", " + params + ")";
            } else {
                script =
                        "javascript:" + funcName + "(" + errorCode + ", " + params + ", '" + h5Id + "')";
            }

            Logger2.d(TAG, "execCallbackFunctionV2: script = [" + script + "]");
            if (this.webView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.webView
                            .evaluateJavascript(script, (s) -> ignoreJsResultV2(s));
                } else {
                    this.webView.loadUrl(script);
                }
            }
        }
    }

    //主要的cookie写入方法
    private void setDMCookies(final TVSDevice device) {
        // Existing session cookies are removed and the change is synced, through CookieSyncManager
        // before Lollipop or flush after, before new values are written. Account cookies are added
        // only when core exists; device, token and app cookies are always written into the shared
        // CookieManager.
        Logger2.i(TAG, "setDMCookies: device = [" + device + "]");

        Context context = this.webView.getContext();
        CookieManager instance = CookieManager.getInstance();
        // remove session cookie
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            instance.removeSessionCookie();
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        } else {
            instance.removeSessionCookies(null);
            instance.flush();
        }

        instance.setAcceptCookie(true);

        boolean bLogin = this.core != null;

        // 未登录时也写入设备、应用等cookie
        if (bLogin) {
            CookieHelper.fill(instance, CookieHelper.cookieForAccount(authDelegate.getAccountInfo()));
        }
        CookieHelper.fill(instance, CookieHelper.cookieForDevice(device));
        CookieHelper.fill(instance, CookieHelper.cookieForThem(this.tvsToken, this.appExtra));
        CookieHelper.fill(instance, CookieHelper.cookieForApp(context));
    }

    private void clearAccountState() {
    }

    /**
     * True only when the current page has the same host (ignoring case), scheme and port as the
     * user-center base URL; paths are not compared, and a page not yet started gives false.
     * getPort returns -1 when no port is written, so a URL with :443 does not match one without
     * it.
     */
    private boolean isTrustedPage() {
        String url = currentPageUrl;
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(ConfigManager.getInstance().getUserCenterBaseUrl());
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    /**
     * Result sinks for evaluateJavascript; values returned by the page are not used.
     */
    private static void ignoreJsResult(String result) {
    }

    private static void ignoreJsResultV2(String result) {
    }

    private static void ignoreJsResultV3(String result) {
    }

    /**
     * Selects the action in performBindingCheck. A query can lead on to a bind, after a failed
     * query or the Replace button.
     */
    public enum EManageType {
        BIND_TYPE,
        UNBIND_TYPE,
        QUERY_BIND_ACCOUNT_TYPE,
    }

    /**
     * Host callbacks for account and page-closing events. onPickFile hands over a chooser intent
     * whose result must come back through onPickFileResult.
     */
    public interface BusinessEventListener {
        void onTokenRefreshResult(ELoginPlatform platform, int errorCode);

        void requireCloseWebView();

        void onLoginResult(ELoginPlatform platform, int errorCode);

        void onReceiveProxyData(JSONObject data);


        void onPickFile(Intent intent);
    }

    /**
     * Host callbacks for page display. showDialog returns whether the host showed the dialog, and
     * false makes checkAccount fall back to its own AlertDialog.
     */
    public interface UIEventListener {
        void onReceiveTitle(String title);

        boolean showDialog(String title, String msg, String ok, DialogInterface.OnClickListener onOkClick, String cancel, DialogInterface.OnClickListener onCancelClick);

        void onLoadStarted(String url);

        void onLoadProgress(int progress);

        void onLoadError();

        void onLoadFinished(String url);

        boolean shouldOverrideUrlLoading(String url);

        void requireUISettings(String data);
    }

}
