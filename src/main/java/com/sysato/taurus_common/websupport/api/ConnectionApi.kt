/*
 * Exposes device-connection features to page scripts under the "connection" namespace: reporting
 * and pushing the link status, starting the device manager, starting course playback and
 * forwarding commands to the connected device. Status comes from DeviceConnectHelper, and an
 * observer registered with ConnectStatusHolder in onCreate pushes every change to the attached web
 * view until onDestroy removes it. sendMessage is the command path: on the UI thread it checks the
 * page host against SYSATO_HOST and the configured domain list, then sendCommandToVirgo routes the
 * action to one of three senders, each reporting back through ApiHelper. onCreate must run before
 * the bridge methods, since they read the stored activity and views.
 */
package com.sysato.taurus_common.websupport.api

import android.app.Activity
import android.webkit.JavascriptInterface

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.websupport.x5.X5WebView

import java.net.URI

import org.json.JSONException
import org.json.JSONObject

import unnamed.CommonConfigManager
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.DataSender
import unnamed.DeviceConnectHelper
import wendu.dsbridge.CompletionHandler
import unnamed.SocketResponseListener
import unnamed.ThreadUtils3
import unnamed.TraceLog
import unnamed.isNull

import wendu.dsbridge.DWebView

class ConnectionApi(var mDWebView: DWebView? = null,
                    var mX5WebView: X5WebView? = null ): BaseApi {

    /**
     * Status strings sent to scripts by getStatus and by the onChange push.
     */
    private val CONNECTING = "connecting"
    private val OFFLINE = "offline"
    private val ONLINE = "online"

    /**
     * Actions that sendCommandToVirgo routes to dedicated senders instead of passing them straight
     * through.
     */
    private val ACTION_IDLE = "idle"
    private val ACTION_MEMBER = "member/counselor"

    private val SYSATO_HOST = "acme.example"
    /**
     * Null until the first sendMessage fills it through initDomainList; after that it is never
     * null again.
     */
    private var allowDomainList: List<String>? = null

    private var mActivity: Activity? = null
    private var mConnectObserver: ConnectStatusObserver? = null

    private fun getConnectStatusStr(): String {
        // A connect in progress outranks an established link, so "connecting" is reported even
        // when isConnected is also true.
        return if (DeviceConnectHelper.getInstance().connectingDevice != null) {
            CONNECTING
        } else if (DeviceConnectHelper.getInstance().isConnected) {
            ONLINE
        } else {
            OFFLINE
        }
    }

    private fun initConnect() {
        // Each status change is pushed as "connection.onChange" with the current status string to
        // whichever view is set; with neither view set the change is dropped.
        mConnectObserver = ConnectStatusObserver{
            if (mDWebView == null && mX5WebView == null){
                return@ConnectStatusObserver
            }
            mDWebView?.callHandler("${getNamespace()}.onChange", arrayOf(getConnectStatusStr()))
            mX5WebView?.callHandler("${getNamespace()}.onChange", arrayOf(getConnectStatusStr()))
        }
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
    }

    private fun initDomainList() {
        // Falls back to an empty list, which sendMessage treats as no domain restriction.
        var list = allowDomainList
        if (list == null) {
            list = listOf()
            allowDomainList = list
        }
        val domainString =
            CommonConfigManager.getInstance().getCommonConfigValue("consultant.domain")
        if (domainString != null) {
            // Split on commas with no trimming, so "acme.example, b.example" yields "acme.example"
            // and " b.example".
            list = domainString.split(",")
            allowDomainList = list
        }
    }

    private fun isSysatoHost(domain: String): Boolean {
        // The leading dot keeps look-alikes out: "m.acme.example" passes, "badacme.example" fails.
        return domain == SYSATO_HOST || domain.endsWith(".$SYSATO_HOST")
    }

    fun getDomainStr(url: String?): String {
        // Null or empty input, and any URL that URI cannot parse, give "".
        if (isNull(url))
            return ""

        var res: String
        res = try {
            URI(url).host
        } catch (e: Exception) {
            ""
        }

        return res
    }

    private fun sendCommandToVirgo(
        action: String, content: String, callBack: String?,
        op: CompletionHandler<JSONObject>
    ) {
        // Checked before routing, so no sender runs while the device is offline; the script gets
        // an error instead.
        if (!DeviceConnectHelper.getInstance().isConnected) {
            val err = "当前未连接"
            ApiHelper.callBackErrorWithTrackLog("sendCommandToVirgo", "BUSINESS_ERROR", op, mDWebView, mX5WebView, callBack, err, err)
            return
        }
        // "idle" and "member/counselor" go to their own senders, which send no content; any other
        // action is forwarded with its content.
        if (action == ACTION_IDLE) {
            sendIdleCmd(op, callBack)
        } else if (action == ACTION_MEMBER) {
            sendAdviserToVirgo(op, callBack)
        } else {
            sendCmd(action, content, callBack, op)
        }
    }


    fun sendCmd(cmd: String, content: String, callBack: String?, handler: CompletionHandler<JSONObject>) {

        // The listener completes the handler and the script callback asynchronously; errors also
        // go through tracking.
        DataSender.startSendData(cmd, content, object : SocketResponseListener {

            override fun onError(errCode: String?, errMsg: String?) {
                ApiHelper.callBackErrorWithTrackLog("sendCmd", "BUSINESS_ERROR", handler, mDWebView, mX5WebView, callBack, errCode, errMsg)
            }

            override fun onSucc(res: BaseRes?) {
                ApiHelper.callBackSucc(handler, mDWebView, mX5WebView, callBack, res)
            }

        })
    }

    fun sendAdviserToVirgo(handler: CompletionHandler<JSONObject>, callBack: String?) {
        DataSender.startSendData("member/counselor", null, object : SocketResponseListener {

            override fun onError(errCode: String?, errMsg: String?) {
                ApiHelper.callBackErrorWithTrackLog("sendAdviserToVirgo", "BUSINESS_ERROR", handler, mDWebView,  mX5WebView, callBack,  errCode, errMsg)
            }

            // Success reports no payload, unlike sendCmd, which passes the response on.
            override fun onSucc(result: BaseRes) {
                ApiHelper.callBackSucc(handler,  mDWebView, mX5WebView, callBack)
            }

        })
    }

    @JavascriptInterface
    fun connect(arg: Any) {
        // Starts the device manager with the stored activity; arg is not read.
        DeviceConnectHelper.getInstance().startDeviceManager(mActivity, true)
    }

    @JavascriptInterface
    fun getStatus(arg: Any): JSONObject {
        // Answers synchronously with the status string wrapped by Resp.success.
        return Resp.success(getConnectStatusStr()).toJSONObject()
    }

    @JavascriptInterface
    fun playController(arg: Any, handler: CompletionHandler<JSONObject>){
        if (isNull(arg)) {
            ApiHelper.callBackErrorWithTrackLog("playController", "BUSINESS_ERROR", handler, mDWebView, mX5WebView, null, null, "arg is null")
            return
        }

        try {
            val json = arg as JSONObject
            // optLong yields 0 when contentId is missing or not numeric.
            val contentId = json.optLong("contentId")
            CoursePlayManager.instance.intoCoursePlay(CourseParam(contentId))
            ApiHelper.callBackSucc(handler, mDWebView, mX5WebView, null)
        } catch (e: Exception) {
            ApiHelper.callBackErrorWithTrackLog("playController", "JSON_ERROR", handler, mDWebView, mX5WebView, null, null, e.message)
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun sendMessage(arg: Any, handler: CompletionHandler<JSONObject>) {
        if (isNull(arg)) {
            ApiHelper.callBackErrorWithTrackLog("sendMessage", "BUSINESS_ERROR", handler, mDWebView, mX5WebView, null, null, "arg is null")
            return
        }

        // All checks and sending run on the UI thread; if the activity is gone, destroyed or
        // finishing, the call does nothing further.
        ThreadUtils3.runOnUiThread {
            if (mActivity != null && !mActivity!!.isDestroyed && !mActivity!!.isFinishing) {
                var allowDomainList = allowDomainList
                // The domain list is loaded lazily on first use and reloaded for as long as it
                // stays empty.
                if (allowDomainList.isNullOrEmpty()) {
                    initDomainList()
                    allowDomainList = this.allowDomainList
                }
                // The X5 view's URL is used only when no DWebView URL is present.
                val domain = getDomainStr(mDWebView?.url ?: mX5WebView?.url)
                // Only pages on the allowed host may send commands, and none when a configured domain list leaves it out
                if (domain.isEmpty() or !isSysatoHost(domain) or
                    (allowDomainList!!.isNotEmpty() and !allowDomainList!!.contains(SYSATO_HOST))) {
                    // Reached, for example, when the page is on m.acme.example but
                    // consultant.domain is "b.example": the list is non-empty and lacks
                    // SYSATO_HOST. With no config the list is empty and only the host test
                    // applies. initDomainList always leaves the list non-null, so the !! above
                    // holds, and or/and evaluate every operand.
                    ApiHelper.callBackErrorWithTrackLog("sendMessage", "BUSINESS_ERROR", handler, mDWebView, mX5WebView, null, null, "no permission")
                    ToastUtils.showToast(mActivity?.resources?.getString(R.string.err_no_right))
                    return@runOnUiThread
                }
                try {
                    val arg = arg as JSONObject
                    // A missing action throws JSONException; a non-string value or a
                    // non-JSONObject arg throws ClassCastException, and both are answered with
                    // Resp.error.
                    val action = arg["action"] as String
                    // An absent content or callback becomes "".
                    val content = if (arg.has("content")) arg["content"] as String else ""
                    val callBack = if (arg.has("callback")) arg["callback"] as String else ""
                    sendCommandToVirgo(action, content, callBack, handler)
                } catch (e: JSONException) {
                    ApiHelper.callBackErrorWithTrackLog("sendMessage", "JSON_ERROR", handler, mDWebView, mX5WebView, null, null, e.message)
                    handler.complete(Resp.error(e.toString()).toJSONObject())
                } catch (e: ClassCastException) {
                    handler.complete(Resp.error(e.toString()).toJSONObject())
                }
            }
        }
    }

    fun sendIdleCmd(handler: CompletionHandler<JSONObject>, callBack: String?) {
        // Logs, then sends the idle action with no content; success reports no payload.
        TraceLog.log("send idle from js-birdge");
        DataSender.startSendData("idle", null, object : SocketResponseListener {

            override fun onError(errCode: String?, errMsg: String?) {
                ApiHelper.callBackErrorWithTrackLog("sendIdleCmd", "BUSINESS_ERROR", handler,  mDWebView, mX5WebView, callBack, errCode, errMsg)
            }

            override fun onSucc(res: BaseRes?) {
                ApiHelper.callBackSucc(handler,  mDWebView, mX5WebView,  callBack)
            }

        })
    }


    /**
     * Stores both views as given, so both may be set and both then receive status pushes; every
     * onCreate variant registers a fresh observer.
     */
    override fun onCreate(mActivity: Activity?, mDWebView: DWebView?, mX5WebView: X5WebView?) {
        this.mActivity = mActivity
        this.mDWebView = mDWebView
        this.mX5WebView = mX5WebView

        initConnect()
    }

    /**
     * This variant and the next keep exactly one view set.
     */
    override fun onCreate(activity: Activity, dWeb: DWebView) {
        this.mActivity = activity
        this.mDWebView = dWeb
        this.mX5WebView = null

        initConnect()
    }

    override fun onCreate(activity: Activity, x5Web: X5WebView) {
        this.mActivity = activity
        this.mDWebView = null
        this.mX5WebView = x5Web

        initConnect()
    }

    override fun onDestroy() {
        // Unregisters the observer before clearing references, so no push reaches a released view.
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
        mDWebView = null
        mX5WebView = null
        mConnectObserver = null
        mActivity = null
    }

    override fun getNamespace(): String {
        // Used both as the bridge namespace and as the prefix of the onChange handler name.
        return "connection"
    }
}
