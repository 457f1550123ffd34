/*
 * Embeds a bridge-enabled WebView as a Flutter platform view and links three channels of traffic.
 * Flutter calls arriving on a per-view MethodChannel are turned into WebView operations in
 * onMethodCall. WebView, scroll and load events go back to Flutter through callFlutter, and a
 * fixed set of BaseApi objects is exposed to page JavaScript. Load and HTTP errors are logged and
 * reported to AppReportLogger, and main-frame failures ask Flutter to show an error page. File
 * uploads start in onShowFileChooser, which parks the page callback in fileCallback and launches a
 * chooser with request code 1; onActivityResult later delivers the picked Uri and clears it.
 */
package com.sysato.taurus_common.flutter.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.websupport.api.AppApi
import com.sysato.taurus_common.websupport.api.BaseApi
import com.sysato.taurus_common.websupport.api.ConnectionApi
import com.sysato.taurus_common.websupport.api.ImageApi
import com.sysato.taurus_common.websupport.api.LogApi
import com.sysato.taurus_common.websupport.api.LunchApi
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.PayApi
import com.sysato.taurus_common.websupport.api.ShareApi
import com.sysato.taurus_common.websupport.api.SystemApi
import com.sysato.taurus_common.websupport.api.UserApi

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.platform.PlatformView

import unnamed.AppLog
import unnamed.AppReportLogger
import unnamed.AppVersion
import unnamed.ObjectUtils
import unnamed.PermissionDialogs
import unnamed.EmptyMethodResult
import unnamed.MethodChannelReplier

import wendu.dsbridge.DWebView

/**
 * args is read as an optional map whose "url" entry, if present, is loaded at once; id only shapes
 * the channel name.
 */
