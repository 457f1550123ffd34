/*
 * Backs the home screen: creating it fires two notifier events and initialises sharing, and each
 * public method starts one network request whose ApiCallback passes the result on. Results go to
 * UserManager, to mAiCoachBanner and a caller lambda, to updateEvent, or to a modal CommonDialog.
 * Both dialogs follow the same flow: they inflate layout_dialog_h5, bind it with data binding and
 * load a web page into the bound webContent. Their buttons then send a follow-up request
 * (updateAgree or switchImageAnalysis), and that request's callback dismisses the dialog. Callers
 * pass the Activity that hosts the dialogs, and the callbacks and listeners created here keep
 * using it.
 */
package com.sysato.taurus.ui.main.home.model

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.AiCoachBanner
import com.sysato.taurus.ui.main.datasource.entity.AgreeGuideBean
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.UserProfile
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.utils.CleanOldApks
import com.sysato.taurus_common.websupport.api.PageApi
import com.sysato.taurus_common.websupport.api.SystemApi
import com.sysato.utils.NetworkUtil
import com.jalderen.taurus_share.ShareManager
import com.tencent.mmkv.MMKV
import unnamed.ApiCallback
import unnamed.AppConfigHolder
import unnamed.AppVersion
import unnamed.CollectionUtils
import unnamed.CommonDialog
import unnamed.CourseApi
import unnamed.DensityUtils
import unnamed.EventLiveData
import unnamed.UserSettingsStore
import unnamed.LocalSettings
import unnamed.LogoutHelper
import unnamed.NetworkManager
import unnamed.ObjectUtils
import unnamed.SafeClickListener2
import unnamed.StringUtils
import unnamed.TaurusNotifier
import unnamed.TaurusRepository
import unnamed.UpdateDialog
import unnamed.UserManager
import unnamed.WebContentBindingBase
import wendu.dsbridge.DWebView
import kotlin.math.abs

/**
 * Home ViewModel
 */
class MainModel(application: Application) : BaseViewModel(application) {

    //ai私教Banner
    var mAiCoachBanner: AiCoachBanner? = null

    /**
     * 版本更新
     */
    val updateEvent = EventLiveData<AppUpdateInfo>()

    /**
     * Runs once for each ViewModel instance, so the push-id and update-notify events are sent and
     * the share SDK is initialised each time this model is created, not on each request.
     */
    init {
        TaurusNotifier.notifyTaurus("registerPushId")
        TaurusNotifier.notifyTaurus("registerUpdateNotify")

        ShareManager.initSdk(application)
    }

