/*
 * Runs the phone-side controller screen for a course that plays on a connected device, and turns
 * the device's progress snapshots into on-screen state and navigation. On start, initData reads
 * the launch extras and initControl either uses a passed course detail or fetches the room and
 * course details through TaurusRepository. initPlayControl then stores everything in the view
 * model and registers a CoursePlaySync callback. Each snapshot in that callback is filtered by
 * content id and routed through setSyncPlayProgress, updateTrainProgress and updateMovementInfo to
 * the node handler for the room type. Most state lives in the view model (course detail, room
 * entity, current progress, completion flag). A finished snapshot ends in completeTrain, which
 * picks the next page and closes this one.
 */
package com.sysato.taurus.ui.course

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus.ui.course.dialog.ChoiceInteractionDialog
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus.ui.main.plan.activity.PlanDetailJoinedActivity
import com.sysato.taurus.ui.planindividuation.AssessmentQuestionActivity
import com.sysato.taurus.ui.planindividuation.NewAssessmentCourseActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.TWebActivity
import com.sysato.taurus_common.websupport.x5.X5TWebActivity
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.AppManager
import unnamed.AppLifecycleTracker
import unnamed.ApiCallback
import unnamed.CommonDialog
import unnamed.CoursePlayBinding
import unnamed.SysatoLog
import unnamed.FlutterBridgeCaller
import unnamed.LogReportBridge
import unnamed.Router
import unnamed.RouterFacade
import unnamed.RouterManager
import unnamed.TaurusRepository
import unnamed.getSafe
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.alibaba.fastjson.JSON
import com.sysato.taurus_base.utils.ResourcesUtil
import unnamed.LogUtil
import unnamed.StringUtils2
import unnamed.gone
import unnamed.visible
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import unnamed.StringUtils
import unnamed.getSafe_2
import android.view.HapticFeedbackConstants
import android.view.View
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.taurus.entity.RecordScreen
import com.sysato.taurus.entity.Sections
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import unnamed.LocalSettings
import unnamed.PopupBuilder
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.sysato.taurus.entity.courserCase
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.SkinManager
import unnamed.WifiUtils
import android.os.SystemClock
import com.sysato.taurus.entity.isInteraction
import com.sysato.taurus.entity.Room
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import com.sysato.taurus.ui.summary.CourseSummaryActivity
import com.sysato.taurus.ui.summary.RoomResultActivity
import com.sysato.taurus.widget.ControllerView
import org.json.JSONObject
import unnamed.DataSender
import unnamed.DateFormatter
import unnamed.AppLog
import unnamed.CoursePlaySync
import androidx.annotation.StringRes
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.entity.isTrainingMovement
import com.sysato.taurus_common.dialog.DialogType
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.ObjectUtils
import com.lxj.xpopup.XPopup
import unnamed.RefreshStateManager
import unnamed.SafeClickListener2
import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.sysato.taurus.ui.course.dialog.AlterQualityDialog
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.CollectionUtils
import android.view.MotionEvent
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog
import unnamed.StatusBarUtils
import com.sysato.taurus.BR
import com.sysato.taurus.entity.Stadium
import com.sysato.taurus.ui.course.dialog.PreferenceSettingDialog
import com.sysato.taurus.ui.course.dialog.SensorExceptionDialog
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus.widget.AIActionView
import unnamed.EventBus
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.WindowManager
import me.jessyan.autosize.AutoSize

/**
 * <pre>
 * 播放页
 * </pre>
 */
