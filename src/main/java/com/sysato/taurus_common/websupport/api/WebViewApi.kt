/*
 * Connects a list of BaseApi objects to a DWebView, an X5WebView, or both. initApi calls each
 * object's onCreate and registers it as a JavaScript object under its own namespace. It also adds
 * app info to each view's user agent. onDestroyApi reverses this: it calls onDestroy and removes
 * each namespace from the views that are still reachable, so it relies on the list and references
 * set by the last initApi.
 */
package com.sysato.taurus_common.websupport.api

import android.app.Activity
import com.sysato.taurus_common.websupport.x5.X5WebView
import java.lang.ref.WeakReference
import wendu.dsbridge.DWebView

class WebViewApi {

    var mApiList = arrayListOf<BaseApi>()
    private val mAppWebViewName = "SAMPLE SAMPLE"
    /**
     * Weak references let teardown reach the views without keeping them alive; if a view has been
     * collected, get() returns null and its removal is skipped.
     */
    private var mDWebView: WeakReference<DWebView?>? = null
    private var mX5WebView: WeakReference<X5WebView?>? = null

    fun initApi(
        activity: Activity,
        dWebView: DWebView? = null,
        x5WebView: X5WebView? = null,
        apiList: List<BaseApi>,
        callApiCallback: Boolean,
        versionName: String,
    ) {
        // Replaces rather than appends, so onDestroyApi only sees the APIs from the latest call.
        mApiList.clear()
        mApiList.addAll(apiList)
        mDWebView = WeakReference(dWebView)
        mX5WebView = WeakReference(x5WebView)
        mApiList.forEach {
            if (callApiCallback) {
                it.onCreate(activity, dWebView, x5WebView)
            } else {
                it.onCreate(activity, mDWebView?.get(), mX5WebView?.get())
            }
            dWebView?.addJavascriptObject(it, it.getNamespace())
            x5WebView?.addJavascriptObject(it, it.getNamespace())
        }

        // The fixed app name and versionName are passed to whichever views are non-null.
        dWebView?.setAppInfoForUserAgentString(mAppWebViewName, versionName)
        x5WebView?.setAppInfoForUserAgentString(mAppWebViewName, versionName)
    }

    fun onDestroyApi() {
        mApiList.forEach {
            it.onDestroy()
            mDWebView?.get()?.removeJavascriptObject(it.getNamespace())
            mX5WebView?.get()?.removeJavascriptObject(it.getNamespace())
        }
    }
}