    /**
     * 隐私政策
     */
    fun getNeedAgree(context: Activity) {
        // Shows the agreement dialog only when the response has a non-empty agreeGuideUrl and at
        // least one protocol to agree to. A null bean, a missing URL, or an empty or null protocol
        // list leaves the screen unchanged.
        CourseApi.getNeedAgree(object : ApiCallback<AgreeGuideBean?>() {
            override fun onSuccess(bean: AgreeGuideBean?) {
                super.onSuccess(bean)
                bean?.let {
                    val agreeGuideUrl = it.agreeGuideUrl
                    if (!agreeGuideUrl.isNullOrEmpty() && it.needAgreeServiceProtocols?.isNotEmpty() == true) {
                        showAgreementDialog(context, it)
                    }
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    fun getMyUserPageInfo() {
        CommonRepository.getMyUserPageInfo(object : ApiCallback<PersonalInfo>() {
            override fun onSuccess(info: PersonalInfo?) {
                super.onSuccess(info)
                info?.let {
                    // Replaces the cached personal info only with a non-null response; a null body
                    // keeps the previous value on UserManager.
                    UserManager.getInstance().personalInfo = it
                }
            }
        })
    }

    /**
     * 获取用户标签
     */
    fun getUserProfile() {
        CommonRepository.getUserProfileData(object : ApiCallback<UserProfile>() {
            override fun onSuccess(profile: UserProfile?) {
                super.onSuccess(profile)
                profile?.let {
                    // Same rule as getMyUserPageInfo: a null profile leaves the existing
                    // UserManager profile in place.
                    UserManager.getInstance().userProfile = it
                }
            }
        })
    }

    /**
     * 获取ai私教Banner
     */
    fun initAiCoachBanner(block: (imgUrl: String?) -> Unit) {
        TaurusRepository.getInstance().getAiCoachBanner(object : ApiCallback<AiCoachBanner>() {
            override fun onSuccess(banner: AiCoachBanner?) {
                super.onSuccess(banner)
                // The field is overwritten even with null, so a later read sees the latest
                // response, not the last non-null one.
                mAiCoachBanner = banner
                banner?.let {
                    // The lambda runs only when there are unread messages and the newest unread
                    // chat id differs from the id stored in LocalSettings. For example,
                    // unreadCount 2 with a latestUnreadChaId equal to the stored id does nothing.
                    // The lambda receives the TAB avatar URL, which may be null.
                    if (it.unreadCount > 0 && LocalSettings.getAiCoachUnreadChatId() != it.latestUnreadChaId) {
                        block(it.avatars?.TAB)
                    }
                }
            }
        })
    }

    /**
     * 隐私保护协议
     */
    private fun showAgreementDialog(activity: Activity, bean: AgreeGuideBean) {
        // Returns without showing a dialog when ObjectUtils.isNull reports the activity as null.
        if (ObjectUtils.isNull(activity)) {
            return
        }

        val agreeGuideUrl = bean.agreeGuideUrl
        // Back and outside touches cannot dismiss the dialog, so the user must pick a button.
        // Cancel logs out through LogoutHelper, while accept marks permission as accepted in
        // NetworkManager and uploads the protocol scenes.
        CommonDialog.CommonDialogBuilder(activity)
                .setTitle(R.string.home_agreement_title)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.home_agreement_button_cancel) { dialog -> LogoutHelper.handleLogout() }
                .setPositiveButton(R.string.home_agreement_button_accept) { dialog ->

                    NetworkManager.setPermissionAccepted(true)

                    val list = ArrayList<String>()
                    // The !! relies on getNeedAgree calling this method only after checking that
                    // needAgreeServiceProtocols is non-empty. Protocols with a null scene are
                    // skipped, so the uploaded list can be shorter than the protocol list.
                    for (protocols in bean.needAgreeServiceProtocols!!) {
                        protocols.scene?.let { list.add(it) }
                    }
                    // The dialog stays open until this request succeeds.
                    updateAgree(dialog, list)
                }
                .setCustomContentViewCreator(object : CommonDialog.ContentViewCreator {
                    override fun getContentLayout(): Int {
                        return R.layout.layout_dialog_h5
                    }

                    override fun initCustomContent(view: View?, dialog: CommonDialog) {

                        view?.let {
                            // Assumes layout_dialog_h5 is a data-binding layout; a null binding
                            // would throw here.
                            val h = DataBindingUtil.bind<WebContentBindingBase>(it)!!

                            // Both params fix the height at 230 dp converted to pixels for this
                            // activity. The first, with a 15-pixel top margin, goes on the content
                            // view and the second on the web view.
                            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 230))
                            layoutParams.setMargins(0, 15, 0, 0)
                            val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 230))
                            h.webContent.layoutParams = layoutParams2

                            view.layoutParams = layoutParams

                            // agreeGuideUrl was checked non-empty in getNeedAgree before this
                            // dialog is built, which is what the !! depends on.
                            h.webContent.loadUrl(agreeGuideUrl!!)

                            // Each API object receives the activity and web view before it is
                            // registered under its own namespace, so the page's JavaScript can
                            // call into it through the DWebView bridge.
                            val pageApi = PageApi()
                            pageApi.onCreate(activity, h.webContent)
                            val systemApi = SystemApi()
                            systemApi.onCreate(activity, h.webContent)

                            h.webContent.addJavascriptObject(pageApi, pageApi.namespace)
                            h.webContent.addJavascriptObject(systemApi, systemApi.namespace)

                            h.webContent.webViewClient = object : WebViewClient() {
                                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                                    super.onReceivedError(view, request, error);
                                    // Errors for sub-resources are ignored, and only a main-frame
                                    // failure swaps the content for the error layout. A null
                                    // request does not return here and is handled like a
                                    // main-frame error.
                                    if (request?.isForMainFrame == false) return
                                    h.llContent.visibility = View.GONE;
                                    h.layoutError.visibility = View.VISIBLE;

                                    // The message depends on connectivity when the error arrives.
                                    // With a network it shows the error code and description;
                                    // without one it shows a network message and a different
                                    // image.
                                    if (NetworkUtil.isNetworkAvailable(activity)) {
                                        h.imgError.setBackgroundResource(R.mipmap.nodata);
                                        h.tvMsgTips.text = activity.getString(R.string.home_agreement_request_error, error?.errorCode, error?.description)
                                    } else {
                                        h.tvMsgTips.setText(R.string.WebView_Activity_5);
                                        h.imgError.setBackgroundResource(R.mipmap.nodata_network);
                                    }
                                    // Retry restores the content layout and reloads the same URL.
                                    // A further failure runs this handler again and sets a new
                                    // listener.
                                    h.btnRetry.setOnClickListener(SafeClickListener2 { v ->
                                        h.llContent.visibility = View.VISIBLE
                                        h.layoutError.visibility = View.GONE
                                        h.webContent.loadUrl(agreeGuideUrl)
                                    });

                                }
                            };
                        }
                    }

                    // Left empty, so the bottom buttons keep the dialog's default enabled state,
                    // unlike in the image analysis dialog.
                    override fun initBottomView(dialog: CommonDialog) {

                    }
                })
                .show()
    }

    /**
     * 该接口上传了所有需要同意的协议
     */
    internal fun updateAgree(dialog: CommonDialog, list: List<String>) {
        // Sends a copy of the scene list. On success the dialog is dismissed; on error the message
        // is shown as a toast and the dialog stays open, so the user can press accept again.
        CourseApi.agreeProtocols(list.toMutableList(), object : ApiCallback<Void?>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                ToastUtils.showToast(message)
            }

            override fun onSuccess(result: Void?) {
                super.onSuccess(result)
                dialog.dismiss()
            }
        })
    }

    /**
     * 请求版本更新信息
     */
    fun requestAppUpdateInfo(context: Context) {
        // isShowDialog and isShowToast return false below, so this check runs without a loading
        // dialog or toast.
        CommonRepository.checkAppUpdate(AppVersion.getCurrentVersion(context), object : ApiCallback<AppUpdateInfo>() {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
                super.onSuccess(appUpdateInfo)
                // A null response means no update is offered, and only in that case are old APK
                // files removed.
                if (appUpdateInfo == null) {
                    //清理老版本的安装包文件
                    CleanOldApks.removeOldApks()
                    return
                }

                if (CollectionUtils.isEmpty(appUpdateInfo.updatePacks)) {
                    return
                }
                // Only the first pack is considered. It needs a non-empty md5 and url and a
                // versionCode above the installed one; for example, installed 120 and pack 120
                // returns with nothing posted.
                val updateInfo = appUpdateInfo.updatePacks.get(0)
                if (StringUtils.isEmpty(updateInfo.md5) || StringUtils.isEmpty(updateInfo.url)) {
                    return
                }
                val versionCode = AppVersion.getCurrentVersionCode(context)
                if (updateInfo.versionCode <= versionCode) {
                    return  // 无需更新
                }

                // Both keys default to 0 when nothing is stored, so the time check below passes on
                // the first run.
                val lastNotifyTime: Long = MMKV.defaultMMKV().decodeLong("updateLastNotifytime", 0)
                val lastNotifyVC: Long = MMKV.defaultMMKV().decodeLong("lastNotifyVC", 0)
                val now = System.currentTimeMillis()
                val needForceShow: Boolean = UpdateDialog.isNeedForceShow(context, appUpdateInfo)

                // A forced update is always posted. Otherwise it is posted if at least a week
                // (604800000 ms) has passed since the stored notify time (abs also counts a clock
                // that moved back), if the pack is newer than the last notified version code, or
                // if isNeedForceShow is true. For example, a notice 3 days ago for version 130 and
                // a pack of 130 posts nothing unless isNeedForceShow is true.
                if (appUpdateInfo.forceUpdate) {
                    // 强制升级版本
                    updateEvent.value = appUpdateInfo
                } else if (abs(now - lastNotifyTime) >= 604800000L ||
                    updateInfo.versionCode > lastNotifyVC ||
                    needForceShow
                ) {
                    // 1周或者新版本提示一次
                    updateEvent.value = appUpdateInfo
                }
            }

            override fun isShowDialog(): Boolean {
                return false
            }

            override fun isShowToast(): Boolean {
                return false
            }

        })
    }

    /**
     * 显示图片分析弹窗
     */
    fun requestImageAnalyseDialog(context: Activity) {
        // Only a true result opens the dialog; false or null leaves it closed.
        CommonRepository.checkImageAnalysis(object : ApiCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                super.onSuccess(result)
                if (result == true) {
                    showImageAnalyseDialog(context)
                }
            }
        })
    }

    /**
     * 图片分析弹框
     */
    private fun showImageAnalyseDialog(activity: Activity) {
        if (ObjectUtils.isNull(activity)) {
            return
        }

        // Shared with the scroll listener so the buttons are enabled on the first scroll event
        // only, not on every one.
        var scrolled: Boolean = false
        // Either button saves the choice through switchImageAnalysis, which dismisses the dialog
        // whether the request succeeds or fails.
        CommonDialog.CommonDialogBuilder(activity)
            .setTitle(R.string.image_analysis_title)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setNegativeButton(R.string.home_agreement_button_cancel) {
                switchImageAnalysis(false, it)
            }
            .setPositiveButton(R.string.home_agreement_button_accept) {
                switchImageAnalysis(true, it)
            }
            .setCustomContentViewCreator(object : CommonDialog.ContentViewCreator {
                override fun getContentLayout(): Int {
                    return R.layout.layout_dialog_h5
                }

                override fun initCustomContent(view: View?, dialog: CommonDialog) {

                    view?.let {
                        val h = DataBindingUtil.bind<WebContentBindingBase>(it)!!

                        val layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(0, 15, 0, 0)
                        view.layoutParams = layoutParams

                        // The page URL comes from the current environment held by AppConfigHolder.
                        h.webContent.loadUrl(AppConfigHolder.instance.env.imageAnalysisH5)

                        h.webContent.setOnScrollChangeListener(object : DWebView.OnScrollChangeListener {
                            override fun onScrollChanged(l: Int, t: Int) {
                                // The first scroll enables both buttons, but only the right button
                                // gets the normal text colour; the left keeps the grey set in
                                // initBottomView.
                                if (!scrolled) {
                                    scrolled = true
                                    dialog.bottomBinding?.tvLeftBtn?.isEnabled = true
                                    dialog.bottomBinding?.tvRightBtn?.isEnabled = true
                                    dialog.bottomBinding?.tvRightBtn?.setTextColor(
                                        ContextCompat.getColor(
                                            dialog.context,
                                            R.color.default_button_text
                                        )
                                    )
                                }
                            }

                            // Reaching the page end or top has no effect; only the first scroll
                            // matters here.
                            override fun onPageEnd(l: Int, t: Int) {

                            }

                            override fun onPageTop(l: Int, t: Int) {

                            }

                        })

                    }
                }


                override fun initBottomView(dialog: CommonDialog) {
                    // Both buttons start disabled and grey, so the user has to scroll the page
                    // before choosing. If bottomBinding is null, these calls are skipped and the
                    // buttons stay as the dialog made them.
                    dialog.bottomBinding?.tvLeftBtn?.isEnabled = false
                    dialog.bottomBinding?.tvRightBtn?.isEnabled = false
                    dialog.bottomBinding?.tvLeftBtn?.setTextColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.gray_disabled_text
                        )
                    )
                    dialog.bottomBinding?.tvRightBtn?.setTextColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.gray_disabled_text
                        )
                    )
                }

            })
            .create()
            .show()
    }

    fun switchImageAnalysis(state: Boolean, dialog: CommonDialog) {
        // Builds a single command that sets the field workoutImageGather to the chosen state, in
        // the list form that updateTrainInfo takes.
        val commandList = ArrayList<HashMap<*, *>>()
        val objectObjectHashMap = HashMap<String, Any>()
        objectObjectHashMap["field"] = "workoutImageGather"
        objectObjectHashMap["value"] = state
        commandList.add(objectObjectHashMap)
        CommonRepository.updateTrainInfo(commandList, object : ApiCallback<Void>() {
            override fun onSuccess(result: Void?) {
                super.onSuccess(result)
                // The local setting changes only after the server accepts the update. On error the
                // dialog still closes, but UserSettingsStore keeps its old value.
                UserSettingsStore.getInstance().setEnableImage(state);
                dialog.dismiss()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                dialog.dismiss()
            }

        })
    }
}