@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    /**
     * Holds the two event-bus keys used to coordinate with the live interaction page, plus private
     * extension functions. The observers in initViewObservable call these extensions as
     * activity.completeTrainProgress(it) and similar, so they can reach private members of the
     * activity.
     */
    companion object {
        // 已经准备完毕，可以跳转总结页了
        const val PREPARE_TO_JUMP_SUMMARY = "PREPARE_TO_JUMP_SUMMARY"

        // 开始跳转总结页
        const val START_JUMP_TO_SUMMARY = "START_JUMP_TO_SUMMARY"

        /**
         * 完成训练
         */
        private fun CoursePlayActivity.completeTrainProgress(progress: CoursePlayProgress) {
            // Forwards the view model's completion event to completeTrain. Repeated events are
            // harmless because completeTrain returns early once viewModel.mCompleteTrain is set.
            completeTrain(progress)
        }

        /**
         * 重新加载课程
         */
        private fun CoursePlayActivity.reloadCourse(contentId: String?) {
            // Puts the controller into status 7, the same status initData sets before the first
            // load. It then refetches the course with no room entity, so clipSegments is skipped
            // and initPlayControl runs again for the new detail.
            binding.controllerView.updateControllerStatus(7)
            getCourseDetailIfNeed(contentId, null)
        }

        private fun CoursePlayActivity.showVoiceControlDialog(isDefault: Boolean) {
            // Asks whether to turn on voice control. Only the positive button talks to the view
            // model, through requestOpenVolumeControl. The negative button only logs the refusal,
            // and the display itself is logged after the dialog is shown.
            CommonDialog.CommonDialogBuilder(this).setTitle(R.string.open_voice_function)
                .setPositiveButton(
                    R.string.accede_open,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            CourseControllerLogger.clickAllowVoiceControl()
                            viewModel.requestOpenVolumeControl()
                        }
                    }
                ).setNegativeButton(R.string.reject_open,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            CourseControllerLogger.clickDisAllowVoiceControl()
                        }
                    }).show()
            CourseControllerLogger.displayVoiceControlDialog()
        }

        private fun CoursePlayActivity.hideTabBottomItem(key: String?) {
            // Every controller_permission_event hides the permission flag inside the bottom tab
            // view, whatever key arrives with it.
            binding.bottomTabView.binding.vPermissionsFlag.visibility = View.GONE
        }
    }

    /**
     * Public read, private write. It is set from contentInfo.id in initPlayControl, and again in
     * handleTrainRoomPlayingStatus when a room moves on to a cached course.
     */
    var courseId: Long = 0
        private set

    //房课堂类型
    private var mClassRoomType: String? = null

    //退出课程后进入预览页
    @JvmField
    internal var mIsExitCourseGoPreview: Boolean = false

    //入组课
    private var mIsOnBoardingCourse: Boolean = false
    /**
     * Once true, showRecordDialog shows nothing more. Nothing in this class sets it back to false,
     * so at most one record-result dialog appears per activity instance.
     */
    internal var mRecordDialogIsShowed: Boolean = false
    /**
     * Cleared by jumpSummary on a normal finish and set through setMidwayOut. onDestroy calls
     * viewModel.exitFeedback only while it is true.
     */
    private var isMidwayOut: Boolean = false
    internal var midwayOutReason = MidwayOutReason.REASON_USER_OPERATION

    //测量课
    private var mIsMeasureCourse: Boolean = false
    // 录屏开关
    private var mScreenDialogIsShowed: Boolean = false
    /**
     * Launch value read in initData and passed into initPlayControl. Later decisions read
     * viewModel.mIsHeathMeasure, which setSyncPlayProgress overwrites from each snapshot.
     */
    private var mIsHeathMeasure: Boolean = false
    //用于webview文件选择回调
    var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Launch measure id from the extras, where -1 is the default when absent. It is handed to the
     * view model through initPlayControl.
     */
    private var mHeathMeasureId: Long? = null
    /**
     * Play record id from the "id" extra. It is stored in the view model by initPlayControl before
     * any snapshot replaces it.
     */
    private var mRecordId: String? = null
    // 监听屏幕关闭
    private val mScreenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                viewModel.mIsScreenOn = false
            }
        }
    }
    /**
     * Guard for initRecorder. It becomes true only for courses that are neither fast-burning nor
     * rhythm, so those two kinds re-enter initRecorder on every movement update.
     */
    private var recordInit = false
    /**
     * Last learn info seen by isLearnDataChanged, compared through toString. pageLogParams also
     * reads it to report teaching mode and section.
     */
    private var oldLearnInfo: LearnInfo? = null
    /**
     * Lets the live provider-change popup appear once per episode. It turns false when the popup
     * is shown and back to true only after a snapshot arrives without the provider-change flag.
     */
    private var isNeedProviderChangePop = true
    /**
     * Set in syncAiLearnModel from info.learning. While true, back and exit open the learn-mode
     * exit dialog instead of the usual exit confirmation.
     */
    private var isInLearnModel: Boolean = false
    private var lastShowInteractionTab = false
    private var showInteraction = false
    /**
     * Node type recorded after the last successful syncNode or syncStadium. It is passed back into
     * those calls so they can compare against the previous node.
     */
    private var lastNodeT = 0
    /**
     * Becomes true when the challenge-style sync callback is registered. Every non-challenge
     * snapshot handled by setSyncPlayProgress(progress) sets it back to false.
     */
    var isChallenge = false
        private set

    //交互课
    private var interactionDialog: ChoiceInteractionDialog? = null

    //正在滴熄屏
    private var mScreenIsCountDowning: Boolean = false
    /**
     * Built lazily on the first call of showExitAiModelDialog and reused after that.
     * syncAiLearnModel dismisses it when learn mode ends.
     */
    private var exitLearnDialg: CommonDialog? = null

    private var mRecordDialog: CommonDialog? = null
    internal var mPlanReportPopup: BasePopupView? = null
    private var isRunning = false
    /**
     * Kept so showCourseOfflineDialog can skip building a second dialog while one is already
     * showing.
     */
    private var courseOfflineDialog: CommonDialog? = null
    //退出确认
    private fun clickExistOrBack() {
        // Chooses title, content and button texts for the exit confirmation by course kind,
        // checked in a fixed order: onboarding, live without room, challenge, practice room,
        // official or magic, fast-burning, rhythm, then plain course. Learn mode short-circuits to
        // its own dialog before anything else.
        CourseControllerLogger.controllerQuit(pageLogParams())
        if (isInLearnModel) {
            showExitAiModelDialog()
            return
        }
        // IntRef holders start at 0, and showExitTipsDialog leaves out any part whose id is 0.
        // Mutable boxes let the practice-room branch hand all four to ExitPracticingRoomCallback
        // for later filling.
        val confirmRes = Ref.IntRef()
        val cancelRes = Ref.IntRef()
        val contentRes = Ref.IntRef()
        val titleRes = Ref.IntRef()
        //是否是入组课
        if (viewModel.mIsOnBoarding) {
            titleRes.element = R.string.pg_exit_onbarding_title
            confirmRes.element = R.string.pg_start_onbarding_course2
            cancelRes.element = R.string.pg_exit_course_cancel
            CourseControllerLogger.controllerPopover(viewModel.mCourseDetailInfo)
        } else if (viewModel.mCourseDetailInfo.isLive() && viewModel.mRoomDetailEntity == null) {
            titleRes.element = R.string.pg_exit_live_title
            confirmRes.element = R.string.pg_exit_live_course
            cancelRes.element = R.string.pg_exit_live_cancel
        } else if (viewModel.mCourseDetailInfo.isChallenge()) {
            // A running challenge gets no content line. Before the challenge starts, an extra
            // content explanation is added.
            if (viewModel.mCurrentCoursePlayProgress?.isChallenging() == true) {
                titleRes.element = R.string.pg_challenge_current
                confirmRes.element = R.string.pg_exit_live_course
                cancelRes.element = R.string.pg_exit_challenge_live_cancel
            } else {
                titleRes.element = R.string.pg_challenge_current
                contentRes.element = R.string.pg_exit_challenge_live
                confirmRes.element = R.string.pg_exit_live_course
                cancelRes.element = R.string.pg_exit_challenge_cancel
            }
        } else if (viewModel.isPracticeTrainRoom()) {
            // Practice rooms do not open the dialog here. The refs and this activity go to
            // ExitPracticingRoomCallback inside viewModel.exitPracticingRoom, and the method
            // returns.
            viewModel.exitPracticingRoom(ExitPracticingRoomCallback(titleRes, confirmRes, cancelRes, contentRes,this))
            return
        } else if (viewModel.isOfficialGroupFitness() || viewModel.isMagic()) {
            titleRes.element = R.string.pg_exit_plan_course_title1
            confirmRes.element = R.string.pg_exit_plan_course_confirm
            cancelRes.element = R.string.pg_exit_plan_course_cancel
            val coursePlayProgress = viewModel.mCurrentCoursePlayProgress
            // The content text depends on whether the current node reports isPrepare, so leaving
            // before the class starts reads differently from leaving mid-class.
            contentRes.element = if (coursePlayProgress?.node?.isPrepare() == true) R.string.pg_exit_plan_course_prepare_content_3 else R.string.pg_exit_plan_course_content4
        } else if (viewModel.isFastBurning()) {
            // Hand-interaction fast-burning stops the training at once. The guard at the end of
            // this method then skips the dialog for this case.
            if (viewModel.isFastBurningHandInteraction()) {
                viewModel.stopTrain()
            } else {
                titleRes.element = R.string.pg_exit_plan_course_title4
                confirmRes.element = R.string.pg_exit_live_course
                cancelRes.element = R.string.pg_exit_course_cancel
                contentRes.element = 0
            }
        } else if (viewModel.isRhythm()) {
            titleRes.element = R.string.pg_exit_plan_course_title4
            confirmRes.element = R.string.pg_exit_live_course
            cancelRes.element = R.string.pg_exit_course_cancel
            contentRes.element = 0
        } else {
            titleRes.element = R.string.pg_exit_course_title
            // The low-time warning appears only when progress exists and explicitly reports
            // hasReachedLowestTime as false; otherwise contentRes stays 0 and no content line is
            // shown.
            if (viewModel.mCurrentCoursePlayProgress != null && viewModel.mCurrentCoursePlayProgress!!.hasReachedLowestTime != null && !viewModel.mCurrentCoursePlayProgress!!.hasReachedLowestTime) {
                contentRes.element = R.string.pg_exit_course_content3
            }
            confirmRes.element = R.string.pg_exit_live_course
            cancelRes.element = R.string.pg_exit_course_cancel
        }
        // This is the only case that gets no dialog. Every other path that reaches this point
        // shows one with whatever ids were filled in.
        if (!viewModel.isFastBurningHandInteraction()) {
            showExitTipsDialog(titleRes.element, contentRes.element, confirmRes.element, cancelRes.element)
        }
    }

    /*
     * 完成训练
     */
    private fun completeTrain(coursePlayProgress: CoursePlayProgress) {
        // Runs the end-of-training navigation once. The flag is set before any work so that a
        // second finish snapshot, or the view model's completion event, returns here immediately.
        if (viewModel.mCompleteTrain) {
            return
        }
        viewModel.mCompleteTrain = true
        // Detaches this activity from the shared sync, so no further snapshots arrive while it
        // navigates away.
        CoursePlaySync.getInstance().setSyncPlayProgress(null)
        ControllerLog.trackPlayEvent("virgo_course_train_completion")
        SysatoLog.i("completeTrain start")
        // In the background no page is opened. The flag is reset so a later completion snapshot
        // can run this again.
        if (AppLifecycleTracker.getInstance().isInBackground) {
            SysatoLog.i("completeTrain isInBackground")
            viewModel.mCompleteTrain = false
            return
        }
        SysatoLog.i("completeTrain doing")
        val bundle = Bundle()
        bundle.putString("prev_page", "page_course_play")
        bundle.putString("id", coursePlayProgress.recordId)
        // Broadcasts a course-detail refresh before branching, so every completion path triggers
        // it.
        RouterFacade.get("refresh_course_detail").post(null)
        // Health measure goes to the assessment questions, closes the assessment course and both
        // web containers, then finishes this page.
        if (viewModel.mIsHeathMeasure) {
            AssessmentQuestionActivity.startActivity(this, viewModel.mHeathMeasureId)
            AppManager.getAppManager().finishActivity(NewAssessmentCourseActivity::class.java)
            AppManager.getAppManager().finishActivity(TWebActivity::class.java)
            AppManager.getAppManager().finishActivity(X5TWebActivity::class.java)
            finish()
            viewModel.clearPlayRecordId()
        } else if (viewModel.mIsOnBoarding) {
            //入组课程, 返回到mainActivity
            val activity = AppManager.getAppManager().getActivity(RouterManager.getClassByRouterPath("/taurusMain/MainActivity"))
            // The main screen is started only when it is not already in the stack; otherwise
            // finishing this page uncovers it. The bundle carries the prev_page tag and the record
            // id.
            if (activity == null) {
                Router.getInstance().build("/taurusMain/MainActivity").with(bundle).navigation()
            }
            finish()
            viewModel.clearPlayRecordId()
        } else if (viewModel.isRhythm()) {
            TaurusRouter.jumpRhythmResult(coursePlayProgress.room.id)
            viewModel.clearPlayRecordId()
            finish()
        } else if (viewModel.isFastBurning()) {
            TaurusRouter.jumpBurningResult(coursePlayProgress.room.id)
            viewModel.clearPlayRecordId()
            finish()
        } else if (viewModel.isPlanTrainRoom()) {
            viewModel.clearPlayRecordId()
            // For an AI plan the batch progress (round count and rounds completed) goes to the
            // Flutter side. The app then returns to an open smart_plan or smart_plan_detail
            // Flutter page, or opens the smart plan.
            if (viewModel.mRoomDetailEntity?.transparentFields?.planType == PlanType.AI) {
                LogReportBridge.log("completeTrain 智能计划 finish id:${coursePlayProgress.room?.id}")
                FlutterBridgeCaller.callSmartPlan("Batch", coursePlayProgress.node?.rndCount, coursePlayProgress.node?.rndComplete)
                val ac = AppManager.getAppManager().flutterActivity
                if (ac is FlutterBoostActivity) {
                    SysatoLog.d("completeTrain url: ${(ac as FlutterBoostActivity)?.url} ")
                    if ((ac as FlutterBoostActivity)?.url == "smart_plan" || (ac as FlutterBoostActivity)?.url == "smart_plan_detail") {
                        SysatoLog.d("completeTrain finishToFlutterPage")
                        AppManager.getAppManager().finishToFlutterPage()
                    } else {
                        SysatoLog.d("completeTrain jumpSmartPlan")
                        TaurusRouter.jumpSmartPlan()
                    }
                } else {
                    SysatoLog.d("completeTrain jumpSmartPlan")
                    TaurusRouter.jumpSmartPlan()
                }
                finish()
            } else {
                // For other plans, refresh event 2 is posted and the joined plan detail is opened
                // with plan and user-plan ids, but only if it is not already in the stack.
                RouterFacade.get("refresh_plan_event").post(2)
                if (AppManager.getAppManager()
                        .getActivity(PlanDetailJoinedActivity::class.java) == null) {
                    val b = Bundle()
                    b.putString("id", viewModel.mPlanId)
                    b.putString("userPlanId", viewModel.mUserPlanId)
                    SysatoLog.d("completeTrain planId:${viewModel.mPlanId} userPlanID:${viewModel.mUserPlanId}")
                    startActivity(PlanDetailJoinedActivity::class.java, b)
                }
                SysatoLog.i("其他计划 finish")
                finish()
            }
        } else {
            //房课堂
            if (viewModel.isPracticeTrainRoom() && coursePlayProgress.isCompleted) {
                if (coursePlayProgress.node?.nodeT!! != 800) {
                    finish()
                    return
                }
            }

            //上报计划进度
            if (coursePlayProgress.plan != null && coursePlayProgress.plan.id.toLong() > 0) {
                FlutterBridgeCaller.callSmartPlan("Single", 1, 1)
            }
            val currentActivity = AppManager.getAppManager().currentActivity()
            // When the live interaction page is on top, the summary jump waits. This page first
            // subscribes to START_JUMP_TO_SUMMARY, then posts PREPARE_TO_JUMP_SUMMARY, and jumps
            // only when the start event comes back.
            if (currentActivity is LiveInteractionActivity && currentActivity.isLiveInteractionFragment()) {
                //加入官方直播间并且有互动页面
                RouterFacade.get(START_JUMP_TO_SUMMARY).observe(this) {
                    SysatoLog.d("关闭页面-控制器-收到跳转消息")
                    jumpSummary(coursePlayProgress.recordId, coursePlayProgress.room)
                }
                RouterFacade.get(PREPARE_TO_JUMP_SUMMARY).post(true)
                SysatoLog.d("关闭页面-控制器-发送准备跳转消息")
            } else {
                //私课或者加入官方直播间但是没有互动
                jumpSummary(coursePlayProgress.recordId, coursePlayProgress.room)
            }
        }
    }

    /**
     * Always returns a fresh dialog. A previous one referenced by the view model is dismissed and
     * its weak reference cleared first, so only one network-error dialog is tracked, and the view
     * model never holds the activity strongly.
     */
    private fun getNetErrorDialog(): CommonDialog {
        val dialog: CommonDialog
        if (viewModel.mErrorTipWeakDialog == null) {
            dialog = initNetErrorDialog()
            viewModel.mErrorTipWeakDialog = WeakReference(dialog)
        } else {
            viewModel.mErrorTipWeakDialog?.get()?.dismiss()
            viewModel.mErrorTipWeakDialog?.clear()
            dialog = initNetErrorDialog()
            viewModel.mErrorTipWeakDialog = WeakReference(dialog)
        }
        return dialog
    }

    private fun getCourseDetailIfNeed(courseId: String?, entity: PracticingRoomDetailEntity?) {
        // With no course id there is nothing to play, so the page closes. A failed request or an
        // empty body closes it as well.
        if (courseId == null) {
            finish()
            return
        }
        TaurusRepository.getInstance()
            .getCourseDetail(courseId.toLong(), object : ApiCallback<NewCourseDetailInfo?>() {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    finish()
                }

                override fun onSuccess(newCourseDetailInfo: NewCourseDetailInfo?) {
                    if (newCourseDetailInfo == null) {
                        finish()
                        return
                    }
                    //房课堂互动时长的处理
                    entity?.itemCourseList.getSafe_2(0)?.courseExtension?.let {
                        newCourseDetailInfo.clipSegments(
                            it.sectionStartTime,
                            it.sectionEndTime
                        )
                    }
                    // The launch flags saved in initData are passed through unchanged, together
                    // with the room entity that triggered this fetch.
                    initPlayControl(entity, newCourseDetailInfo, mIsMeasureCourse, mIsOnBoardingCourse, mIsExitCourseGoPreview, mIsHeathMeasure, mHeathMeasureId, mRecordId, mClassRoomType)
                }
            })
    }


    //更新单个课程
    private fun getTrainRoomCourse(detail: NewCourseDetailInfo, entity: PracticingRoomDetailEntity?) {
        // Caches the main course under its content id in mCourseList, then requests details for
        // every room course. handleTrainRoomPlayingStatus later looks rounds up in that cache and
        // fetches only on a miss.
        if (entity != null) {
            viewModel.mCourseList[detail.contentInfo.contentId] = detail
            if (entity.itemCourseList != null) {
                for (detailInfo in entity.itemCourseList) {
                    updateCourseDetail(detailInfo, false)
                }
            }
        }
    }

    private fun dismissChoiceDialog() {
        // Dismissal errors are swallowed because the popup may already be detached. The reference
        // is cleared either way, so the next showChoiceDialog builds a new one.
        try {
            interactionDialog?.dismiss()
        } catch (_: Exception) {
        }
        interactionDialog = null
    }

    /**
     * 点击前进后退时
     * 是否是快进
     * 是否是手动
     */
    private fun fastForwardAndRewind(isFastForward: Boolean,
                                     isMannual: Boolean) {
        // Only logs the seek with the first training plan's ids; the seek itself is sent by the
        // tab listeners. The manual flag is logged as isLongPress and is true only from the
        // long-click listeners.
        val courseId = viewModel.mCourseDetailInfo?.contentInfo?.contentId
        val trainingPlan = viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe_2(0)
        ControllerLog.clickFastForwardAndRewind(isFastForward,
            contentId = courseId,
            userPlanId = trainingPlan?.userPlanId,
            scheduleId = trainingPlan?.scheduleId,
            calendarId = trainingPlan?.calendarId,
            isLongPress = isMannual)
    }

    internal fun exitOnbaroding() {
        viewModel.stopTrain()
    }

    /**
     * Updates the fast-burning or rhythm play card for the segment whose verseId matches the
     * snapshot's cntId. It shows the sub-section name (display name, else name; rhythm uses the
     * segment name), remaining seconds, the module bar and an animated progress ratio.
     */
    private fun handleFastBurningPlaying(newProgress: CoursePlayProgress) {
        binding.llTime.visible()
        setControllerTime(newProgress)

        viewModel.mCourseDetailInfo?.segmentList?.forEach { itemInfo ->
            if (newProgress.cntId == itemInfo.verseId) {
                val section = itemInfo.sections.getSafe_2(newProgress.segmentIndex)
                LogUtil.i("ljz handleFastBurningPlaying ${itemInfo.moduleName} ${itemInfo.name} subName:${section?.subSections?.getSafe_2(
                    newProgress.childSegmentIndex)?.displayName} ${JSON.toJSONString(itemInfo)}")
                binding.sectionGroup.binding.groupMovement.visible()
                binding.sectionGroup.binding.tvContent.gone()
                binding.sectionGroup.binding.tvFamilyPractice.gone()
                // The display name is preferred. An empty display name falls back to the plain
                // sub-section name.
                var subName = section?.subSections?.getSafe_2(newProgress.childSegmentIndex)?.displayName
                if (StringUtils2.isEmpty(subName)) {
                    subName = section?.subSections?.getSafe_2(newProgress.childSegmentIndex)?.name
                }
                if(viewModel.isRhythm()){
                    subName = itemInfo.name
                }
                if (!StringUtils2.isEmpty(subName)) {

                    var afterTime = 0L

                    //获取剩余小节时长
                    if ((newProgress.childSegmentIndex + 1) < (section?.subSections?.size
                            ?: 0)
                    ) {
                        section?.subSections?.subList(newProgress.childSegmentIndex + 1,
                            section?.subSections?.size ?: 0)?.forEach {
                            afterTime += it.duration
                        }
                    }

                    //获取剩余环节时长
                    if (newProgress.segmentIndex >= 0 && (newProgress.segmentIndex + 1) < itemInfo.sections!!.size) {
                        itemInfo.sections.subList(newProgress.segmentIndex + 1,
                            itemInfo.sections!!.size).forEach {
                            afterTime += it.duration
                        }
                    }
                    // Fast-burning shows node.left minus what comes after; rhythm shows node.left
                    // alone. With left 80000 and afterTime 50000, fast-burning shows "30s". A
                    // negative result leaves the previous text in place.
                    if (viewModel.isFastBurning()) {
                        if ((newProgress.node.left - afterTime) / 1000 >= 0) {
                            binding.sectionGroup.binding.tvLeftTime.text = "${(newProgress.node.left - afterTime) / 1000}s"
                        }
                    } else {
                        if ((newProgress.node.left) / 1000 >= 0) {
                            binding.sectionGroup.binding.tvLeftTime.text = "${(newProgress.node.left) / 1000}s"
                        }
                    }
                    val index = viewModel.mCourseDetailInfo?.segmentList?.indexOf(itemInfo)
                    binding.sectionGroup.binding.tvMovementName.text = subName
                    // The segment's position in segmentList is passed as the period argument, and
                    // needUpdate true keeps the module bar visible for fast-burning.
                    handleSectionProgressBar(newProgress, true, index!!)

                }

                try {
                    // Animates the card over one second from its current progress to
                    // segmentProgress divided by the section duration. Any exception, including a
                    // null section, is only printed.
                    val animator = ObjectAnimator.ofFloat(
                        binding.sectionGroup,
                        "progress",
                        binding.sectionGroup.progress, (newProgress.segmentProgress.toFloat() / section!!.duration)
                    )
                    animator.setDuration(1000)
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    //快燃旅集体课节点状态处理
    private fun handleFastBurningTrainRoomNode(newRoomProgress: CoursePlayProgress?) {
        // Lays out fast-burning and rhythm rooms for the current node. The interaction tab stays
        // visible, and the bottom items are hidden only when the course is not rhythm. rndIdx -1
        // is the waiting phase; any other index looks up itemList (which includes REST items) and
        // switches on the item type.
        newRoomProgress?.node?.let {
            binding.bottomTabView.setTabStatus(true, false, false, true,!viewModel.isRhythm())
            when {
                it.rndIdx == -1 -> { //等待中
                    handleSectionProgressBar(newRoomProgress, false, it.rndIdx, true)
                    binding.llTime.gone()
                    binding.sectionGroup.binding.groupMovement.visible()
                    binding.sectionGroup.binding.tvContent.gone()
                    binding.sectionGroup.binding.tvFamilyPractice.gone()

                    binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                    binding.sectionGroup.binding.tvLeftTime.text =
                        "${newRoomProgress.node.left / 1000}s 后开始课程"
                    binding.sectionGroup.binding.tvMovementName.text = "候场等待中"
                    binding.controllerView.updateControllerStatus(11)
                    showInteractionTab(true)
                }
                else -> { //课程状态
                    binding.sectionGroup.binding.tvFamilyPractice.gone()
                    binding.controllerView.updateControllerStatus(12)

                    binding.llTime.visible()
                    setControllerTime(newRoomProgress)

                    val item = viewModel.mRoomDetailEntity?.itemList?.getSafe_2(it.rndIdx)
                    LogUtil.i("ljz item info it.rndIdx: ${it.rndIdx} type:${item?.type} subType:${item?.subType} item:${JSON.toJSONString(item)}}")
                    // Each item type picks its status text. The challenge and PK types share the
                    // same layout: interaction tab off, movement group hidden, text shown, card
                    // progress reset to 0.
                    when (item!!.type) {
                        "REST" -> {
                            when (item.subType) {
                                "MODULE_SUMMARY" -> {
                                    showInteractionTab(true)
                                    binding.sectionGroup.binding.tvContent.text = "结算中"
                                }
                                "TRAINING_RESULT" -> {
                                    showInteractionTab(false)
                                    binding.sectionGroup.binding.tvContent.text = "击掌互动中"
                                    binding.sectionGroup.binding.tvFamilyPractice.visible()
                                    // 击掌提示，带剩余秒数
                                    binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                                        2132018438,
                                        it.left / 1000
                                    )
                                }
                                "PHOTO_RESULT" -> {
                                    // Only rhythm changes the text here, and it also clears the
                                    // highlighted module on the bar.
                                    if(viewModel.isRhythm()){
                                        binding.sectionGroup.binding.tvContent.text = "合照留念中"
                                        binding.sectionProgressBar.segmentIndex = -1
                                    }
                                }
                                "INTERMISSION" -> {
                                    showInteractionTab(true)
                                    binding.sectionGroup.binding.tvContent.text = "休息中"
                                }
                                else -> {
                                    showInteractionTab(true)
                                    binding.sectionGroup.binding.tvContent.text =
                                        if (viewModel.isRhythm()) "转场中" else "环节转场中"
                                }
                            }
                            // After any REST sub-type the movement group is hidden and the card
                            // progress reset. Passing false hides the module bar for fast-burning
                            // and keeps it visible for rhythm.
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            binding.sectionGroup.progress = 0f
                        }
                        "COURSE" -> {
                            showInteractionTab(true)
                            handleFastBurningPlaying(newRoomProgress)
                        }
                        "COLLECTIVE_CHALLENGE" -> {
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力挑战准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力挑战进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力挑战正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                        "GROUP_PK" -> { //团队争霸
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "团队争霸挑战准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "团队争霸挑战进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "团队争霸挑战正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                        "GROUP_PICK_STAR_PK" -> { //合力摘星
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力摘星准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力摘星进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "合力摘星正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                        "BOTH_PK" -> { //红蓝PK
                            when (item.subType) {
                                "PK_READY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "红蓝PK准备中"
                                }
                                "PK_ING" -> {
                                    binding.sectionGroup.binding.tvContent.text = "红蓝PK进行中"
                                }
                                "PK_SUMMARY" -> {
                                    binding.sectionGroup.binding.tvContent.text = "红蓝PK正在结算"
                                }
                            }
                            showInteractionTab(false)
                            binding.sectionGroup.binding.groupMovement.gone()
                            binding.sectionGroup.binding.tvContent.visible()
                            handleSectionProgressBar(newRoomProgress, false, it.rndIdx)
                            binding.sectionGroup.progress = 0f
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out the screen for the current node of an official training room and starts its node sync.
     */
    private fun handleOfficialTrainRoomNode(progress: CoursePlayProgress?) {
        // Every node first sets controller status 12. The waiting node types 10 and 100 override
        // it with 11.
        progress ?: return
        val node = progress.node ?: return
        binding.controllerView.updateControllerStatus(12)
        when (node.nodeT) {
            10 -> {
                binding.sectionProgressBar.gone()
                binding.llTime.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text = getString(R.string.waiting_start_official_train)
                binding.sectionGroup.binding.tvFamilyPractice.text = ""
                binding.controllerView.updateControllerStatus(11)
            }
            100 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text =
                    ResourcesUtil.getString(R.string.ready_start, (node.left / 1000).toInt())
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.on_line_num, viewModel.mRoomDetailEntity?.playerInfoList?.size?.minus(1) ?: 0
                )
                binding.controllerView.updateControllerStatus(11)
            }
            200 -> handleTrainRoomPlayingStatus(progress)
            400 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.rest)
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.time_wait_ready, (node.left / 1000).toInt()
                )
            }
            500 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.training_over)
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.time_wait_ready, (node.left / 1000).toInt()
                )
                updateRoomName(progress)
            }
            510 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.conductor_sleep)
                binding.sectionGroup.binding.tvFamilyPractice.text = ResourcesUtil.getString(
                    R.string.waiting_for_next_course, (node.left / 1000).toInt()
                )
                updateRoomName(progress)
            }
            600 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.give_hand_wait)
                binding.sectionGroup.binding.tvFamilyPractice.text = ""
            }
            800 -> {
                binding.llTime.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0f
                binding.sectionGroup.binding.tvContent.setLines(2)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.loading_report)
                // At 1000 ms or less left on the report node, training completes. Later 800
                // snapshots are ignored through completeTrain's flag.
                if (node.left <= 1000) {
                    completeTrain(progress)
                }
            }
        }
        // A missing course id is passed on as the text "null"
        val courseId = viewModel.mRoomDetailEntity?.itemCourseList?.getSafe_2(node.rndIdx)?.id.toString()
        // The node sync receives the previous node type. lastNodeT is updated only in the
        // completion callback, so a failed sync keeps the old value for the next try.
        node.syncNode(
            progress.room.id, progress.cntId, courseId, lastNodeT, binding.bottomTabView.binding.llInteraction
        ) {
            lastNodeT = node.nodeT
        }
    }

    /**
     * Same node layout idea as official rooms, with heart-rate texts. The waiting text for node 10
     * depends on whether this user owns the room.
     */
    private fun handlePracticeTrainRoomNode(progress: CoursePlayProgress?) {
        if (progress == null || progress.node == null) return
        val currentNode = progress.node!!
        binding.controllerView.updateControllerStatus(12)

        when (currentNode.nodeT) {
            10 -> {
                binding.sectionProgressBar.gone()
                binding.llTime.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                if (viewModel.mRoomDetailEntity?.isRoomOwner() == true) {
                    binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_not_ready)
                    binding.sectionGroup.binding.tvFamilyPractice.text = ""
                } else {
                    binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_ready)
                    binding.sectionGroup.binding.tvFamilyPractice.text = ""
                }
                binding.controllerView.updateControllerStatus(11)
            }

            500 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0.0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_countdown_text)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown_title,
                        (currentNode.left / 1000).toInt())
                updateRoomName(progress)
            }

            510 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0.0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_countdown10_title)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown,
                        (currentNode.left / 1000).toInt())
                updateRoomName(progress)
            }

            400 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0.0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_fuzzy_text)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown_title,
                        (currentNode.left / 1000).toInt())
            }

            200 -> {
                handleTrainRoomPlayingStatus(progress)
            }

            100 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text = ResourcesUtil.getString(R.string.heartrate_loign_text,
                    (currentNode.left / 1000).toInt())
                binding.sectionGroup.binding.tvFamilyPractice.visible()

                // Number of other players in the room
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.room_loading_count,
                        viewModel.mRoomDetailEntity?.playerInfoList?.let { it.size - 1 } ?: 0)
                binding.controllerView.updateControllerStatus(11)
            }

            800 -> {
                binding.llTime.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0.0f
                binding.sectionGroup.binding.tvContent.setLines(2)
                binding.sectionGroup.binding.tvContent.text = getString(R.string.room_loading)
                // Finish the training once at most one second is left
                if (currentNode.left <= 1000L) {
                    completeTrain(progress)
                }
            }

            else -> {}
        }

        // The round's course id is read from itemCourseList (REST items excluded) at rndIdx. A
        // missing id reaches syncNode as the text "null".
        val cntId: Long? = viewModel.mRoomDetailEntity?.itemCourseList?.getSafe_2(currentNode.rndIdx)?.id
        currentNode.syncNode(
            progress.room.id,
            progress.cntId,
            cntId.toString(),
            lastNodeT,
            binding.bottomTabView.binding.llInteraction
        ) {
            lastNodeT = currentNode.nodeT
        }
    }

    /**
     * Plan rooms choose their own controller statuses (13, 14, 15 or 11) per node and rebuild the
     * plan tab view. Unlike the other room handlers, this one does not call syncNode.
     */
    private fun handleRoomPlanNode(progress: CoursePlayProgress?) {
        if (progress == null || progress.node == null) return
        val currentNode = progress.node!!
        // The hint color is reset to white_70 on every call, because the 100 node switches it to
        // white and no other branch restores it.
        binding.sectionGroup.binding.tvFamilyPractice.setTextColor(getColor(R.color.white_70))
        when (currentNode.nodeT) {
            400, 500 -> {
                binding.controllerView.updateControllerStatus(13)
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0.0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_fuzzy_text)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_trainroom_title,
                        currentNode.rndIdx + 1)

                binding.bottomTabView.initPlanRoomTabView(false)
            }

            510 -> {
                binding.controllerView.updateControllerStatus(14)
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                binding.sectionGroup.progress = 0.0f
                binding.sectionGroup.binding.tvContent.text = getString(R.string.heartrate_countdown10_title)
                binding.sectionGroup.binding.tvFamilyPractice.text =
                    ResourcesUtil.getString(R.string.heartrate_countdown,
                        (currentNode.left / 1000).toInt())

                viewModel.mRoomDetailEntity?.let { roomDetailEntity ->
                    var name: String? = null
                    // The countdown node shows the next round's course name as the title, when one
                    // exists.
                    roomDetailEntity.itemCourseList?.getSafe_2(currentNode.rndIdx)?.contentCardDTO?.name?.also {
                        name = it
                    }
                    if (!StringUtils.isEmpty(name)) {
                        binding.tvRoomName.text = ResourcesUtil.getString(
                            R.string.playing_room_course_title,
                            name)
                    }
                }

                binding.bottomTabView.initPlanRoomTabView(true)
                binding.bottomTabView.setTabStatus(true, false, false, true)
            }

            200 -> {
                binding.controllerView.updateControllerStatus(15)
                binding.bottomTabView.initPlanRoomTabView(true)
                binding.bottomTabView.setTabStatus(true, true, true, true)
                handleTrainRoomPlayingStatus(progress)
            }

            100 -> {
                binding.llTime.gone()
                binding.sectionProgressBar.gone()
                binding.sectionGroup.binding.groupMovement.gone()
                binding.tvRoomName.text = viewModel.mRoomDetailEntity?.roomName
                binding.sectionGroup.binding.tvContent.text =
                    ResourcesUtil.getString(R.string.heartrate_loign_text,
                        (currentNode.left / 1000).toInt())
                binding.sectionGroup.binding.tvFamilyPractice.visible()
                // Formats the current round (one-based) against the total room courses. For rndIdx
                // 1 of five courses the string gets 2 and 5, and everything from the first slash
                // to the end is colored white_70.
                val planCardsTotal =
                    ResourcesUtil.getString(R.string.play_plan_cards_total,
                        currentNode.rndIdx + 1,
                        viewModel.mRoomDetailEntity?.itemCourseList?.size)

                binding.sectionGroup.binding.tvFamilyPractice.setTextColor(getColor(R.color.white))
                // Color the part from the "/" separator to the end differently
                val spannableString = SpannableString(planCardsTotal)
                spannableString.setSpan(ForegroundColorSpan(ResourcesUtil.getColor(R.color.white_70)),
                    planCardsTotal.indexOf("/"),
                    planCardsTotal.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.sectionGroup.binding.tvFamilyPractice.text = spannableString
                binding.controllerView.updateControllerStatus(11)
                binding.bottomTabView.initPlanRoomTabView(false)
            }

            else -> {}
        }
    }

    private fun handleRoomPlayerNode(progress: CoursePlayProgress?) {
        if (progress == null || progress.node == null) return
        // Dispatch order matters: practice rooms are checked before plan rooms, then official or
        // magic, then fast-burning or rhythm. A node from any other kind of course changes
        // nothing.
        when {
            viewModel.isPracticeTrainRoom() -> {
                handlePracticeTrainRoomNode(progress)
            }

            viewModel.isPlanTrainRoom() -> {
                handleRoomPlanNode(progress)
            }

            viewModel.isOfficialGroupFitness() || viewModel.isMagic() -> {
                handleOfficialTrainRoomNode(progress)
            }

            viewModel.isFastBurning() || viewModel.isRhythm() -> {
                handleFastBurningTrainRoomNode(progress)
            }
        }
    }

    /**
     * RECORDING swaps the start icon for the stop icon. STOP swaps them back and, for codes 1 to
     * 3, explains why recording ended; code 1 includes the record_screen_time config value, "5" by
     * default. Other codes show no dialog, and showRecordDialog shows at most one dialog per page.
     */
    private fun handleScreenRecord(screen: RecordScreen) {
        binding.apply {
            when (screen.Status) {
                "RECORDING" -> {
                    ivRecord.gone()
                    ivStopRecord.visible()
                }

                "STOP" -> {
                    ivRecord.visible()
                    ivStopRecord.gone()
                    when (screen.code) {
                        1 -> {
                            val recordTime =
                                RemoteConfigService.getString("record_screen_time", "5")
                            showRecordDialog(
                                String.format(
                                    getString(R.string.record_screen_finish_too_long),
                                    recordTime
                                )
                            )
                        }

                        2 -> showRecordDialog(
                            getString(R.string.record_screen_finish_too_big)
                        )

                        3 -> showRecordDialog(
                            getString(R.string.record_screen_finish_no_cache)
                        )
                    }
                }
            }
        }
    }

    private fun handleSectionProgressBar(
        progress: CoursePlayProgress,
        needUpdateSectionProgressBar: Boolean,
        totalPeriod: Int,
        isLive: Boolean = false
    ) {
        // 关键：需要根据不同的课程类型，更新分段进度条。
        if (binding.sectionProgressBar.sectionIsNull()) {
            // Built once, when the bar has no sections: one entry per content module from its
            // sort, name and period. The forced unwraps require every module to carry all three.
            val mSections: ArrayList<Sections>? = viewModel.mCourseDetailInfo?.contentModules?.run {
                mapTo(ArrayList(size)) {
                    Sections(
                        it.sort!!,
                        it.name!!,
                        0L,
                        it.period!!,
                        0,
                        ArrayList()
                    )
                }
            }
            binding.sectionProgressBar.setSections(mSections)
        }
        var sectionNo = 0
        // Live waiting clears the highlighted module.
        if (isLive) {
            sectionNo = -1
            binding.sectionProgressBar.segmentIndex = -1
        } else if (viewModel.isFastBurning()) {
            // Fast-burning finds the first module whose cumulative period reaches the course
            // progress. Periods 60000, 120000 and 90000 at progress 100000 give 60000, then
            // 180000, so module 1. Progress past the total leaves module 0.
            var durationTime = 0L
            val contentModules = viewModel.mCourseDetailInfo?.contentModules!!
            for (index in 0 until contentModules.size) {
                durationTime += contentModules.getSafe_2(index)?.period!!
                if (durationTime >= progress.progress) {
                    sectionNo = index
                    break
                }
            }
            // The highlight only moves forward, or to -1, so a late snapshot cannot move it back.
            if (sectionNo > binding.sectionProgressBar.segmentIndex || sectionNo == -1) {
                binding.sectionProgressBar.segmentIndex = sectionNo
            }
        } else {
            // 其他课程类型

            // 1. 获取当前进度对应的courseBizId
            val carouselId =
                (viewModel.mRoomDetailEntity?.itemList?.getSafe_2(progress.node.rndIdx))?.courseBizId
            if (!StringUtils2.isEmpty(carouselId)) {
                // 2. 根据carouselId获取对应的courseSection
                val courseSection =
                    viewModel.mCourseDetailInfo?.segmentList?.find { carouselId == it.id }
                // 3. 根据courseSection的moduleNo，获取部件的索引
                if (courseSection != null) {
                    courseSection.moduleNo?.let { moduleNo ->
                        sectionNo = (viewModel.mCourseDetailInfo?.contentModules?.find {
                            it.moduleNo == moduleNo
                        }?.sort?.toInt())!! - 1
                    }
                    if (sectionNo > binding.sectionProgressBar.segmentIndex || sectionNo == -1) {
                        binding.sectionProgressBar.segmentIndex = sectionNo
                    }
                }
            }
        }
        // 更新进度条
        if (viewModel.isRhythm()) {
            binding.sectionProgressBar.visible()
        } else if (viewModel.isFastBurning()) {
            if (needUpdateSectionProgressBar) {
                binding.sectionProgressBar.visible()
            } else {
                binding.sectionProgressBar.gone()
            }
        }
    }

    private fun handleStadium(progress: CoursePlayProgress?) {
        // 球场信息需要实时调用接口，同步数据。
        progress?.stadium?.let { stadium ->
            stadium.syncStadium(
                progress.room.id,
                progress.cntId,
                lastNodeT,
                binding.bottomTabView.binding.llInteraction
            ) {
                // As with nodes, lastNodeT takes the stadium's node type only after the sync
                // reports back.
                lastNodeT = stadium.nodeT
            }
        }
    }

    private fun handleTrainRoomPlayingStatus(naturalProgress: CoursePlayProgress) {
        // Content ids are compared as text. A match means the device is already playing the course
        // this page holds, so the play card, round title, time, sections and class-begin log are
        // updated.
        if (naturalProgress.cntId == viewModel.mCourseDetailInfo?.contentInfo?.contentId.toString()) {
            binding.sectionGroup.binding.groupMovement.visible()
            binding.sectionGroup.binding.tvContent.gone()
            binding.sectionGroup.binding.tvFamilyPractice.gone()
            if (!StringUtils2.isEmpty(naturalProgress.name)) {
                // The round title is one-based: rndIdx 2 with name "Sprint" formats round 3.
                binding.tvRoundName.text = ResourcesUtil.getString(
                    R.string.text_course_room_name,
                    naturalProgress.node.rndIdx + 1,
                    naturalProgress.name
                )
            }
            binding.llTime.visible()
            setControllerTime(naturalProgress)
            updateSection(naturalProgress)
            binding.sectionProgressBar.visible()
            binding.sectionProgressBar.setSections(viewModel.mCourseDetailInfo?.sections)
            binding.sectionProgressBar.segmentIndex = naturalProgress.segmentIndex
            CourseControllerLogger.triggerClassBegin(
                naturalProgress.cntId,
                viewModel.mRecordId,
                viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe_2(0)?.userPlanId?.toString(),
                viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
            )
        } else {
            // The device has moved to another room course. A cached detail becomes the view
            // model's course at once and courseId follows it; otherwise the round's item from
            // itemList is fetched with refresh on.
            if (naturalProgress.cntId != null) {
                val courseDetailInfo =
                    viewModel.mCourseList[naturalProgress.cntId?.toLong()]
                if (courseDetailInfo == null) {
                    updateCourseDetail(
                        viewModel.mRoomDetailEntity?.itemList?.getSafe_2(naturalProgress.node.rndIdx),
                        true
                    )
                } else {
                    viewModel.setCourseInfo(
                        viewModel.mRoomDetailEntity,
                        courseDetailInfo,
                        false,
                        false,
                        false,
                        null,
                        mIsExitCourseGoPreview
                    )
                    courseId = courseDetailInfo.contentInfo.id

                }
            }

        }

    }

    /**
     * LONG_PRESS feedback with FLAG_IGNORE_GLOBAL_SETTING, which asks the view to ignore the
     * system-wide haptic setting.
     */
    private fun hapticFeedback(view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    /**
     * Picks the bottom tab layout: live, stadium, rooms, or the normal one. On live, the
     * multi-definition popup (shown once through its LIVE_CLARITY_KEY) takes priority when the
     * device passes isMinVirgoS51; otherwise the interaction popup is shown.
     */
    private fun initBottomTabView(courseInfo: NewCourseDetailInfo, data: PracticingRoomDetailEntity? = null) {
        binding.bottomTabView.liveCourse = courseInfo.isLive()
        when {
            courseInfo.isLive() -> {
                binding.bottomTabView.initLiveTabView()
                if (VirgoUpdateInfo.isMinVirgoS51() && !LocalSettings.getBooleanValue("LIVE_CLARITY_KEY")) {
                    PopupBuilder(this).setPopupKey("LIVE_CLARITY_KEY")
                        .setTitle(R.string.text_course_controller_multi_definition)
                        .show(binding.bottomTabView.binding.btnSetting)
                } else {
                    PopupBuilder(this).setTitle(R.string.text_course_controller_interaction).isCenterHorizontal(true)
                        .show(binding.bottomTabView.binding.llInteraction)
                }
                ControllerLog.interActionEntrance("display", courseInfo.isStadium(), courseInfo.contentInfo.contentId, viewModel.mRecordId, courseInfo.trainingPlanList?.getSafe_2(0)?.calendarId)
            }

            courseInfo.isStadium() -> {
                binding.bottomTabView.initStadiumTabView()
                PopupBuilder(this).setPopupKey("STADIUM_INTERACTION_KEY")
                    .setTitle(R.string.text_stadium_tip_controller_interaction).isCenterHorizontal(true)
                    .show(binding.bottomTabView.binding.llInteraction)
            }

            else -> when {
                viewModel.isPracticeTrainRoom() || viewModel.isOfficialGroupFitness() || viewModel.isMagic() -> {
                    binding.bottomTabView.initTrainRoomTabView()
                }
                // Fast-burning rooms get the room tabs and the interaction hint only when
                // showInteraction is set, which initData computes from the connected device
                // version.
                viewModel.isFastBurning() -> {
                    if (showInteraction) {
                        binding.bottomTabView.initTrainRoomTabView()
                        PopupBuilder(this).setTitle(R.string.text_course_controller_interaction).isCenterHorizontal(true)
                            .show(binding.bottomTabView.binding.llInteraction)
                    }
                }
                else -> {
                    binding.bottomTabView.initNormalTabView()
                }
            }
        }

    }

    private fun initControl(
        contentInfo: NewCourseDetailInfo?, courseId: String?, roomId: String?
    ) {

        if (contentInfo == null) {
            // Needs either a course id or a room id. With neither the page cannot load anything
            // and closes.
            if (StringUtils2.isEmpty(courseId) && StringUtils2.isEmpty(roomId)) {
                finish()
                return
            }
            roomId?.let {
                TaurusRepository.getInstance().practicingDetail(roomId.toLong(),
                    object : ApiCallback<PracticingRoomDetailEntity?>() {
                        override fun onSuccess(entity: PracticingRoomDetailEntity?) {
                            entity?.let {
                                // An ended room closes the page with a toast instead of loading.
                                if (it.roomStatus == "END") {
                                    ToastUtils.showToast("当前房间已经结束")
                                    finish()
                                    return
                                }
                                // itemCourseList is rebuilt from itemList without REST items.
                                // Items COURSE a, REST, COURSE b give a, b, so an index into
                                // itemCourseList can differ from the same index in itemList.
                                it.itemCourseList =
                                    ArrayList<PracticingRoomDetailEntity.ItemContentEntity>()
                                it.itemList.forEach { item ->
                                    if (item.type != "REST") {
                                        it.itemCourseList!!.add(item)
                                    }
                                }
                                binding.tvCourseName.text = it.roomName
                                it.transparentFields?.planId?.let { planId ->
                                    viewModel.setPlanId(planId)
                                }
                                it.transparentFields?.userPlanId?.let { userPlanId ->
                                    viewModel.setUserPlanId(userPlanId)
                                }
                                /*理瘦拳、节奏拳使用房间的contentId获取二级课程*/
                                if (it.isFastBurning() || it.isRhythm()) {
                                    getCourseDetailIfNeed(it.contentId.toString(), it)
                                    return
                                }
                                val courseId =
                                    it.itemCourseList.getSafe_2(0)?.contentCardDTO?.contentId?.toString()
                                getCourseDetailIfNeed(courseId, it)
                            } ?: kotlin.run {
                                finish()
                            }
                        }

                        override fun onError(code: String?, msg: String?) {
                            super.onError(code, msg)
                            // These three content error codes show the course-offline dialog; any
                            // other error closes the page.
                            if ("CONTENT_100005".equals(code, true) || "CONTENT_100006".equals(
                                    code, true
                                ) || "CONTENT_100001".equals(code, true)
                            ) {
                                showCourseOfflineDialog()
                            } else {
                                finish()
                            }
                        }
                    })
            } ?: kotlin.run {
                getCourseDetailIfNeed(courseId, null)
            }
        } else {
            // A detail passed in at launch skips all network loading and plays as a course without
            // a room.
            initPlayControl(
                null,
                contentInfo,
                mIsMeasureCourse,
                mIsOnBoardingCourse,
                mIsExitCourseGoPreview,
                mIsHeathMeasure,
                mHeathMeasureId,
                mRecordId,
                mClassRoomType
            )
        }
    }





    private fun initCourseControllerType() {
        // Rooms of these five kinds share tab flags with mask and recorder on and bottom items
        // hidden, plus a colored label per kind and controller type 11. The label text is null
        // when none of the inner kinds match.
        if (viewModel.isPracticeTrainRoom() || viewModel.isOfficialGroupFitness() || viewModel.isRhythm() || viewModel.isMagic() || viewModel.isFastBurning()) {
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = false,
                showSpeedTab = false,
                showRecorderTab = true,
                hideBottomItem = true
            )
            val textView = binding.tvCourseLabel
            textView.text = when {
                viewModel.isPracticeTrainRoom() -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_blue)
                    textView.context.getString(R.string.controller_training)
                }

                viewModel.isOfficialGroupFitness() || viewModel.isMagic() -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_yellow)
                    textView.context.getString(R.string.magic_class)
                }

                viewModel.isFastBurning() -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_green)
                    textView.context.getString(R.string.course_play_fast_burning)
                }

                viewModel.isRhythm() -> {
                    textView.visible()
                    textView.setBackgroundResource(R.drawable.bg_title_green)
                    textView.context.getString(R.string.course_cat_rhythm)
                }

                else -> {
                    null
                }
            }
            viewModel.mCurrentCourseTypeController = 11
        } else if (viewModel.isPlanTrainRoom()) {
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = true,
                showSpeedTab = true,
                showRecorderTab = true,
                hideBottomItem = false
            )
            val tv = binding.tvCourseLabel
            tv.setBackgroundResource(R.drawable.bg_title_blue)
            tv.text = tv.context.getString(R.string.plan_training)
            tv.visible()
            val diagram2 = binding.bottomTabView.binding.llInteraction
            diagram2.gone()
            // Plan rooms hide the interaction entry and use controller type 1.
            viewModel.mCurrentCourseTypeController = 1
        } else if (viewModel.mIsOnBoarding) {
            binding.sectionProgressBar.setSections(viewModel.mCourseDetailInfo?.sections)
            viewModel.mCurrentCourseTypeController = 1
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = true,
                showSpeedTab = true,
                showRecorderTab = true
            )
        } else if (viewModel.mIsHeathMeasure) {
            viewModel.mCurrentCourseTypeController = 10
            binding.bottomTabView.setTabStatus(
                showMaskTab = true,
                showSkinTab = false,
                showSpeedTab = false,
                showRecorderTab = true
            )
        } else {
            // courserCase picks one of seven lambdas from the course detail. Each sets the
            // controller type and tab flags; two of them hide the time texts and start the
            // animation view.
            viewModel.mCourseDetailInfo.courserCase({
                binding.sectionProgressBar.setSections(it.sections)
                viewModel.mCurrentCourseTypeController = 1
                binding.bottomTabView.setTabStatus(
                    showMaskTab = !it.isVirgoSupportDoubleDance(),
                    showSkinTab = !it.isAIBoxing(),
                    showSpeedTab = !it.isAIBoxing(),
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 3
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 6
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 1
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true
                )
            }, {
                viewModel.mCurrentCourseTypeController = 0
                binding.tvSumTime.visibility = View.GONE
                binding.tvCurrentTime.visibility = View.GONE
                binding.animationView.playAnimation()
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showRecorderTab = true,
                    hideBottomItem = true
                )
            }, {
                binding.tvSumTime.gone()
                binding.tvCurrentTime.gone()
                binding.tvCourseLabel.let { tv ->
                    tv.setBackgroundResource(R.drawable.bg_title_blue)
                    tv.text = tv.context.getString(2132019333)
                    tv.visible()
                    binding.animationView.playAnimation()
                    binding.bottomTabView.setTabStatus(
                        showMaskTab = true,
                        showRecorderTab = true,
                        hideBottomItem = true
                    )
                }
            }, {
                binding.bottomTabView.setTabStatus(
                    showMaskTab = true,
                    showSkinTab = true,
                    showSpeedTab = true,
                    showRecorderTab = true,
                    hideBottomItem = false
                )
                binding.controllerView.setCurrentControllerType(1)
                viewModel.mCurrentCourseTypeController = 1
            })
        }

        // The tab view is refreshed and the controller switched to the chosen type after every
        // branch. updateTrainProgress compares against this value to know when to come back here.
        binding.bottomTabView.refreshView()
        binding.controllerView.updateControllerStatus(viewModel.mCurrentCourseTypeController)

    }

    private fun initNetErrorDialog(): CommonDialog {
        LogReportBridge.log("initNetErrorDialog show")
        // Errors are counted only while Wi-Fi is on, and the count goes into the exception report
        // sent from onDestroy. Title, content and positive button text also depend on Wi-Fi.
        val isOpenWifi = WifiUtils.isOpenWifi()
        if (isOpenWifi) {
            viewModel.mNetErrorCount++
        }

        val builder = CommonDialog.CommonDialogBuilder(this)
            .apply {
                if (isOpenWifi) {
                    setTitle(R.string.exit_train_title)
                    setContent(R.string.exit_train_info)
                } else {
                    setTitle(R.string.connect_tv_failed_exit_info)
                }
                setNegativeButton(
                    getString(R.string.exit), object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            LogReportBridge.log("initNetErrorDialog exit")
                            // Onboarding exit stops the training through the view model. Any other
                            // exit marks the device disconnected and closes the page.
                            if (viewModel.mIsOnBoarding) {
                                exitOnbaroding()
                            } else {
                                DeviceConnectHelper.getInstance().isConnected = false
                                finish()
                            }
                        }

                    })
            }.setPositiveButton(
                getString(if (isOpenWifi) R.string.known else R.string.connect_to_tv_to_practice),
                NetErrorDialogListener(isOpenWifi, this)
            )
        return builder.create()
    }


    private fun initRecorder(entity: NewCourseDetailInfo?) {
        // The recorder entry is shown only when the course allows screen recording and it is not a
        // plan, magic, practice or official room. The tips popup appears once, and the setting is
        // turned off after it shows.
        if (recordInit) {
            return
        }
        if (!viewModel.isFastBurning() && !viewModel.isRhythm()) {
            recordInit = true
            val tvRecorder = binding.flRecorder
            if ((entity?.contentInfo?.showScreenRecording != true) || viewModel.isPlanTrainRoom() || viewModel.isMagic() || viewModel.isPracticeTrainRoom() || viewModel.isOfficialGroupFitness()) {
                tvRecorder.gone()
            } else {
                tvRecorder.visible()
                if (LocalSettings.getRecordTips()) {
                    showTips(tvRecorder)
                    LocalSettings.setRecordTips(false)
                }
            }
        }
    }

    private fun initReportFailedDialog(): CommonDialog {
        val connectedDevice = DeviceConnectHelper.getInstance().connectedDevice
        // Device versions of 1360 and above count as TM devices and get a different title,
        // subtitle and negative button text. Both buttons get listeners that know which kind it
        // is.
        val isTmDevice = connectedDevice != null && connectedDevice.currentVersion >= 1360L
        val builder = CommonDialog.CommonDialogBuilder(this).apply {
            if (isTmDevice) {
                setTitle(R.string.exit_report_failed_tm_title)
                setContent(R.string.exit_report_failed_tm_subtitle)
            } else {
                setTitle(R.string.exit_report_failed_normal_title)
            }
            setNegativeButton(
                getString(if (isTmDevice) 2132017610 else R.string.exit),
                ExitDialogListener(isTmDevice, this@CoursePlayActivity)
            ).setPositiveButton(
                getString(R.string.retry_stop_train_session),
                RetryStopTrainDialogListener(isTmDevice, this@CoursePlayActivity)
            )
        }
        return builder.create()
    }

    private fun initSkinView(contentInfo: NewCourseDetailInfo) {
        SkinManager.let { skin ->
            if (skin.isTmSkin) {
                // The TM skin paints the course name with a horizontal gradient as wide as the
                // name measured at 16sp. At scaledDensity 3 the text size is 48.5 px, and CLAMP
                // holds the end color past that width.
                var paint = Paint()
                paint.textSize = (16 * resources.displayMetrics.scaledDensity + 0.5).toFloat()
                val width =
                    paint.measureText(contentInfo.contentInfo.name).toFloat()
                val shader: Shader = LinearGradient(
                    0f, 0f, width, 0f,
                    ContextCompat.getColor(
                        this, skin.getResId("key_color_course_name_start", R.color.white)
                    ),
                    ContextCompat.getColor(
                        this, skin.getResId("key_color_course_name_end", R.color.white)
                    ),
                    Shader.TileMode.CLAMP
                )
                binding.tvCourseName.paint.shader = shader
            }
        }
    }

    private fun setControllerCallback() {
        // Each control logs, sends its command through the view model, and shows the matching
        // guide bubble when a snapshot exists. All except play and pause also give haptic
        // feedback.
        binding.controllerView.setPlayControllerCallback(object : ControllerView.PlayControllerCallback {
            override fun onAddVolume() {
                CourseControllerLogger.controllerVolumeUp(viewModel.mCourseDetailInfo)
                viewModel.addVolume()
                hapticFeedback(binding.controllerView)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.controllerView.topGuideViewLocation, 1, it.speech_toggle)
                }

            }

            override fun onReduceVolume() {
                CourseControllerLogger.controllerVolumeDown(viewModel.mCourseDetailInfo)
                viewModel.reduceVolume()
                hapticFeedback(binding.controllerView)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.controllerView.btmGuideViewLocation, 0, it.speech_toggle)
                }
            }

            override fun onPlay() {
                // Ignored during the device countdown. Unlike pause, play is still sent while the
                // connection error overlay is visible.
                if (mScreenIsCountDowning) return
                CourseControllerLogger.controllerPlay(viewModel.mCourseDetailInfo)
                viewModel.play()
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.controllerView.playGuideViewLocation, 1, it.speech_toggle)
                }
            }

            override fun onPause() {
                if (mScreenIsCountDowning) return
                if (binding.viewConnectError.visibility == View.VISIBLE) return
                CourseControllerLogger.controllerPause(viewModel.mCourseDetailInfo)
                viewModel.pause()
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.controllerView.playGuideViewLocation, 1, it.speech_toggle)
                }
            }

            override fun onLoadingStatus(isLoading: Boolean) {
                // While loading, only the mask (unless double dance is supported) and the recorder
                // stay, and bottom items are hidden.
                if (isLoading) binding.bottomTabView.setTabStatus(viewModel.mCourseDetailInfo?.isVirgoSupportDoubleDance() != true, false, false, true, false)
            }

            override fun onUpPhase() {
                if (mScreenIsCountDowning) return
                if (binding.viewConnectError.visibility == View.VISIBLE) return
                CourseControllerLogger.controllerPreviousSession(viewModel.mCourseDetailInfo)
                // Phase jumps go relative to mNowMovementIndex, which updateMovementInfo copies
                // from segmentIndex. At index 2, prev asks for 1 and next for 3.
                viewModel.jumpLink("prev", viewModel.mNowMovementIndex - 1)
                hapticFeedback(binding.controllerView)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.controllerView.leftGuideViewLocation, 1, it.speech_toggle)
                }
            }

            override fun onNextPhase() {
                if (mScreenIsCountDowning) return
                if (binding.viewConnectError.visibility == View.VISIBLE) return
                CourseControllerLogger.controllerNextSession(pageLogParams())
                viewModel.jumpLink("next", viewModel.mNowMovementIndex + 1)
                hapticFeedback(binding.controllerView)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.controllerView.rightGuideViewLocation, 1, it.speech_toggle)
                }
            }
        })
    }

    private fun setControllerTime(progress: CoursePlayProgress) {
        // Plain courses show elapsed and total as "elapsed / total". Live, fast-burning and rhythm
        // show only elapsed in the stadium-style time view.
        val live = isLive(viewModel.mCourseDetailInfo)
        if (!live && !progress.isFastBurning && !progress.isRhythm) {
            binding.tvCurrentTime.text = DateFormatter.formatToHourMinSecond(progress.progress)
            val totalTime = " / " + DateFormatter.formatToHourMinSecond(progress.duration)
            binding.tvSumTime.text = totalTime
            // Forward availability is only managed for plain single courses: no health measure, no
            // room, no interaction, no challenge and no AI boxing. With duration 600000 and
            // progress 596000, 4000 ms remain and forward is turned off.
            if (!viewModel.mIsHeathMeasure && viewModel.mRoomDetailEntity == null
                && !isInteraction(viewModel.mCourseDetailInfo)
                && !isChallenge(viewModel.mCourseDetailInfo)
            ) {
                if (viewModel.mCourseDetailInfo?.isAIBoxing() != true) {
                    // Fast-forward is only offered while more than 5 seconds remain
                    binding.bottomTabView.forwardField.set(progress.duration - progress.progress > 5000L)
                    binding.bottomTabView.forwardField.notifyChange()
                }
            }
        } else {
            binding.aniTime.visibility = View.VISIBLE
            binding.tvStadiumTime.text = DateFormatter.formatToHourMinSecond(progress.progress)
        }
    }

    private fun setSensorExceptionUI(progress: CoursePlayProgress) {
        // INVISIBLE rather than GONE keeps the layout space. Statuses other than 10, 20 and 30
        // leave the previous icon and text.
        binding.llSensorException.visibility = if (progress.isSensorException) View.VISIBLE else View.INVISIBLE
        when (progress.sensorStatus) {
            10 -> {
                binding.tvSensorStatus.setBackgroundResource(R.mipmap.icon_sensor_blocked)
                binding.tvSensorException.text = getString(R.string.tv_sensor_blocked)
            }
            20 -> {
                binding.tvSensorStatus.setBackgroundResource(R.mipmap.icon_sensor_unavailable)
                binding.tvSensorException.text = getString(R.string.tv_sensor_unavailable)
            }
            30 -> {
                binding.tvSensorStatus.setBackgroundResource(R.mipmap.icon_sensor_low_light)
                binding.tvSensorException.text = getString(R.string.tv_sensor_low_light)
            }
        }
    }

    private fun setSyncPlayProgress() {
        // Registers the one CoursePlaySync callback that feeds this page; each registration
        // replaces the previous. The challenge callback handles its own states, while the normal
        // one hands ordinary snapshots to setSyncPlayProgress(progress).
        if (isChallenge(viewModel.mCourseDetailInfo)){
            CoursePlaySync.getInstance().setSendStartCmd(false)
            isChallenge = true
            CoursePlaySync.getInstance().setSyncPlayProgress { coursePlayProgress ->
                if (viewModel.mCourseDetailInfo?.contentInfo?.contentId?.toString() != coursePlayProgress.cntId) return@setSyncPlayProgress
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                viewModel.mCurrentCoursePlayProgress = coursePlayProgress

                if (viewModel.checkErrorTipDialogShowing()) viewModel.mErrorTipWeakDialog?.get()?.dismiss()

                setSensorExceptionUI(coursePlayProgress)
                binding.bottomTabView.refreshHrmDeviceStatus(coursePlayProgress.hasHrb, coursePlayProgress.hrbType)
                binding.tvReconnectVirgo.visibility = View.GONE
                binding.viewConnectError.visibility = View.GONE

                // The first accepted snapshot after initPlayControl sets up the controller type;
                // later ones skip this.
                if (viewModel.mIsFirstSyncFromVirgo) {
                    viewModel.mIsFirstSyncFromVirgo = false
                    initCourseControllerType()
                }

                viewModel.setPlayRecordId(coursePlayProgress.recordId)
                if ("challenging" == coursePlayProgress.state) {
                    binding.sectionGroup.binding.tvContent.setText(R.string.ftvSportScreenLevelPrepareHitBoOutOfControl)
                } else if ("preparation" == coursePlayProgress.state) {
                    binding.sectionGroup.binding.tvContent.text = coursePlayProgress.tips
                } else if ("finish" == coursePlayProgress.state) { //播放进度=课程的最长时长
                    ControllerLog.trackPlayEvent("virgo_course_train_completion")
                    // A finish without a record id has no summary to show, so the page just
                    // closes. Otherwise the sync is detached first and completeTrain runs.
                    if (StringUtils2.isEmpty(coursePlayProgress.recordId)) finish() else {
                        CoursePlaySync.getInstance().setSyncPlayProgress(null) //不再接收播放进度信息
                        completeTrain(coursePlayProgress)
                    }
                } else if ("stop" == coursePlayProgress.state) { //播放进度=中途退出
                    // 关闭当前页
                    finish()
                } else if (coursePlayProgress.isReporting) {
                    viewModel.showDialog(getString(R.string.connecting_virgo))
                } else if (coursePlayProgress.isReporteFail) {
                    viewModel.dismissDialog()
                    showReportFailDialog()
                }
                // The sensor error flag is copied into the learn info before comparison, so a
                // sensor change alone makes isLearnDataChanged report a change.
                coursePlayProgress.learn?.isSensorErr = coursePlayProgress.isSensorException
                syncAiLearnModel(coursePlayProgress.learn)
            }
        }else {
            CoursePlaySync.getInstance().setSyncPlayProgress {
                coursePlayProgress ->
                if (coursePlayProgress == null || viewModel.mCourseDetailInfo?.contentInfo?.contentId?.toString() != coursePlayProgress.cntId) return@setSyncPlayProgress
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                viewModel.mCurrentCoursePlayProgress = coursePlayProgress

                if (viewModel.checkErrorTipDialogShowing()) viewModel.mErrorTipWeakDialog?.get()?.dismiss()

                setSensorExceptionUI(coursePlayProgress)
                binding.bottomTabView.refreshHrmDeviceStatus(coursePlayProgress.hasHrb, coursePlayProgress.hrbType)
                binding.tvReconnectVirgo.visibility = View.GONE
                binding.viewConnectError.visibility = View.GONE

                if (viewModel.mIsFirstSyncFromVirgo) {
                    viewModel.mIsFirstSyncFromVirgo = false
                    initCourseControllerType()

                }
                // A countdown snapshot locks the controls and shows its number and tip over the
                // reconnect area. The final beat, num 1, also starts a VibrateTask tied to the
                // page lifecycle.
                if (coursePlayProgress.type == "countdown") {
                    mScreenIsCountDowning = true
                    binding.tvReconnectVirgo.visibility = View.VISIBLE
                    binding.tvSensorStatus.visibility = View.VISIBLE
                    binding.tvSensorStatus.text = coursePlayProgress.num?.toString()
                    binding.tvSensorException.text = coursePlayProgress.tips
                    hapticFeedback(binding.controllerView)
                    //最后一拍震动更大
                    if (coursePlayProgress.num == 1){
                        var t : VibrateTask? = VibrateTask(this, intArrayOf(0, 60), -1)
                        lifecycle.addObserver(t!!)
                        t.start()
                    }

                }

                // countdown_end unlocks the controls and hides the overlay.
                if (coursePlayProgress.type == "countdown_end") {
                    binding.tvReconnectVirgo.visibility = View.GONE
                    mScreenIsCountDowning = false
                }

                viewModel.setPlayRecordId(coursePlayProgress.recordId)
                if ("preparation" == coursePlayProgress.state) {
                    binding.sectionGroup.binding.tvContent.text = coursePlayProgress.tips
                } else if ("finish" == coursePlayProgress.state) { //播放进度=课程的最长时长
                    ControllerLog.trackPlayEvent("virgo_course_train_completion")

                    if (StringUtils2.isEmpty(coursePlayProgress.recordId)) finish() else {
                        CoursePlaySync.getInstance()?.setSyncPlayProgress(null) //不再接收播放进度信息
                        completeTrain(coursePlayProgress)
                    }
                } else if ("stop" == coursePlayProgress.state) {
                    // 关闭当前页
                    finish()
                } else if (coursePlayProgress.isReporting) {
                    viewModel.showDialog(getString(R.string.connecting_virgo))
                } else if (coursePlayProgress.isReporteFail) {
                    viewModel.dismissDialog()
                    showReportFailDialog()
                } else {
                    // The mirror's playing, paused, completed and canceled snapshots.
                    setSyncPlayProgress(coursePlayProgress)
                }
                coursePlayProgress.learn?.isSensorErr = coursePlayProgress.isSensorException
                syncAiLearnModel(coursePlayProgress.learn)
            }
        }
    }
    private fun isLearnDataChanged(info: LearnInfo?): Boolean {
        // The first non-null info counts as a change, and null to null does not. After that, any
        // toString difference or a switch to null counts once and replaces the stored value.
        if (oldLearnInfo == null) {
            if (info != null) {
                oldLearnInfo = info
                return true
            }
        } else if (info == null || info.toString() != oldLearnInfo.toString()) {
            oldLearnInfo = info
            return true
        }
        return false
    }
    private fun jumpSummary(summaryId: String, room: Room?) {
        AppLog.d("关闭页面-控制器-跳转到结果页")
        isMidwayOut = false
        // Multiplayer practice, official group and magic group rooms open the room result page for
        // the room id. Everything else opens the course summary for the record id.
        if (viewModel.isPracticeTrainRoom() && room?.id != null && "MULTIPLAYER" == room.type) {
            RoomResultActivity.startActivity(this, room!!.id, "TRAINING_COMPLETE")
        } else if (viewModel.isOfficialGroupFitness() && room?.id != null && "OFFICIAL_GROUP_FITNESS" == room.type) {
            RoomResultActivity.startActivity(this, room.id, "TRAINING_COMPLETE")
        } else if (viewModel.isMagic() && room?.id != null && "MAGIC_GROUP" == room.type) {
            RoomResultActivity.startActivity(this, room.id, "TRAINING_COMPLETE")
        }  else {
            CourseSummaryActivity.startActivity(this, summaryId, true)
        }
        // isMidwayOut is cleared before finishing, so onDestroy does not send exit feedback for a
        // normal finish.
        finish()
        viewModel.clearPlayRecordId()
    }

    private fun resetViewStatus() {
        // Returns the time and progress views to their defaults before a new course starts; the
        // live and stadium-only views are hidden.
        binding.sectionGroup.resetViewStatus()

        binding.sectionProgressBar.visibility = View.VISIBLE
        binding.llTime.visibility = View.VISIBLE
        binding.tvSumTime.visibility = View.VISIBLE
        binding.tvCurrentTime.visibility = View.VISIBLE
        binding.vLiveIng.visibility = View.GONE
        binding.aniTime.visibility = View.GONE

        binding.tvStadiumTime.text = null
        binding.tvSumTime.text = null
        binding.tvCurrentTime.text = null
    }


    private fun sendInteractionCmd(cmd: String) {
        // A failure shows the server message and keeps the choice dialog open for another try;
        // success closes it.
        viewModel.sendInteractionCmd(cmd, {
            if (!it.isSucc) {
                ToastUtils.showToast(it.errorMsg)
            } else {
                interactionDialog?.dismiss()
                interactionDialog = null
            }
        }, { })
    }

    private fun sendStartRecordCommand(toggle: Boolean) {
        val courseId = viewModel.mCourseDetailInfo?.contentInfo?.contentId
        CourseControllerLogger.clickRecord(courseId, viewModel.mRecordId, if (toggle) 1 else 0, viewModel.mCurrentCoursePlayProgress?.progress)
        // JSONObject.put with a null value leaves out the key, so "rid" is sent only when a
        // snapshot with a record id exists.
        val obj = JSONObject()
        obj.put("toggle", toggle)
        obj.put("rid", viewModel.mCurrentCoursePlayProgress?.recordId)
        DataSender.startSendData("record_screen/set", obj.toString(), RecordCallback(toggle, this))
    }

    private fun setSyncPlayProgress(progress: CoursePlayProgress) {
        val roomDetail = viewModel.mRoomDetailEntity
        // Without a room, the content id is checked again, because room pages legitimately receive
        // other course ids as rounds change.
        if (null == roomDetail) {
            val detailInfo = viewModel.mCourseDetailInfo
            val code =
                if (detailInfo != null && detailInfo.contentInfo != null) "" + detailInfo.contentInfo.contentId else null
            if (code != progress.cntId) {
                return
            }
        }
        if (progress.recordScreen != null && progress.recordScreen != null) {
            handleScreenRecord(progress.recordScreen)
        }
        if (progress.measureId != null) {
            viewModel.mHeathMeasureId = progress.measureId.toLong()
        }
        if (progress.plan != null) {
            viewModel.setUserPlanId(progress.plan.id?.toString())
        }
        // Health measure mode and plan id follow each snapshot rather than only the launch values.
        viewModel.mIsHeathMeasure = progress.isHeathMeasure

        isChallenge = false

        viewModel.mIsReConnecting = false
        viewModel.mCurrentCoursePlayProgress = progress
        viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()


        if (viewModel.checkErrorTipDialogShowing()) {
            viewModel.mErrorTipWeakDialog?.get()?.dismiss()
        }

        if (viewModel.mIsFirstSyncFromVirgo) {
            viewModel.mIsFirstSyncFromVirgo = false
        }
        // A snapshot proves the device is reachable, so connection state, error views and the
        // retry count are all reset.
        DeviceConnectHelper.getInstance().isConnected = true


        binding.tvReconnectVirgo.visibility = View.GONE
        binding.viewConnectError.visibility = View.GONE


        viewModel.mNowRetryTimes = 0
        viewModel.setPlayRecordId(progress.recordId)
        // Room snapshots keep the room id. A plain course snapshot clears every room field, after
        // which room handlers and checks treat the page as a plain course.
        if (progress.isPracticeTrainRoom ||
            progress.isPlanTrainRoom ||
            progress.isMagicGroupRoom ||
            progress.isOfficialGroupRoom ||
            progress.isFastBurning ||
            progress.isRhythm
        ) {
            viewModel.setRoomId(if (progress.room != null) progress.room.id else null)
        } else {
            viewModel.clearRoomId()
            viewModel.mRoomId = null
            viewModel.mRoomDetailEntity = null
        }

        setSensorExceptionUI(progress)


        binding.bottomTabView.refreshHrmDeviceStatus(progress.hasHrb, progress.hrbType)

        // Completed snapshots either show the offline dialog (when force-stopped) or flag a
        // refresh and complete the training.
        if (progress.isCompleted) {
            if (progress.isForceStop) {
                showCourseOfflineDialog()
            } else {
                RefreshStateManager.getInstance().setNeedRefresh(true)
                completeTrain(progress)
            }
        } else if (progress.isPlaying || progress.isPaused) {
            // A paused, not-preparing snapshot shows its tip except for measure courses; any other
            // state clears the content text.
            if (!progress.preparing && progress.isPaused && !StringUtils2.isEmpty(progress.tips)) {
                if (progress.isMeasure) {
                    binding.sectionGroup.binding.tvContent.text = ""
                } else {
                    binding.sectionGroup.binding.tvContent.text = progress.tips
                }
            } else {
                binding.sectionGroup.binding.tvContent.text = ""
            }
            viewModel.dismissDialog()
            binding.sectionGroup.binding.tvFamilyPractice.visibility = View.GONE
            // While preparing, the tip replaces the play card. Non-live courses reduce the tabs
            // and set controller status 4, and the practice button offers either the friend invite
            // or the double-dance fit type.
            if (progress.preparing && !StringUtils2.isEmpty(progress.tips)) {
                binding.sectionGroup.binding.topText.text = ""
                binding.sectionGroup.binding.tvLeftTime.text = ""

                binding.sectionGroup.binding.tvContent.visible()
                binding.sectionGroup.binding.tvContent.text = progress.tips

                if (!viewModel.mCourseDetailInfo.isLive) {
                    binding.bottomTabView.setTabStatus(
                        viewModel.mCourseDetailInfo?.isVirgoSupportDoubleDance() != true,
                        false,
                        false,
                        true,
                        false
                    )
                    binding.controllerView.updateControllerStatus(4)
                }

                val btnPracticing = binding.sectionGroup.binding.tvFamilyPractice
                if (!StringUtils2.isEmpty(progress.inviteId)) {
                    btnPracticing.setText(R.string.taurus_training_invite_friend)
                    btnPracticing.visible()
                } else if (viewModel.mCourseDetailInfo?.isVirgoSupportDoubleDance() == true) {
                    btnPracticing.setText(R.string.taurus_system_fit_type)
                    btnPracticing.visible()
                }

            } else {
                updateTrainProgress(progress)
            }
        } else if (progress.isReporting) {
            val content = getString(R.string.connecting_virgo)
            viewModel.showDialog(content)
        } else if (progress.isReporteFail) {
            viewModel.dismissDialog()
            showReportFailDialog()
        } else if (progress.isLoading) {
            updateTrainProgress(progress)
        } else if (progress.isCancel) {


            // A user or device cancel reports batch progress 1 with 0 completed and closes the
            // page. It returns before the live and learn updates, since the page is going away.
            if (progress.isForceStop) {
                showCourseOfflineDialog()
            } else {
                FlutterBridgeCaller.callSmartPlan(
                    "Batch",
                    1,
                    0
                )
                finish()
            }
            return
        } else if (progress.isSensorException) {
            AppLog.i("CoursePlayActivity " + progress.sensorStatus)
            binding.llSensorException.visibility = View.VISIBLE
        }

        // Live status and learn mode are updated for every snapshot that is not a cancel.
        updateLiveStatusIfNeed(progress)
        if (progress.learn != null) {
            progress.learn.isSensorErr = progress.isSensorException
        }
        syncAiLearnModel(progress.learn)
    }

    private fun showChoiceDialog(progress: CoursePlayProgress) {
        // One dialog at a time. A snapshot arriving while it is shown changes nothing, and fewer
        // than two options never opens one.
        if (interactionDialog?.isShow == true) {
            return
        }
        // 互动选项少于两个时不弹出选择框
        if (progress.interaction.list?.isEmpty() == true || progress.interaction.list?.size!! < 2) {
            return
        } else {
            // The two buttons send the first and second option. Back, outside touch and
            // auto-dismiss are all off, so only a successful command or dismissChoiceDialog closes
            // it.
            interactionDialog = ChoiceInteractionDialog(this, SafeClickListener2 {
                sendInteractionCmd(progress.interaction.list.getSafe(0))
            }, SafeClickListener2 {
                sendInteractionCmd(progress.interaction.list.getSafe(1))
            })
            // Attached to whatever activity is on top, which may be the live interaction page
            // instead of this one.
            XPopup.Builder(AppManager.getAppManager().currentActivity())
                .hasShadowBg(true)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .asCustom(interactionDialog)
                .show()
        }
    }

    internal fun showCourseOfflineDialog() {
        // Skips if an offline dialog is already showing. Confirming queries the record again with
        // showError false and isRoomInReady true for the current room.
        if (courseOfflineDialog?.isShowing == true) {
            return
        }

        val builder = CommonDialog.Builder(this)
        val name = viewModel.nowCourseName
        builder.setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
        builder.setContent(
            ResourcesUtil.getString(
                R.string.taurus_unity_content_error,
                name
            )
        )
        builder.setPositiveButton(R.string.taurus_confirm, object:DialogMenuProvider.OnMenuClickListener{
           override fun onClick(dialog: CommonDialog) {
                dialog.dismiss()
                viewModel.queryRecord(
                    null,
                    true,
                    showError = false,
                    isRoomInReady = true,
                    roomId = viewModel.getRoomId()
                )
            }

        })
        courseOfflineDialog = builder.create()
        try {
            courseOfflineDialog?.show()
            // The device check is turned off only after the dialog has actually been shown; an
            // exception while showing is just printed.
            viewModel.mIsRunVirgoCheck = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setMidwayOut(isMidwayOut: Boolean) {
        this.isMidwayOut = isMidwayOut
        // The same flag also goes into ToolsConfig.deleteRecord.
        ToolsConfig.deleteRecord = isMidwayOut
    }

    private fun showExitAiModelDialog() {
        // Continue just closes the dialog. Confirm turns learn mode off on the device; the page
        // leaves learn mode when the next learn info reports it.
        if (ObjectUtils.isNull(this)) {
            return
        }
        CourseControllerLogger.displayExitDialog(pageLogParams())
        if (exitLearnDialg == null) {
            exitLearnDialg = CommonDialog.Builder(this)
                .setTitle(R.string.taurus_course_exit_ai_model)
                .setPositiveButton(R.string.taurus_continue, object: DialogMenuProvider.OnMenuClickListener{
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                        CourseControllerLogger.clickContinue(pageLogParams())
                    }
                })
                .setNegativeButton(
                    R.string.taurus_confirm,
                    object: DialogMenuProvider.OnMenuClickListener{
                        override fun onClick(dialog: CommonDialog) {
                            viewModel.switchLearnModel(false)
                            dialog.dismiss()
                            CourseControllerLogger.clickSkipButton(pageLogParams())
                        }
                    }
                )
                .create()
        }
        exitLearnDialg?.show()
    }

    internal fun showExitTipsDialog(
        @StringRes title: Int,
        @StringRes content: Int,
        @StringRes negativeTips: Int,
        @StringRes positiveTips: Int
    ) {
        // Parts whose resource id is 0 are left out. clickExistOrBack passes the confirm text as
        // the negative button and the cancel text as the positive button.
        if (ObjectUtils.isNull(this)) {
            return
        }
        CourseControllerLogger.displayExitDialog(pageLogParams())
        val builder = CommonDialog.Builder(this)
        if (title != 0) {
            builder.setTitle(title)
        }
        if (content != 0) {
            builder.setContent(content)
        }

        if (negativeTips != 0) {
            builder.setNegativeButton(
                getString(negativeTips),
                object:DialogMenuProvider.OnMenuClickListener{
                    override fun onClick(dialog: CommonDialog) {

                        // For rhythm the negative button stops training, and for practice,
                        // official and magic rooms it only closes the dialog. Both return without
                        // the skip log, and the room kinds log continue instead.
                        if (viewModel.isRhythm()) {
                            viewModel.stopTrain()
                            return
                        } else if (viewModel.isPracticeTrainRoom() || viewModel.isOfficialGroupFitness() || viewModel.isMagic()) {
                            dialog.dismiss()
                            CourseControllerLogger.clickContinue(pageLogParams())
                            return
                        } else if (viewModel.isFastBurning()) {
                            viewModel.stopTrain()
                        } else if (viewModel.mIsOnBoarding) {
                            exitOnbaroding()
                        } else if (viewModel.mCourseDetailInfo.isChallenge) {
                            viewModel.sendVirgoCommand()
                        } else {
                            // Only plain recorded courses count as a midway exit; live,
                            // combination, training movement, health measure and stadium do not.
                            // The flag decides whether onDestroy sends exit feedback.
                            setMidwayOut(
                                !viewModel.mCourseDetailInfo.isLive &&
                                        !viewModel.mCourseDetailInfo.isCombination &&
                                        !viewModel.mCourseDetailInfo.isTrainingMovement &&
                                        !viewModel.mIsHeathMeasure &&
                                        !viewModel.mCourseDetailInfo.isStadium
                            )

                            viewModel.stopTrain()
                        }

                        CourseControllerLogger.clickSkipButton(pageLogParams())

                    }

                }
            )
        }

        if (positiveTips != 0) {
            builder.setPositiveButton(
                getString(positiveTips),
                object : DialogMenuProvider.OnMenuClickListener {

                    override fun onClick(dialog: CommonDialog) {

                        // For practice, magic and official rooms the positive button is the one
                        // that stops training. For a challenge it restarts the challenge; for
                        // everything else it only closes the dialog.
                        if (viewModel.isPracticeTrainRoom() || viewModel.isMagic() || viewModel.isOfficialGroupFitness()) {
                            val room = viewModel.isRoomInReady()
                            viewModel.stopTrain()

                            CourseControllerLogger.clickSkipButton(pageLogParams())
                            return
                        } else if (viewModel.mCourseDetailInfo.isChallenge) {
                            viewModel.reStartChallenge()
                        } else {
                            dialog.dismiss()
                        }



                        CourseControllerLogger.clickContinue(pageLogParams())

                    }
                })
        }
        builder.show()
    }

    private fun showInteractionTab(lastShowInteractionTab: Boolean) {
        // Rhythm never posts. The event goes out only while the live interaction page is on top,
        // which is the page listening for it.
        if (viewModel.isRhythm()) {
            return
        }
        val activity = AppManager.getAppManager().currentActivity()
        if (activity == null || activity !is LiveInteractionActivity) {
            return
        }else{
            this.lastShowInteractionTab = lastShowInteractionTab
            RouterFacade.get("event_fast_train_room").post(lastShowInteractionTab)

        }
    }

    private fun showRecordDialog(content: String) {
        // Shows at most one record-result dialog, and its button does nothing extra.
        if (mRecordDialog?.isShowing == true || mRecordDialogIsShowed) {
            return
        }
        mRecordDialogIsShowed = true
        mRecordDialog = CommonDialog.Builder(this)
            .setTitle(R.string.taurus_prompt)
            .setContent(content)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setPositiveButton(R.string.taurus_i_known, object : DialogMenuProvider.OnMenuClickListener{
                override fun onClick(dialog: CommonDialog) {

                }
            })
            .create()

        mRecordDialog?.show()
    }


    private fun showReportFailDialog() {
        // An already visible report-failed dialog is kept. Otherwise any old one is dismissed and
        // a new one is built and tracked weakly, as with the network dialog.
        if (viewModel.checkReportFailedDialogShowing()) {
            return
        }
        if (viewModel.mReportFailedWeakDialog == null) {
            val dialog = initReportFailedDialog()
            viewModel.mReportFailedWeakDialog = WeakReference(dialog)
            dialog.show()
        } else {
            viewModel.mReportFailedWeakDialog?.get()?.dismiss()
            viewModel.mReportFailedWeakDialog?.clear()
            val dialog = initReportFailedDialog()
            viewModel.mReportFailedWeakDialog = WeakReference(dialog)
            dialog.show()
        }
    }

    /**
     * One-off bottom popup anchored under the recorder entry.
     */
    private fun showTips(view: View) {
        PopupBuilder(view.context)
            .setTitle(R.string.taurus_battle_record)
            .setPopupType(1).setDirection(PopupPosition.Bottom)
            .show(view)
    }

    // 播放出错弹窗
    private fun showUserPlayErrorDialog() {
        // Counts play errors for the destroy report. The dialog is stored as the error tip, so the
        // next accepted snapshot dismisses it and the network handler does not stack another.
        viewModel.run {
            mPlayErrorCount++
            CommonDialog.CommonDialogBuilder(this@CoursePlayActivity)
                    .setTitle(R.string.pre_error_title)
                    .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                    .setPositiveButton(
                            listener = object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    if (viewModel.mIsOnBoarding) {
                                        exitOnbaroding()
                                    } else {
                                        DeviceConnectHelper.getInstance().setConnected(false)
                                        finish()
                                    }
                                }
                            }
                    ).create().also {
                        mErrorTipWeakDialog = WeakReference(it)
                    }.show()
        }
    }


    // 开启录屏
    private fun startRecord() {
        // The first request pauses playback and explains the recording length from
        // record_screen_time (default "5"). Cancel resumes and OK starts recording. The flag is
        // set before showing, so later taps start recording directly without asking.
        if (!mScreenDialogIsShowed) {
            mScreenDialogIsShowed = true
            viewModel.pause()
            val duration = RemoteConfigService.getString("record_screen_time", "5")
            val message = String.format(getString(R.string.record_tips_content), duration)
            CommonDialog.CommonDialogBuilder(this@CoursePlayActivity)
                    .setTitle(R.string.screen_dialog_title)
                    .setContent(message)
                    .setNegativeButton(
                            com.tencent.qcloud.tuicore.R.string.cancel,
                            object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    viewModel.play()
                                    CourseControllerLogger.clickRecordDialogCancel(
                                            viewModel.mCourseDetailInfo?.contentInfo?.contentId,
                                            viewModel.mRecordId,
                                    )
                                }
                            }
                    )
                    .setPositiveButton(
                            R.string.screen_dialog_ok,
                            object : DialogMenuProvider.OnMenuClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    CourseControllerLogger.clickRecordDialogStart(
                                            viewModel.mCourseDetailInfo?.contentInfo?.contentId,
                                            viewModel.mRecordId,
                                    )
                                    binding.ivRecord.gone()
                                    sendStartRecordCommand(true)
                                }
                            }
                    )
                    .show()
            CourseControllerLogger.displayRecordDialog(
                    viewModel.mCourseDetailInfo?.contentInfo?.contentId,
                    viewModel.mRecordId
            )
        } else {
            binding.ivRecord.gone()
            sendStartRecordCommand(true)
        }
    }

    /**
     * 录屏倒计时
     */
    private fun startRecordCountDown() {
        var num = 3
        binding.tvRecordCountDown.visible()
        binding.tvRecordCountDown.text = num.toString()
        mScreenIsCountDowning = true
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvRecordCountDown.text = (num--).toString()
            }

            override fun onFinish() {
                mScreenIsCountDowning = false
                binding.tvRecordCountDown.gone()
                binding.ivStopRecord.visible()
            }
        }.start()
    }

    /**
     * 切换播放暂停状态
     */
    private fun switchPlayPauseState(isPlaying: Boolean) {
        // Status 2 is never overwritten. Otherwise true maps to 0 and false to 1, written only
        // when the value changes. updateTrainProgress passes the negation of isPlaying, so a
        // playing snapshot writes 1.
        if (binding.controllerView.playPauseStatus != 2) {
            if (isPlaying) {
                if (binding.controllerView.playPauseStatus != 0) {
                    binding.controllerView.playPauseStatus = 0
                }
            } else {
                if (binding.controllerView.playPauseStatus != 1) {
                    binding.controllerView.playPauseStatus = 1
                }
            }
        }
    }


    private fun syncAiLearnModel(info: LearnInfo?) {
        // Unchanged learn info is ignored. A change updates the controller and AI action view
        // before the layout is switched.
        if (!isLearnDataChanged(info)) return
        binding.apply {
            controllerView.setLearnInfo(info)
            aiActionView.syncCourseInfo(this@CoursePlayActivity.viewModel.mCourseDetailInfo)
            aiActionView.syncPlayStatus(info)
        }
        isInLearnModel = false
        info?.let {
            isInLearnModel = info.learning
        }
        // Learn mode hides time and module views, titles the page with the action name and marks
        // the tabs. Leaving it closes the exit dialog and restores the course name and record
        // icon.
        if (isInLearnModel) {
            binding.let {
                it.tvCurrentTime.gone()
                it.tvSumTime.gone()
                it.sectionProgressBar.visibility = View.INVISIBLE
                it.sectionGroup.visibility = View.INVISIBLE
                it.ivLearnMode.setImageResource(R.drawable.icon_course_learn_mode)
                it.tvCourseName.text = resources.getString(
                    R.string.learn_mode_title,
                    info?.actionName
                )
                it.bottomTabView.setLearn(true)
            }
        } else {
            exitLearnDialg?.let {
                if (it.isShowing) {
                    exitLearnDialg?.dismiss()
                }
            }
            binding.let {
                it.tvCurrentTime.visibility = View.VISIBLE
                it.tvSumTime.visibility = View.VISIBLE
                it.sectionProgressBar.visibility = View.VISIBLE
                it.sectionGroup.visibility = View.VISIBLE
                it.tvCourseName.text = viewModel.mCourseDetailInfo?.contentInfo?.name
                it.ivLearnMode.setImageResource(R.drawable.ic_record)
                it.bottomTabView.setLearn(false)
            }
        }
    }

    private fun updateAIProgress(sectionIndex: Int, subSectionIndex: Int) {
        viewModel.mCourseDetailInfo?.sections.let {
            // Only single-section combination courses at section 0 take part. With four
            // sub-sections, index 3 sets the next-phase status to 1 and any earlier index sets 0.
            if (!it.isNullOrEmpty() && it.size == 1 && sectionIndex == 0) {
                it[sectionIndex].run {
                    if (!CollectionUtils.isEmpty(subSections)) {
                        if (subSectionIndex == subSections.size - 1) {
                            binding.controllerView.setNextPhaseStatus(1)
                        } else {
                            binding.controllerView.setNextPhaseStatus(0)
                        }
                    }
                }
            }
        }
    }


    /**
     * [isRefreshCurrentData] : 判断是否强制更新当前数据
     */
    private fun updateCourseDetail(
        event: PracticingRoomDetailEntity.ItemContentEntity?,
        isRefreshCurrentData: Boolean = false
    ) {
        // Items without a content card are skipped. The callback receives the refresh flag, the
        // item and this activity.
        val contentDto = event?.contentCardDTO ?: return
        TaurusRepository.getInstance().getCourseDetail(
            contentDto.contentId,
            CourseDetailCallback(isRefreshCurrentData, this, event)
        )
    }

    /**
     * 补充直播时，更新直播状态UI
     */
    private fun updateLiveStatusIfNeed(progress: CoursePlayProgress) {
        val live = progress.live ?: return
        if (StringUtils2.isEmpty(live.status)) return
        // 直播状态
        val status = progress.live.status
        // 展示更换码率悬浮框
        if (progress.live.isShowProviderChangePop) {
            if (isNeedProviderChangePop) {
                isNeedProviderChangePop = false
                PopupBuilder(this@CoursePlayActivity)
                        .setTitle(R.string.float_err)
                        .setOnClickListener {
                            AlterQualityDialog.create(this@CoursePlayActivity)
                        }
                        .show(binding.bottomTabView.binding.btnSetting)
            }
        } else {
            isNeedProviderChangePop = true
        }
        // Only "living" shows the live views and bar. Any other status hides them, and the four
        // known statuses set the status text; an unknown one keeps the previous text.
        if ("living" == status) {
            binding.sectionGroup.binding.tvLiveStatus.visibility = View.GONE
            binding.sectionProgressBar.setSections(viewModel.mCourseDetailInfo?.sections)
            binding.sectionGroup.binding.layoutLiving.visibility = View.VISIBLE
            binding.livingMarkView.visibility = View.VISIBLE
            binding.livingTipView.visibility = View.VISIBLE
            binding.sectionProgressBar.visibility = View.VISIBLE
        } else {
            binding.sectionGroup.binding.tvLiveStatus.visibility = View.VISIBLE
            binding.sectionGroup.binding.layoutLiving.visibility = View.GONE
            binding.sectionGroup.progress = 0f
            binding.livingMarkView.visibility = View.GONE
            binding.livingTipView.visibility = View.GONE
            binding.sectionProgressBar.visibility = View.GONE
            when (status) {
                "live_come_to_end" -> {
                    binding.sectionGroup.binding.tvLiveStatus.setText(R.string.class_over)
                }
                "live_come_to_start" -> {
                    binding.sectionGroup.binding.tvLiveStatus.setText(R.string.will_start)
                }
                "coach_leave" -> {
                    binding.sectionGroup.binding.tvLiveStatus.setText(R.string.temp_leave)
                }
                "coach_prepare" -> {
                    binding.sectionGroup.binding.tvLiveStatus.setText(R.string.will_return)
                }
            }
        }
    }

    @SuppressLint("AnimatorKeep")
    private fun updateMovementInfo(progress: CoursePlayProgress) {
        viewModel.run {
            // The movement index always follows the snapshot. The bar's highlight follows it too,
            // except for rhythm and fast-burning, which set it in handleSectionProgressBar.
            mNowMovementIndex = progress.segmentIndex
            if (!isRhythm() && !isFastBurning()) {
                binding.sectionProgressBar.segmentIndex = progress.segmentIndex
            }
            binding.sectionGroup.binding.tvLiveStatus.text = null
            binding.sectionGroup.binding.tvSectionDesc.text = null
            // A room node takes priority over every course kind; the course kinds below are
            // checked in order combination, training movement, stadium, interaction, then plain.
            if (progress.node != null) {
                handleRoomPlayerNode(progress)
            } else if (isCombination(viewModel.mCourseDetailInfo)) {
                if (binding.sectionGroup.binding.tvSectionName.text.toString() != progress.periodName) {
                    binding.sectionGroup.binding.tvSectionName.text = progress.periodName
                }
            } else if (isTrainingMovement(mCourseDetailInfo)) {
                binding.sectionGroup.binding.tvSectionName.text = mCourseDetailInfo?.contentInfo?.name
            } else if (isStadium(mCourseDetailInfo)) {
                binding.aniTime.visible()
                binding.tvStadiumTime.text = DateFormatter.formatToHourMinSecond(progress.progress)
                // The stadium gets its music, remaining segment time and node type. With segDUR
                // 30000 and segmentProgress 12000, 18000 ms remain and the card animates to 0.4.
                binding.sectionGroup.setPlayground(progress.music, progress.segDUR - progress.segmentProgress, progress.stadium?.nodeT ?: 0)
                try {
                    val va = ObjectAnimator.ofFloat(
                        binding.sectionGroup, "progress", binding.sectionGroup.progress, progress.segmentProgress.toFloat() / progress.segDUR
                    )
                    va.duration = 1000
                    va.interpolator = LinearInterpolator()
                    va.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                handleStadium(progress)
            } else if (isInteraction(mCourseDetailInfo)) {
                // Interaction snapshots with options show elapsed time only. The verse matching
                // the interaction's vId supplies names and progress, and decides whether the
                // choice dialog opens or closes.
                if (progress.interaction != null && progress.interaction.list != null) {
                    binding.tvCurrentTime.text = DateFormatter.formatToHourMinSecond(progress.progress)
                    binding.tvSumTime.gone()
                    binding.sectionGroup.findViewById<TaurusTextView>(R.id.tv_sum_link).gone()
                    viewModel.mCourseDetailInfo?.verseList?.forEach { verse ->
                        if (progress.interaction.vId != null && progress.interaction.vId == verse.verseId) {
                            val section = verse.sections.getSafe_2(progress.segmentIndex)
                            binding.sectionGroup.binding.tvSectionName.text = verse.name
                            binding.sectionGroup.binding.tvSubSectionName.text = section?.let {
                                val subSectionIndex = progress.childSegmentIndex
                                section.subSections?.getSafe_2(subSectionIndex)?.name
                            }
                            try {
                                val va = ObjectAnimator.ofFloat(
                                    binding.sectionGroup, "progress", binding.sectionGroup.progress, progress.segmentProgress.toFloat() / section!!.duration
                                )
                                va.duration = 1000
                                va.interpolator = LinearInterpolator()
                                va.start()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (progress.isInteraction() && progress.interaction.needChoice()) {
                                showChoiceDialog(progress)
                            } else {
                                dismissChoiceDialog()
                            }
                        }
                    }
                } else {
                    setControllerTime(progress)
                    updateSection(progress)
                }
            } else {
                setControllerTime(progress)
                updateSection(progress)
            }
            // Runs last on every movement update; recordInit limits the real work to one pass for
            // most course kinds.
            initRecorder(mCourseDetailInfo)
        }
    }

    private fun updateRoomName(coursePlayProgress: CoursePlayProgress) {
        // From the last room course onward the title is the room name. With three courses and
        // rndIdx 2, the next index 3 is not below 3, so the room name is shown; earlier rounds
        // show the next course name, falling back to the room name.
        if (coursePlayProgress.node.rndIdx + 1 >= viewModel.mRoomDetailEntity?.itemCourseList!!.size) {
            binding.tvTitle.text = viewModel.mRoomDetailEntity?.roomName
        } else {
            val name = viewModel.mRoomDetailEntity?.itemCourseList?.let {
                it.getSafe_2(coursePlayProgress.node.rndIdx + 1)
            }?.contentCardDTO?.name
                    ?: viewModel.mRoomDetailEntity?.roomName
            binding.tvTitle.text = ResourcesUtil.getString(R.string.train_linkage_next, name)
        }
    }

    private fun updateSection(coursePlayProgress: CoursePlayProgress) {
        val index = coursePlayProgress.childSegmentIndex
        val movements = viewModel.mCourseDetailInfo?.sections
        // Nothing is drawn while the movement index is outside the section list. The sub-section
        // name shows only for sub-sections marked display.
        if (!movements.isNullOrEmpty() && viewModel.mNowMovementIndex >= 0 && viewModel.mNowMovementIndex < movements.size) {
            val movement = movements[viewModel.mNowMovementIndex]
            binding.sectionGroup.binding.tvSectionName.text = movement.name
            if (index >= 0 && index < movement.subSections.size) {
                val section = movement.subSections[index]
                binding.sectionGroup.binding.tvSubSectionName.text = if (section.display) section.displayName else ""
            } else {
                binding.sectionGroup.binding.tvSubSectionName.text = ""
            }
            // Shown one-based against the total, so index 1 of five sections reads "2" and " / 5".
            binding.sectionGroup.findViewById<TaurusTextView>(R.id.tv_current_link).text = (viewModel.mNowMovementIndex + 1).toString()
            binding.sectionGroup.findViewById<TaurusTextView>(R.id.tv_sum_link).text = " / ${movements.size}"
            if (viewModel.isPlanTrainRoom()) {
                binding.sectionGroup.binding.tvSubSectionName.setTextColor(ResourcesUtil.getColor(R.color.Black80))
            }
            try {
                val animator = ObjectAnimator.ofFloat(
                        binding.sectionGroup,
                        "progress", binding.sectionGroup.progress,
                        (coursePlayProgress.segmentProgress.toFloat() / movement.duration)
                )
                animator.duration = 1000
                animator.interpolator = LinearInterpolator()
                animator.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateTrainProgress(coursePlayProgress: CoursePlayProgress) {
        // A controller type that drifted from the view model's is set up again before drawing.
        if (binding.controllerView.currentControllerType != viewModel.mCurrentCourseTypeController) {
            initCourseControllerType()
        }
        switchPlayPauseState(!coursePlayProgress.isPlaying)
        // For plain courses a segment index outside the section list only redraws the controller
        // and skips the update; stadium, interaction and training-room snapshots always go
        // through.
        if (!isStadium(viewModel.mCourseDetailInfo) && !isInteraction(viewModel.mCourseDetailInfo) && !coursePlayProgress.isTrainingRoom) {
            if (viewModel.mCourseDetailInfo?.sections == null ||
                    coursePlayProgress.segmentIndex >= viewModel.mCourseDetailInfo?.sections!!.size ||
                    coursePlayProgress.segmentIndex < 0) {
                binding.controllerView.postInvalidate()
                return
            }
        }
        // Live, onboarding, health measure, training movement, interaction, room and explaining
        // snapshots leave the next-phase status alone. Combination courses use updateAIProgress;
        // plain courses enable it in the final 6 seconds.
        updateMovementInfo(coursePlayProgress)
        // 判定是否需要更新下一阶段状态
        if (isLive(viewModel.mCourseDetailInfo)
                || viewModel.mIsOnBoarding
                || viewModel.mIsHeathMeasure
                || isTrainingMovement(viewModel.mCourseDetailInfo)
                || isInteraction(viewModel.mCourseDetailInfo)
                || viewModel.mRoomDetailEntity != null
                || coursePlayProgress.explain?.playing == true) {
            //什么都不更新
        } else if (isCombination(viewModel.mCourseDetailInfo)) {
            updateAIProgress(coursePlayProgress.segmentIndex, coursePlayProgress.childSegmentIndex)
        } else {
            // With duration 1800000 and progress 1795000, 5000 ms remain, under 6000, so status 1
            // is set.
            if (coursePlayProgress.duration - coursePlayProgress.progress < 6000) { // 课程最后6s
                binding.controllerView.setNextPhaseStatus(1)
            } else {
                binding.controllerView.setNextPhaseStatus(0)
            }
        }
        binding.controllerView.postInvalidate()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every finger lift anywhere on the page lets the guide helper remove a bubble at that
        // point; the event is still dispatched normally.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            ControlGuideHelper.checkNeedRemoveView(ev.x, ev.y)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        // Error counters start from zero for each load, since onDestroy reports them.
        viewModel.mNetErrorCount = 0
        viewModel.mPlayErrorCount = 0
        val courseInfo: NewCourseDetailInfo? = intent.getSerializableExtra("KeyExtras") as? NewCourseDetailInfo
        val roomData: String? = intent.getSerializableExtra("keyRoomData") as? String
        // The extras read here match the keys written in onSaveInstanceState. The course id comes
        // from KeyExtrasData and the room id from keyRoomData.
        mIsMeasureCourse = intent.getBooleanExtra("MeasureCourse", false)
        mClassRoomType = intent.getStringExtra("keyRoomCode")
        mIsOnBoardingCourse = intent.getBooleanExtra("onBoardingCourse", false)
        mIsHeathMeasure = intent.getBooleanExtra("HeathMeasureCourse", false)
        mHeathMeasureId = intent.getLongExtra("HeathMeasureId", -1L)
        mIsExitCourseGoPreview = intent.getBooleanExtra("exit_course_go_preview", false)
        val extraData = intent.getStringExtra("KeyExtrasData")
        mRecordId = intent.getStringExtra("id")
        // The controller shows status 7 and the loading text until a course is set up.
        binding.controllerView.updateControllerStatus(7)
        binding.sectionGroup.binding.tvStatus.text = getString(R.string.train_loading)
        viewModel.mCourseList.clear()
        initControl(courseInfo, extraData, roomData)
        HrmControllerDialog.dismiss()
        try {
            // showInteraction is set after initControl returns, from the connected device version:
            // 1760 and above enables the fast-burning interaction tab.
            if (DeviceConnectHelper.getInstance().connectedDevice != null) {
                showInteraction= DeviceConnectHelper.getInstance().connectedDevice!!.currentVersion >= 1760
            }
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    fun initPlayControl(
            roomDetailEntity: PracticingRoomDetailEntity?,
            courseDetailInfo: NewCourseDetailInfo,
            mIsMeasureCourse: Boolean,
            mIsOnBoardingCourse: Boolean,
            mIsExitCourseGoPreview: Boolean,
            mIsHeathMeasure: Boolean,
            mHeathMeasureId: Long?,
            mRecordId: String?,
            mClassRoomType: String?
    ) {

        // The course must be in the view model before the sync callback is registered, because
        // that callback drops snapshots whose content id differs from the current course.
        viewModel.setCourseInfo(
                roomDetailEntity, courseDetailInfo, mIsMeasureCourse, mIsOnBoardingCourse,
                mIsHeathMeasure, mHeathMeasureId, mIsExitCourseGoPreview
        )
        courseId = courseDetailInfo.contentInfo.id
        //保存播放记录ID
        this.viewModel.setPlayRecordId(mRecordId)
        //  记录课程属于什么房间类型
        this.viewModel.setClassRoomType(mClassRoomType)
        viewModel.setRoomId(roomDetailEntity?.roomId?.toString())
        binding.tvTitle.text = viewModel.title

        resetViewStatus()
        // 设置同步
        setSyncPlayProgress()
        //是否第一次同步
        viewModel.mIsFirstSyncFromVirgo = true
        viewModel.initExtractor()
        viewModel.startVirgoCheck()
        setControllerCallback()
        initBottomTabView(courseDetailInfo,roomDetailEntity)
        initSkinView(courseDetailInfo)
        // Room courses are cached and prefetched last, after the screen is wired.
        getTrainRoomCourse(courseDetailInfo,roomDetailEntity)
    }


    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(
                this,
                ContextCompat.getColor(this, R.color.white),
              null
        )
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun initViewObservable() {
        // Forward and backward seek the device by 15000 ms and are ignored during the countdown;
        // long presses only log and show the guide.
        binding.bottomTabView.setControllerBottomTabClickListener(listener = {
            HrmControllerDialog.create(
                context = this,
                pageName = "controller_more_setting",
                hrSupport = binding.bottomTabView.isHrSupportFsf,
                burning = viewModel.isFastBurning(),
                hrmMocked = viewModel.mCurrentCoursePlayProgress?.isMockHrb == true
            )
            ControllerLog.clickHrmDevice(
                pageName = "controller_more_setting",
                hasHrb = binding.bottomTabView.hasHrbFiled.get()
            )
        }, onClickForwardListener = {
            if (!mScreenIsCountDowning) {
                viewModel.forwardAndRewind("forward", 15000)
                hapticFeedback(it)
                fastForwardAndRewind(true, false)
                viewModel.mCurrentCoursePlayProgress?.apply {
                    ControlGuideHelper.displayControlGuideView(
                        binding.bottomTabView.fastForwardLocationEntity,
                        1,
                        speech_toggle
                    )
                }
            }
        }, onLongClickForwardListener = {
            if (!mScreenIsCountDowning) {
                fastForwardAndRewind(true, true)
                viewModel.mCurrentCoursePlayProgress?.apply {
                    ControlGuideHelper.displayControlGuideView(
                        binding.bottomTabView.fastForwardLocationEntity,
                        1,
                        speech_toggle
                    )
                }
            }
        },
            onClickRetreatListener = {
                if (!mScreenIsCountDowning) {
                    viewModel.forwardAndRewind("backward", 15000)
                    hapticFeedback(it)
                    fastForwardAndRewind(false, false)
                    viewModel.mCurrentCoursePlayProgress?.apply {
                        ControlGuideHelper.displayControlGuideView(
                            binding.bottomTabView.retreatQuicklyLocationEntity,
                            1,
                            speech_toggle
                        )
                    }
                }
            },
            onLongClickRetreatListener = {
                if (!mScreenIsCountDowning) {
                    fastForwardAndRewind(false, true)
                    viewModel.mCurrentCoursePlayProgress?.apply {
                        ControlGuideHelper.displayControlGuideView(
                            binding.bottomTabView.retreatQuicklyLocationEntity,
                            1,
                            speech_toggle
                        )
                    }
                }
            },
            onClickInterAction = {
                if (viewModel.isPracticeTrainRoom() ||
                    viewModel.isOfficialGroupFitness() ||
                    viewModel.isRhythm() ||
                    viewModel.isMagic() ||
                    viewModel.isFastBurning()
                ) {
                    // Rooms pass a new Stadium built from the current node, room and content ids
                    // to the live interaction page. Other courses reuse the snapshot's stadium
                    // filled with room and content ids, falling back to the course's own content
                    // id.
                    viewModel.mRoomDetailEntity?.apply {
                        viewModel.mCurrentCoursePlayProgress?.let { progress ->
                            stadium = Stadium(null, progress.node.nodeT, progress.node.rndIdx)
                            stadium!!.roomId = progress.room.id
                            stadium!!.contentId = progress
                                .cntId ?: viewModel.mCourseDetailInfo?.contentInfo
                                ?.contentId
                                ?.toString()
                            stadium!!.roomItemId = viewModel.mRoomDetailEntity?.itemCourseList
                                ?.getSafe_2(progress.node.rndIdx)?.id.toString()
                        }
                        LiveInteractionActivity.startActivity(this@CoursePlayActivity, this)
                        ControllerLog.interRoom(roomId = viewModel.mRoomDetailEntity?.roomId)
                    }


                } else {
                    viewModel.mCourseDetailInfo?.apply {
                        viewModel.mCurrentCoursePlayProgress?.let { progress ->
                            // Reuse the progress's stadium, filled with the current room and content
                            stadium = progress.stadium?.also {
                                it.roomId = progress.room.id
                                it.contentId = progress.cntId ?: contentInfo.contentId.toString()
                            }
                        }
                        LiveInteractionActivity.startActivity(this@CoursePlayActivity, this)

                        ControllerLog.interActionEntrance(
                            action = "click",
                            isStadium = isStadium(),
                            contentId = contentInfo.contentId,
                            record = viewModel.mRecordId,
                            calendarId = trainingPlanList?.getSafe_2(0)?.calendarId
                        )

                    }
                }
            }, onClickTabSettingsListener = {
                CourseControllerLogger.controllerMoreSetting(viewModel.mCourseDetailInfo)
                XPopup.Builder(this@CoursePlayActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(PreferenceSettingDialog(this@CoursePlayActivity, viewModel = viewModel))
                    .show()
            }
        )

        binding.ivExit.setOnClickListener(SafeClickListener2 {
            clickExistOrBack()
        })

        binding.llSensorException.setOnClickListener(SafeClickListener2 {
            SensorExceptionDialog(this, binding.tvSensorException.text.toString()).show()
        })
        val activity = this
        // Device controller states drive the overlays and dialogs: connecting shows the reconnect
        // views, connected hides them, finish closes the page.
        viewModel.setControllerObserve(activity) { controllerState: ControllerState ->
            when (controllerState) {
                ControllerState.CONTROLLER_CONNECTING -> {
                    binding.viewConnectError.visible()
                    binding.tvReconnectVirgo.visible()
                }

                ControllerState.CONTROLLER_CONNECTED -> {
                    binding.viewConnectError.gone()
                    binding.tvReconnectVirgo.gone()
                }

                ControllerState.CONTROLLER_FINISH -> {
                    activity?.finish()
                }

                ControllerState.CONTROLLER_COMPLETE -> {
                    if (viewModel.mCourseDetailInfo.isChallenge()) {
                        binding.sectionGroup.binding.tvContent.setText(R.string.resume_trembling)
                    }
                }

                ControllerState.CONTROLLER_REPORT_FAIL -> {
                    showReportFailDialog()
                }

                ControllerState.CONTROLLER_CONNECT_FAIL -> {
                    TODO()
                }

                ControllerState.CONTROLLER_RUN_CHECK -> {
                    viewModel.startVirgoCheck()
                }

                ControllerState.CONTROLLER_NET_ERROR -> {
                    // 弹窗之前先打点
                    ControllerLog.trackPlayEvent("virgo_course_exception")
                    dismissDialog()
                    // A network error pauses the displayed state and resets retries, but only when
                    // no error tip is already showing; the dialog goes into the view model's weak
                    // reference.
                    if (!viewModel.checkErrorTipDialogShowing()) {
                        val netErrorDialog = getNetErrorDialog()
                        switchPlayPauseState(false)
                        binding.controllerView.postInvalidate()
                        // 以显示弹窗方式重置重试次数
                        viewModel.mNowRetryTimes = 0
                        // 埋点，展示网络异常弹窗
                        LogReportBridge.log("showNetErrorDialog start show")
                        netErrorDialog.show()
                    }
                }

                ControllerState.CONTROLLER_PLAY_ERROR -> {
                    // 弹窗之前先打点
                    ControllerLog.trackPlayEvent("virgo_course_exception")
                    LogReportBridge.log("notifyUserPlayError show")
                    // A play error replaces any visible error tip with the play-error dialog.
                    if( viewModel.checkErrorTipDialogShowing()){
                        viewModel.mErrorTipWeakDialog?.get()?.dismiss()
                    }
                    showUserPlayErrorDialog()
                }
                else -> {}
            }
        }


        // View model events reach the private helpers through the companion extensions.
        viewModel.mCompleteTrainEvent.observe(activity) {
            activity.completeTrainProgress(it)
        }

        EventBus.get("controller_permission_event", String::class.java).observe(activity) {
            activity.hideTabBottomItem(it)

        }

        viewModel.mRefreshDetailInfo.observe(activity) {
           activity.reloadCourse(it)

        }

        // 实战/智能训练引导
        binding.aiActionView.setEnterLearnListener(object : AIActionView.EnterLearnListener {
            override fun onClickLearnModel(view: View) {
                viewModel.switchLearnModel(true)
                CourseControllerLogger.clickEnterAiButton(pageLogParams())
            }
        })

        EventBus.get("open_volume_control", Boolean::class.java).observe(activity) {
            activity.showVoiceControlDialog(it)

        }

        binding.ivRecord.setOnClickListener(SafeClickListener2 {
            startRecord()
        })

        binding.ivStopRecord.setOnClickListener(SafeClickListener2 {
            ToastUtils.showToast(R.string.record_stop_course)
            it.gone()
            binding.ivRecord.visible()
            sendStartRecordCommand(false)
        })
    }

    /**
     * 横竖屏切换至竖屏，横屏左右摇摆图片置vail
     */
    private var havingCalledRotate: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the WebView file chooser. The callback gets the picked Uri, or null on
        // cancel or a missing result, and is cleared so it is answered only once.
        if (requestCode == 1) {
            if (null == mUploadMessage) {
                return
            }
            val result =
                if (data == null || resultCode != RESULT_OK) null else data.data
            if (result == null) {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                return
            }
            mUploadMessage?.onReceiveValue(arrayOf(result))
            mUploadMessage = null
        }
    }

    override fun onBackPressed() {
        // Back removes any guide bubble and then asks for exit confirmation instead of closing
        // directly.
        ControlGuideHelper.removeControlGuideView()
        clickExistOrBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen stays on while the page is open. The receiver catches screen-off, because
        // onStop alone does not cover that case.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val filter =  IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenReceiver, filter)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Global density is converted again before each view is inflated, for the CustomAdapt
        // sizing below.
        AutoSize.autoConvertDensityOfGlobal(this)
        return super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        viewModel.mIsFirstSyncFromVirgo = false
        viewModel.mErrorTipWeakDialog?.clear()
        viewModel.dismissReportFailedDialog()
        viewModel.mReportFailedWeakDialog?.clear()
        dismissDialog()
        // Detaching from the shared sync stops snapshots reaching a destroyed page. An open live
        // interaction page is closed with it, and the error counts are reported.
        CoursePlaySync.getInstance().setSendStartCmd(false)
        CoursePlaySync.getInstance().setSyncPlayProgress(null)
        if (isMidwayOut) {
            viewModel.exitFeedback()
        }
        AppManager.getAppManager().run {
            getActivity(LiveInteractionActivity::class.java)?.let {
                it.finish()
            }
        }
        unregisterReceiver(mScreenReceiver)
        LogReportBridge.monitor("play_control_exception", hashMapOf("net_error" to viewModel.mNetErrorCount.toString(), "play_error" to viewModel.mPlayErrorCount.toString()))
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both volume keys are consumed and sent to the device instead of changing the phone
        // volume.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewModel.reduceVolume()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.addVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent!=null) {
            // keyTag defaults to 0 and is passed to the toast as given.
            val keyTag = intent.getIntExtra("keyTag", 0)
            ToastUtils.showToast(keyTag)
        }
    }

    override fun onResume() {
        super.onResume()
        // Leaving for the live interaction page keeps the screen marked on; any other stop marks
        // it off until onResume.
        viewModel.mIsScreenOn = true
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("id", viewModel.mRecordId)
        savedInstanceState.putSerializable("keyRoomData", viewModel.mRoomId)
        savedInstanceState.putBoolean("onBoardingCourse", viewModel.mIsOnBoarding)
        savedInstanceState.putBoolean("exit_course_go_preview", viewModel.mIsExitCourseGoPreview)
        savedInstanceState.putBoolean("HeathMeasureCourse", viewModel.mIsHeathMeasure)
        // 节奏跟练特殊处理
        if (!viewModel.isRhythm() && !viewModel.isFastBurning()) {
            savedInstanceState.putSerializable("KeyExtras", viewModel.mCourseDetailInfo)
        }else {
            viewModel.mRoomDetailEntity?.let {
                savedInstanceState.putSerializable("key_room_detail_data", it)
            }
            savedInstanceState.putSerializable("KeyExtras", null)
        }
        mClassRoomType?.let {
            savedInstanceState.putString("keyRoomCode", it)
        }
        viewModel.mHeathMeasureId?.apply {
            savedInstanceState.putLong("HeathMeasureId", this.toLong())
        }

        AppLog.i("onSaveInstanceState succ")
    }

    override fun onStop() {
        super.onStop()
        if((AppManager.getAppManager().currentActivity() is LiveInteractionActivity)){
            return
        }
        viewModel.mIsScreenOn = false
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val params=super.pageLogParams()
        // content_id is added only when non-zero. Plan ids come from the first training plan, and
        // teaching-mode fields from the last learn info, where index 0 is reported as
        // explain_section.
        viewModel.mCourseDetailInfo?.contentInfo?.contentId?.let {
            if (it!=0L)
                params["content_id"]=it.toString()
        }
        viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe_2(0)?.let {
            params["user_plan_id"]=it.userPlanId.toString()
            params["calendar_id"]=it.calendarId.toString()
            params["schedule_id"]=it.scheduleId.toString()
        }
        if (oldLearnInfo==null){
            params["is_in_teaching_mode"]="0"
        }else{
            params["is_in_teaching_mode"]=if (oldLearnInfo?.learning == true) "1" else "0"
            params["section_name"]=if (oldLearnInfo?.index==0) "explain_section" else "practice_section"
        }
        return params
    }

    fun refreshView() {
        (binding as CoursePlayBinding).bottomTabView.refreshView()
    }

    override fun initVariableId() = 81

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_course_play

    override fun pageName(): String = "content_controller"

    /**
     * With isBaseOnWidth false, AutoSize scales this page against a 768dp design height.
     */
    override fun getSizeInDp() = 768F

    override fun isBaseOnWidth() = false
}
