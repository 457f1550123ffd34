/*
 * JavaScript bridge for a DWebView under the "connection" namespace that reports device connection
 * status and forwards page commands through SocketSender. onCreate must run first: it stores the
 * activity and registers a status observer that pushes each change to the page as
 * connection.onChange, and onDestroy unregisters the observer and drops the activity. sendMessage
 * moves to the UI thread, checks the page host against the configured domain list and a fixed
 * host, and reads action, content and callback. It routes idle and member/counselor to dedicated
 * senders and everything else to sendCmd. The shown results and errors go back through ApiHelper
 * with the handler, webView and callback name.
 */
package com.sysato.taurus.web

import android.app.Activity
import android.webkit.JavascriptInterface
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import unnamed.ThreadUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.CommonConfigManager
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus.socket.ConnectStatus
import unnamed.SocketConnectStatusListener
import com.sysato.taurus_common.socket.ConnectStatusManager
import unnamed.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketSender
import com.sysato.taurus_common.utils.StringUtils
import java.net.URI
import org.json.JSONException
import org.json.JSONObject
import com.sysato.utils.Logger
import unnamed.SendCallback
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

class ConnectionApi(var webView: DWebView?) : BaseApi {

    private val CONNECTING = "connecting"
    private val OFFLINE = "offline"
    private val ONLINE = "online"
    private var mActivity: Activity? = null
    /**
     * Filled on the first sendMessage by initDomainList, and null only until then.
     */
    private var allowDomainList: List<String?>? = null
    override fun getNamespace(): String {
        return "connection"
    }

    @JavascriptInterface
    fun getStatus(arg: Any): JSONObject {
        // Synchronous bridge call that ignores its argument and wraps the current status string in
        // a success response.
        return Resp.success(getConnectStatusStr()).toJSONObject()
    }

    @JavascriptInterface
    fun connect(arg: Any) {
        // The argument is ignored, and the call uses whatever activity onCreate stored, which may
        // be null.
        DeviceConnectHelper.getInstance().startDeviceManager(mActivity, true)
    }

    @JavascriptInterface
    fun sendMessage(arg: Any, handler: CompletionHandler<JSONObject?>) {
        ThreadUtils.runOnUiThread(Runnable {
            // If the activity is gone or finishing, the request is dropped and the handler is
            // never completed.
            if (mActivity == null || mActivity!!.isDestroyed || mActivity!!.isFinishing) {
                return@Runnable
            }
            if (allowDomainList == null) {
                initDomainList()
            }
            // The URL is read inside the UI-thread runnable because WebView methods must run on
            // the WebView's thread. The check below passes when the config list is empty or
            // contains SYSATO_HOST, and the host equals it or ends with "." plus it. For example,
            // "shop.brand.example" passes, while "xbrand.example" fails because of the leading-dot
            // rule.
            val host = getDomainStr(webView?.url)
            // Only the host itself or its subdomains are allowed
            if (host.isNotEmpty()
                && (allowDomainList!!.isEmpty() || allowDomainList!!.contains(SYSATO_HOST))
                && (host == SYSATO_HOST || host.endsWith(".$SYSATO_HOST"))
            ) {
                try {
                    // A non-JSONObject arg or a non-string field throws ClassCastException, which
                    // is reported through the handler like JSONException.
                    val jsonObj: JSONObject = arg as JSONObject
                    val action = jsonObj.get("action") as String
                    val content =
                        if (jsonObj.has("content")) jsonObj.get("content") as String else ""
                    var callback = ""
                    if (jsonObj.has("callback")) {
                        callback = jsonObj.get("callback") as String
                    }
                    sendCommandToVirgo(action, content, callback, handler)
                } catch (jsonE: JSONException) {
                    handler.complete(Resp.error(jsonE.toString()).toJSONObject())
                } catch (castE: ClassCastException) {
                    handler.complete(Resp.error(castE.toString()).toJSONObject())
                }
            } else {
                // Rejected hosts only get a toast, and the handler is not completed.
                ToastUtils.showToast(mActivity?.resources?.getString(R.string.err_no_right))
            }
        })
    }

    /**
     * This overload keeps the webView given to the constructor.
     */
    override fun onCreate(activity: Activity) {
        this.mActivity = activity
        ConnectStatusManager.getInstance().addObserver(mConnectObserver)
    }

    override fun onCreate(activity: Activity?, webView: DWebView?) {
        this.mActivity = activity
        this.webView = webView
        ConnectStatusManager.getInstance().addObserver(mConnectObserver)
    }

    override fun onDestroy() {
        ConnectStatusManager.getInstance().deleteObserver(mConnectObserver)
        mActivity = null
    }

