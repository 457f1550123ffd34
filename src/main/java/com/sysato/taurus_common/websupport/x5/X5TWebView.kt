/*
 * Hosts a full-screen Tencent X5 web view that adds itself to the activity's content frame, starts
 * hidden, and is shown or hidden on demand. The construction lambda fills an X5TWebViewSubscribe
 * whose callbacks the page and chrome clients invoke on load completion, load errors, file chooser
 * requests and show/hide changes. Page lifecycle events and errors are logged through buriedPoint,
 * with times measured from construction. displayHide switches visibility on the main thread
 * through a cancellable job, which loadWebUrl and detachment cancel. Camera requests from the JS
 * API are forwarded to cameraListener, and the stored handler and callback are used later to
 * return the result.
 */
package com.sysato.taurus_common.websupport.x5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.JSTitle
import com.sysato.taurus_common.websupport.api.ApiHelper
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
import com.sysato.taurus_common.websupport.api.WebViewApi
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppReportLogger
import unnamed.AppManager
import unnamed.AppVersion
import unnamed.DebugLog
import wendu.dsbridge.CompletionHandler
import unnamed.JsonParserHolder
import unnamed.StatusBarUtils
import unnamed.StringUtils3
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

/**
 * The context must be an Activity; the init block and initApi cast it directly, so any other
 * context throws ClassCastException.
 */
