/*
 * Shows the detail page for one content item or a live series, and lets the user start, book,
 * download, share or favorite it. initData reads the intent extras and calls requestCourseDetail.
 * A course result runs initCourseInfo and then initCourseData, which builds the header, the
 * recommendation carousel, the section fragments and the bottom button; a series-only result
 * builds a reduced detail instead. The bottom button's text and enabled state all go through
 * updateButtonText, which depends on the connection observer, the early course-id send in
 * sendCourseIdToVirgo, live start times and free sport mode. EventBus events, onResume flags and
 * activity results reload the page through requestCourseDetail, and the tab bars and scroll
 * listener keep the scroll position and the selected tab in step.
 */
package com.sysato.taurus.ui.course

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseDownload
import com.sysato.taurus.entity.DownloadInfo
import com.sysato.taurus.entity.FollowerAsyncPkCandidate
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.RecommendationReasons
import com.sysato.taurus.entity.Sections
import com.sysato.taurus.entity.SeriesGuide
import com.sysato.taurus.entity.SeriesLiveDetailResponse
import com.sysato.taurus.entity.courserCase
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.entity.isCourse
import com.sysato.taurus.entity.isInteraction
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.entity.isSupportFreeSport
import com.sysato.taurus.entity.isTrainingMovement
import com.sysato.taurus.log.CourseDetailLog
import com.sysato.taurus.ui.course.adapter.RecommendReasonAdapter
import com.sysato.taurus.ui.course.adapter.RecommendReasonDefaultAdapter
import com.sysato.taurus.ui.course.base.BaseCourseBasicInfoFragment
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.dialog.challengefriend.BaseChallengeDialog
import com.sysato.taurus.ui.course.dialog.challengefriend.ChallengeFriendDialog
import com.sysato.taurus.ui.course.dialog.challengefriend.ChallengeNoFriendDialog
import com.sysato.taurus.ui.course.fragment.CourseCommonDivider
import com.sysato.taurus.ui.course.fragment.CourseDetailAbilityFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailActionFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailActivityProFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailChallengeFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailCoachInfoFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailCommentFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailIntroduceFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailLinkFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailLiveBasicInfoFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailLiveIntroduceFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailNormalBasicInfoFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailPlanFragment
import com.sysato.taurus.ui.course.fragment.CourseDetailToolsPrepareFragment
import com.sysato.taurus.ui.course.fragment.CourseRankFragment
import com.sysato.taurus.ui.course.fragment.LiveTagFragment
import com.sysato.taurus.ui.course.fragment.SeriesLiveFragment
import com.sysato.taurus.ui.course.helper.CourseDetailBtnType
import com.sysato.taurus.ui.course.view.CourseDetailCommentTabView
import com.sysato.taurus.ui.course.view.QuickBackWindow
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus.ui.download.DownLoadManageActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.CoursePermit
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.dialog.duetdance.DuetDanceCourseDialog
import com.sysato.taurus_common.dialog.share.ShareDialog
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus.socket.ConnectStatus
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus_common.socket.bean.ShareSource
import com.sysato.taurus_common.widget.CourseDownloadView
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ObjectUtils
import unnamed.CourseRouter
import unnamed.ButtonAnimUtils
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.EventBus
import unnamed.DataSender
import unnamed.CommentDraftCache
import unnamed.CommentScrollListener
import unnamed.ConnectStatusObserver
import unnamed.ConnectStatusHolder
import unnamed.ActivityNewCourseDetailBinding
import unnamed.CourseDownloadRepository
import unnamed.FamilyPracticeManager
import unnamed.TaurusRepository
import unnamed.CourseSpConfig
import unnamed.CoursePlaySync
import unnamed.DeviceConnectHelper
import unnamed.JsonResponseCallback
import unnamed.DownloadEvent
import unnamed.DownloadRemoveEvent
import unnamed.DownLoadingAddEvent
import unnamed.LogReportBridge
import unnamed.UserSettingsStore
import unnamed.GsonHolder
import unnamed.LayoutSeriesGuideBinding
import unnamed.CollectionUtils
import unnamed.LogUtil
import unnamed.MemberBuyHelper
import unnamed.UnFreezeHelper
import unnamed.MemberNavigation
import unnamed.StringUtil
import unnamed.PageTimer
import com.lxj.xpopup.XPopup
import io.reactivex.disposables.Disposable as RxDisposable
import io.reactivex.Observer as RxObserver
import io.reactivex.schedulers.Schedulers as RxSchedulers
import unnamed.SafeClickListener
import unnamed.DensityUtils
import unnamed.FlutterBridgeCaller
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.MqttSocketClientManager
import unnamed.SocketResponseListener
import unnamed.StatusBarUtils
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.TimeFormatUtils
import unnamed.BuriedPointTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.UserInfoManager
import unnamed.SmoothPageScroller
import unnamed.ViewStubBinder
import unnamed.appManager
import unnamed.dp
import unnamed.getSafe
import unnamed.getSafe_2
import unnamed.gone
import unnamed.isNotNull
import unnamed.loadDefault
import unnamed.visible
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * One instance can show several contents in turn: onNewIntent swaps the intent and reruns
 * initData. All shared state below is reset or overwritten by that path rather than by recreating
 * the activity.
 */
@Route(path = "/taurus/NewCourseDetailActivity")
class NewCourseDetailActivity : BaseActivity<ActivityNewCourseDetailBinding, NewCourseDetailViewModel>() {
    companion object {
        /**
         * onActivityResult checks for this request code and reloads the course detail when a
         * result comes back with it, after passing the result on to the family practice manager.
         */
        const val REQUEST_CODE_NEED_REFRESH = 51
        private const val LIVE_TRAINING_ENDED = "live_training_ended"
    }

    /**
     * Series id from the "seriesId" extra or from a series_live_subscribe event. When it is
     * non-zero and mContentId is still 0, requestCourseDetail loads the series live detail instead
     * of a course. It starts at 0, so initData finishes the page when neither id was supplied.
     */
    private var mSeriesId: Long? = 0
    /**
     * Last state given to updateButtonText. checkStartCourse reads it to choose between sending
     * the course id again (Retry) and starting the course. updateButtonText returns before setting
     * it when membership is needed, so it can lag in that case.
     */
    private var buttonstat = ButtonStat.Disconnect  //初始化按钮状态
    /**
     * Detail that is currently shown. initCourseData sets it for a course, and
     * requestSeriesLiveCourses sets it to a detail that holds only the series. It is null until
     * the first load succeeds, and most handlers return early while it is null.
     */
    private var mCourseDetailInfo: NewCourseDetailInfo? = null
    /**
     * Content id from the intent. After each load it is replaced by contentInfo.contentId, by a
     * series response's redirectContentId, or by a refresh_series_live_content_id event. 0 means
     * no content id, which makes requestCourseDetail take the series path when a series id exists.
     */
    private var mContentId = 0L
    private var mSpecialTopicID: String? = null
    /**
     * One-shot scroll target taken from "key_location": 1 scrolls to the detail tab, 2 to the
     * comments, 3 to the rank. autoScrollDetail, autoScrollComment and autoScrollRank each reset
     * it to 0 after using it, so a reload does not jump again.
     */
    private var mAutoScrollToLocation = 0
    /**
     * Rank tab index from the "rankPosition" extra. initFragment hands it to the next
     * CourseRankFragment and then sets it to null, so later rebuilds leave that fragment's
     * position at its default.
     */
    private var mLocateRankTab: Int? = null

    private val mCommonMap = HashMap<String, String>()
    /**
     * Built lazily so that binding exists on first use. The carousel timer uses it for its
     * animated step to the next reason, while setSafeCurrentItem makes the jumps without
     * animation.
     */
    internal val scrollHelper by lazy { SmoothPageScroller(binding.vpRecommendReasons, 300L) }
    /**
     * Ordered list of section fragments. showFragment attaches them in this order, one FrameLayout
     * each, and removeAllFragments detaches and clears them before every rebuild.
     */
    private val fragmentList by lazy { ArrayList<BaseCourseDetailFragment<*, *>>() }
    /**
     * Takes care of family practice: starting it, closing its dialog when the device disconnects,
     * and handling its activity results.
     */
    private val courseModel by lazy { FamilyPracticeManager(this) }

    /**
     * lateinit. initData assigns it before any request is made, so showCompeplete and the series
     * callbacks can hide it safely on both success and error.
     */
    private lateinit var mSkeletonScreen: SkeletonScreen //骨架屏
    /**
     * True for one second after a tab tap, set by onUserClickTab. While it is true the scroll
     * listener does not change the selected tab, so the tapped tab stays selected during the
     * smooth scroll it started.
     */
    private var isUserClickTab = false
    /**
     * Makes viewModel.displayComment fire once each time the comment area comes within one screen
     * height of the scroll offset. It is cleared when the user scrolls back above that point, so
     * the next approach fires it again.
     */
    private var isDisplayComment = false

    //推荐理由轮播当前显示的位置
    internal var recommendPosition: Int = -1

    /**
     * Set by familyPractice just before it calls checkStartCourse. Every other start path clears
     * it first, so checkStartCourse takes the family branch only for the tap that set it.
     */
    private var mIsPlayWithFamily = false

    /**
     * Times the page load steps. initMetricLogger creates and starts it, request callbacks add
     * step times, and showCompeplete ends it.
     */
    private var pageMonitor: PageTimer? = null

    /**
     * Bound when stubSeriesGuide inflates after a comment_result_notify event. It stays null until
     * then, so every call through it is null-safe.
     */
    private var mSeriesGuideBinding: LayoutSeriesGuideBinding? = null

    /**
     * Numeric ids taken from the intent when the page was opened from a user's post. When both
     * dynamicId and shareUserId are present, initData calls updateFollow. When shareUserId is set,
     * addSharePar attaches a ShareSource to the course command.
     */
    private var dynamicId: Long? = null
    private var shareUserId: Long? = null

    //系列课程结果弹窗
    private var mShowSeriesLiveDialog = false

    /**
     * The live or normal basic-info fragment of the current build. It is kept so that the connect
     * observer can refresh it with the current detail right after a device connects.
     */
    private var mCourseBasicInfoFragment: BaseCourseBasicInfoFragment<*, *>? = null
    /**
     * Rank and comment fragments of the current build. The scroll listener, the locate methods and
     * locationCidItem use them; they are null when no such section was built.
     */
    private var mCourseRankFragment: CourseRankFragment? = null
    /**
     * The comment fragment is also removed separately in onDestroy and in removeAllFragments,
     * because the series path adds it to the list as well.
     */
    private var mCourseDetailCommentFragment: CourseDetailCommentFragment? = null
    /**
     * Job that clears isUserClickTab after one second. Each tap cancels it, so only the most
     * recent tap's timer releases the guard.
     */
    private var userClickJob: Job? = null

    /**
     * Adds the content id, the connection state string and, when present, the series id to the
     * base page log parameters used for page logging.
     */
    override fun pageLogParams(): MutableMap<String, String> {
        val map = super.pageLogParams()
        map["content_id"] = "${mContentId}"
        map["connect_state"] = DeviceConnectHelper.getInstance().isConnectedStr()
        mSeriesId?.let { map["livecourse_series_id"] = it.toString() }
        return map
    }

    /**
     * Reacts to device connection changes. On connect it switches the button to Start, decides
     * whether the course id still needs sending, sends it and refreshes the basic info. On
     * disconnect it closes the family dialog and shows Disconnect. initVirgo registers it and
     * onDestroy removes it.
     */
    private val mConnectObserver = ConnectStatusObserver { status: ConnectStatus? ->   //设备连接状态
        if (isDestroyed || isFinishing) {
            return@ConnectStatusObserver
        }
        when (status) {
            ConnectStatus.CONNECTED -> {
                updateButtonText(ButtonStat.Start)
                // Clears the sent flag only when this page is on top. A non-null trainCntId then
                // marks the id as already sent, so in that case sendCourseIdToVirgo below returns
                // at once instead of sending again.
                if (appManager.currentActivity() == this) {
                    mIsSuccessCoursePre = false
                }
                if (DeviceConnectHelper.getInstance().trainCntId != null) {
                    mIsSuccessCoursePre = true
                }
                sendCourseIdToVirgo()
                mCourseBasicInfoFragment?.refresh(mCourseDetailInfo)
            }

            ConnectStatus.NO_CONNECT -> {
                //断开连接时团报弹框需要手动关闭
                courseModel.closeFamilyDialog()
                updateButtonText(ButtonStat.Disconnect)
            }

            else -> {}
        }
        // Runs for every status, including ones not handled above, so an open challenge dialog and
        // the duet dance dialog redraw their buttons for the new connection state.
        refreshResume()
    }

