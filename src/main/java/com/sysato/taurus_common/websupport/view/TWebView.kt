/*
 * A full-screen DWebView that adds itself, hidden, to the content FrameLayout of the Activity that
 * builds it, registers the JavaScript bridge APIs, and loads pages given to loadWebUrl. Load
 * lifecycle events and errors from the WebView clients are reported to AnalyticsTracker through
 * buriedPoint, and subscriber callbacks in TWebViewSubscribe are invoked on completion, errors,
 * file choosing and show or hide. displayHide changes visibility on the main thread and only while
 * the view is still a child of the current Activity's content. Camera requests store the bridge
 * handler and callback in openCamera so that a later cameraResult can answer the same request.
 */
package com.sysato.taurus_common.websupport.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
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
import com.sysato.taurus_common.websupport.entity.TWebViewSubscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.AnalyticsTracker
import unnamed.AppManager
import unnamed.GsonHolder
import wendu.dsbridge.CompletionHandler
import com.sysato.utils.Logger
import unnamed.StatusBarUtils
import unnamed.StringUtils2
import unnamed.AppVersion
import unnamed.gone
import unnamed.inVisible
import unnamed.visible

import wendu.dsbridge.DWebView

/**
 * The constructor takes a lambda, so the view cannot be inflated from XML, and the context must be
 * an Activity or the cast in init throws.
 */