class AndroidWebView(context: Context, messenger: BinaryMessenger, id: Int?, args: Any?) : PlatformView,
    MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {

    companion object {
        private const val LOG_TAG = "FlutterAndroidWebView"
    }

    /**
     * Kept for intents, strings and permission requests; the file chooser and activity-result
     * paths cast it to FragmentActivity or Activity.
     */
    val context: Context
    val dWebView: DWebView
    private val channel: MethodChannel

    /**
     * Every api receives onDestroy in dispose, but onCreate and JavaScript registration happen
     * only when context is an Activity.
     */
    private val apis: List<BaseApi>

    /**
     * Set in onPageStarted and echoed by onPageFinished in place of that callback's own url
     * argument; null until the first page start.
     */
    private var currentUrl: String? = null

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        this.context = context
        this.dWebView = DWebView(context)
        // The id is interpolated into the name, so each view instance gets its own channel; a null
        // id gives a name ending in "null".
        channel = MethodChannel(messenger, "plugins.flutter.views/webView_view_$id")

        apis = listOf(
            UserApi(),
            PageApi(),
            ShareApi(),
            PayApi(),
            ConnectionApi(dWebView),
            LunchApi(),
            SystemApi(),
            LogApi(),
            ImageApi(),
            AppApi()
        )

        // The handler is attached before the initial load. A null args map or a missing "url" key
        // loads nothing.
        channel.setMethodCallHandler(this)
        (args as Map<String, Any>?)?.get("url")?.let { dWebView.loadUrl(it as String) }

        // 将对象注入到wendu类中 为了可以被js调用
        if (context is Activity) {
            // onCreate runs before addJavascriptObject, so each api has the activity and WebView
            // before page script can reach it under its namespace.
            apis.forEach {
                it.onCreate(context, dWebView, null)
                dWebView.addJavascriptObject(it, it.namespace)
            }
        }

        // Hands an app label and the current app version to the DWebView user-agent setup.
        dWebView.setAppInfoForUserAgentString("ACME ACME", AppVersion.getCurrentVersion(context))

        //设置监听
        dWebView.setOnScrollChangeListener(object : DWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int) {
                // Scroll events pass a null result, so any Flutter reply is ignored.
                callFlutter("onPageEnd", null, null)
            }

            override fun onPageTop(l: Int, t: Int) {
                callFlutter("onPageTop", null, null)
            }

            override fun onScrollChanged(l: Int, t: Int) {
                // t is sent as "oY" and l as "nY", both as doubles; for example, l = 0 and t = 120
                // send {oY: 120.0, nY: 0.0}.
                callFlutter("onScrollChanged", mapOf("oY" to t.toDouble(), "nY" to l.toDouble()), null)
            }
        })

        dWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The WebChromeClient progress value, 0 to 100, is forwarded unchanged.
                callFlutter("onProgressChanged", mapOf("newProgress" to newProgress), null)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                callFlutter("onReceivedTitle", mapOf("title" to title), null)
            }

            // Returns true at once, before the permission result arrives. The WebView then waits
            // for filePathCallback, which is completed with null on denial or later in
            // onActivityResult.
            override fun onShowFileChooser(
                webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                RequestPermissionHelper.requestStoragePermissionActivity(context as FragmentActivity, null) {
                    if (it.granted) {
                        // A still-pending earlier callback is completed with null before being
                        // replaced, so that earlier request is not left waiting.
                        if (fileCallback != null) {
                            fileCallback!!.onReceiveValue(null)
                        }
                        fileCallback = filePathCallback

                        // The request code 1 passed to startActivityForResult must match the check
                        // in onActivityResult.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        if (fileChooserParams != null && fileChooserParams.acceptTypes != null
                            && fileChooserParams.acceptTypes.isNotEmpty()
                            && "" != fileChooserParams.acceptTypes[0]
                        ) {
                            intent.setType(fileChooserParams.acceptTypes[0])
                        } else {
                            intent.setType("*/*")
                        }
                        (context as FragmentActivity).startActivityForResult(
                            Intent.createChooser(
                                intent,
                                context.getString(R.string.dialog_title_choose_file)
                            ), 1
                        )
                    } else {
                        // On denial the page callback is completed with null right away. A toast
                        // follows when the helper reports a rationale should be shown; otherwise a
                        // permission dialog is shown.
                        filePathCallback?.onReceiveValue(null)
                        if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast(
                                context.getString(
                                    R.string.taurus_need_permission,
                                    context.getString(R.string.permission_write_external_storage)
                                )
                            )
                        } else {
                            PermissionDialogs.showPermissionDialog(
                                context as Activity,
                                context.getString(
                                    R.string.taurus_need_permission,
                                    context.getString(R.string.permission_write_external_storage)
                                )
                            )
                        }
                    }
                }
                return true
            }
        })

        dWebView.setWebViewClient(object : WebViewClient() {

            // Loading is dismissed first, then Flutter is asked to draw the error page; the
            // EmptyMethodResult takes whatever Flutter replies.
            private fun showErrorPage(view: WebView?, errCode: Int, description: String?, failingUrl: String?) {
                callFlutter("dismissLoading", null, null)
                callFlutter(
                    "showErrorPage", mapOf(
                        "errCode" to errCode,
                        "description" to description,
                        "failingUrl" to failingUrl
                    ), object : EmptyMethodResult() {}
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppLog.v(LOG_TAG, "onPageFinished - url: %s", url)

                // Uses currentUrl from onPageStarted, not the url handed to this callback. The
                // dismissLoading call pairs with showLoading sent at page start.
                callFlutter("onPageFinished", mapOf("url" to currentUrl), object : EmptyMethodResult() {})
                callFlutter("dismissLoading", null, null)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                AppLog.v(LOG_TAG, "onPageStarted - url: %s", url)

                // Updated before notifying Flutter, so both the start and the later finish events
                // carry this url.
                currentUrl = url
                callFlutter("onPageStarted", mapOf("url" to currentUrl), object : EmptyMethodResult() {})
                callFlutter("showLoading", null, null)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // In this legacy callback no request is available, so the error is reported as
                // main-frame and the error page is always shown.
                super.onReceivedError(view, errorCode, description, failingUrl)
                monitorResourceError(errorCode, description, failingUrl)
                showErrorPage(view, errorCode, description, failingUrl)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                response: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, response)
                // HTTP status errors are only reported; no error page is shown, even for the main
                // frame.
                monitorHttpError(request, response)
            }

            // Schemes other than http and https are handed to other apps, and returning true keeps
            // the WebView from loading them even if the launch fails. mailto: uses ACTION_SENDTO;
            // anything else, for example "tel:123", uses ACTION_VIEW. A null or http(s) url
            // returns false, so the WebView loads it itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null
                    && !url.startsWith("http://")
                    && !url.startsWith("https://")
                ) {
                    if (url.startsWith("mailto:")) {
                        try {
                            val i = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                            context.startActivity(i)
                        } catch (e: Exception) {
                            // Only a failed mailto launch shows a toast; failures for other
                            // schemes are only logged.
                            ToastUtils.showToast("打开邮箱失败")
                            AppLog.w(LOG_TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e)
                        }
                    } else {
                        try {
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context.startActivity(i)
                        } catch (e: Exception) {
                            AppLog.w(LOG_TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e)
                        }
                    }
                    return true
                }
                return false
            }


            /**
             * Api23的时候 webview 加载资源返回的错误，api小于23资源错误直接返回onReceivedError
             *  只在该方法回调时, 通过request.isForMainFrame进行区分,主资源返回的错误才进行错误页面的显示
             */
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError) {
                // Every failing resource is reported, but only a main-frame failure replaces the
                // page, so a broken image or script leaves the page visible.
                monitorResourceError(request, error)
                if (request.isForMainFrame) {
                    showErrorPage(
                        view,
                        error.errorCode,
                        error.description.toString(), request.url.toString()
                    )
                }
            }
        })
    }

    /**
     * Does nothing unless both request and response are present. It builds six fields, and a null
     * host or path is stored as the text "null". For example, a main-frame 404 records code "404",
     * frm "true" and type "http".
     */
    private fun monitorHttpError(request: WebResourceRequest?, response: WebResourceResponse?) {
        request?.let { req ->
            response?.let { rep ->
                val requestUrl = req.url
                val statusCode = rep.statusCode
                val forMainFrame = req.isForMainFrame
                AppLog.w(LOG_TAG,
                    "monitorHttpError - url: %s, for_main_frame: %s, error: %s", requestUrl, forMainFrame, statusCode)
                ArrayMap<String, String>(6).apply {
                    put("url", requestUrl.toString())
                    put("host", requestUrl.host.toString())
                    put("path", requestUrl.path.toString())
                    put("code", statusCode.toString())
                    put("frm", forMainFrame.toString())
                    put("type", "http")
                }.also {
                    AppReportLogger.monitor("web_err", it)
                }
            }
        }
    }

    /**
     * 资源错误代码接口
     */
    @Suppress("DEPRECATION")
    private fun monitorResourceError(errorCode: Int, description: String?, url: String?) {
        // With no request object, host and path are omitted and frm is fixed to "true". A null url
        // or description is stored as the text "null".
        AppLog.w(LOG_TAG,
            "monitorResourceError - url: %s, errorCode: %d, description: %s", url, errorCode, description)
        ArrayMap<String, String>(5).apply {
            put("url", url.toString())
            put("code", errorCode.toString())
            put("desc", description.toString())
            put("frm", true.toString())
            put("type", "res")
        }.also {
            AppReportLogger.monitor("web_err", it)
        }
    }


    /**
     * 资源错误代码接口
     *
     * API23以下不回调
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun monitorResourceError(request: WebResourceRequest?, error: WebResourceError?) {
        // A missing request or error skips both logging and reporting.
        if (request == null || error == null) return
        val wUrl = request.url
        val errorCode = error.errorCode
        AppLog.w(LOG_TAG,
            "monitorResourceError - url: %s, for_main_frame: %s, errorCode: %d, description: %s",
            wUrl, request.isForMainFrame, errorCode, error.description)
        // Seven fields; "type" is "res" here, against "http" in monitorHttpError, so both kinds
        // share the "web_err" event but stay distinguishable.
        ArrayMap<String, String>(7).apply {
            put("url", wUrl.toString())
            put("host", wUrl.host.toString())
            put("path", wUrl.path.toString())
            put("code", errorCode.toString())
            put("desc", error.description.toString())
            put("frm", request.isForMainFrame.toString())
            put("type", "res")
        }.also {
            AppReportLogger.monitor("web_err", it)
        }
    }

    /**
     * Thin wrapper over invokeMethod. A null result means no reply is awaited, and Flutter expects
     * this to be called on the platform thread.
     */
    fun callFlutter(method: String, arguments: Map<String, Any?>?, result: MethodChannel.Result?) {
        channel.invokeMethod(method, arguments, result)
    }

    override fun dispose() {
        // The handler is detached first, so no Flutter call reaches the WebView while it is being
        // torn down. Each api then gets onDestroy before the WebView is destroyed.
        channel.setMethodCallHandler(null)
        apis.forEach { it.onDestroy() }
        dWebView.destroy()
    }

    override fun getView(): View {
        // Returns the same DWebView instance on every call.
        return dWebView
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val qi = MethodChannelReplier(result, call)
        // Dispatches on the method name and replies once per recognised name; unknown names are
        // answered as not implemented.
        when (call.method) {
            "loadUrl" -> {
                // The argument is the bare url string; a null argument loads nothing.
                val url = call.arguments as String?
                url?.let {
                    dWebView.loadUrl(it)
                    qi.reply(null)
                }
            }
            "canGoBack" -> {
                val canGoBack = dWebView.canGoBack()
                qi.reply(canGoBack)
            }
            "goBack" -> {
                dWebView.goBack()
                qi.reply(null)
            }
            "reload" -> {
                dWebView.reload()
                qi.reply(null)
            }
            "clearCache" -> {
                // The Boolean goes straight to WebView.clearCache, where true also removes disk
                // files.
                val onlyDisk: Boolean = call.arguments as Boolean
                dWebView.clearCache(onlyDisk)
                qi.reply(null)
            }
            "originalUrl" -> {
                // originalUrl is the url first requested for the current page, before redirects,
                // while getUrl returns the current one.
                qi.reply(dWebView.originalUrl)
            }
            "getUrl" -> {
                qi.reply(dWebView.url)
            }
            "progress" -> {
                qi.reply(dWebView.progress)
            }
            "contentHeight" -> {
                // contentHeight is in CSS pixels, not device pixels.
                qi.reply(dWebView.contentHeight)
            }
            "clearHistory" -> {
                dWebView.clearHistory()
                qi.reply(null)
            }
            "scrollX" -> {
                qi.reply(dWebView.scrollX)
            }
            "scrollY" -> {
                qi.reply(dWebView.scrollY)
            }
            else -> qi.notImplemented()
        }
    }

    /**
     * Non-null only while a chooser launched from onShowFileChooser is awaiting its result.
     */
    internal var fileCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        try {
            // Returning false marks the result as not handled, so results with other request
            // codes, or arriving with nothing pending, are left to other listeners.
            if (ObjectUtils.isNull(context as Activity)
                || requestCode != 1
                || fileCallback == null
            ) {
                return false
            }
            var result: Uri? = null
            // Only a single Uri from data.data is delivered. A cancelled or empty result sends
            // null, for example RESULT_CANCELED leads to onReceiveValue(null).
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            if (fileCallback != null) {
                fileCallback!!.onReceiveValue(if (result != null) arrayOf(result) else null)
            }
            // Cleared so that a later result with code 1 is ignored.
            fileCallback = null
        } catch (e: Exception) {
            // Any failure here is printed and reported, and the result is marked as not handled.
            e.printStackTrace()
            AppReportLogger.logE(LOG_TAG, "onActivityResult Exception e.getMessage = " + e.message)
            return false
        }
        return true
    }
}