@SuppressLint("ViewConstructor")
class X5TWebView(
    context: Context,
    webViewSubscribe: (X5TWebViewSubscribe) -> Unit = {}
) : X5WebView(context) {

    companion object {
        const val TAG = "X5TWebView"
        const val AUTO_CLOSED = "AUTO_CLOSED"
        const val LOADING = "LOADING"
        const val WEBKIT: String = "webkit"
    }

    // Handler and callback name from the most recent openCamera call; a second request before
    // cameraResult overwrites the first.
    private var handler: CompletionHandler<JSONObject>? = null
    private var callback: String? = null
    private var mJSTitle: JSTitle? = null
    // Last URL passed to loadWebUrl, even a null or empty one, and reported in every buriedPoint
    // entry.
    private var mWebUrl: String? = null
    // Pending show/hide job from displayHide, kept so a new load or detachment can cancel it
    // before it changes visibility.
    private var mWebViewDisplayJob: Job? = null
    // Set only once, in initWebView, so every loadTime counts from construction rather than from
    // the latest loadWebUrl call.
    private var startTime: Long = 0L
    private val mWebViewApi = WebViewApi()
    internal var mWebViewSubscribe: X5TWebViewSubscribe? = null
    var cameraListener: CameraListener? = null

    init {
        val contentView = (context as Activity).findViewById<FrameLayout>(android.R.id.content)
        // The caller's lambda configures the subscriber before initApi, so callbacks are
        // registered before any page loads.
        mWebViewSubscribe = X5TWebViewSubscribe().also { webViewSubscribe(it) }
        initApi(context)
        initWebView()
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Attaches itself to the activity's content frame; displayHide later acts only while the
        // view is still a child of the current activity's content frame.
        contentView.addView(this)
        gone(this@X5TWebView)
    }

    //初始化API
    private fun initApi(context: Context) {
        // Registers the JS bridge API objects with this view; mWebViewApi.onDestroyApi in
        // onDetachedFromWindow is the matching teardown.
        mWebViewApi.initApi(
            context as Activity,
            null,
            this,
            mutableListOf<BaseApi>(
                UserApi(),
                PageApi(),
                ShareApi(),
                PayApi(),
                ConnectionApi(null, this),
                LunchApi(),
                SystemApi(),
                LogApi(),
                ImageApi(),
                AppApi(),
            ),
            true,
            AppVersion.getCurrentVersion(context,)
        )
    }

    private fun initWebView() {
        startTime = System.currentTimeMillis()
        setWebContentsDebuggingEnabled(false)
        initWebViewClient()
        settings.textZoom = 100
    }

    private fun initWebViewClient() {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null && !title.endsWith(".htm") && !title.endsWith(".html")) {
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // With no onChooseFile subscriber the method returns false and the chooser is not
                // handled; otherwise the subscriber receives filePathCallback.
                val onChooseFile = mWebViewSubscribe?.onChooseFile ?: return false
                onChooseFile.invoke(filePathCallback, fileChooserParams)
                return true
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                mWebViewSubscribe?.loadUrlComplete?.invoke()
                // History is cleared each time a page commits, so on back presses canGoBack
                // usually fails and onBackByNative hides the view.
                clearHistory()
                buriedPoint("onPageCommitVisible", System.currentTimeMillis() - startTime, false)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                buriedPoint("onPageFinish", System.currentTimeMillis() - startTime, false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                buriedPoint("onPageStarted", System.currentTimeMillis() - startTime, false)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                buriedPoint(
                    "onReceivedError",
                    System.currentTimeMillis() - startTime,
                    true,
                    errorCode = errorCode.toString(),
                    errorMsg = description
                )
                // Every reported error is logged first; showErrorPage then decides whether the
                // view is hidden.
                super.onReceivedError(view, errorCode, description, failingUrl)
                showErrorPage(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                buriedPoint(
                    "onReceivedError",
                    System.currentTimeMillis() - startTime,
                    true,
                    request?.isForMainFrame.toString(),
                    error?.errorCode.toString(),
                    error?.description.toString()
                )
                // Sub-resource failures are only logged; only main-frame errors with a non-null
                // error reach showErrorPage.
                if (request != null && request.isForMainFrame && error != null) {
                    showErrorPage(view, error.errorCode, error.description.toString(), request.url.toString())
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                buriedPoint(
                    "onReceivedHttpError",
                    System.currentTimeMillis() - startTime,
                    true,
                    request?.isForMainFrame.toString(),
                    errorResponse?.statusCode.toString()
                )
            }

            // Returning true stops the WebView from loading the URL itself, so only http and https
            // URLs are loaded in place.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return url != null && !url.startsWith("http://") && !url.startsWith("https://")
            }

            private fun showErrorPage(
                view: WebView?,
                errorCode: Int, @Suppress("UNUSED_PARAMETER")
                description: String?, failingUrl: String?
            ) {
                // Subscribers receive loadUrlError for every error that reaches here, even when
                // the checks below keep the view unchanged.
                mWebViewSubscribe?.loadUrlError?.invoke()
                // Errors for a URL other than the view's current or original URL are ignored, so a
                // stale request cannot hide the current page.
                if (failingUrl != null && (failingUrl == view?.url || failingUrl == view?.originalUrl)
                        .not()
                ) {
                    return
                }
                // Parsed as (null URL and code not -12) or code -1: code -1 always returns, while
                // a null URL with code -12 falls through and hides the view.
                if (failingUrl == null && errorCode != -12 || errorCode == -1) {
                    return
                }
                displayHide(false)
            }
        }
    }

    fun loadWebUrl(url: String? = null) {
        DebugLog.d("H5加载", "TWebView")
        mWebUrl = url
        // Null or empty URLs load nothing, though mWebUrl has already been overwritten.
        if (!StringUtils3.isEmpty(url)) {
            // Cancelling first means a still-pending displayHide from the previous page cannot
            // change visibility after this load starts.
            mWebViewDisplayJob?.cancel()
            inVisible(this)
            loadUrl(url!!)
            buriedPoint(LOADING)
        }
    }

    // Stores the bridge handler and callback for cameraResult, then asks the listener on the UI
    // thread; nothing happens if cameraListener is null.
    fun openCamera(handler: CompletionHandler<JSONObject>?, callback: String?, type: String?) {
        this.handler = handler
        this.callback = callback
        CoroutinesUtils.runOnUiThread {
            cameraListener?.openCamera(type)
        }
    }

    // Answers the most recent openCamera request; called without one, handler and callback are
    // null.
    fun cameraResult(imageData: String?, allowSwitch: Boolean?) {
        ApiHelper.callBackResult(
            handler,
            null,
            this@X5TWebView,
            callback,
            mutableMapOf("imageData" to imageData, "allowSwitch" to allowSwitch)
        )
    }

    fun setJSTitle(jsTitle: JSTitle) {
        mJSTitle = jsTitle
        if (context is Activity) {
            // A light theme selects setDarkMode and any other theme selects setLightMode;
            // non-Activity contexts skip the status bar change.
            if (jsTitle.isThemeLight) {
                StatusBarUtils.setDarkMode(context as Activity)
            } else {
                StatusBarUtils.setLightMode(context as Activity)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending show/hide, tears down the registered APIs and drops the subscriber, so
        // later client events invoke no callbacks.
        mWebViewDisplayJob?.cancel()
        mWebViewApi.onDestroyApi()
        mWebViewSubscribe = null
    }

    fun buriedPoint(
        functionType: String,
        loadTime: Long? = null,
        isError: Boolean? = null,
        isFromMain: String? = null,
        errorCode: String? = null,
        errorMsg: String? = null
    ) {
        // Every value is sent as a string; a null loadTime or isError becomes "null" because
        // toString is called on the nullable value.
        AppReportLogger.log(
            WEBKIT,
            JsonParserHolder.getParser().toJson(
                mutableMapOf(
                    "function" to functionType,
                    "webView_type" to TAG,
                    "webUrl" to mWebUrl,
                    "loadTime" to loadTime.toString(),
                    "isError" to isError.toString(),
                    "errorCode" to errorCode,
                    "isFromMain" to isFromMain,
                    "errorMsg" to errorMsg,
                )
            )
        )
    }

    // While visible, a back press goes to the page's JS onBackPress handler when setJSTitle
    // supplied one, else to native navigation; while hidden, the caller's backPressed runs.
    fun onBackPressed(backPressed: () -> Unit) {
        if (webViewVisible()) {
            val onBackPress = mJSTitle?.onBackPress
            if (onBackPress != null) {
                callHandler(onBackPress)
            } else {
                onBackByNative()
            }
        } else {
            backPressed()
        }
    }

    // Goes back in history when possible, otherwise hides the view, ending the web session for the
    // user.
    private fun onBackByNative() {
        if (canGoBack()) {
            goBack()
        } else {
            displayHide(false)
        }
    }

    fun webViewVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun displayHide(display: Boolean) {
        // Runs on GlobalScope and switches to the main thread; the job is stored so it can be
        // cancelled before it runs.
        mWebViewDisplayJob = GlobalScope.launch {
            try {
                withContext(Dispatchers.Main) {
                    // Uses the current foreground activity from AppManager, not this view's own
                    // context, and does nothing if that activity is gone or finishing.
                    val curActivity = AppManager.getAppManager().currentActivity()
                    if (curActivity == null || curActivity.isDestroyed || curActivity.isFinishing) {
                        return@withContext
                    }
                    val contentLayout =
                        curActivity.findViewById<FrameLayout>(android.R.id.content)
                    // If the view is not a direct child of that activity's content frame, nothing
                    // changes and no show/hide callback fires.
                    if (contentLayout != null && contentLayout.indexOfChild(this@X5TWebView) != -1) {
                        if (display) {
                            visible(this@X5TWebView)
                            mWebViewSubscribe?.webViewShow?.invoke()
                        } else {
                            gone(this@X5TWebView)
                            mWebViewSubscribe?.webViewHide?.invoke()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Implemented by the host screen to open the camera; the result must come back through
    // cameraResult.
    interface CameraListener {
        fun openCamera(type: String?)
    }
}
