/*
 * Shows a web page inside a bottom popup dialog, with a title bar above it and a set of JavaScript
 * bridge objects exposed to the page. initData sets up the title bar and the WebView clients
 * first, then creates the loading dialog, loads the URL and registers the bridges, and finally
 * pads the root bottom. Two pieces of state are shared across the lifecycle. loadingDialog2 is
 * shown when a page starts and dismissed when the page finishes, fails or the dialog closes.
 * apiList is filled in initWebView and emptied in onDestroy. Both the close button and onBackPress
 * step back through the page history before anything else.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.CoursePlayActivity
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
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

import unnamed.AppContext
import unnamed.CommonBottomWebPopupBinding
import unnamed.DensityUtils
import unnamed.LoadingDialog
import unnamed.PermissionDialogs
import unnamed.SafeClickListener2

class CommonBottomWebPopupView(
    var url: String,
    val titleSrc: Int,
    var closeButtonSrc: Int?,
    var rightTitleSrc: Int?,
    var rightTitleColor: Int? = R.color.color_blue_14,
    private val mAct: Activity,
    var bottomPadding: Int = 100,
    var showLoading: Boolean = true,

    ) : BaseBottomPopupDialog<CommonBottomWebPopupBinding>(mAct) {


    private var titleRightClickListenner: View.OnClickListener? = null

    /**
     * Call this before initData runs, because initTitle copies the listener onto the right title
     * view only once and a later call does not rebind it.
     */
    fun setTitleRightClickListenner(listener: View.OnClickListener?) {
        titleRightClickListenner = listener
    }

    /**
     * 扩展App标识
     */
    private val appInfo = "SAMPLEAPP SAMPLEAPP"

    /**
     * js call调用实体集合
     */
    private val apiList by lazy {
        ArrayList<BaseApi>()
    }

    /**
     * Stays null when showLoading is false, so every show and dismiss call through it does nothing
     * in that case.
     */
    private var loadingDialog2: LoadingDialog? = null

    private fun initTitle() {
        // Works as a back button inside the page history first, and closes the dialog only when
        // the WebView has nothing to go back to.
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            if (binding.webView.canGoBack())
                binding.webView.goBack()
            else
                dismiss()
        })
        closeButtonSrc?.also {
            binding.titleBar.mCloseBtn.setImageResource(it)
        }
        rightTitleSrc?.also {
            binding.titleBar.mRightTxt.text = AppContext.context.getString(it)
            binding.titleBar.mRightTxt.visibility = View.VISIBLE
        }
        // A null color keeps whatever text color the layout gives the right title. Otherwise the
        // constructor default is a blue resource.
        rightTitleColor?.also {
            binding.titleBar.mRightTxt.setTextColor(AppContext.context.getColor(it))
        }
        // Only the starting title. onReceivedTitle may replace it with the page's own title later.
        binding.titleBar.mTitleView.text = AppContext.context.getString(titleSrc)
        titleRightClickListenner?.also {
            binding.titleBar.mRightTxt.setOnClickListener(it)
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // Finishing and failing both hide the spinner, so a failed load does not leave it on
            // screen.
            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                loadingDialog2?.dismiss()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            // This overload also fires for failed subresources, so any failing request hides the
            // loading dialog, even while the main page is still loading.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                loadingDialog2?.dismiss()
            }


        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(p0: WebView?, p1: String?) {
                super.onReceivedTitle(p0, p1)
                if (p1 != null && !p1.startsWith("http") && !p1.endsWith(".htm") && !p1.endsWith(
                        ".html"
                    )
                ) {
                    binding.titleBar.mTitleView.text = p1
                }
            }


            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Uploads are handled only when the host is CoursePlayActivity. Returning false
                // otherwise leaves the request to the WebView's default handling.
                if (mAct is CoursePlayActivity) {
                    // The permission request is asynchronous, but true is returned at once. The
                    // callback is answered later, either through the activity's pick result or
                    // with null when permission is denied.
                    RequestPermissionHelper.requestStoragePermissionActivity(mAct, null) {
                        if (it.granted) {
                            // Any earlier callback that was never answered is completed with null
                            // before the new one takes its place.
                            mAct.mUploadMessage?.onReceiveValue(null)
                            mAct.mUploadMessage = filePathCallback
                            val intent =
                                Intent(Intent.ACTION_GET_CONTENT)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            if (fileChooserParams.acceptTypes != null) {
                                if (fileChooserParams.acceptTypes.isEmpty() || "" == fileChooserParams.acceptTypes[0]) {
                                    intent.type = "*/*"
                                } else {
                                    intent.type = fileChooserParams.acceptTypes[0]
                                }
                            } else {
                                intent.type = "*/*"
                            }
                            // The pick comes back to the activity with request code 1. The
                            // callback stored in mUploadMessage just above is the one waiting for
                            // it.
                            mAct.startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    mAct.getString(com.sysato.taurus.R.string.registerplatform_select_pic)
                                ), 1
                            )
                        } else if (it.shouldShowRequestPermissionRationale) {
                            // The callback must still be answered on denial. When a rationale is
                            // allowed, a toast is enough; the branch below shows the permission
                            // dialog instead.
                            filePathCallback.onReceiveValue(null)
                            ToastUtils.showToast(mAct.getString(com.sysato.taurus.R.string.this_gives_permission_to_access_your_local_file,mAct.getString(com.sysato.taurus.R.string.register_storage)))
                        } else {
                            filePathCallback.onReceiveValue(null)
                            PermissionDialogs.showPermissionDialog(
                                mAct, mAct.getString(
                                    com.sysato.taurus.R.string.this_gives_permission_to_access_your_local_file,
                                    mAct.getString(com.sysato.taurus.R.string.register_storage)
                                )
                            )
                        }
                    }
                    return true
                }

                return false
            }
        }
    }

    private fun initWebView() {
        if (showLoading) {
            // The loading dialog is only created here and not shown. onPageStarted shows it.
            loadingDialog2 = LoadingDialog(mAct)
        }
        binding.webView.loadUrl(url)
        // 注册App提供的Api给JS调用
        apiList.add(ConnectionApi(binding.webView))
        apiList.add(UserApi())
        apiList.add(PageApi())
        apiList.add(ShareApi())
        apiList.add(PayApi())
        apiList.add(LunchApi())
        apiList.add(SystemApi())
        apiList.add(LogApi())
        apiList.add(ImageApi())
        apiList.add(AppApi())
        // Each bridge gets the activity and the WebView first and is then exposed under its own
        // namespace. onDestroy undoes both steps.
        apiList.forEach { api ->
            api.onCreate(mAct, binding.webView)
            binding.webView.addJavascriptObject(api, api.namespace)
        }
        binding.webView.setAppInfoForUserAgentString(appInfo, "3.56.1")
    }

    private fun showLoading() {
        // A dialog must not be shown on a finishing or destroyed activity, because adding its
        // window would then fail.
        if (loadingDialog2 != null && !mAct.isDestroyed && !mAct.isFinishing) {
            loadingDialog2?.show()
        }
    }

    override fun initData() {
        super.initData()
        initTitle()
        initWebView()
        // bottomPadding is in dp. The default of 100 becomes 300 px on a screen with a density of
        // 3.
        binding.rootWebView.setPadding(0, 0, 0, DensityUtils.dp2px(mAct, bottomPadding))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_web
    }


    /**
     * For the hosting screen's back handling: true means the WebView went back and the press was
     * consumed, false means the caller should handle it.
     */
    fun onBackPress(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onDestroy() {
        // Each bridge is notified and unregistered, and the list is then cleared so a second
        // onDestroy finds nothing to undo.
        apiList.forEach {
            it.onDestroy()
            binding.webView.removeJavascriptObject(it.namespace)
        }
        apiList.clear()
        super.onDestroy()
    }

    override fun onDismiss() {
        // Closing the dialog in the middle of a load would otherwise leave the loading dialog
        // visible.
        loadingDialog2?.dismiss()
        super.onDismiss()
    }
}
