/*
 * JavaScript bridge under the "launch" namespace that opens a scanner when the page asks for the
 * scan page. weixin opens the app's own scanner and alipay opens Alipay's scan screen. Both read
 * pageName from a JSONObject argument and do nothing for any other page name. onCreate stores the
 * activity and web view, with the one-argument form looking the view up by id, and onDestroy
 * clears both.
 */
package com.sysato.taurus.web

import android.app.Activity
import android.webkit.JavascriptInterface
import com.sysato.taurus.R
import com.sysato.taurus_common.utils.AlipayUtils
import unnamed.LogUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.ScannerHelper
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/**
 * 扫码接口
 */
class LunchApi : BaseApi {

    private var mActivity: Activity? = null
    private var mWebView: DWebView? = null
    private val PAGE_SCAN = "scan"

    @JavascriptInterface
    fun weixin(arg: Any) {
        try {
            // A missing pageName throws JSONException, which is caught here with no response to
            // the page.
            val jsonObj = arg as JSONObject
            val pageName = jsonObj.get("pageName") as String
            openWeiXin(pageName)
        } catch (e: JSONException) {

        }
    }

    @JavascriptInterface
    fun alipay(arg: Any, handler: CompletionHandler<JSONObject>) {
        try {
            val jsonObj = arg as JSONObject
            LogUtils.i("alipay jsonObject:  " + jsonObj.toString())
            val pageName = jsonObj.get("pageName") as String
            openAlipay(pageName)
        } catch (e: JSONException) {
            // Only this error path completes the handler, and a successful launch sends nothing
            // back.
            handler.complete(Resp.error(e.toString()).toJSONObject())
        }
    }

    fun openWeiXin(pageName: String) {
        if (pageName.equals(PAGE_SCAN)) {
            ScannerHelper.openScanner(mActivity)
        }
    }

    fun openAlipay(pageName: String) {
        // Nothing happens when no activity is attached.
        if (pageName.equals(PAGE_SCAN)) {
            mActivity?.run {
                AlipayUtils.openAlipayScan(this)
            }
        }
    }

    override fun onCreate(activity: Activity) {
        mActivity = activity
        mWebView = activity.findViewById(R.id.webView)
    }

    override fun onCreate(activity: Activity, webView: DWebView?) {
        mActivity = activity
        mWebView = webView
    }


    override fun onDestroy() {
        mActivity = null
        mWebView = null
    }

    override fun getNamespace(): String {
        return "launch"
    }
}