    /**
     * Property initializers run during construction, so the observer exists before any onCreate
     * registers it.
     */
    private val mConnectObserver = ConnectStatusObserver(object : SocketConnectStatusListener {
        override fun onChange(status: ConnectStatus?) {
            if (this@ConnectionApi == null) {
                return
            }
            // The status passed in is ignored, and the string is recomputed from
            // DeviceConnectHelper.
            webView!!.callHandler(getNamespace() + ".onChange", arrayOf(getConnectStatusStr()))
        }
    })

    /**
     * A non-null connectingDevice gives "connecting" even when isConnected is true. Otherwise the
     * result is "online" if connected and "offline" if not.
     */
    private fun getConnectStatusStr(): String {
        var status: String = OFFLINE
        if (DeviceConnectHelper.getInstance().connectingDevice != null) {
            status = CONNECTING
        } else {
            if (DeviceConnectHelper.getInstance().isConnected) {
                status = ONLINE
            }
        }
        return status
    }

    /**
     * Returns "" for a null or blank URL, a URL with no host, or a URL the URI parser rejects.
     */
    fun getDomainStr(webUrl: String?): String {
        if (StringUtils.isNull(webUrl)) {
            return ""
        }
        val host: String = try {
            val uri = URI(webUrl)
            uri.host
        } catch (e: Exception) {
            ""
        }
        return host
    }

    /**
     * The list starts empty, so a missing config key leaves it empty, which sendMessage treats as
     * allowing the fixed host and its subdomains.
     */
    private fun initDomainList() {
        if (allowDomainList == null) {
            allowDomainList = emptyList()
        }
        val domainStr = CommonConfigManager.getInstance().getCommonConfigValue("consultant.domain")
        if (domainStr != null) {
            // Entries are split on "," without trimming, so a space after a comma keeps that entry
            // from matching SYSATO_HOST.
            allowDomainList = domainStr.split(",")
        }
    }

    private val ACTION_IDLE = "idle"
    private val ACTION_MEMBER = "member/counselor"
    /**
     * Base host used by both the allow-list test and the suffix match in sendMessage.
     */
    private val SYSATO_HOST = "brand.example"

    private fun sendCommandToVirgo(
        cmd: String,
        content: String,
        callback: String,
        handler: CompletionHandler<JSONObject?>
    ) {
        // The connection is checked before routing, so every action, including idle, fails with a
        // fixed not-connected message when there is no connection.
        if (!DeviceConnectHelper.getInstance().isConnected) {
            ApiHelper.callBackError(handler, webView, callback, "当前未连接")
            return
        }
        // Matching is exact and case-sensitive. Content reaches only sendCmd, and the two special
        // actions send null content.
        if (cmd.equals(ACTION_IDLE)) {
            sendIdleCmd(handler, callback)
        } else if (cmd.equals(ACTION_MEMBER)) {
            sendAdviserToVirgo(handler, callback)
        } else {
            sendCmd(cmd, content, callback, handler)
        }
    }

    fun sendCmd(
        cmd: String,
        content: String,
        callBack: String?,
        handler: CompletionHandler<JSONObject?>
    ) {
        SocketSender.startSendData(cmd, content, object : SendCallback {
            override fun onSucc(res: BaseRes?) {
                // Success hands the socket response to the page, while the idle and counselor
                // senders report success without a response.
                ApiHelper.callBackSucc(handler, webView, callBack, res)
            }

            override fun onError(errCode: String?, errMsg: String?) {
                // Only errCode reaches the page, and errMsg is dropped.
                ApiHelper.callBackError(handler, webView, callBack, errCode)
            }
        })
    }

    fun sendIdleCmd(handler: CompletionHandler<JSONObject?>, callBack: String?) {
        Logger.log("send idle from js-birdge")
        SocketSender.startSendData("idle", null, object : SendCallback {
            override fun onSucc(res: BaseRes?) {
                ApiHelper.callBackSucc(handler, webView, callBack)
            }

            override fun onError(errCode: String?, errMsg: String?) {
                ApiHelper.callBackError(handler, webView, callBack, errCode)
            }
        })
    }

    fun sendAdviserToVirgo(handler: CompletionHandler<JSONObject?>, callBack: String?) {
        SocketSender.startSendData("member/counselor", null, object : SendCallback {
            override fun onSucc(result: BaseRes) {
                ApiHelper.callBackSucc(handler, webView, callBack)
            }

            override fun onError(errCode: String?, errMsg: String?) {
                ApiHelper.callBackError(handler, webView, callBack, errCode)
            }
        })
    }

}