    /**
     * Called from the connection observer and from onResume. The challenge dialog is updated only
     * while it is showing; DuetDanceCourseDialog.refresh is always called.
     */
    private fun refreshResume() {
        (pkDialog as BaseChallengeDialog?)?.let {
            if (it.isShow) {
                it.updateButton()
            }
        }
        DuetDanceCourseDialog.refresh()
    }

    /**
     * Four start buttons, indexed by CourseDetailBtnType.btnType. initBottomButton and
     * updateButtonText pick the visible button by that index, so this order is tied to those
     * values. Each button gets the common press animation the first time the list is used.
     */
    private val startButtonList by lazy {
        listOf<TextView>(
            binding.tvNormalStart.apply { ButtonAnimUtils.commonBtnStateListAnim(this) },
            binding.tvCalendarStart.apply { ButtonAnimUtils.commonBtnStateListAnim(this) },
            binding.tvFamilyStart.apply { ButtonAnimUtils.commonBtnStateListAnim(this) },
            binding.tvBuyMember.apply { ButtonAnimUtils.commonBtnStateListAnim(this) }
        )
    }

    /**
     * Registers EventBus observers that are tied to this activity's lifecycle. initData calls it
     * only once, behind mObserversRegistered, so running initData again from onNewIntent does not
     * add duplicate observers.
     */
    private fun initEventBus() {
        // After a comment result, and only for a series whose guide must be requested, fetches the
        // series guide. When the guide says to show, it inflates the guide stub and fills it with
        // the guide and the series.
        EventBus.get("comment_result_notify").observe(this) {
            val courseDetailInfo = viewModel.mCourseDetailInfo.get() ?: return@observe
            val seriesInfo = courseDetailInfo.series
            if (seriesInfo?.isRequestGuide() == true) {
                TaurusRepository.getInstance().subscribeGuideDetail(
                    seriesInfo.id,
                    object : ApiCallback<SeriesGuide>() {
                        override fun onSuccess(data: SeriesGuide?) {
                            super.onSuccess(data)
                            if (null != data && data.showGuide) {
                                // The inflate listener is set before the stub is inflated, so
                                // mSeriesGuideBinding is bound and holds the guide by the time the
                                // inflate callback calls setData.
                                binding.stubSeriesGuide.setOnInflateListener { _, inflated ->
                                    mSeriesGuideBinding = DataBindingUtil.bind(inflated)
                                    mSeriesGuideBinding?.seriesGuide = data
                                }
                                ViewStubBinder.inflateViewStub(binding.stubSeriesGuide) {
                                    mSeriesGuideBinding?.seriesGuideContainer?.setData(
                                        data,
                                        seriesInfo,
                                        false,
                                        resetSubscribe = false,
                                        isRequestGuide = false
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }

        // A general refresh request reloads the detail without a dialog and plays the guide
        // container's exit animation if the guide is shown.
        EventBus.get("refresh_course_detail").observe(this) {
            requestCourseDetail(false)
            mSeriesGuideBinding?.seriesGuideContainer?.forceExistAnim()
        }

        // Every stacked detail page receives this event, but only the topmost one acts on it. That
        // page switches to the new content id, clears the sent flag so the new id gets sent, and
        // reloads with a dialog.
        EventBus.get("refresh_series_live_content_id", Long::class.java)
            .observe(this) { contentId ->
                val topActivity = appManager.currentActivity()
                if (null != topActivity && !topActivity.isDestroyed && !topActivity.isFinishing && topActivity is NewCourseDetailActivity) {
                    val activity: NewCourseDetailActivity = topActivity
                    if (contentId != activity.mContentId) {
                        activity.mContentId = contentId
                    }
                    activity.mIsSuccessCoursePre = false
                    activity.requestCourseDetail(true)
                }
            }

        // As above, only the topmost detail page handles it. It stores the series id, marks the
        // series on the view model's detail as subscribed, reloads with a dialog and hides the
        // guide.
        EventBus.get("series_live_subscribe", Long::class.java)
            .observe(this) { seriesId ->
                val topActivity = appManager.currentActivity()
                if (null != topActivity && !topActivity.isDestroyed && !topActivity.isFinishing && topActivity is NewCourseDetailActivity) {
                    val activity: NewCourseDetailActivity = topActivity
                    activity.mSeriesId = seriesId
                    activity.viewModel.mCourseDetailInfo.get()?.series?.id = seriesId
                    activity.viewModel.mCourseDetailInfo.get()?.series?.subscribeInfo?.subscribed =
                        true
                    activity.requestCourseDetail(true)

                    activity.mSeriesGuideBinding?.seriesGuideContainer?.forceExistAnim()
                }
            }

        // A new non-null personal info, for example after a membership change, reloads the detail
        // while the page is alive.
        EventBus.get("personal_info_status", PersonalInfo::class.java).observe(this) {
            if (!isDestroyed && !isFinishing) {
                if (null != it) {
                    requestCourseDetail(false)
                }
            }
        }

        /**
         * 下载/删除课程事件
         */
        EventBus.get("event_download_remove", DownloadRemoveEvent::class.java).observe(this) { e ->
            if (e == null) {
                return@observe
            }

            // The download icon is reset when everything was deleted or when this content id is in
            // the deleted list. An empty list without allDeleted is ignored. Example: ids [5, 9]
            // with mContentId 9 resets the icon; [5] does not.
            val deletedIds = e.contentId
            if (!e.allDeleted) {
                if (CollectionUtils.isEmpty(deletedIds)) {
                    return@observe
                } else if (!deletedIds!!.contains(mContentId)) {
                    return@observe
                }
            }
            binding.layoutGradientTitle.mDownloadImg.normalStatus()
        }

        /**
         * fromFlutter:从flutter页面内跳转到native详情页面
         * fromFlutter回调时，回到页面后刷新课程详情数据
         */
        EventBus.get("refresh_plan_event", Map::class.java).observe(this) {
            // Only records the flag here. onResume then reloads once when the user returns from
            // the Flutter page, and clears the flag.
            if (it != null) {
                it["fromFlutter"]?.let { fromFlutter ->
                    refreshFromFlutter = fromFlutter as Boolean
                }
            }
        }
    }

    private var refreshFromFlutter = false
    /**
     * Set when checkStartCourse opened the device manager because no device was connected.
     * onResume reloads once on return so the button reflects the new connection.
     */
    private var refreshToConnectVirgo = false
    /**
     * Guards initEventBus and initListener against a second registration when initData runs again.
     */
    private var mObserversRegistered = false

    /**
     * The timer starts here; later steps are added by initData and the request callbacks, and
     * showCompeplete ends it.
     */
    override fun initMetricLogger() {
        pageMonitor = PageTimer(pageName())
        pageMonitor!!.start()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_new_course_detail
    override fun initVariableId(): Int = 81
    override fun pageName(): String = "content_detail"

    override fun initStatusBarColor() {
        //使用图片当背景时，设置状态栏为透明
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    /**
     * Copies intent extras into fields and the view model. Numeric strings are checked before
     * conversion, so a malformed id leaves the default. This also runs on onNewIntent, and ids
     * that are absent from the new intent keep their earlier values, while the topic id,
     * prev_page, KeyExtrasMsg and scheduleTime are overwritten, with null if missing.
     */
    private fun initPreData() {
        intent.getStringExtra("dynamicId")?.let {
            if (StringUtil.isNumeric(it)) {
                dynamicId = it.toLong()
            }
        }
        intent.getStringExtra("shareUserId")?.let {
            if (StringUtil.isNumeric(it)) {
                shareUserId = it.toLong()
            }
        }
        intent.getStringExtra("seriesId")?.let {
            if (StringUtil.isNumeric(it)) {
                mSeriesId = it.toLong()
            }
        }
        (intent.getSerializableExtra("contentId") as String?)?.let {
            if (StringUtil.isNumeric(it)) {
                mContentId = it.toLong()
            }
        }

        (intent.getSerializableExtra("show_series_live_dialog") as String?)?.let {
            // Only the string "1" turns the series live dialog on. initFragment consumes the flag
            // for the first series section it builds.
            mShowSeriesLiveDialog = (it == "1")
        }

        intent.getStringExtra("rankPosition")?.let {
            if (StringUtil.isNum(it)) {
                mLocateRankTab = it.toInt()
            }
        }

        intent.getStringExtra("canEditSchedule")?.let {
            try {
                // Anything other than "true", in any letter case, sets canEditSchedule to false.
                viewModel.canEditSchedule.set(it.toBoolean())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        intent.getStringExtra("scheduleId")?.let {
            if (StringUtil.isNum(it)) {
                viewModel.scheduleId = it.toLong()
            }
        }
        viewModel.scheduleTime = intent.getStringExtra("scheduleTime")

        mSpecialTopicID = intent.getStringExtra("specialTopicID")
        viewModel.mSpecialTopicID.set(mSpecialTopicID)
        //记录跳转来源
        mPrevPage = intent.getStringExtra("prev_page")
        mDownLoadTag = intent.getStringExtra("KeyExtrasMsg")

        val location = intent.getStringExtra("key_location")
        // A non-empty "key_location" becomes the one-shot scroll target described at
        // mAutoScrollToLocation.
        if (!location.isNullOrEmpty()) {
            mAutoScrollToLocation = location!!.toInt()
        }
        intent.getStringExtra("userPlanId")?.let {
            if (StringUtil.isNum(it)) {
                viewModel.userPlanId = it.toLong()
            }
        }
    }

    /**
     * Runs on first creation and again from onNewIntent. It resets the quick-back tip, reads the
     * extras, shows the skeleton, starts the load, registers observers once, and asks to follow
     * the sharer when the page was opened from a post.
     */
    override fun initData() {
        resetQuickBackTips()
        initPreData()
        // Closes the page when there is no content id and the series id is 0. Example: a contentId
        // extra of "12" gives 12 and passes; a seriesId of "3" alone also passes; no ids at all
        // finish the page.
        if ((mContentId == 0L && (mSeriesId != null && mSeriesId == 0L))) {
            finish()
            return
        }

        /**
         * 骨架屏
         */
        mSkeletonScreen = Skeleton.bind(binding.vSkeleton)
            .shimmer(false)
            .load(R.layout.skeleton_course_detail)
            .show()

        // Loads without a blocking dialog; the skeleton covers the page until showCompeplete or
        // the series error path hides it.
        requestCourseDetail(false)

        if (!mObserversRegistered) {
            mObserversRegistered = true
            initEventBus()
            initListener()
        }
        pageMonitor?.addStepTime("t_init_data")

        //当前页面由用户的动态进入，则需要请求关注接口
        if (dynamicId != null && shareUserId != null) {
            viewModel.updateFollow(dynamicId!!, shareUserId!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each flag triggers at most one reload and is cleared before the reload, so later resumes
        // do not repeat it. If both flags are set, the detail is requested twice.
        if (refreshFromFlutter) {
            refreshFromFlutter = false
            requestCourseDetail(false)
        }
        if (refreshToConnectVirgo) {
            refreshToConnectVirgo = false
            requestCourseDetail(false)
        }
        refreshResume()
    }

    /**
     * Hides the skeleton and closes the page timer. The course detail request calls it on error
     * and on success, the latter after the permit step where there is one.
     */
    fun showCompeplete() {
        mSkeletonScreen.hide()
        pageMonitor?.addStepTime("t_course_complete")
        pageMonitor?.end()
    }

    /**
     * Final step of a successful course load. It stores the permit (which may be null), merges the
     * sections of interaction content, hides the error view, builds the page through
     * initCourseData, and then sets the first button state through initVirgo, which needs
     * mCourseDetailInfo to be set already.
     */
    internal fun initCourseInfo(detailInfo: NewCourseDetailInfo, it: CoursePermit? = null) {
        viewModel.mCoursePermit = it
        // For interaction content the sections come from all verses, in verse order. Example:
        // verses with 2 and 3 sections give detailInfo.sections of 5. A null or empty verse list
        // leaves sections unchanged, and verses without sections add nothing.
        if (detailInfo.isInteraction()) {
            val verseList = detailInfo.verseList
            if (!verseList.isNullOrEmpty()) {
                // 汇总所有 verse 下的 sections
                val allSections = ArrayList<Sections>()

                detailInfo.verseList?.forEach { versionItem ->
                    if (!versionItem.sections.isNullOrEmpty()) {
                        allSections.addAll(versionItem.sections)
                    }
                }
                detailInfo.sections = allSections
            }
        }
        initView()

        initCourseData(detailInfo)

        initVirgo()
    }

    private fun initView() {
        binding.vErrorRetry.hide()
    }

    /**
     * Chooses the first button state. In free sport mode it shows Live or FreeSport, registers no
     * observer and sends nothing. Otherwise it registers the connection observer, shows Live,
     * Start or Disconnect, and sends the course id right away when a device is already connected.
     */
    private fun initVirgo() {
        if (mCourseDetailInfo == null) return
        val isConnected: Boolean = DeviceConnectHelper.getInstance().isConnected()
        if (UserSettingsStore.getInstance().enableFreeSportModel) {
            //免费运动模式页面状态
            if (mCourseDetailInfo.isLive()) {
                //直播课按钮状态
                updateButtonText(ButtonStat.Live)
            } else {
                updateButtonText(ButtonStat.FreeSport)
            }
        } else {
            ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
            //正常页面状态逻辑
            if (mCourseDetailInfo.isLive()) {
                updateButtonText(ButtonStat.Live)
            } else {
                updateButtonText(if (isConnected) ButtonStat.Start else ButtonStat.Disconnect)
            }
            if (isConnected) {
                sendCourseIdToVirgo()
            }
        }
    }

    /**
     * True once the course id for the current content has been accepted. sendCourseIdToVirgo
     * returns at once while it is true. Failures and the refresh_series_live_content_id event
     * reset it; the connection observer clears it only when this page is on top.
     */
    private var mIsSuccessCoursePre = false

    /**
     * 预先发送课程数据给virgo
     */
    internal fun sendCourseIdToVirgo() {
        // Returns when the id was already sent, or when membership is needed, because the button
        // then keeps its member prompt. Otherwise it shows Loading and sends a CoursePlayCommand.
        // Success shows Start; failure shows Retry, or Live for live content, and toasts the
        // error.
        if (mIsSuccessCoursePre) return
        if (viewModel.needMember()) {
            return
        }
        val detailInfo = mCourseDetailInfo ?: return
        updateButtonText(ButtonStat.Loading)
        val coursePlayCommand =
            CoursePlayCommand(
                detailInfo.contentInfo.id.toString(),
                null,
                0,
                detailInfo.isLive()
            )
        //是否分享进入
        addSharePar(coursePlayCommand)
        coursePlayCommand.cntid = detailInfo.contentInfo.contentId.toString()
        coursePlayCommand.roomType = detailInfo.contentInfo.contentType
        // The message type follows the content kind, checked in this order, so content that is
        // both a challenge and live is sent as challenge_details.
        val type = when {
            detailInfo.isChallenge() -> "challenge_details"
            detailInfo.isLive() -> "live_details"
            detailInfo.isCombination() -> "combination_details"
            else -> "course_details"
        }

        val commandMsg = GsonHolder.getParser().toJson(coursePlayCommand)
        DataSender.startSendData(type, commandMsg, object : SocketResponseListener {
            override fun onSucc(baseRes: BaseRes) {
                if (!baseRes.isSucc) {
                    mIsSuccessCoursePre = false
                    if (mCourseDetailInfo.isLive()) {
                        updateButtonText(ButtonStat.Live)
                    } else {
                        updateButtonText(ButtonStat.Retry) //发送课程Id失败，显示重试
                    }
                    ToastUtils.showToast(baseRes.errorMsg)
                } else {
                    mIsSuccessCoursePre = baseRes.isSucc
                    updateButtonText(ButtonStat.Start)
                }
            }

            // A transport error also marks the device as disconnected in DeviceConnectHelper,
            // besides resetting the sent flag and the button.
            override fun onError(errorMsg: String, errorCode: String) {
                mIsSuccessCoursePre = false
                if (mCourseDetailInfo.isLive()) {
                    updateButtonText(ButtonStat.Live)
                } else {
                    updateButtonText(ButtonStat.Retry)
                }
                DeviceConnectHelper.getInstance().setConnected(false)
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * Attaches a ShareSource only when shareUserId is set. bizId takes dynamicId, which may still
     * be null.
     */
    private fun addSharePar(coursePlayCommand: CoursePlayCommand) {
        if (null != shareUserId) {
            val tAccount = shareUserId!!
            val shareSource = ShareSource()
            shareSource.bizId = dynamicId
            shareSource.sharedAccountId = tAccount
            coursePlayCommand.shareSource = shareSource
        }
    }

    /**
     * On each scroll it keeps the pinned tab bar, the selected tab, the comment display logging,
     * the title bar fade and comment paging in step with the vertical offset t. The rank check
     * runs before the comment check, so the comment tab wins when both lines have been passed.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        binding.scrollView.setOnObservableScrollViewListener { l, t, oldl, oldt ->
            if (binding.courseCommentTabView.visibility == View.VISIBLE) {
                // The fixed tab bar shows once the in-page tab bar passes under the title bar. The
                // line is the tab bar's top minus the title bar height.
                val compeletLineTop =
                    binding.courseCommentTabView.top - binding.layoutGradientTitle.measuredHeight
                binding.courseCommentTabViewFixed.hideShowView(compeletLineTop, t)
            }
            mCourseRankFragment?.let {
                if (!isUserClickTab) {
                    val rankContainer = it.container as? ViewGroup
                    val child = rankContainer?.getChildAt(0)
                    if (child != null) {
                        // Rank line = container top − title height + first child's top margin −
                        // fixed tab bar height. Example: top 1200, title 100, margin 20, tab 80
                        // give 1040. A t of 1040 or more selects rank (1); less selects detail
                        // (0).
                        val rankLineTop =
                            it.container!!.top - binding.layoutGradientTitle.measuredHeight +
                                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                    binding.courseCommentTabViewFixed.measuredHeight
                        if (t >= rankLineTop) {
                            binding.courseCommentTabView.selectTab(1)
                            binding.courseCommentTabViewFixed.selectTab(1)
                        } else {
                            binding.courseCommentTabView.selectTab(0)
                            binding.courseCommentTabViewFixed.selectTab(0)
                        }
                    }
                }
            }

            mCourseDetailCommentFragment?.let {
                //根据滚动位置切换选中的tab
                if (!isUserClickTab) {
                    val commentContainer = it.container as? ViewGroup
                    val child = commentContainer?.getChildAt(0)
                    if (child != null) {
                        val commentLineTop =
                            it.container!!.top - binding.layoutGradientTitle.measuredHeight +
                                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                    binding.courseCommentTabViewFixed.measuredHeight
                        if (t > commentLineTop - DensityUtils.getScreenHeight(this@NewCourseDetailActivity)) {
                            if (!isDisplayComment) {
                                viewModel.displayComment()
                                isDisplayComment = true
                            }
                        } else {
                            isDisplayComment = false
                        }
                        // Past the comment line, selects comments. Before it, falls back to detail
                        // only when there is a rank fragment that needShow reports as hidden;
                        // otherwise the rank check above decides.
                        if (t >= commentLineTop) {
                            binding.courseCommentTabView.selectTab(2)
                            binding.courseCommentTabViewFixed.selectTab(2)
                        } else if (mCourseRankFragment?.needShow() == false) {
                            binding.courseCommentTabView.selectTab(0)
                            binding.courseCommentTabViewFixed.selectTab(0)
                        }
                    }
                }
            }
            binding.layoutGradientTitle.onObservableScrollViewListener(l, t, oldl, oldt)
            //滚动到底部时加载下一页评论
            if (!binding.scrollView.canScrollVertically(1)) {
                mCourseDetailCommentFragment?.loadMore()
            }
        }
    }

    /**
     * Stores the detail and takes the content id from it. It then builds the header, the fragments
     * and the button in that order, applies the one-shot detail and rank scroll targets, and picks
     * the training plan schedule.
     */
    private fun initCourseData(detailInfo: NewCourseDetailInfo) {
        mCourseDetailInfo = detailInfo
        mContentId = mCourseDetailInfo!!.contentInfo.contentId
        viewModel.setCourseDetailInfo(detailInfo)

        // mCommonMap记录contentType和contentId
        mCommonMap["content_type"] = detailInfo.contentInfo.contentType
        mCommonMap["content_id"] = "" + detailInfo.contentInfo.contentId

        initHeader()
        initFragment()
        initBottomButton()

        autoScrollDetail()
        autoScrollRank()

        viewModel.setFriendsChallengeStatus(detailInfo.isFriendChallenge())
        // Plan selection runs only when no userPlanId came from the intent. With no scheduleId the
        // first plan's ids are used. With a scheduleId, the plan that has a matching scheduleId
        // supplies userPlanId; the last match wins, and with no match userPlanId stays null.
        if (detailInfo.trainingPlanList != null) {
            if (detailInfo.trainingPlanList?.isNotEmpty() == true) {
                if (viewModel.userPlanId == null) {
                    if (viewModel.scheduleId == null) {
                        //默认取第一个计划日程
                        viewModel.userPlanId = detailInfo.trainingPlanList.getSafe_2(0)?.userPlanId
                        viewModel.scheduleId = detailInfo.trainingPlanList.getSafe_2(0)?.scheduleId
                    } else {
                        //跳转到指定的计划日程ID
                        detailInfo.trainingPlanList!!.forEach { info ->
                            if (viewModel.scheduleId == info.scheduleId) {
                                viewModel.userPlanId = info.userPlanId
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the title bar and the background for each content kind through courserCase, then marks
     * the heart when the content is a favorite, and finally (re)starts the recommendation
     * carousel.
     */
    private fun initHeader() {
        mCourseDetailInfo.courserCase(
            course = {
                initCommonHeader(it)
            },
            video = {
                val titleBar = binding.layoutGradientTitle
                titleBar.setWhiteIcon(false)
                titleBar.mHeartImg.visible()
                titleBar.mShareImg.visible()
            },
            interaction = {
                val titleBar = binding.layoutGradientTitle
                titleBar.setWhiteIcon(false)
                showDownload()
                titleBar.mHeartImg.visible()
                titleBar.mShareImg.visible()
            },
            preview = {
                binding.layoutGradientTitle.setWhiteIcon(false)
                binding.imgCourseDetail.gone()
                binding.imgCombinationCourseDetail.visible()
                binding.vCombination1.visible()
                binding.vCombination2.visible()
            },
            live = { detail ->
                val titleBar = binding.layoutGradientTitle
                if (binding.scrollView.scrollY <= 0) {
                    // White icons are set only while the page is not scrolled. The background uses
                    // bgImage when present, otherwise the first category's liveBg; with no
                    // category the background is left unchanged.
                    titleBar.setWhiteIcon()
                }
                titleBar.mShareImg.visible()
                detail.contentInfo.categories?.getOrNull(0)?.let { bean ->
                    detail.contentInfo.bgImage?.let { url ->
                        binding.imgCourseBg.loadDefault(url)
                    } ?: binding.imgCourseBg.setImageResource(bean.liveBg())
                }
            },
            challenge = {
                initCommonHeader(it)
            },
        )

        // Only a true flag sets the heart; false or null leaves the heart as it is.
        mCourseDetailInfo?.favoriteOverview?.isFavorite?.let {
            if (it) binding.layoutGradientTitle.mHeartImg.setHearted(true)
        }

        initRecommend()
    }

    /**
     * Carousel timer. It is cancelled on rebuild and in onStop but not set to null, which lets
     * onStart tell that a carousel had been running.
     */
    private var recommendTimer: Timer? = null

    /**
     * Cancels any running timer first so that rebuilds and onStart do not stack timers. User
     * swipes are disabled because the timer drives the pager.
     */
    private fun initRecommend() {
        recommendTimer?.cancel()
        val detailInfo = mCourseDetailInfo ?: return
        binding.vpRecommendReasons.isUserInputEnabled = false
        val recommendList = detailInfo.recommendationReasons?.toMutableList()
        // With no reasons, non-live content that has joined users shows the default adapter.
        // Otherwise no adapter is set here.
        if (recommendList.isNullOrEmpty()) {
            //直播课不展示加入的用户
            if (!detailInfo.isLive()) {
                val joinedUsers = mCourseDetailInfo?.joinedUsers
                if (!joinedUsers.isNullOrEmpty()) {
                    binding.vpRecommendReasons.adapter = RecommendReasonDefaultAdapter(this, detailInfo)
                }
            }
        } else {
            // For a looping carousel the last reason is copied to the front: [A,B,C] becomes
            // [C,A,B,C] and starts at index 1 (A). At index 3 the timer jumps without animation to
            // 0, which shows the same C, and then animates to A.
            if (recommendList.size > 1) {
                //首位补上最后一条，用于循环轮播
                recommendList.add(0, recommendList.last())
                startRecommendTimer(recommendList)
            } else {
                // A single reason never rotates, so its display is logged once here.
                recommendList.first().code?.let {
                    viewModel.displayRecommend(it)
                }
            }
            binding.vpRecommendReasons.adapter = RecommendReasonAdapter(this, recommendList, viewModel)
            if (recommendList.size > 1) { //重建时恢复上一次显示的位置，否则从1开始
                // Restores the position stored before the rebuild when it still fits the new list,
                // otherwise starts at 1, the first real reason.
                val pos =
                    if (recommendPosition != -1 && recommendList.size > recommendPosition) recommendPosition else 1
                binding.vpRecommendReasons.setSafeCurrentItem(pos)
            }
        }
    }

    /**
     * Every 3 seconds, after an initial 3 seconds, posts a step to the pager. The Timer runs on
     * its own thread, and post moves the work to the main thread, where the page is checked first
     * because the timer may fire after it closes.
     */
    private fun startRecommendTimer(list: List<RecommendationReasons>) {
        val size = list.size
        val viewPager = binding.vpRecommendReasons
        recommendTimer = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    viewPager.post {
                        if (isDestroyed || isFinishing) return@post
                        val current = viewPager.currentItem
                        val target = if (current >= size - 1) {
                            viewPager.setSafeCurrentItem(0)
                            1
                        } else {
                            current + 1
                        }
                        recommendPosition = target
                        scrollHelper.setCurrentItem(target)
                        list.getOrNull(target)?.code?.let { code ->
                            viewModel.displayRecommend(code)
                        }
                    }
                }
            }, 3000L, 3000L)
        }
    }

    /**
     * Applies the comment scroll target (2) once and resets it. The comment fragment's listener
     * calls it, unlike the other two targets, which initCourseData and the series path apply
     * directly.
     */
    internal fun autoScrollComment() {
        if (mAutoScrollToLocation == 2) {
            mAutoScrollToLocation = 0
            locateComment()
        }
    }

    /**
     * Applies the detail scroll target (1) once and resets it.
     */
    private fun autoScrollDetail() {
        if (mAutoScrollToLocation == 1) {
            mAutoScrollToLocation = 0
            locateCourseDetail()
        }
    }

    /**
     * Applies the rank scroll target (3) once and resets it.
     */
    private fun autoScrollRank() {
        if (mAutoScrollToLocation == 3) {
            mAutoScrollToLocation = 0
            locateRank()
        }
    }

    /**
     * Current countdown subscription. Each new countdown disposes the previous one in onSubscribe,
     * and onStop disposes it too.
     */
    private var liveTimerObserver: RxDisposable? = null

    /**
     * 直播课按钮：
     * 直播已结束：不可点击
     * 开播前5分钟内：未连接显示去连接，否则显示开始上课
     * 更早：显示距离开播时间
     */
    private fun initLiveButton(textView: TextView) {
        // Times are epoch milliseconds. time is how long until liveStartTime, and is negative once
        // the live has started.
        val detailInfo = mCourseDetailInfo ?: return
        val liveInfo = detailInfo.liveInfo ?: return

        val now = System.currentTimeMillis()
        val time = liveInfo.liveStartTime - now
        val isEnd = liveInfo.isEnded()
        if (isEnd) {//直播课结束了
            textView.text = getString(2132018773)
            textView.isEnabled = false
        } else {
            // Example: a start 4 minutes away gives 240000, under 300000, so the live branch runs;
            // 10 minutes away gives 600000 and goes to showLastTime.
            if ((time) < 5 * 60 * 1000) {
                //5分钟内就视为直播中
                if (!DeviceConnectHelper.getInstance().isConnected() && !UserSettingsStore.getInstance().enableFreeSportModel) {
                    // When not connected and not in free sport, it switches the state to
                    // Disconnect instead of setting the text here.
                    updateButtonText(ButtonStat.Disconnect)
                } else {
                    textView.text = getString(2132019760)
                    textView.isEnabled = true
                }
            } else {
                textView.isEnabled = true
                showLastTime(textView, time)
            }
        }
        // Posts the content id and the reservation flag so that observers of live_button_status
        // can match the page's live state.
        EventBus.get("live_button_status").post(
            Pair(
                mCourseDetailInfo?.contentInfo?.contentId,
                liveInfo.reserved
            )
        )

        // Free sport mode overrides the result above: the button is always enabled, and it is
        // deselected for content that is not a free sport course.
        if (UserSettingsStore.getInstance().enableFreeSportModel) {
            textView.setBackgroundResource(R.drawable.bg_btn_course_detail_free_sport)
            textView.isEnabled = true
            if (mCourseDetailInfo?.isFreeSportCourse() == false) {
                textView.isSelected = false
            }
        }
    }

    /**
     * More than 24 hours ahead, it shows the reserved or unreserved text and schedules itself for
     * when exactly 24 hours remain. Within 24 hours it starts the per-second countdown. Example:
     * 30 hours ahead waits 6 hours, then calls itself with 24 hours. A time of zero or less does
     * nothing.
     */
    private fun showLastTime(textView: TextView, time: Long) {
        if (time in 1L..24 * 60 * 60 * 1000) {
            startLastTimer(textView, time)
        } else if ((time - 24 * 60 * 60 * 1000) > 0) {
            val liveInfo = mCourseDetailInfo?.liveInfo
            val isReserved = liveInfo?.reserved ?: false
            textView.text = if (isReserved) getString(2132017669) else getString(2132018764)
            CoroutinesUtils.runOnUiThreadDelay(lifecycleScope, time - 24 * 60 * 60 * 1000) {
                showLastTime(textView, 24 * 60 * 60 * 1000L)
            }
        }
    }

    /**
     * Emits timeAll/1000 + 1 ticks, one per second, and maps tick n to timeAll − n·1000. Example:
     * 5500 ms gives 6 ticks showing 5500, 4500, … 500, and then onComplete switches the button to
     * Live.
     */
    private fun startLastTimer(textView: TextView, timeAll: Long) {
        val seconds = timeAll / 1000 + 1L
        io.reactivex.Observable.interval(
            0, 1, TimeUnit.SECONDS
        ).take(seconds)
            .observeOn(AndroidSchedulers.mainThread())
            .map { aLong -> timeAll - aLong * 1000 }
            .subscribeOn(RxSchedulers.io())
            .subscribe(object : RxObserver<Long> {
                override fun onSubscribe(d: RxDisposable) {
                    //需要先停止之前的监听
                    if (liveTimerObserver != null && !liveTimerObserver!!.isDisposed) {
                        liveTimerObserver!!.dispose()
                    }
                    liveTimerObserver = d
                }

                override fun onNext(time: Long) {
                    // Ticks keep arriving after the page closes until onStop disposes them, so the
                    // activity is checked before any view is touched.
                    if (!ObjectUtils.isNotNull(this@NewCourseDetailActivity)) {
                        return
                    }
                    if (time < 0) {
                        return
                    }
                    val liveInfo = mCourseDetailInfo?.liveInfo ?: return
                    textView.text = SpannableStringBuilder()
                        .append(
                            if (liveInfo.reserved)
                                getString(2132017669)
                            else getString(2132018764)
                        )
                        .append(
                            "\n" + getString(
                                2132019757,
                                TimeFormatUtils.formatToHourMinSecWithCh(time)
                            ),
                            AbsoluteSizeSpan(DensityUtils.dp2px(AppContext.getContext(), 10)),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    // Each tick checks the remaining time against the clock. Once 5 minutes or
                    // less remain, the button switches to Live, which reruns initLiveButton and
                    // takes its live branch.
                    val now = System.currentTimeMillis()
                    val gapTime = liveInfo.liveStartTime - now
                    if (gapTime <= 300000) {
                        updateButtonText(ButtonStat.Live)
                    }
                }

                override fun onError(e: Throwable) {}

                // When the countdown ends, the live button is evaluated again, but only if the
                // page is still alive.
                override fun onComplete() {
                    if (!isDestroyed && !isFinishing) {
                        updateButtonText(ButtonStat.Live)
                    }
                }
            })
    }

    /**
     * Challenge dialog that is currently shown. refreshResume updates it, and onDestroy dismisses
     * it.
     */
    private var pkDialog: BasePopupView? = null

    private var mPrevPage: String? = null // 记录上一个跳转来源
    /**
     * From the "KeyExtrasMsg" extra. onDestroy posts a download or downloading event when it
     * matches one of two known tags, ignoring case.
     */
    private var mDownLoadTag: String? = null

    /**
     * Wires the view model events, the title bar buttons, the retry view, the challenge tip and
     * both tab bars. initData calls it only once.
     */
    private fun initListener() {
        // Start tap. Content that needs membership routes to the buy or unfreeze flows. Otherwise
        // it goes to free sport mode, to startLive for live content, or to checkStartCourse with
        // the family flag cleared.
        viewModel.mUc.mStartCourse.observe(this) {
            if (viewModel.needMember()) {
                // Mini users on live content go to the member purchase; frozen members go to
                // unfreeze; everyone else goes to the member page, which is also logged.
                if (UserInfoManager.getInstance().personalInfo.isMini
                    && mCourseDetailInfo.isLive()
                ) {
                    MemberBuyHelper.memberBuy(this@NewCourseDetailActivity, pageName())
                } else {
                    if (UserInfoManager.getInstance().personalInfo.isFrozenMember) {
                        UnFreezeHelper.unFreezeMember()
                    } else {
                        MemberNavigation.jumpToBuMember()
                        viewModel.logActiveMemberStartCourse()
                    }
                }
            } else {
                if (UserSettingsStore.getInstance().enableFreeSportModel) {
                    startFreeSport(it)
                    viewModel.logFreeSportStartCourse()
                    return@observe
                }
                val isLiveCourse = mCourseDetailInfo.isLive()
                if (isLiveCourse) {
                    startLive(it)
                } else {
                    mIsPlayWithFamily = false
                    checkStartCourse(it)
                }
            }
        }

        val familyPractice = viewModel.mUc.mFamilyPractice
        // The callback sets the flag back to false after running, so each time the view model sets
        // it to true, family practice starts exactly once.
        familyPractice.addOnPropertyChangedCallback(FamilyPracticeCallback(familyPractice) {
            familyPractice()
        })

        viewModel.mUc.mFriendChallengeDialog.observe(this) {
            // Builds the friend dialog or the no-friend dialog from the event map.
            // isDestroyOnDismiss releases the dialog once it closes, and pkDialog keeps the latest
            // one.
            val isFollower = it["isFollower"] as Boolean
            val pageName = it["pageName"] as String
            @Suppress("UNCHECKED_CAST")
            val dataList = it["dataList"] as List<FollowerAsyncPkCandidate>
            val dialog: BaseChallengeDialog = if (isFollower) {
                ChallengeFriendDialog(
                    this,
                    dataList,
                    viewModel,
                    pageName
                )
            } else {
                ChallengeNoFriendDialog(
                    this,
                    dataList,
                    viewModel,
                    pageName
                )
            }
            pkDialog = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(dialog)
                .show()
        }

        binding.layoutGradientTitle.apply {
            val heartImg = binding.layoutGradientTitle.mHeartImg
            heartImg.setOnHeartListener { isFavorite -> favoriteOperate(isFavorite) }

            mShareImg.setOnClickListener(SafeClickListener { share() })
            mDownloadImg.setOnClickListener(SafeClickListener { download() })
            mLeftBtn.setOnClickListener(SafeClickListener { onBackPressed() })
        }

        binding.vErrorRetry.reLoadData { requestCourseDetail(false) }

        // Shows the challenge tip only when the challenge entry is shown, the stored tip flag is
        // set, and the button is neither buy-member nor update-version. It then opens the
        // challenge flow after one second and clears the stored flag so the tip does not come back
        // while that flag stays false.
        viewModel.mShowFriendsChallenge.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val buttonType = viewModel.mButtonVisibleType.get()
                if (viewModel.mShowFriendsChallenge.get() && CourseSpConfig.keyChallengeFriendsTips &&
                    buttonType != CourseDetailBtnType.BUY_MEMBER &&
                    buttonType != CourseDetailBtnType.NOT_SUPPORT_VERSION_UPDATE
                ) {
                    binding.stubChallengeTips.viewStub?.inflate()
                    lifecycleScope.launch {
                        delay(1000)
                        friendChallenge()
                    }
                    CourseSpConfig.keyChallengeFriendsTips = false
                }
            }
        })
        // Both tab bars share the same handlers, so a tap on either one scrolls and selects the
        // same way.
        initTabViewClick(binding.courseCommentTabView)
        initTabViewClick(binding.courseCommentTabViewFixed)
    }

    /**
     * When this is the only detail page in the activity stack, it turns the quick-back tip on
     * again, so a new stack of detail pages can show it once more.
     */
    private fun resetQuickBackTips() {
        val activityStack = appManager.activityStack
        val pageList = arrayListOf<NewCourseDetailActivity>()

        activityStack.forEach { e ->
            if (e is NewCourseDetailActivity) {
                pageList.add(e)
            }
        }
        if (pageList.size == 1) {
            CourseSpConfig.quickBackTips = true
        }
    }

    /**
     * Books the live course whether or not the guide check succeeds. On error the guide is null,
     * so gotoGuide opens nothing.
     */
    private fun checkNeedGuide() {
        CommonRepository.checkNeedGuide(object : ApiCallback<GuidBean>() {
            override fun onSuccess(orderInfo: GuidBean?) {
                super.onSuccess(orderInfo)
                bookCourse(orderInfo)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                bookCourse(null)
            }
        })
    }

    /**
     * 根据连接状态判断课程开始条件
     */
    private fun checkStartCourse(courseParam: CourseParam? = null) {
        // Family practice takes priority. When connected, Retry sends the course id again instead
        // of starting, and any other state starts the course. When not connected, it opens the
        // device manager and sets the flag for the onResume reload.
        val isConnected = DeviceConnectHelper.getInstance().isConnected()

        val detailInfo = mCourseDetailInfo ?: return

        when {
            mIsPlayWithFamily -> {
                courseModel.startFamilyPractice(
                    viewModel, detailInfo, mSpecialTopicID,
                    true
                )
            }
            isConnected -> {
                if (buttonstat == ButtonStat.Retry) {
                    viewModel.logStartContentPreview()
                    sendCourseIdToVirgo()
                } else {
                    viewModel.logStartContent()
                    startCourse(courseParam)
                }
            }
            else -> {
                viewModel.logConnectDevice()
                DeviceConnectHelper.getInstance().startDeviceManager(this, true)
                refreshToConnectVirgo = true
            }
        }
    }

    /**
     * Needs a connected device at version 1210 or above. With no connected device it returns
     * silently after logging; an older device gets a toast.
     */
    private fun familyPractice() {
        viewModel.logStartCoop()
        mCourseDetailInfo?.contentInfo?.let {
            CourseDetailLog.startCoop(it.contentType, it.contentId.toString())
        }
        val deviceListInfo = DeviceConnectHelper.getInstance().connectedDevice ?: return
        if (deviceListInfo.currentVersion >= 1210L) {
            mIsPlayWithFamily = true
            checkStartCourse()
        } else {
            ToastUtils.showToast(R.string.update_virgo_tip)
        }
    }

    /**
     * Adds the topic id, and the plan and schedule ids when a plan is chosen, to the param before
     * handing it to CoursePlayManager. A null param does nothing.
     */
    private fun startCourse(courseParam: CourseParam?) {
        if (isFinishing || isDestroyed || mCourseDetailInfo == null || courseParam == null) return
        if (mSpecialTopicID != null) { //专题id
            courseParam.specialTopicId = mSpecialTopicID
        }
        if (viewModel.userPlanId != null) {
            courseParam.userPlanId = viewModel.userPlanId
            courseParam.scheduleId = viewModel.scheduleId
        }
        CoursePlayManager.instance.intoCoursePlay(courseParam)
        return
    }

    /**
     * Content that does not support free sport only gets a toast. Otherwise the param is tagged
     * with bizType TRAVEL_MODE and handed to free sport.
     */
    private fun startFreeSport(courseParam: CourseParam?) {
        if (!mCourseDetailInfo.isSupportFreeSport()) {
            ToastUtils.showToast(getString(R.string.nonsupport_free_sport))
            return
        }
        if (isFinishing || isDestroyed || mCourseDetailInfo == null || courseParam == null) return
        if (mSpecialTopicID != null) { //专题id
            courseParam.specialTopicId = mSpecialTopicID
        }
        courseParam.bizType = "TRAVEL_MODE"
        CoursePlayManager.instance.intoFreeSport(courseParam)
    }

    /**
     * The icon is made visible only when connected and a member. downloadTask runs either way, but
     * it returns unless the icon is visible.
     */
    private fun showDownload() {
        val isConnected = DeviceConnectHelper.getInstance().isConnected()
        val isUserMember = UserInfoManager.getInstance().personalInfo.isUserMember
        if (isConnected && isUserMember) {
            binding.layoutGradientTitle.mDownloadImg.visible()
        }
        downloadTask()
    }

    /**
     * 点击下载
     */
    private fun download() {
        // Needs device version 1190 or above and a download that is not already complete. It shows
        // loading, creates the download, and on success starts polling. The disk-space error,
        // matched on errorMsg ignoring case, opens the storage dialog; any other error toasts the
        // error code and resets the icon.
        val detailInfo = mCourseDetailInfo ?: return
        viewModel.logDownload()
        val deviceListInfo = DeviceConnectHelper.getInstance().connectedDevice ?: return
        if (deviceListInfo.currentVersion < 1190L) {
            //设备版本过低，提示升级
            ToastUtils.showToast(R.string.update_virgo_tip)
            return
        }
        //已下载完成时提示课程已下载
        if (binding.layoutGradientTitle.mDownloadImg.isCompleted()) {
            ToastUtils.showToast(2132018005)
            return
        }
        binding.layoutGradientTitle.mDownloadImg.loading()
        CourseDownloadRepository.createDownload(
            detailInfo.contentInfo.id,
            detailInfo.contentInfo.contentType,
            detailInfo.contentInfo.contentId.toString(),
            object : JsonResponseCallback<DownloadInfo?>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    if (!isFinishing && !isDestroyed) {
                        binding.layoutGradientTitle.mDownloadImg.normalStatus()
                        if ("insufficient_disk_space".equals(errorMsg, ignoreCase = true)) {
                            showMemoryFullDialog()
                        } else {
                            ToastUtils.showToast(errorCode)
                        }
                    }
                }

                override fun onSuccess(data: DownloadInfo?) {
                    if (!isFinishing && !isDestroyed) {
                        ToastUtils.showToast(2132018004)
                        downloadTask()
                    }
                }
            })
    }

    /**
     * True while a status poll is running. downloadTask returns while it is set; it is cleared on
     * a poll error or when the icon reports that it is done.
     */
    internal var startDownload: Boolean = false

    /**
     * Polls the download state of this single content id and gives the first entry to the download
     * icon. An empty download list gives the icon null.
     */
    private fun downloadTask() {
        val detailInfo = mCourseDetailInfo ?: return
        if (startDownload) {
            return
        }
        if (binding.layoutGradientTitle.mDownloadImg.visibility != View.VISIBLE) {
            return
        }
        val instance = DeviceConnectHelper.getInstance()
        val deviceListInfo = instance.connectedDevice ?: return
        val isUserMember = UserInfoManager.getInstance().personalInfo.isUserMember
        // One poll at a time (startDownload stays true while it runs), and only for a visible icon, a
        // connected device at 1190 or above, and a member.
        if (deviceListInfo.currentVersion >= 1190L && instance.isConnected() && isUserMember) {
            val contentId = ArrayList<Long>()
            contentId.add(detailInfo.contentInfo.contentId)
            CourseDownloadRepository.pollMultiDownload(contentId, 0, object : JsonResponseCallback<CourseDownload?>() {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    if (!isFinishing && !isDestroyed) {
                        startDownload = false
                        ToastUtils.showToast(errorCode)
                    }
                }

                override fun onSuccess(data: CourseDownload?) {
                    if (!isFinishing && !isDestroyed) {
                        startDownload = true
                        val downloadInfo = data?.downloads?.run {
                            var downloadInfo: DownloadInfo? = null
                            if (this.size > 0) {
                                downloadInfo = this[0]
                            }
                            return@run downloadInfo
                        }
                        binding.layoutGradientTitle.mDownloadImg.setDownloadInfo(
                            downloadInfo?.let {
                                CourseDownloadView.DownloadInfo(
                                    it.state,
                                    it.pdl
                                )
                            }) {
                            // Done, or nothing downloading: the poll stops, and a new download polls again.
                            startDownload = false
                            CourseDownloadRepository.stopPoll()
                        }
                    }
                }
            })
        }
    }

    /**
     * The positive button opens download management only while a device is connected; otherwise it
     * shows a toast.
     */
    private fun showMemoryFullDialog() {
        CommonDialog.Builder(this).setTitle(2132018678).setContent(2132018679)
            .setNegativeButton(2132017612)
            .setPositiveButton(2132018867, object : DialogMenuProvider.OnMenuClickListener {
                override fun onClick(dialog: CommonDialog) {
                    if (DeviceConnectHelper.getInstance().isConnected()) {
                        startActivity(DownLoadManageActivity::class.java)
                    } else {
                        ToastUtils.showToast(2132018684)
                    }
                }
            }).show()
    }

    /**
     * Opens the Flutter remind guide only for a first calendar add where at least one of
     * mobileRemind and slimRemind is off and workoutRemindSetGuide is set. The guide goes into the
     * link as Gson JSON.
     */
    fun gotoGuide(guide: GuidBean?) {
        if (guide != null && (!guide.mobileRemind || !guide.slimRemind) && guide.firstTimeAddCalendar) {
            val isAuthorize = guide.workoutRemindSetGuide
            if (isAuthorize) {
                TaurusRouter.open(
                    AppContext.getContext(),
                    "sysato://flutter/remind_guide?sourcePage=${pageName()}&courseMode=live&guideJson=${
                        Gson().toJson(
                            guide
                        )
                    }"
                )
            }
        }
    }

    /**
     * After booking succeeds, the detail is reloaded so the reserved state shows, and then the
     * guide may open.
     */
    private fun bookCourse(guide: GuidBean?) {
        viewModel.logBookLive()
        val info = mCourseDetailInfo ?: return
        TaurusRepository.getInstance()
            .bookLiveCourse(info.contentInfo.id, object : ApiCallback<Any>(viewModel) {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    requestCourseDetail(false)
                    gotoGuide(guide)
                }
            })
    }

    /**
     * After cancelling a reservation, the detail is reloaded so the button shows the unreserved
     * state.
     */
    private fun cancelCourse() {
        viewModel.logCancelBook()
        val info = mCourseDetailInfo ?: return
        TaurusRepository.getInstance()
            .cancelLiveCourse(info.contentInfo.id, object : ApiCallback<Any>(viewModel) {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    requestCourseDetail(false)
                }
            })
    }

    /**
     * A failed add sets the heart back to not hearted. The first successful add shows a different
     * toast and records it through LoginManager, so later adds show the normal toast.
     */
    private fun addFavorite() {
        viewModel.logAddFavorite()
        mCourseDetailInfo?.let { data ->
            TaurusRepository.getInstance()
                .addFavorite(data.contentInfo.contentId, object : ApiCallback<Any>(viewModel) {
                    override fun isShowDialog(): Boolean = false

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        binding.layoutGradientTitle.mHeartImg.setHearted(false, true)
                    }

                    override fun onSuccess(data: Any?) {
                        if (LoginManager.getInstance().isFirstAddFav()) {
                            ToastUtils.showToast(resources.getString(R.string.tv_tip_first_add_fav))
                            LoginManager.getInstance().addFav()
                        } else {
                            ToastUtils.showToast(resources.getString(R.string.tv_add_fav_success))
                        }
                    }
                })
        }
    }

    /**
     * 取消收藏
     */
    private fun cancelFavorite() {
        // The callback's own toasts are turned off, so this method shows the success toast and the
        // error message itself, and an error sets the heart back to hearted.
        viewModel.logCancelFavorite()
        mCourseDetailInfo?.let { data ->
            TaurusRepository.getInstance()
                .cancelFavorite(data.contentInfo.contentId, object : ApiCallback<Any>(viewModel) {
                    override fun isShowDialog(): Boolean = false

                    override fun isShowToast(): Boolean = false

                    override fun onSuccess(ignored: Any?) {
                        ToastUtils.showToast(resources.getString(R.string.tv_cancel_fav))
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        super.onError(errorCode, errorMsg)
                        ToastUtils.showToast(errorMsg)
                        binding.layoutGradientTitle.mHeartImg.setHearted(true, true)
                    }
                })
        }
    }

    /**
     * 切换tab选中状态
     * @param position
     */
    private fun selectTab(position: Int) {
        // Keeps the in-page and the fixed tab bars on the same tab.
        binding.courseCommentTabView.selectTab(position)
        binding.courseCommentTabViewFixed.selectTab(position)
    }

    private fun initTabViewClick(courseDetailCommentTabView: CourseDetailCommentTabView) {
        //选项卡
        val tabBinding = courseDetailCommentTabView.binding
        //详情
        tabBinding.courseDetailTab.setOnClickListener(SafeClickListener {
            detailTabClick()
        })
        //排行榜
        tabBinding.courseRankTab.setOnClickListener(SafeClickListener {
            rankTabClick()
        })
        //评论
        tabBinding.courseCommentTab.setOnClickListener(SafeClickListener {
            commentTabClick()
        })
    }

    private fun detailTabClick() {
        onUserClickTab()
        viewModel.logClickDetailTab()
        locateCourseDetail()
        selectTab(0)
    }

    /**
     * Same as the other tabs, but the rank tap is not logged.
     */
    private fun rankTabClick() {
        onUserClickTab()
        locateRank()
        selectTab(1)
    }

    private fun commentTabClick() {
        onUserClickTab()
        viewModel.logClickCommentTab()
        locateComment()
        selectTab(2)
    }

    //点击tab后1秒内不根据滚动位置切换tab
    private fun onUserClickTab() {
        isUserClickTab = true
        // Cancels the previous timer, so rapid taps keep the guard on until one second after the
        // last tap.
        userClickJob?.cancel()
        userClickJob = lifecycleScope.launch {
            delay(1000)
            isUserClickTab = false
        }
    }

    /**
     * Scrolls so that the in-page tab bar sits just under the title bar. It does nothing without a
     * comment fragment or while the tab bar is hidden.
     */
    private fun locateCourseDetail() {
        if (mCourseDetailCommentFragment != null && binding.courseCommentTabView.visibility == View.VISIBLE) {
            binding.scrollView.smoothScrollTo(
                0,
                binding.courseCommentTabView.top - binding.layoutGradientTitle.measuredHeight
            )
        }
    }

    /**
     * Posted so the rank container is laid out and its top is final before the scroll target is
     * computed.
     */
    private fun locateRank() {
        mCourseRankFragment?.container?.let { rankContainer ->
            rankContainer.post {
                if (!isDestroyed && !isFinishing) {
                    binding.scrollView.smoothScrollTo(
                        0,
                        rankContainer.top - binding.layoutGradientTitle.height
                    )
                }
            }
        }
    }

    /**
     * Target = container top − title height + first child's top margin − in-page tab bar height.
     * The post waits for layout, and nothing happens until the container has a child.
     */
    private fun locateComment() {
        if (mCourseDetailCommentFragment != null && binding.courseCommentTabView.visibility == View.VISIBLE) {
            mCourseDetailCommentFragment?.container?.let {
                it.post {
                    if (!isDestroyed && !isFinishing) {
                        if ((it as ViewGroup).childCount > 0) {
                            binding.scrollView.smoothScrollTo(
                                0,
                                it.top - binding.layoutGradientTitle.height +
                                        ((it.getChildAt(0).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                        binding.courseCommentTabView.measuredHeight
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same target as the comment scroll, using the fixed tab bar height, plus the scrollY offset
     * reported by the comment fragment's listener.
     */
    internal fun locationCidItem(scrollY: Int) {
        mCourseDetailCommentFragment?.container?.let {
            it.post {
                if (!isDestroyed && !isFinishing) {
                    if ((it as ViewGroup).childCount > 0) {
                        binding.scrollView.smoothScrollTo(
                            0,
                            it.top - binding.layoutGradientTitle.measuredHeight +
                                    ((it.getChildAt(0).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                    binding.courseCommentTabViewFixed.measuredHeight + scrollY
                        )
                    }
                }
            }
        }
    }

    /**
     * While the live is still waiting, a tap toggles the reservation: reserved cancels it,
     * otherwise the guide check runs and then the booking. Otherwise it uses the normal start
     * check with the family flag cleared.
     */
    private fun startLive(courseParam: CourseParam?) {
        val info = mCourseDetailInfo ?: return
        val liveInfo = info.liveInfo ?: return
        if (liveInfo.isWaiting()) {
            if (liveInfo.reserved) {
                cancelCourse()
            } else {
                checkNeedGuide()
            }
        } else {
            mIsPlayWithFamily = false
            checkStartCourse(courseParam)
        }
    }

    /**
     * 初始化底部start按钮
     */
    private fun initBottomButton() {
        // Sets the button type for each content kind, then styles the button at that type's index.
        // Content that needs membership gets the member text and the unlock background; other
        // content gets the normal background. An index outside the list is skipped.
        val courseDetailInfo = mCourseDetailInfo
        binding.layoutButton.visible()
        courseDetailInfo.courserCase(
            course = {
                if (needShowFamilyBtn()) {
                    viewModel.logCoopView()
                    viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR_FAMILY)
                } else {
                    viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR)
                }
            },
            video = {
                viewModel.setButtonVisibleType(CourseDetailBtnType.NORMAL)
            },
            interaction = {
                viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR)
            },
            preview = {
                viewModel.setButtonVisibleType(CourseDetailBtnType.NORMAL)
            },
            live = {
                initLiveCourseBtn()
            },
            challenge = {
                viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR)
            },
        )

        val buttonType = viewModel.mButtonVisibleType.get()?.btnType ?: CourseDetailBtnType.NORMAL.btnType
        if (startButtonList.size > buttonType && buttonType >= 0) {
            val targetView = startButtonList[buttonType]
            if (viewModel.needMember()) {
                targetView.text = UnFreezeHelper.getMemberTxtTip()
                targetView.setTextColor(ContextCompat.getColor(this, 2131099838))
                targetView.background = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.common_unlock_the_member)
            } else {
                targetView.setTextColor(ContextCompat.getColor(this, 2131099749))
                targetView.background = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.bg_btn_course_detail)
            }
        }
    }

    /**
     * 团报按钮显示条件
     */
    private fun needShowFamilyBtn(): Boolean {
        // True only outside free sport mode, for a multi-training course, for a family member with
        // a connected device; every other case gives false.
        if (UserSettingsStore.getInstance().enableFreeSportModel) {
            return false
        }
        var couponIsFamily = false
        val course = mCourseDetailInfo?.course
        if (course?.multiTraining == true) {
            val userMember = UserInfoManager.getInstance().personalInfo?.userMember
            val isFamily = userMember != null && userMember.isFamily
            if (isFamily && DeviceConnectHelper.getInstance().isConnected()) {
                couponIsFamily = true
            }
        }
        return couponIsFamily
    }

    /**
     * 免费运动模式，设置底部按钮的样式和文案
     */
    private fun initFreeSportButton(targetView: TextView) {
        // The selected state marks support. Unsupported content gets a smaller 10dp hint line
        // under the label.
        targetView.setBackgroundResource(R.drawable.bg_btn_course_detail_free_sport)

        val contentInfo = mCourseDetailInfo?.contentInfo
        val portableSportMode = contentInfo?.portableSportMode
        val buttonText: CharSequence
        if (mCourseDetailInfo.isSupportFreeSport()) {
            targetView.isSelected = true
            buttonText = getString(R.string.start_free_sport)
        } else {
            targetView.isSelected = false
            buttonText = SpannableStringBuilder()
                .append(getString(R.string.start_free_sport))
                .append(
                    "\n" + getString(R.string.start_free_sport_hint),
                    AbsoluteSizeSpan(DensityUtils.dp2px(AppContext.getContext(), 10)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }

        targetView.text = buttonText
    }

    /**
     * 根据直播课状态获取直播按钮状态
     */
    private fun initLiveCourseBtn() {
        // Works from the view model's detail. Living or waiting gives NORMAL; ended with a
        // playback gives VIEW_PLAY_BACK; no series gives other live courses; a series gives the
        // newest course when its latest id is non-zero, else other live courses. Without liveInfo,
        // interaction content leaves the type unchanged.
        val originCourseDetailInfo = viewModel.mCourseDetailInfo.get()
        if (originCourseDetailInfo != null) {
            val liveInfo = originCourseDetailInfo.liveInfo
            if (liveInfo != null) {
                if (liveInfo.isLiving() || liveInfo.isWaitingStatus()) {
                    viewModel.setButtonVisibleType(CourseDetailBtnType.NORMAL)
                } else if (liveInfo.hasPlayback) { //课程结束有回放
                    viewModel.setButtonVisibleType(CourseDetailBtnType.VIEW_PLAY_BACK)
                } else if (originCourseDetailInfo.series == null) {
                    viewModel.setButtonVisibleType(CourseDetailBtnType.VIEW_OTHER_LIVE_COURSE)
                } else {
                    //系列课：有最新课程时查看最新课程
                    val latestContentId = originCourseDetailInfo.series!!.seriesLatestContentId
                    if (latestContentId != null && latestContentId != 0L) {
                        viewModel.setButtonVisibleType(CourseDetailBtnType.VIEW_NEWLY_LIVE_COURSE)
                    } else {
                        viewModel.setButtonVisibleType(CourseDetailBtnType.VIEW_OTHER_LIVE_COURSE)
                    }
                }
            } else if (!originCourseDetailInfo.isInteraction()) { //互动课不处理
                viewModel.setButtonVisibleType(CourseDetailBtnType.NORMAL)
            }
        } else {
            viewModel.setButtonVisibleType(CourseDetailBtnType.NORMAL)
        }
    }

    /**
     * Opens the share dialog with the content id, the name and the first overview. Each kind
     * handled by courserCase here uses COURSE_V2.
     */
    private fun share() {
        val detailInfo = mCourseDetailInfo ?: return

        var shareType = "COURSE_V2"
        detailInfo.courserCase(
            course = {
                shareType = "COURSE_V2"
            },
            video = {
                shareType = "COURSE_V2"
            },
            interaction = {
                shareType = "COURSE_V2"
            },
            live = {
                shareType = "COURSE_V2"
            },
        )

        viewModel.logShare()
        ShareDialog.create(
            this@NewCourseDetailActivity,
            shareType,
            detailInfo.contentInfo.contentId.toString(),
            detailInfo.contentInfo.name,
            detailInfo.contentInfo.overviews.getSafe(0)
        )
    }

    /**
     * 更新底部开始上课按钮
     */
    fun updateButtonText(buttonstat: ButtonStat) {
        // Content that needs membership keeps the member styling from initBottomButton, so no
        // state is applied and buttonstat is not updated.
        if (viewModel.needMember()) {
            return
        }
        this.buttonstat = buttonstat
        val type = viewModel.mButtonVisibleType.get() ?: CourseDetailBtnType.NORMAL
        val targetView = startButtonList.getSafe_2(type.btnType)
        when (buttonstat) {
            // For non-live course or training movement content, the download icon may show and the
            // type becomes family or calendar. Live and other content go through
            // initLiveCourseBtn. The text is then the live logic, the challenge label or the
            // normal start label.
            ButtonStat.Start -> {
                val liveCourseCheck = mCourseDetailInfo.isLive()
                if (mCourseDetailInfo.isCourse() || mCourseDetailInfo.isTrainingMovement()) {
                    if (!liveCourseCheck) {
                        showDownload()
                    }
                }
                if (needShowFamilyBtn() && !liveCourseCheck) {
                    viewModel.logCoopView()
                    viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR_FAMILY)
                } else if ((mCourseDetailInfo.isCourse() || mCourseDetailInfo.isTrainingMovement()) && !liveCourseCheck
                ) {
                    viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR)
                } else {
                    initLiveCourseBtn()
                }

                targetView?.let {
                    if (liveCourseCheck) {
                        initLiveButton(it)
                    } else if (mCourseDetailInfo.isChallenge()) {
                        it.text = getString(2132019749)
                        it.isEnabled = true
                    } else {
                        it.text = getString(2132019760)
                        it.isEnabled = true
                    }
                }
            }

            ButtonStat.Live -> {
                targetView?.let { initLiveButton(it) }
            }

            ButtonStat.Retry -> {
                targetView?.let {
                    it.text = "" + getString(2132018049)
                    it.isEnabled = true
                }
            }

            ButtonStat.FreeSport -> {
                targetView?.let { initFreeSportButton(it) }
            }

            // Without a device the download icon is hidden. The type is reset the same way as for
            // Start, but without family, and the text asks to connect, with a separate label for
            // challenges.
            ButtonStat.Disconnect -> {
                binding.layoutGradientTitle.mDownloadImg.gone()
                val cannotRefresh = mCourseDetailInfo.isCourse() ||
                        mCourseDetailInfo.isTrainingMovement()
                if (cannotRefresh && !mCourseDetailInfo.isLive()) {
                    viewModel.setButtonVisibleType(CourseDetailBtnType.CALENDAR)
                } else {
                    initLiveCourseBtn()
                }
                targetView?.let {
                    it.text = if (mCourseDetailInfo.isChallenge()) getString(
                        2132019751
                    ) else getString(2132019752)
                    it.isEnabled = true
                }
            }

            ButtonStat.Loading -> {//发送课程Id等待中
                targetView?.let {
                    it.text = getString(2132018022)
                    it.isEnabled = false
                }
            }
        }
    }

    /**
     * Reuses this instance for a new content. The intent is replaced first so initPreData reads
     * the new extras, and then initData runs; the observers stay registered.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.i("CourseActivity onNewIntent start")
        setIntent(intent)
        initData()
    }

    /**
     * Outside free sport mode, with the socket client and the device connected, an idle message is
     * sent when the appManager lookup returns null. An unreserved live content also posts its id
     * so the reserve list refreshes.
     */
    override fun onBackPressed() {
        val originPage = appManager.getActivity({ }.javaClass)

        //退出页面时，设备已连接则发送idle给virgo
        if (!UserSettingsStore.getInstance().enableFreeSportModel) {
            if (MqttSocketClientManager.getInstance().client.hasConnect()) {
                if (DeviceConnectHelper.getInstance().isConnected()) {
                    if (ObjectUtils.isNull(originPage)) {
                        LogReportBridge.log("send idle from CourseDetailPage")
                        DataSender.startSendData("idle", "", null)
                    }
                }
            }
        }

        val liveInfo = mCourseDetailInfo?.liveInfo

        if (null != liveInfo && !liveInfo.reserved) {
            EventBus.get("refresh_live_reserve_list").post(mContentId)
        }

        super.onBackPressed()
    }

    fun friendChallenge(pageName: String = "content_detail") {
        viewModel.friendChallenge(pageName = pageName)
    }

    /**
     * 添加或刷新页面中的fragment
     */
    private fun showFragment() {
        // Fragments already added are refreshed. New fragments get their arguments and, if
        // needShow is true, a FrameLayout of their own appended to the container, and are
        // committed immediately so the container and views exist for the scroll math. Fragments
        // that do not need showing are not added and keep no container.
        fragmentList.forEach {
            if (it.isAdded) {
                it.refresh(mCourseDetailInfo)
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                it.arguments = it.getCommonBundle(mCourseDetailInfo, pageName())
                if (it.needShow()) {
                    val frameLayout = FrameLayout(this)
                    frameLayout.id = frameLayout.hashCode()
                    binding.layoutFragmentContainer.addView(
                        frameLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    it.container = frameLayout
                    transaction.add(frameLayout.id, it).commitNowAllowingStateLoss()
                }
            }
        }
    }

    private val startCallback = object : SocketResponseListener {
        override fun onSucc(baseRes: BaseRes) {
            if (ObjectUtils.isNull(this@NewCourseDetailActivity)) {
                return
            }
            dismissDialog()
            if (!baseRes.isSucc) {
                CoursePlaySync.getInstance().setSendStartCmd(false)
                ToastUtils.showToast(baseRes.errorMsg)
                onVirgoError(baseRes.errorMsg, baseRes.errorCode)
            } else {
                if (!isDestroyed && !isFinishing) {
                    val ext = Bundle()
                    ext.putBoolean("exit_course_go_preview", true)
                    ext.putSerializable("KeyExtras", mCourseDetailInfo)
                    startActivity(CourseRouter.getCourseActivity(), ext)
                    if (pkDialog?.isShow == true) {
                        pkDialog?.dismiss()
                    }
                }
            }
        }

        override fun onError(errorMsg: String, errorCode: String) {
            CoursePlaySync.getInstance().setSendStartCmd(false)
            ToastUtils.showToast(errorMsg)
            dismissDialog()
            DeviceConnectHelper.getInstance().setConnected(false)
            onVirgoError(errorMsg, errorCode)
        }
    }

    private fun onVirgoError(msg: String?, errorCode: String?) {
        if (errorCode == "live_training_ended") { //直播已结束时刷新数据
            requestCourseDetail(false)
        }
    }

    /**
     * The series path runs only when the series id is non-zero and there is no content id;
     * otherwise the course detail is loaded. Example: series 7 with content 0 loads the series,
     * and any non-zero content loads the course. The page timer is tagged with the path taken.
     */
    private fun requestCourseDetail(showDialog: Boolean = false) {
        val type: String
        if (mSeriesId != null && mSeriesId != 0L && mContentId == 0L) {
            //只有系列id时请求系列课详情
            requestSeriesLiveCourses(showDialog)
            type = "series_live_course"
        } else {
            requestCommonCourseDetail(showDialog)
            type = "course"
        }
        pageMonitor?.setOtherParams(mutableMapOf("type" to type))
    }

    /**
     * Three listed error codes show a dialog that cannot be cancelled and finishes the page. Other
     * errors go to the base handler and the retry view. A null success toasts and finishes.
     */
    private fun requestCommonCourseDetail(showDialog: Boolean = false) {
        TaurusRepository.getInstance().getCourseDetail(mContentId, object : ApiCallback<NewCourseDetailInfo>(viewModel) {
            override fun isShowDialog(): Boolean = showDialog

            override fun onError(errorCode: String?, errorMsg: String?) {
                pageMonitor?.addStepTime("t_course_net")
                if (!isDestroyed && !isFinishing) {
                    if (!"CONTENT_100005".equals(errorCode, true) && !"CONTENT_100006".equals(errorCode, true)
                        && !"CONTENT_100001".equals(errorCode, true)
                    ) {
                        super.onError(errorCode, errorMsg)
                        binding.vErrorRetry.binding.titleBar.setViewPlaceHolderVisibility(true)
                        binding.vErrorRetry.show(errorMsg)
                    } else {
                        //课程已下线
                        val title = resources.getString(2132018724)
                        val dialog = CommonDialog.Builder(this@NewCourseDetailActivity)
                            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                            .setTitle(title)
                            .setPositiveButton(R.string.common_guide_know, object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    finish()
                                }
                            }).create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                    showCompeplete()
                }
            }

            override fun onSuccess(data: NewCourseDetailInfo?) {
                pageMonitor?.addStepTime("t_course_net")
                if (!isDestroyed && !isFinishing) {
                    if (data == null) {
                        ToastUtils.showToast(2132019946)
                        finish()
                        return
                    }
                    // For isMemberMini2 users the permit for this content is fetched first. The
                    // page is built whether that call succeeds or fails, with a null permit on
                    // failure.
                    if (UserInfoManager.getInstance().personalInfo.isMemberMini2) {
                        val contentIds = ArrayList<String>()
                        contentIds.add(mContentId.toString())
                        CommonRepository.coursePermit(contentIds, object : ApiCallback<List<CoursePermit>>(viewModel) {
                            override fun onSuccess(permit: List<CoursePermit>?) {
                                showCompeplete()
                                // One content id is sent, so its permit is the first entry.
                                initCourseInfo(data, permit?.getOrNull(0))
                            }

                            override fun onError(errorCode: String?, errorMsg: String?) {
                                super.onError(errorCode, errorMsg)
                                showCompeplete()
                                initCourseInfo(data)
                            }
                        })
                    } else {
                        showCompeplete()
                        initCourseInfo(data)
                    }
                }
            }
        })
    }

    /**
     * A redirect id switches to that content and loads its course detail. Otherwise a detail
     * holding only the series is built, and the page shows the series section and comments without
     * the bottom button.
     */
    private fun requestSeriesLiveCourses(showDialog: Boolean) {
        val params = HashMap<String, Any?>()
        params["seriesId"] = mSeriesId
        showDialog()
        TaurusRepository.getInstance().getSeriesLiveDetail(params, object : ApiCallback<SeriesLiveDetailResponse>(viewModel) {
            override fun isShowDialog(): Boolean = showDialog

            override fun onComplete() {
                super.onComplete()
                pageMonitor?.addStepTime("t_live_net_complete")
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                pageMonitor?.addStepTime("t_live_net")
                if (!isDestroyed && !isFinishing) {
                    mSkeletonScreen.hide()
                    super.onError(errorCode, errorMsg)
                    binding.vErrorRetry.binding.titleBar.setViewPlaceHolderVisibility(true)
                    binding.vErrorRetry.show(errorMsg)
                }
            }

            override fun onSuccess(response: SeriesLiveDetailResponse?) {
                pageMonitor?.addStepTime("t_live_net")
                if (!isDestroyed && !isFinishing) {
                    if (response == null) {
                        ToastUtils.showToast(2132019946)
                        finish()
                        return
                    }
                    //有跳转课程时直接请求该课程详情
                    val redirectContentId = response.redirectContentId
                    if (redirectContentId != null && redirectContentId != 0L) {
                        mContentId = redirectContentId
                        requestCommonCourseDetail()
                        return
                    }
                    mSkeletonScreen.hide()
                    initView()
                    if (binding.scrollView.scrollY <= 0) {
                        binding.layoutGradientTitle.setWhiteIcon()
                    }
                    binding.imgCourseBg.setImageResource(R.mipmap.icon_series_live_default)
                    removeAllFragments()
                    val info = NewCourseDetailInfo(
                        series = NewCourseDetailInfo.Series(
                            response.id,
                            response.name,
                            response.seriesStatus,
                            response.redirectContentId,
                            response.subscribeInfo
                        )
                    )
                    viewModel.setCourseDetailInfo(info)
                    mCourseDetailInfo = info
                    if (fragmentList.size > 0) {
                        return
                    }
                    if (binding.courseCommentTabView.visibility == View.GONE) {
                        binding.courseCommentTabViewFixed.gone()
                        binding.courseCommentTabView.visible()
                    }
                    fragmentList.add(SeriesLiveFragment.newInstance(false))
                    val commentFragment = CourseDetailCommentFragment()
                    commentFragment.cid = intent.getStringExtra("cid")
                    fragmentList.add(commentFragment)
                    commentFragment.mLocateCommentTag = mAutoScrollToLocation
                    commentFragment.locationListener = object : CommentScrollListener {
                        override fun scrollToComment() {
                            autoScrollComment()
                        }

                        override fun scrollY(scrollY: Int) {
                            locationCidItem(scrollY)
                        }
                    }
                    mCourseDetailCommentFragment = commentFragment
                    showFragment()
                    binding.layoutButton.gone()
                    autoScrollDetail()
                }
            }
        })
    }

    /**
     * Rebuilds the sections in display order: basic info, series, plan, divider, tools, challenge
     * or introduce, live tags, activity, coach, action or link, ability, rank, comments. Without
     * comments both tab bars are hidden; the rank tab follows the rank fragment's needShow.
     */
    private fun initFragment() {
        val courseDetailInfo = mCourseDetailInfo
        if (courseDetailInfo != null) {
            removeAllFragments()
            //fragment未添加，重新添加
            if (fragmentList.size <= 0) {
                if (binding.courseCommentTabView.visibility == View.GONE) {
                    binding.courseCommentTabViewFixed.gone()
                    binding.courseCommentTabView.visible()
                }

                mCourseBasicInfoFragment = if (courseDetailInfo.isLive()) {
                    //直播课
                    CourseDetailLiveBasicInfoFragment()
                } else {//非直播课
                    CourseDetailNormalBasicInfoFragment().apply {
                        subjectId = mSpecialTopicID
                    }
                }

                fragmentList.add(mCourseBasicInfoFragment!!)
                if (courseDetailInfo.series != null) {
                    // The series result dialog flag is used for the first series section only and
                    // then turned off.
                    fragmentList.add(SeriesLiveFragment.newInstance(mShowSeriesLiveDialog))
                    mShowSeriesLiveDialog = false
                }
                if (courseDetailInfo.trainingPlanList != null) {
                    // Logs a display of the plan card with the first plan's ids and the number of
                    // plans.
                    BuriedPointTracker.buriedPointV2("content_detail", "display") {
                        val plan = courseDetailInfo.trainingPlanList?.getSafe_2(0)
                        it["click_id"] = "workout_plan_card"
                        it["workout_plan_id"] = plan?.userPlanId?.toString()
                        it["schedule_id"] = plan?.scheduleId?.toString()
                        it["recommended_number"] = courseDetailInfo.trainingPlanList?.size.toString()
                    }
                    fragmentList.add(CourseDetailPlanFragment())
                }
                //基本信息下面的分割线
                fragmentList.add(CourseCommonDivider())
                //配件准备
                fragmentList.add(CourseDetailToolsPrepareFragment())

                if (courseDetailInfo.contentInfo.contentType == "CHALLENGE") {
                    fragmentList.add(CourseDetailChallengeFragment())
                } else {
                    if (courseDetailInfo.isLive())
                        fragmentList.add(CourseDetailLiveIntroduceFragment())
                    else
                        fragmentList.add(CourseDetailIntroduceFragment())
                }
                if (courseDetailInfo.isLive() && courseDetailInfo.liveInfo?.aiIntroduce != null)
                    fragmentList.add(LiveTagFragment())
                if (courseDetailInfo.activityPro.isNotNull()) {
                    fragmentList.add(CourseDetailActivityProFragment())
                }
                //教练介绍
                fragmentList.add(CourseDetailCoachInfoFragment())

                // AI combination content gets the action section. Otherwise non-live content, or
                // live content with showSection, gets the link section.
                if (courseDetailInfo.contentInfo.isAi() && courseDetailInfo.isCombination())
                    fragmentList.add(CourseDetailActionFragment())
                else if (!courseDetailInfo.isLive() || (courseDetailInfo.isLive() && courseDetailInfo.liveInfo?.showSection == true))
                    fragmentList.add(CourseDetailLinkFragment())
                //身体能力评估
                fragmentList.add(CourseDetailAbilityFragment())
                //榜单
                val rankFragment = CourseRankFragment()
                mLocateRankTab?.let {
                    rankFragment.position = it
                    mLocateRankTab = null
                }
                fragmentList.add(rankFragment)
                mCourseRankFragment = rankFragment
                /**
                 * 直播课没有评论区，系列课程有评论区
                 * */
                if ((courseDetailInfo.isCourse() || courseDetailInfo.isInteraction() ||
                            courseDetailInfo.isTrainingMovement() || courseDetailInfo.isChallenge())
                    && !courseDetailInfo.isLive()
                    || courseDetailInfo.series != null
                ) {
                    //评论
                    val commentFragment = CourseDetailCommentFragment()
                    // The condition above reads as (course, interaction, training movement or
                    // challenge, and not live) or has a series, because && binds tighter than ||,
                    // so a live course that belongs to a series still gets comments.
                    commentFragment.cid = intent.getStringExtra("cid")
                    commentFragment.cntId = courseDetailInfo.contentInfo.contentId.toString()
                    commentFragment.contentType = courseDetailInfo.contentInfo.contentType.toString()
                    fragmentList.add(commentFragment)
                    commentFragment.mLocateCommentTag = mAutoScrollToLocation
                    commentFragment.locationListener = object : CommentScrollListener {
                        override fun scrollToComment() {
                            autoScrollComment()
                        }

                        override fun scrollY(scrollY: Int) {
                            locationCidItem(scrollY)
                        }
                    }
                    // The comment count goes to both tab bars so they show the same number.
                    commentFragment.setCommentNumEvent(commentFragment) {
                        //评论数量
                        binding.courseCommentTabView.commentCountEvent.set(it)
                        binding.courseCommentTabViewFixed.commentCountEvent.set(it)
                    }
                    mCourseDetailCommentFragment = commentFragment
                } else {//不展示评论区域时隐藏tab
                    binding.courseCommentTabViewFixed.gone()
                    binding.courseCommentTabView.gone()
                }
            }
        }

        showFragment()
        // The rank tab is hidden on both bars only when the rank fragment reports that it need not
        // show.
        if (mCourseRankFragment?.needShow() == false) {
            binding.courseCommentTabViewFixed.binding.courseRankTab.gone()
            binding.courseCommentTabView.binding.courseRankTab.gone()
        } else {
            binding.courseCommentTabViewFixed.binding.courseRankTab.visible()
            binding.courseCommentTabView.binding.courseRankTab.visible()
        }
    }

    /**
     * The comment fragment is removed separately because onDestroy calls this method directly;
     * removing a fragment that is not added is handled by the fragment transaction.
     */
    private fun removeCommentFragment() {
        mCourseDetailCommentFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Each removal is committed immediately. The list is cleared afterwards, so the next
     * initFragment builds a new list.
     */
    private fun removeAllFragments() {
        fragmentList.forEach {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitNowAllowingStateLoss()
        }
        removeCommentFragment()
        fragmentList.clear()
    }

    /**
     * Header for course and challenge content. Rebroadcast live content gets white icons at the
     * top and the category background. Interaction content hides the download icon; any other
     * content tries to show it.
     */
    internal fun initCommonHeader(detailInfo: NewCourseDetailInfo) {
        val titleBar = binding.layoutGradientTitle
        if (detailInfo.course?.liveTransferBroadcast == true) {
            if (binding.scrollView.scrollY <= 0) {
                titleBar.setWhiteIcon()
            }
            detailInfo.contentInfo.categories?.getOrNull(0)?.let { bean ->
                detailInfo.contentInfo.bgImage?.let { url ->
                    binding.imgCourseBg.loadDefault(url)
                } ?: binding.imgCourseBg.setImageResource(bean.liveBg())
            }
        } else {
            titleBar.setWhiteIcon(false)
        }

        if (mCourseDetailInfo?.isInteraction() == true) {
            binding.layoutGradientTitle.mDownloadImg.gone()
        } else {
            showDownload()
        }

        titleBar.mHeartImg.visible()
        titleBar.mShareImg.visible()
    }

    /**
     * Removes the connection observer and stops download polling. It posts a download event based
     * on mDownLoadTag, removes the subscription of an unsubscribed series, clears the comment
     * draft, and closes the challenge dialog.
     */
    override fun onDestroy() {
        removeCommentFragment()
        super.onDestroy()
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
        CourseDownloadRepository.stopPoll()
        if (mDownLoadTag.equals("downLoadManageTag", true)) {
            EventBus.getDefault().post(DownloadEvent(null, null, true, mDownLoadTag))
        } else if (mDownLoadTag.equals("downLoadingTag", true)) {
            EventBus.getDefault().post(DownLoadingAddEvent(null, true, mDownLoadTag))
        }

        val series = mCourseDetailInfo?.series
        if (series != null) {
            val subscribeInfo = series.subscribeInfo
            if (subscribeInfo?.subscribed == false) {
                FlutterBridgeCaller.removeSubscription(mCourseDetailInfo?.series?.id ?: 0L)
            }
        }
        CommentDraftCache.clearDraft()
        if (pkDialog?.isShow == true) {
            pkDialog?.dismiss()
        }
    }

    /**
     * Live content re-evaluates its button on return. A carousel that had been running, whose
     * timer onStop cancelled but left non-null, is rebuilt.
     */
    override fun onStart() {
        super.onStart()
        if (mCourseDetailInfo.isLive()) {
            updateButtonText(ButtonStat.Live)
        }
        if (recommendTimer != null) {
            initRecommend()
        }
    }

    /**
     * Stops the countdown and the carousel while the page is not visible; onStart restarts them.
     */
    override fun onStop() {
        super.onStop()
        if (null != liveTimerObserver && !liveTimerObserver!!.isDisposed) {
            liveTimerObserver!!.dispose()
        }
        recommendTimer?.cancel()
    }

    private fun favoriteOperate(isFavorite: Boolean) {
        if (isFavorite) {
            addFavorite()
        } else {
            cancelFavorite()
        }
    }

    private var laterTime: Long = 0

    /**
     * States handled by updateButtonText. Of these, only Retry changes what checkStartCourse does.
     */
    enum class ButtonStat {
        Loading,     // 发送课程Id等待中，按钮不可点击
        Retry,       // 重试
        Start,       // 开始上课
        Disconnect,  // 未连接设备
        Live,        // 直播课
        FreeSport    // 免费运动模式
    }

    /**
     * Passes the result to family practice, reloads on REQUEST_CODE_NEED_REFRESH, passes it to the
     * device helper, and then resets the button for live, free sport or the current connection
     * state, in that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        courseModel.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NEED_REFRESH) {
            requestCourseDetail(false)
        }
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)

        if (mCourseDetailInfo.isLive()) {
            updateButtonText(ButtonStat.Live)
        } else if (UserSettingsStore.getInstance().enableFreeSportModel) {
            updateButtonText(ButtonStat.FreeSport)
        } else {
            updateButtonText(if (DeviceConnectHelper.getInstance().isConnected()) ButtonStat.Start else ButtonStat.Disconnect)
        }
    }

    /**
     * Ends any fake drag first, then jumps without animation. It is used for the carousel's loop
     * jump and for restoring its position.
     */
    internal fun ViewPager2.setSafeCurrentItem(index: Int) {
        if (isFakeDragging) {
            endFakeDrag()
        }
        setCurrentItem(index, false)
    }

    /**
     * With the quick-back tip on and five or more detail pages stacked, shows the quick-back
     * window instead of closing. Example: the fifth stacked page shows the window, and a fourth
     * closes normally.
     */
    override fun finish() {
        val info = appManager.activityStack
        val activityList = ArrayList<NewCourseDetailActivity>()
        info.forEach {
            if (it is NewCourseDetailActivity) {
                activityList.add(it)
            }
        }
        //详情页叠加过多时提示快速返回
        if (CourseSpConfig.quickBackTips && activityList.size >= 5) {
            showQuickBackWindow()
        } else {
            super.finish()
        }
    }

    fun showQuickBackWindow() {
        XPopup.Builder(this)
            .isCenterHorizontal(true)
            .hasShadowBg(false)
            .animationDuration(300)
            .isDestroyOnDismiss(true)
            .offsetY(96.dp)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(QuickBackWindow(this, {
            }, {
                // Calls the base finish directly, skipping the override above, so the window
                // cannot open again; the tip is turned off first.
                CourseSpConfig.quickBackTips = false
                super.finish()
            }))
            .show()
    }

    /**
     * 监听的值变为true时执行回调，并重置为false
     */
    class FamilyPracticeCallback(
        private val observable: ObservableBoolean,
        private val callback: () -> Unit
    ) : Observable.OnPropertyChangedCallback() {
        /**
         * Reacts only to true. Setting false afterwards fires this callback again, and that second
         * call does nothing.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (observable.get()) {
                callback.invoke()
                observable.set(false)
            }
        }
    }
}
