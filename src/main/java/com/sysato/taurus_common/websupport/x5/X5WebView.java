package com.sysato.taurus_common.websupport.x5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import wendu.dsbridge.JsBridge;
import wendu.dsbridge.OnReturnValue;

/**
 * The JavaScript bridge of wendu.dsbridge.DWebView on the X5 (TBS) WebView: JavaScript calls
 * "namespace.method" through the "_dsbridge" interface and reaches the @JavascriptInterface
 * methods of the objects added with addJavascriptObject (synchronously, or asynchronously through
 * a CompletionHandler); callHandler runs a JavaScript handler and hands its return value to an
 * OnReturnValue.
 */
public class X5WebView extends WebView {
    private final JsBridge bridge = new JsBridge(script -> evaluateJavascript(script, null));

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(bridge.javascriptInterface(), JsBridge.BRIDGE_NAME);
    }

    /** Appends " appName/version" to the user agent so pages can tell the app apart. */
    public void setAppInfoForUserAgentString(String appName, String version) {
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + appName + "/" + version);
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.addJavascriptObject(object, namespace);
    }

    public void removeJavascriptObject(String namespace) {
        bridge.removeJavascriptObject(namespace);
    }

    public void callHandler(String method) {
        callHandler(method, null, null);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        bridge.callHandler(method, args, handler);
    }
}