@SuppressLint("ViewConstructor")
class TWebView(context: Context, webViewSubscribe: TWebViewSubscribe.() -> Unit = {}) :
    DWebView(context) {

    // Set by setJSTitle; when its onBackPress is non-null, back presses are handed to that
    // JavaScript handler instead of native navigation.
    private var mJSTitle: JSTitle? = null

    //Api接口
    private val mWebViewApi: WebViewApi = WebViewApi()

    //网页显示任务
    private var mWebViewDisplayJob: Job? = null

    companion object {
        /**
         * Also sent as the webView_type field of every analytics record.
         */
        const val TAG = "TWebView"
        /**
         * Log category passed to AnalyticsTracker.log for all load events.
         */
        const val WEBKIT = "webkit"
        const val LOADING = "LOADING"
        const val AUTO_CLOSED = "AUTO_CLOSED"
    }

    // Built in init from the constructor lambda and set to null in onDetachedFromWindow; every use
    // goes through ?., so callbacks are skipped after detachment.
    private var mWebViewSubscribe: TWebViewSubscribe? = null

    // Casts the context to Activity again and hands the WebViewApi ten API objects; ConnectionApi
    // is the only one given this view directly.
    private fun initApi(context: Context) {
        val list = mutableListOf<BaseApi>(
            UserApi(),
            PageApi(),
            ShareApi(),
            PayApi(),
            ConnectionApi(this, null),
            LunchApi(),
            SystemApi(),
            LogApi(),
            ImageApi(),
            AppApi()
        )
        mWebViewApi.initApi(
            context as Activity,
            this,
            null,
            list,
            true,
            AppVersion.getCurrentVersion(context)
        )
    }

    // Set only once, in initWebView during construction, so every loadTime measures from
    // construction, not from each loadWebUrl; built at 1000 ms and finished at 3500 ms reports
    // 2500.
    private var startTime: Long = 0

    private fun initWebView() {
        startTime = System.currentTimeMillis()
        // This is a static WebView setting, so it turns remote debugging off for every WebView in
        // the process.
        setWebContentsDebuggingEnabled(false)
        initWebViewClient()
        settings.apply {
            /**
             * 屏蔽WebView默认字体大小 跟随系统设置大小变化。
             */
            textZoom = 100
        }
    }

    private var mWebUrl: String? = null
    // Nullable loadTime and isError go through toString, so an omitted value becomes the string
    // "null"; the URL is the last one passed to loadWebUrl.
    fun buriedPoint(
        functionType: String,
        loadTime: Long? = null,
        isError: Boolean? = null,
        isFromMain: String? = null,
        errorCode: String? = null,
        errorMsg: String? = null
    ) {
        // WebView 加载结果的相关数据上报
        AnalyticsTracker.log(
            WEBKIT,
            GsonHolder.getParser().toJson(
                mutableMapOf(
                    "function" to functionType,  //操作函数类型
                    "webView_type" to TAG,        //WebView类型
                    "webUrl" to mWebUrl,        //加载网址
                    "loadTime" to loadTime.toString(),    //加载时间
                    "isError" to isError.toString(),//加载失败
                    "errorCode" to errorCode,  //错误码
                    "isFromMain" to isFromMain,  //是否是主页面
                    "errorMsg" to errorMsg,  //错误信息
                )
            )
        )
    }

    @SuppressLint("SetJavaScriptEnabled", "WebViewClientClassName")
    private fun initWebViewClient() {
        // 配置WebChromeClient，提供了一些监听方法，如打开页面回调、加载进度回调等
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title == null) return
                // 检查 title 末尾是否包含后缀.htm .html
                when {
                    title.endsWith(".htm") -> return
                    title.endsWith(".html") -> return
                    else -> { }
                }
            }

            // Returns true only when the subscriber supplied onChooseFile, which then owns
            // filePathCallback and has to complete it; returning false lets the WebView treat the
            // chooser as not handled.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val onChooseFile = mWebViewSubscribe?.onChooseFile
                if (filePathCallback == null || fileChooserParams == null || onChooseFile == null) return false
                onChooseFile.invoke(filePathCallback, fileChooserParams)
                return true
            }

        }
        // 配置WebViewClient，提供了一些监听方法，如加载页面开始回调、加载页面结束回调等
        webViewClient = object : WebViewClient() {

            // loadUrlError is invoked for every error that reaches here, before the filter below,
            // which ignores failures whose URL matches neither the current url nor originalUrl.
            private fun showErrorPage(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                mWebViewSubscribe?.loadUrlError?.invoke()
                if (failingUrl != null && failingUrl != view?.url && failingUrl != view?.originalUrl) return
                // 显示错误页面
                when {
                    // A null failingUrl passes the filter above, so it only hides the view for
                    // ERROR_BAD_URL; with a URL, any code except ERROR_UNKNOWN hides it, e.g.
                    // ERROR_HOST_LOOKUP on the current page.
                    failingUrl == null && errorCode != WebViewClient.ERROR_BAD_URL -> return
                    errorCode != WebViewClient.ERROR_UNKNOWN -> displayHide(false);
                    else -> {}
                }
            }

            // loadTime here and in the following callbacks counts from construction (see
            // startTime).
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                buriedPoint(
                    functionType = "onPageStarted",
                    loadTime = System.currentTimeMillis() - startTime,
                    isError = false
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                buriedPoint(
                    functionType = "onPageFinished",
                    loadTime = System.currentTimeMillis() - startTime,
                    isError = false
                )
            }

            // Each committed page clears the history before it, so a later back press usually
            // finds canGoBack false and onBackByNative hides the view instead of going back.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                /**页面加载完成 */
                mWebViewSubscribe?.loadUrlComplete?.invoke()
                // 加载成功后再清除历史
                clearHistory()
                buriedPoint(
                    functionType = "onPageCommitVisible",
                    loadTime = System.currentTimeMillis() - startTime,
                    isError = false
                )
            }

            // Logs errors for every request, subresources included, but only main-frame errors
            // with a non-null error go on to showErrorPage.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                e: WebResourceError?
            ) {
                buriedPoint(
                    functionType = "onReceivedError",
                    loadTime = System.currentTimeMillis() - startTime,
                    isError = true,
                    isFromMain = request?.isForMainFrame.toString(),
                    errorCode = e?.errorCode.toString(),
                    errorMsg = e?.description.toString(),
                )
                // 显示错误页面
                if (request?.isForMainFrame != true || e == null) return
                showErrorPage(view, e.errorCode, e.description.toString(), request.url.toString())
            }

            // Older callback form: it has no request or frame flag, so every call is logged and
            // passed straight to showErrorPage.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                buriedPoint(
                    functionType = "onReceivedError",
                    loadTime = System.currentTimeMillis() - startTime,
                    isError = true,
                    errorCode = errorCode.toString(),
                    errorMsg = description,
                )
                super.onReceivedError(view, errorCode, description, failingUrl)
                showErrorPage(view, errorCode, description, failingUrl)
            }

            // HTTP status errors are only logged; the view is neither hidden nor is loadUrlError
            // invoked.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                buriedPoint(
                    functionType = "onReceivedHttpError",
                    loadTime = System.currentTimeMillis() - startTime,
                    isError = true,
                    isFromMain = request?.isForMainFrame.toString(),
                    errorCode = errorResponse?.statusCode.toString())
            }

            // A null URL or an http/https URL returns false and the WebView loads it itself; any
            // other scheme returns true, which cancels the navigation with no further handling,
            // e.g. a tel: link is dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //http和https的链接交给WebView加载，其他链接拦截不处理
                if (url == null
                    || url.startsWith("http://")
                    || url.startsWith("https://")
                ) {
                    return false
                }
                return true
            }

        }
    }

    // Bridge handler of the latest openCamera call; each new call overwrites it, so cameraResult
    // always answers the most recent request.
    private var handler: CompletionHandler<JSONObject>? = null

    private var callback: String? = null

    /**
     * 回调相机结果
     */
    fun cameraResult(imageData: String?, allowSwitch: Boolean?) {
        // Returns the image data and allowSwitch flag to the JavaScript side through the handler
        // and callback stored by openCamera.
        ApiHelper.callBackResult(
            handler,
            this,
            null,
            callback,
            mutableMapOf(
                "imageData" to imageData,
                "allowSwitch" to allowSwitch
            )
        )
    }

    /**
     * 相机调用监听
     */
    private var cameraListener: CameraListener? = null

    /**
     * 处理相机调用
     * @param handler CompletionHandler
     * @param callback String?
     * @param type String?
     */
    fun openCamera(
        handler: CompletionHandler<JSONObject>?,
        callback: String?,
        type: String?
    ) {
        // Stored before the UI post so that a result arriving from the listener already finds
        // them.
        this.handler = handler
        this.callback = callback
        // Posting to the UI thread lets callers on other threads, such as bridge calls, trigger
        // the listener.
        CoroutinesUtils.runOnUiThread {
            cameraListener?.openCamera(type)
        }
    }

    /**
     * 设置相机回调监听
     * @param cameraListener CameraListener?
     */
    fun setCameraListener(cameraListener: CameraListener?) {
        this.cameraListener = cameraListener
    }

    // Goes back in history when possible, otherwise hides the WebView instead of closing the
    // Activity.
    private fun onBackByNative() {
        if (canGoBack()) goBack()
        else displayHide(false) //隐藏WebView
    }

    /**
     * 监听Back按键
     */
    fun onBackPressed(backPressed: () -> Unit) {
        // INVISIBLE during loading and GONE both count as hidden here, so the caller's backPressed
        // runs in those states.
        if (webViewVisible()) {
            mJSTitle?.onBackPress?.let {
                // Calls the page's handler by name with no arguments, leaving navigation up to the
                // page.
                callHandler(it, emptyArray())
            } ?: run {
                onBackByNative()
            }
        } else {
            backPressed()
        }
    }

    /**
     * webView 是否显示
     * @return Boolean
     */
    fun webViewVisible(): Boolean {
        // True only for VISIBLE; the INVISIBLE state set by loadWebUrl returns false.
        return visibility == View.VISIBLE
    }

    /**
     * 页面显示或隐藏
     * @param display Boolean
     */
    fun displayHide(display: Boolean) {
        // Only the latest job is kept in the field, so cancelling in loadWebUrl or
        // onDetachedFromWindow affects only the most recent show or hide.
        mWebViewDisplayJob = GlobalScope.launch {
            try {
                /**
                 * 涉及UI相关操作，全部在主线程中运行。
                 */
                withContext(Dispatchers.Main) {
                    // Nothing happens if there is no current Activity or it is finishing or
                    // destroyed.
                    val context = AppManager.getAppManager().currentActivity() ?: return@withContext
                    if (context.isDestroyed || context.isFinishing) return@withContext
                    val content = context.findViewById<FrameLayout?>(android.R.id.content)
                    // -1 when content is null or this view is not its child, e.g. when the current
                    // Activity is not the one that built the view; in that case visibility is left
                    // unchanged.
                    val parentIndex = content?.indexOfChild(this@TWebView)?:-1
                    if (content == null || parentIndex == -1) return@withContext
                    if (display) {
                        visible()
                        mWebViewSubscribe?.webViewShow?.invoke()
                    } else {
                        gone()
                        mWebViewSubscribe?.webViewHide?.invoke()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The parameter shadows the field, and the URL is stored even when empty; a pending show or
    // hide job is cancelled so it cannot override this load.
    fun loadWebUrl(mWebUrl: String? = null) {
        Logger.d("H5加载", TAG)
        this.mWebUrl = mWebUrl
        if (!StringUtils2.isEmpty(mWebUrl)) {
            mWebViewDisplayJob?.cancel()
            // INVISIBLE keeps the view in layout while loading, unlike gone.
            inVisible()
            // The !! relies on StringUtils2.isEmpty reporting null as empty.
            loadUrl(mWebUrl!!)
            //开始加载网址
            buriedPoint(
                functionType = LOADING
            )
        }
    }


    // A light theme selects StatusBarUtils.setDarkMode, any other selects setLightMode, and only
    // when the context is an Activity.
    fun setJSTitle(jsTitle: JSTitle) {
        mJSTitle = jsTitle
        if (context is Activity){
            if (jsTitle.isThemeLight) StatusBarUtils.setDarkMode(context as Activity)
            else StatusBarUtils.setLightMode(context as Activity)
        }
    }

    // Destroys the bridge APIs and drops the subscriber; init is the only place that calls
    // initApi, so reattaching does not register the APIs again.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mWebViewDisplayJob?.cancel()
        mWebViewApi.onDestroyApi()
        mWebViewSubscribe = null
    }

    // Placed after all property declarations, so mWebViewApi and the other initializers have
    // already run; the subscriber is built before the APIs and clients that read it.
    init {
        // A bare cast throws ClassCastException for a non-Activity context and smart-casts context
        // for the lines below.
        context as Activity
        val content = context.findViewById<FrameLayout>(android.R.id.content)
        mWebViewSubscribe = TWebViewSubscribe().apply(webViewSubscribe)
        initApi(context)
        initWebView()
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Joining the Activity's content here is what lets displayHide find this view by
        // indexOfChild.
        content.addView(this)
        gone()
    }

    // Implemented by the host to open the camera; its result should come back through
    // cameraResult.
    interface CameraListener {
        fun openCamera(type: String?)
    }
}
