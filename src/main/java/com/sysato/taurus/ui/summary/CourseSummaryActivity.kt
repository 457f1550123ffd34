/*
 * Shows the result page for one finished training record: it reads the record id from the
 * launching intent, shows a shimmer skeleton, asks the view model to load the summary, then fills
 * the title bar, action buttons and membership banners from the view model's summary, error,
 * challenge and favorite events. When the page is opened straight from a workout, the first
 * successful load also triggers one result popup: either an H5 page in the shared web view or a
 * native dialog picked by popup type. The web view built in initViewWithHand serves sharing, H5
 * popups and a camera flow. In that flow, a page asks for the camera, the activity requests
 * permission and starts a camera screen, and the captured image is sent back to the page as Base64
 * from onActivityResult. A challenge event sets needRefresh, which makes onResume reload the
 * summary and keeps the popup from showing on that reload.
 */
package com.sysato.taurus.ui.summary

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.storageoptimize.utils.RequestPermissionHelper
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.camera.CameraTakeContainerActivity
import com.sysato.taurus.ui.camera.CameraWebActivity
import com.sysato.taurus.ui.course.dialog.CourseEvaluationDialog
import com.sysato.taurus.ui.course.dialog.CourseSummaryPlanDialog
import com.sysato.taurus.ui.course.dialog.LevelUpgradeDialog
import com.sysato.taurus.ui.course.dialog.ShareResultMedalDialog
import com.sysato.taurus.ui.course.dialog.TrainingIntensityDialog
import com.sysato.taurus.ui.course.view.CourseResultShareActivity
import com.sysato.taurus.ui.download.DownloadScreenActivity
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.entity.MemberZeroBuy
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.utils.MemberDialogUtil
import com.sysato.taurus_common.websupport.H5Utils
import com.sysato.taurus_common.websupport.view.TWebView
import com.sysato.taurus_common.websupport.x5.CommonWebView
import com.sysato.taurus_common.websupport.x5.X5TWebView
import com.tbruyelle.rxpermissions2.Permission

import unnamed.Analytics
import unnamed.BitmapOptions
import unnamed.PermissionDialogs
import unnamed.PlaygroundHelper
import unnamed.Router
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.ScreenGuideBinding
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.StatusBarUtils
import unnamed.StringUtils3
import unnamed.ActivityCourseSummaryBinding
import unnamed.ViewScreenshot
import unnamed.ViewStubBinder
import unnamed.dp
import unnamed.format
import unnamed.visible

@Route(path = "/taurus/CourseSummaryActivity")
class CourseSummaryActivity : BaseActivity<ActivityCourseSummaryBinding, CourseSummaryModel>() {

    /**
     * Makes the result popup show at most once per activity instance, even though summaryEvent
     * fires again on every reload.
     */
    private var isHaveShowPopup = false

    /**
     * True while the H5 share page is loading. The web view's show callbacks clear it, and the 5
     * second timeout in the share handler reads it to decide whether to close the loading dialog.
     */
    var isLoading = false

    /**
     * Set by a challenge event. onResume then reloads the summary, and the next summary delivery
     * resets it to false. While it is true, the popup condition fails.
     */
    private var needRefresh = false
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Kept so onDestroy can detach this callback from the view model's screenGuideFiled
     * observable.
     */
    private var screenGuideCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Assigned in initViewWithHand. Sharing, popups, camera results and back presses all use it,
     * so they rely on that method having run first.
     */
    lateinit var webView: CommonWebView

    /**
     * Used for both camera screens. onActivityResult reads the image Uri only when the result
     * comes back with this code.
     */
    val REQUEST_CODE = 1111
    private val POSTION_TAG = "positionKey"

