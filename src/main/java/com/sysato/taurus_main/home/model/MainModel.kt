/*
 * View model behind the home screen's startup checks, each started by a public request method and
 * finished in a callback. getNeedAgree may open a blocking agreement dialog whose buttons lead to
 * updateAgree or to logout. requestImageAnalyseDialog may open a dialog whose buttons call
 * switchImageAnalysis, requestAppUpdateInfo posts qualifying results to updateEvent, and
 * getUserProfile stores the fetched profile. Each construction registers push identifiers and
 * update notifications and initialises sharing.
 */
package com.sysato.taurus_main.home.model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.R as CommonR
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import unnamed.CommonDialog
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.SystemApi
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.AgreeGuideBean
import com.sysato.utils.NetworkUtil
import com.jalderen.taurus_share.ShareManager
import kotlin.jvm.internal.Ref
import unnamed.ActivityUtils
import unnamed.AgreementManager
import unnamed.ApiCallback
import unnamed.AppVersion
import unnamed.DensityUtils
import unnamed.DialogMenuProvider
import unnamed.EventLiveData
import unnamed.LambdaClickListener
import unnamed.LayoutDialogH5Binding
import unnamed.TaurusPush
import unnamed.ct0

class MainModel (application: Application) : BaseViewModel(application) {
    init {
        TaurusPush.notifyTaurus("registerPushId")
        TaurusPush.notifyTaurus("registerUpdateNotify")
        // 初始化各种分享
        ShareManager.initSdk(application)
    }
    /**
     * 弹出协议同意框
     */
    private fun showAgreementDialog(activity: Activity, bean: AgreeGuideBean) {
        if (ActivityUtils.isNull(activity)) {
            return
        }
        val agreeGuideUrl = bean.agreeGuideUrl
        // Neither back press nor an outside touch closes this dialog, so the user must choose:
        // disagree logs out through LogoutClickListener, and agree submits the protocol scenes
        // through AgreeClickListener.
        CommonDialog
            .Builder(activity)
            .setTitle(R.string.title_agreement_update)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(R.string.agreement_update_btn_disagree, LogoutClickListener())
            .setPositiveButton(R.string.agreement_update_btn_agree, AgreeClickListener(bean, this))
            .setCustomContentViewCreator(object : CommonDialog.ContentViewCreator {
                override fun initCustomContent(view: View?, dialog: CommonDialog) {
                    if (view != null) {
                        val a1 = ct0.bind<ViewDataBinding>(view) as LayoutDialogH5Binding
                        // The container and the web view each get their own params of MATCH_PARENT
                        // by 230dp, and only the container's params carry the 15 px top margin.
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(activity, 230)
                        )
                        params.setMargins(0, 15, 0, 0)
                        val params1 = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(activity, 230)
                        )
                        a1.webView.layoutParams = params1
                        view.layoutParams = params
                        // The non-null assertion holds because getNeedAgree opens this dialog only
                        // when agreeGuideUrl is non-empty.
                        a1.webView.loadUrl(agreeGuideUrl!!)
                        // Each bridge object is given the activity and web view before it is
                        // registered under its own namespace, so the page's scripts can call into
                        // it.
                        val page = PageApi()
                        page.onCreate(activity, a1.webView)
                        val system = SystemApi()
                        system.onCreate(activity, a1.webView)
                        a1.webView.addJavascriptObject(page, page.namespace)
                        a1.webView.addJavascriptObject(system, system.namespace)
                        a1.webView.webViewClient = object : WebViewClient() {
                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)
                                // Errors from images, scripts or other sub-resources are ignored,
                                // and only a main-frame failure, or one with no request, swaps the
                                // loading view for the error view.
                                if (request?.isForMainFrame == false) {
                                    return
                                }
                                a1.loadingLayout.visibility = View.GONE
                                a1.errorLayout.visibility = View.VISIBLE
                                // When a network is available, the failure is reported as a server
                                // error with its code and description; otherwise a no-network
                                // message and icon are shown.
                                if (NetworkUtil.isNetworkAvailable(activity)) {
                                    a1.errorImage
                                        .setBackgroundResource(CommonR.mipmap.ic_web_server_error)
                                    a1.errorText.text = activity.getString(
                                        CommonR.string.web_error_detail,
                                        error?.errorCode, error?.description
                                    )
                                } else {
                                    a1.errorText.setText(CommonR.string.web_error_no_network)
                                    a1.errorImage
                                        .setBackgroundResource(CommonR.mipmap.ic_web_disconnect)
                                }
                                // Retry shows the loading view again and reloads the same guide
                                // URL, and this listener is reattached on every main-frame error.
                                a1.retryButton.setOnClickListener(LambdaClickListener {
                                    a1.loadingLayout.visibility =
                                        View.VISIBLE
                                    a1.errorLayout.visibility = View.GONE
                                    a1.webView.loadUrl(agreeGuideUrl)
                                })
                            }
                        }
                    }
                }

                override fun getContentLayout(): Int {
                    return R.layout.layout_dialog_h5
                }

                // Nothing is changed here, so these buttons are not gated on scrolling as they are
                // in the image-analysis dialog.
                override fun initBottomView(dialog: CommonDialog) {
                }
            }).show()
    }

    /**
     * 动作解析方案弹窗
     */
    private fun showImageAnalyseDialog(activity: Activity) {
        if (ActivityUtils.isNull(activity)) {
            return
        }
        // A fresh flag for each dialog means every new image-analysis dialog starts with its
        // buttons disabled until its own web view scrolls.
        val last = Ref.BooleanRef()
        val dialog = CommonDialog.Builder(activity)
            .setTitle(R.string.dialog_title_ai_plan)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(
                R.string.agreement_update_btn_disagree,
                object : DialogMenuProvider.OnMenuClickListener {
                    // Both buttons send the choice to the server through switchImageAnalysis, and
                    // SwitchImageAnalysisCallback dismisses the dialog when the request ends.
                    override fun onClick(dialog: CommonDialog) {
                        switchImageAnalysis(
                            false, dialog
                        )
                    }
                }
            )
            .setPositiveButton(
                R.string.agreement_update_btn_agree,
                object : DialogMenuProvider.OnMenuClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        switchImageAnalysis(
                            true, dialog
                        )
                    }
                }
            )
            .setCustomContentViewCreator(ImageAnalyseDialogContent(last))
            .create()
        dialog.show()
    }

    /**
     * Called by AgreeClickListener, and AgreeProtocolsCallback closes the dialog only if the
     * server accepts the scenes.
     */
    internal fun updateAgree(dialog: CommonDialog, param: List<String?>) {
        AgreementManager.agreeProtocols(param, AgreeProtocolsCallback(dialog))
    }

    /**
     * Written by AppUpdateCallback only when an update prompt is due, both for forced updates and
     * for the reminder cases.
     */
    val updateEvent = EventLiveData<AppUpdateInfo>()

    fun getNeedAgree(context: Activity) {
        AgreementManager.getNeedAgree(object : ApiCallback<AgreeGuideBean?>() {
            override fun onSuccess(bean: AgreeGuideBean?) {
                super.onSuccess(bean)
                // All three must hold: a bean, a guide URL to load, and at least one protocol
                // whose scene can be submitted on agree.
                if (bean != null && !bean.agreeGuideUrl.isNullOrEmpty()
                    && !bean.needAgreeServiceProtocols.isNullOrEmpty()
                ) {
                    // 需要同意协议的时候才弹出协议同意框
                    showAgreementDialog(context, bean)
                }
            }
        })
    }

    fun getUserProfile() {
        CommonRepository.getUserProfileData(UserProfileCallback())
    }

    fun requestAppUpdateInfo(context: Context) {
        // The current version value is sent with the request, and AppUpdateCallback filters the
        // response.
        CommonRepository.checkAppUpdate(
            AppVersion.getCurrentVersion(context),
            AppUpdateCallback(context, this)
        )
    }

    fun requestImageAnalyseDialog(context: Activity) {
        CommonRepository.checkImageAnalysis(object : ApiCallback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean?) {
                super.onSuccess(aBoolean)
                // A null result is treated like false, so the dialog opens only on an explicit
                // true.
                if (aBoolean == null || !aBoolean) {
                    return
                }
                showImageAnalyseDialog(context)
            }
        })
    }

    fun switchImageAnalysis(accept: Boolean, dialog: CommonDialog) {
        // The request body is a list of field/value maps, and here it holds one entry, for example
        // field workoutImageGather with value true after agree.
        val param = ArrayList<HashMap<String, Any>>()
        val map = HashMap<String, Any>()
        map["field"] = "workoutImageGather"
        map["value"] = accept
        param.add(map)
        CommonRepository.updateTrainInfo(param, SwitchImageAnalysisCallback(accept, dialog))
    }
}
