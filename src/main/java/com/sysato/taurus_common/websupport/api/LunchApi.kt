/*
 * Lets page scripts open scan pages in Alipay or WeChat under the "launch" namespace. weixin and
 * alipay read a pageName from the JSON argument and pass it to openWeiXin or openAlipay, which act
 * only on "scan" and ignore any other name. The activity and views come from onCreate and are
 * cleared in onDestroy; errors are reported through ApiHelper.
 */
package com.sysato.taurus_common.websupport.api

import android.app.Activity
import android.webkit.JavascriptInterface

import com.sysato.taurus_common.websupport.x5.X5WebView

import org.json.JSONException
import org.json.JSONObject

import unnamed.AppLog
import wendu.dsbridge.CompletionHandler
import unnamed.SettingsNavigator
import unnamed.WechatAuthHelper
import unnamed.isNull

import wendu.dsbridge.DWebView

class LunchApi :BaseApi{

    private val PAGE_SCAN = "scan"

    private var mDWebView :DWebView? = null
    private var mX5WebView :X5WebView? = null
    private var mActivity : Activity? = null

    fun openAlipay(pageName: String) {
        when (pageName) {
            // Skipped when no activity is stored, for example after onDestroy.
            PAGE_SCAN -> mActivity?.let {
                SettingsNavigator.openAlipayScan(it)
            }
        }
    }

    fun openWeiXin(pageName: String)  {
        when (pageName) {
            // Passes the activity as it stands, which is null before onCreate or after onDestroy.
            PAGE_SCAN -> WechatAuthHelper.openScanner(mActivity)
        }
    }

    /**
     * 打开微信相关页面
     */
    @JavascriptInterface
    fun weixin(arg :Any) {
        // weixin takes no handler, so errors go out with null in its place.
        if (isNull(arg)) {
            ApiHelper.callBackErrorWithTrackLog("weixin", "BUSINESS_ERROR", null,  mDWebView, mX5WebView, null, null, "arg is null")
            return
        }

        try {
            val jsonObject = arg as JSONObject
            // A missing pageName raises JSONException, which is caught below.
            val pageName = jsonObject["pageName"] as String
            openWeiXin(pageName)
        } catch (e : JSONException){
            ApiHelper.callBackErrorWithTrackLog("weixin", "JSON_ERROR", null,  mDWebView, mX5WebView, null, null, e.message)
        }
    }

    /**
     * 打开支付宝相关页面
     */
    @JavascriptInterface
    fun alipay(arg: Any, handler: CompletionHandler<JSONObject>) {
        if (isNull(arg)) {
            ApiHelper.callBackErrorWithTrackLog("alipay", "BUSINESS_ERROR", handler,  mDWebView, mX5WebView, null, null, "arg is null")
            return
        }

        try {
            val jsonObject = arg as JSONObject
            AppLog.i("alipay jsonObject:  $jsonObject")
            // pageName must be present and a string; if it is missing, the JSONException is
            // reported with the handler.
            val pageName = jsonObject["pageName"] as String
            openAlipay(pageName)
        } catch (e: JSONException) {
            ApiHelper.callBackErrorWithTrackLog("alipay", "JSON_ERROR", handler,  mDWebView, mX5WebView, null, null, e.message)
        }
    }

    /**
     * Stores both views as given, while the two-argument variants keep only one set; nothing is
     * registered here, so these calls only record references.
     */
    override fun onCreate(mActivity: Activity?, mDWebView: DWebView?, mX5WebView: X5WebView?) {
        this.mActivity = mActivity
        this.mDWebView = mDWebView
        this.mX5WebView = mX5WebView
    }

    override fun onCreate(activity: Activity, dWebView: DWebView) {
        this.mActivity = activity
        this.mDWebView = dWebView
        this.mX5WebView = null
    }

    override fun onCreate(activity: Activity, x5WebView: X5WebView) {
        this.mActivity = activity
        this.mDWebView = null
        this.mX5WebView = x5WebView
    }

    /**
     * Clears all references, after which openAlipay does nothing and openWeiXin receives a null
     * activity.
     */
    override fun onDestroy() {
        this.mActivity = null
        this.mDWebView = null
        this.mX5WebView = null
    }

    override fun getNamespace(): String {
        // Namespace under which TwebFragment registers this object.
        return "launch"
    }

}