    /**
     * Lazy, so binding.vsZeroBuy is read only on first use, after the binding exists. Summary and
     * personal info updates use it, and onDestroy releases it.
     */
    private val mMemberZeroBuy by lazy {
        MemberZeroBuy(binding.vsZeroBuy)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_summary
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun pageName(): String {
        return "training_summary"
    }

    override fun initData() {
        super.initData()
        // Must be set before loading starts, because the summary observer reads it to decide
        // whether a popup is shown.
        viewModel.isFromPlay = intent.getBooleanExtra("KeyExtrasFromPlay", false)
        // Covers the whole root while loading. Summary and error events hide it, and a retry shows
        // it again.
        skeletonScreen = Skeleton.bind(binding.root).shimmer(false).load(R.layout.layout_course_summary_skeleton).show()
        val id = intent.getStringExtra("id")
        // The id arrives as a string and is parsed with toLong, so it has to be numeric. Without
        // an id, the page closes without loading anything.
        if (id != null) {
            viewModel.initData(id.toLong())
        } else {
            finish()
        }
        // Posts a refresh_plan_event with no payload every time this screen initialises its data.
        RouterFacade.get("refresh_plan_event").post(null)
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.challengeEvent.observe(this) { challenge ->
            if (challenge) {
                needRefresh = true
                viewModel.challengeEvent.value = false
            }
        }
        //返回首页
        binding.btnGoHome.setOnClickListener(SafeClickListener2 {
            //使用router 打开主页
            Router.getInstance().build("/taurusMain/MainActivity")
                .withString(POSTION_TAG, "0")
                .navigation()
            CourseSummaryLog.clickGoHome(viewModel.trainingRecordId)
        })
        //课程详情数据更新
        viewModel.summaryEvent.observe(this) {
            // Every successful load clears the error view, the skeleton and the loading dialog.
            // This holds whether the load came from start-up, a retry, a resume reload or a dialog
            // callback.
            binding.errorRetryView.hide()
            skeletonScreen?.hide()
            dismissDialog()

            //训练中数据加载成功的
            when (viewModel.isFromPlay && !needRefresh && !isHaveShowPopup) {
                true -> {
                    isHaveShowPopup = true
                    showPopup(it)
                }

                else -> {
                }
            }

            binding.titleBar.apply {
                mTitleTxt.visible()
                // Stadium records show their finish time formatted as month, day, hour and minute,
                // falling back to 0L when it is absent. Other records show the content name.
                mTitleTxt.text =
                    if (it.isStadium())
                        (it.trainingRecord?.finishTime ?: 0L).format("MM月dd日 HH:mm")
                    else
                        it.trainingRecord?.contentName

                // Live, experience and stadium records all switch the title bar to white icons.
                // Other records keep the default icons.
                if (it.trainingContent?.liveCourse == true) { //直播课
                    setWhiteIcon()
                } else if (it.trainingContent?.isExperienceContent == true || it.isStadium()) { //体验课程或场馆训练
                    setWhiteIcon()
                }

                if (needShowFav(it)) {
                    mHeartImg.visible()
                    mHeartImg.setOnHeartListener { fav ->
                        favoriteOperate(fav)
                    }
                    // The heart is only ever switched on here. A summary that is not a favorite
                    // leaves the heart's current state as it is.
                    if (it.trainingContent?.isFavorite == true) {
                        binding.titleBar.mHeartImg.setHearted(true)
                    }
                }
            }

            // Experience content hides the whole action row, including share, comment and
            // challenge-again.
            binding.llActions.visibility = if (it.trainingContent?.isExperienceContent == true) {
                View.GONE
            } else {
                View.VISIBLE
            }

            //从0购买
            mMemberZeroBuy.checkState(it.currentTime)

            MemberDialogUtil.showOverdueView(binding.vsMemberOverdue, "member.workout.result", it.currentTime)
            // Reset after the popup check so that later loads are not treated as refresh reloads.
            needRefresh = false
        }

        //分享
        binding.btnShare.setOnClickListener(
            SafeClickListener2 {
                val url = viewModel.courseSummary.shareH5ModuleUrl
                // With no H5 share URL, the native share screen opens. Otherwise the URL loads
                // into the shared web view behind a loading dialog.
                if (StringUtils3.isEmpty(url)) {
                    CourseResultShareActivity.startActivity(this, viewModel.createNewSummary(viewModel.courseSummary), viewModel.isFromPlay)
                } else {
                    showDialog()
                    isLoading = true
                    webView.loadWebUrl(url)

                    // After 5000 ms, if no show callback has cleared isLoading, this closes the
                    // dialog, logs the timeout and reports AUTO_CLOSED to the web view. It runs in
                    // the view model's scope.
                    CoroutinesUtils.runOnSubThreadDelay(viewModel.viewModelScope, 5000L) {
                        if (isLoading) {
                            dismissDialog()
                            Analytics.log("H5 share page loaded timeout, url: $url")
                            webView.buriedPoint("AUTO_CLOSED")
                        }
                    }
                }

                // Logged on both share paths.
                CourseSummaryLog.summaryShare(viewModel.trainingRecordId)
            }
        )

        //看点评
        binding.btnGoComment.setOnClickListener(SafeClickListener2 {
            // A positive playback content id takes priority. Otherwise the record's content id is
            // sent, which may be null.
            val playbackContentId = viewModel.courseSummary.trainingContent?.playbackContentId ?: 0L
            Router.getInstance().build("/taurus/NewCourseDetailActivity")
                .withString(
                    "contentId", if (playbackContentId > 0)
                        playbackContentId.toString()
                    else
                        viewModel.courseSummary.trainingRecord?.contentId?.toString()
                )
                .withString("key_location", "2")
                .navigation()
            CourseSummaryLog.clickGoComment(viewModel.trainingRecordId, "bottom")
        })

        binding.btnChallengeAgain.setOnClickListener(
            SafeClickListener2 {
                val courseSummary = viewModel.courseSummary
                courseSummary.apply {
                    // The room model, content id and challenge record ids all come from the loaded
                    // summary, and each may be null when friendBattle or trainingRecord is
                    // missing.
                    viewModel.createClassroom(
                        friendBattle?.roomModel(),
                        trainingRecord?.contentId?.toString(),
                        friendBattle?.challengeRecordIds()
                    )
                }

                Analytics.buriedPointV2("training_summary", "click") { map ->
                    map.put("element_name", "challenge_again_button")
                    // Every value is converted with a nullable toString, so a missing field is
                    // sent as null rather than skipped.
                    map.put("record_id", viewModel.trainingRecordId?.toString())
                    map.put("user_id", courseSummary.friendBattle?.challengeUserIds()?.toString())
                    map.put("nickname", courseSummary.friendBattle?.challengeNickNames()?.toString())
                    map.put("match_mode", courseSummary.friendBattle?.model)
                    map.put("pk_user_num", courseSummary.friendBattle?.challengeUserIds()?.size?.toString())
                }
            }
        )

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The title bar's colour transition follows the vertical scroll offset. Stadium
                // records use the white-to-black variant to match their white icons.
                if (viewModel.courseSummary.isStadium()) {
                    binding.titleBar.onWhiteToBlackScrollViewListener(0, binding.recyclerView.computeVerticalScrollOffset(), 0, 0)
                } else {
                    binding.titleBar.onObservableScrollViewListener(0, binding.recyclerView.computeVerticalScrollOffset(), 0, 0)
                }
            }
        })

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (viewModel.courseSummary.isStadium()) {
                    // For stadium records, the item at adapter position 1 gets a top offset of -64
                    // dp, so it overlaps the item above it by that much.
                    if (parent.getChildAdapterPosition(view) == 1) {
                        outRect.top = (-64).dp
                    }
                }
            }
        })

        viewModel.errorEvent.observe(this) {
            skeletonScreen?.hide()
            dismissDialog()
            // Only the second element of the error pair is shown. The placeholder keeps the error
            // view's title bar layout in place.
            binding.errorRetryView.binding.titleBar.setViewPlaceHolderVisibility(true)
            binding.errorRetryView.show(it.second)
        }

        binding.errorRetryView.reLoadData {
            // Retry re-reads the id from the intent. Without an id, nothing happens and the error
            // view stays.
            intent.getStringExtra("id")?.let {
                skeletonScreen?.show()
                viewModel.initData(it.toLong())
            }
        }

        //刷新会员状态
        RouterFacade.get("personal_info_status", PersonalInfo::class.java).observe(this) {
            // Membership changes re-check the zero-buy state without a time argument and refresh
            // the overdue view using the server time from PersonalInfo.
            mMemberZeroBuy.checkState()
            MemberDialogUtil.showOverdueView(binding.vsMemberOverdue, "member.workout.result", it.serverTime)
        }

        viewModel.favoriteErrorEvent.observe(this) {
            // Restores the heart to the state carried by the failure event.
            binding.titleBar.mHeartImg.setHearted(it, true)
        }

        viewModel.screenGuideFiled.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The screen guide appears only after a workout, and only when neither the overdue
                // stub nor the zero-buy stub has been inflated, so it never stacks on top of them.
                if (!viewModel.isFromPlay) return
                if (binding.vsMemberOverdue.isInflated || binding.vsZeroBuy.isInflated) return
                ViewStubBinder.bindingViewStub(binding.vsScreenGuide) {
                    if (it is ScreenGuideBinding) {
                        it.root.setOnClickListener(SafeClickListener2 {
                            val bundle = Bundle()
                            bundle.putString("id", viewModel.trainingRecordId?.toString())
                            // Opens the download screen for this record and hides the guide. The
                            // close button only hides it.
                            this@CourseSummaryActivity.startActivity(DownloadScreenActivity::class.java, bundle)
                            ViewStubBinder.hideViewStub(binding.vsScreenGuide)
                        })
                        it.flClose.setOnClickListener(SafeClickListener2 {
                            ViewStubBinder.hideViewStub(binding.vsScreenGuide)
                        })
                    }
                }
            }
        }.also { screenGuideCallback = it })
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        // Both configuration blocks behave the same way: showing the page ends loading and closes
        // the dialog, and hiding it restores the status bar mode.
        webView = H5Utils.getCommonWebView(this, {
            webViewShow {
                dismissDialog()
                isLoading = false
            }
            webViewHide { initStatusMode() }
        }, {
            webViewShow {
                dismissDialog()
                isLoading = false
            }
            webViewHide { initStatusMode() }
        })
        // Either web view implementation may be null. The listener is attached to whichever one
        // exists, and both route to openCameraInActivity.
        webView.tWebView?.setCameraListener(object : TWebView.CameraListener {
            override fun openCamera(achievementId: String?) {
                openCameraInActivity(achievementId)
            }
        })
        webView.x5TWebView?.cameraListener = (object : X5TWebView.CameraListener {
            override fun openCamera(achievementId: String?) {
                openCameraInActivity(achievementId)
            }
        })
    }

    /**
     * type is the string passed by the web page. SHOW_RESULT_CAMERA_V2 opens CameraWebActivity;
     * any other value, including null, opens CameraTakeContainerActivity with a summary built from
     * the latest summaryEvent value, or null if nothing has loaded yet.
     */
    private fun openCameraInActivity(type: String?) {
        RequestPermissionHelper.requestPermissionActivity(this, permissions = *arrayOf(Manifest.permission.CAMERA),
            permissionResult = { permission: Permission ->
                if (permission.granted) {
                    if (type == "SHOW_RESULT_CAMERA_V2") {
                        val intent = Intent(this, CameraWebActivity::class.java)
                        intent.putExtra("isShowScoreDialog", viewModel.isFromPlay)
                        startActivityForResult(intent, REQUEST_CODE)
                    } else {
                        val intent = Intent(this, CameraTakeContainerActivity::class.java)
                        val summary: CourseSummary? = viewModel.summaryEvent.value?.let {
                            viewModel.createNewSummary(it)
                        }
                        intent.putExtra("KeyExtras", summary)
                        intent.putExtra("isShowScoreDialog", viewModel.isFromPlay)
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                } else {
                    // When camera permission is denied, the camera permission dialog is shown and
                    // no camera screen starts.
                    PermissionDialogs.showCameraPermissionDialog(this)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. msg defaults to false and is null only when no data
        // came back.
        if (Activity.RESULT_OK == resultCode) {
            var savedUri: Uri? = null
            if (REQUEST_CODE == requestCode) {
                savedUri = data?.getParcelableExtra("KeyExtras")
            }
            val msg: Boolean? = data?.getBooleanExtra("KeyExtrasMsg", false)
            // The image at the returned Uri is decoded and compressed, then Base64-encoded for the
            // web page. If encoding returns null, the result is dropped.
            if (savedUri != null) {
                val viewScreenshot = ViewScreenshot
                val requestBuilder = BitmapOptions.Builder()
                requestBuilder.setDecodeBitmapMethod(6)
                requestBuilder.setDecodeUri(savedUri)
                val bitmap = viewScreenshot.compressBitmap(this@CourseSummaryActivity, requestBuilder.build())
                val encodeBase64 = viewScreenshot.base64Encode(bitmap)
                if (encodeBase64 != null) {
                    webView.cameraResult(encodeBase64, msg)
                }
            }
        }
    }

    override fun onBackPressed() {
        // The web view handles back first. The activity's own back handling runs only when the web
        // view invokes this callback.
        webView.onBackPressed {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the view model no longer holds a callback that
        // references this activity.
        screenGuideCallback?.let { viewModel.screenGuideFiled.removeOnPropertyChangedCallback(it) }
        screenGuideCallback = null
        super.onDestroy()
        mMemberZeroBuy.destroy()
        PlaygroundHelper.changePlayground()
    }

    override fun onResume() {
        super.onResume()
        // Reloads after a challenge event. The summary observer then resets needRefresh.
        if (needRefresh) {
            intent.getStringExtra("id")?.let {
                viewModel.initData(it.toLong())
            }
        }
    }

    /**
     * Toggles the favorite in the view model, then posts refresh_course_detail with 0 immediately,
     * without waiting for the result. A failure comes back through favoriteErrorEvent.
     */
    fun favoriteOperate(fav: Boolean) {
        if (fav) {
            viewModel.addFavorite()
        } else {
            viewModel.cancelFavorite()
        }
        refreshCourseData()
    }

    private fun refreshCourseData() {
        RouterFacade.get("refresh_course_detail").post(0)
    }

    // Favorites are only offered for regular courses that are not part of a user plan
    private fun needShowFav(data: CourseSummary): Boolean {
        if (data.trainingContent?.isExperienceContent == true) return false
        if (data.trainingContent?.liveCourse == true) return false
        if ("COMBINATION_MOVEMENT" == data.trainingRecord?.contentType) return false
        if ("TRAINING_MOVEMENT" == data.trainingRecord?.contentType) return false
        if ("STADIUM" == data.trainingRecord?.contentType) return false
        val trainingPlan = data.trainingPlan
        // A plan counts as absent when userPlanId is 0 or less. For example, userPlanId 12 hides
        // the heart, while 0 shows it.
        return trainingPlan == null || trainingPlan.userPlanId <= 0L
    }

    private fun showPopup(summary: CourseSummary) {
        summary.trainingResultPopup?.apply {
            // An H5 popup loads its URL into the shared web view, and a missing URL shows nothing.
            // Native popups are chosen by popupType, and unknown types show nothing.
            if (isH5) {//H5
                h5PopupModelVO?.h5Url?.let {
                    webView.loadWebUrl(it)
                }
            } else {//native
                when (popupType) {
                    "INTENSITY_APPRAISAL" -> {//强度评价
                        summary.trainingRecord?.let {
                            TrainingIntensityDialog.create(this@CourseSummaryActivity, it.trainingRecordId, it.contentId) {
                                // When the dialog's callback runs, the summary reloads for the
                                // same record.
                                viewModel.initData(it.trainingRecordId)
                            }
                        }
                    }
                    "MULTI_COURSE_COMPLETED" -> {
                        // The summary's avatar, content id and record id are copied into
                        // dynamicPubInfo before the dialog gets it. A null dynamicPubInfo is
                        // passed through as null.
                        dynamicPubInfo?.apply {
                            coachUrl = summary.trainingContent?.whiteBackgroundAvatar
                            contentId = summary.trainingRecord?.contentId
                            trainingRecordId = summary.trainingRecord?.trainingRecordId
                        }

                        CourseEvaluationDialog.create(
                            this@CourseSummaryActivity,
                            pubInfo = dynamicPubInfo
                        )
                    }
                    "PLAN" -> {
                        // The plan dialog opens only when trainingPlanExperience exists. Record
                        // data is attached to it only when a record exists.
                        trainingPlanExperience?.apply {
                            summary.trainingRecord?.let {
                                this.setRecordData(it)
                            }
                        }?.let {
                            CourseSummaryPlanDialog(this@CourseSummaryActivity, it, summary.trainingRecord?.trainingRecordId)
                                .show()
                        }
                    }
                    "MEDAL" -> {
                        achieveMedal?.let {
                            // Only the first medal in the list is shown. An empty list shows
                            // nothing.
                            if (it.isNotEmpty()) {
                                ShareResultMedalDialog(this@CourseSummaryActivity)
                                    .show(summary.trainingRecord?.contentId, it[0])
                            }
                        }
                    }
                    "SHARE" -> {
                        CourseResultShareActivity.startActivity(this@CourseSummaryActivity, viewModel.createNewSummary(summary), viewModel.isFromPlay, 1)
                        CourseSummaryLog.summaryShare(summary.trainingRecord?.trainingRecordId)
                    }
                    "UPGRADE" -> {
                        LevelUpgradeDialog(
                            this@CourseSummaryActivity,
                            userLevelUpgraded?.backgroundImg,
                            userLevelUpgraded?.upgradedLevelCode,
                            userLevelUpgraded?.percentExceed
                        ).show()
                    }
                    "APPRAISAL" -> {
                        val appraisalContent = AppraisalContent()
                        // Missing record and content ids become 0L in the appraisal content.
                        appraisalContent.trainingRecordId = summary.trainingRecord?.trainingRecordId ?: 0L
                        appraisalContent.contentId = summary.trainingRecord?.contentId ?: 0L
                        appraisalContent.contentType = summary.trainingRecord?.contentType
                        appraisalContent.coachName = summary.trainingContent?.coachShortName
                        dynamicPubInfo?.apply {
                            coachUrl = summary.trainingContent?.whiteBackgroundAvatar
                            contentId = summary.trainingRecord?.contentId
                            trainingRecordId = summary.trainingRecord?.trainingRecordId
                        }
                        CourseEvaluationDialog.create(
                            this@CourseSummaryActivity,
                            appraisalContent = appraisalContent,
                            pubInfo = dynamicPubInfo
                        ) {
                            // Reloads the summary when the dialog reports back, if a record id
                            // exists.
                            summary.trainingRecord?.trainingRecordId?.let { viewModel.initData(it) }
                        }
                    }
                }

            }
        }
    }

    /**
     * 埋点信息
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val m = super.pageLogParams()
        // A null trainingRecordId is logged as the string "null".
        m["record_id"] = viewModel.trainingRecordId.toString()
        return m
    }

    companion object {
        /**
         * The id is put into the intent as a string. A null id makes initData close the page at
         * once.
         */
        fun startActivity(context: Context, trainingRecordId: String?, isFromPlay: Boolean = false) {
            context.startActivity(Intent(context, CourseSummaryActivity::class.java).apply {
                putExtra("id", trainingRecordId)
                putExtra("KeyExtrasFromPlay", isFromPlay)
            })
        }
    }
}
