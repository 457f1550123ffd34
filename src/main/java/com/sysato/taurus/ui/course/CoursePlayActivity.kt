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
import unnamed.AppStateMonitor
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
import unnamed.VirgoSyncManager
import unnamed.getSafe

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    companion object {
        // 已经准备完毕，可以跳转总结页了
        const val PREPARE_TO_JUMP_SUMMARY = "PREPARE_TO_JUMP_SUMMARY"

        // 开始跳转总结页
        const val START_JUMP_TO_SUMMARY = "START_JUMP_TO_SUMMARY"
    }

    private var courseId: Long = 0

    //房课堂类型
    private var mClassRoomType: String? = null

    //退出课程后进入预览页
    internal var mIsExitCourseGoPreview: Boolean = false

    //入组课
    private var mIsOnBoardingCourse: Boolean = false
    internal var mRecordDialogIsShowed: Boolean = false
    private var isMidwayOut: Boolean = false

    //测量课
    private var mIsMeasureCourse: Boolean = false
    private var mScreenDialogIsShowed: Boolean = false
    private var mIsHeathMeasure: Boolean = false
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private var mHeathMeasureId: Long? = null
    private var mRecordId: String? = null
    private val mScreenReceiver = ScreenReceiver()
    private var recordInit = false
    private var oldLearnInfo: LearnInfo? = null
    private var isNeedProviderChangePop = true
    private var isInLearnModel: Boolean = false
    private var lastShowInteractionTab = false
    private var showInteraction = false
    private var lastNodeT = 0
    private var isChallenge = false

    //交互课
    private var interactionDialog: ChoiceInteractionDialog? = null

    //正在滴熄屏
    private var mScreenIsCountDowning: Boolean = false
    private var exitLearnDialg: CommonDialog? = null

    private var mRecordDialog: CommonDialog? = null
    //退出确认
    private fun clickExistOrBack() {
        CourseControllerLogger.controllerQuit(pageLogParams())
        // In learn mode, exit shows its own dialog instead of the course-type dialogs below.
        if (isInLearnModel) {
            showExitAiModelDialog()
            return
        }
        // Ref holders let the branches, including the asynchronous practice room callback, fill in
        // string resources. A value of 0 means no string, for example no content text.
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
            // A practice room builds its exit dialog asynchronously: the Ref holders and this
            // activity are passed to the callback, so the shared dialog call below is skipped by
            // returning.
            viewModel.exitPracticingRoom(ExitPracticingRoomCallback(titleRes, confirmRes, cancelRes, contentRes,this))
            return
        } else if (viewModel.isOfficialGroupFitness() || viewModel.isMagic()) {
            titleRes.element = R.string.pg_exit_plan_course_title1
            confirmRes.element = R.string.pg_exit_plan_course_confirm
            cancelRes.element = R.string.pg_exit_plan_course_cancel
            val coursePlayProgress = viewModel.mCurrentCoursePlayProgress
            // The content text depends on whether the current node is still in the prepare stage.
            contentRes.element = if (coursePlayProgress?.node?.isPrepare() == true) R.string.pg_exit_plan_course_prepare_content_3 else R.string.pg_exit_plan_course_content4
        } else if (viewModel.isFastBurning()) {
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
            // The "minimum time not reached" content is shown only when progress exists and
            // hasReachedLowestTime is explicitly false.
            if (viewModel.mCurrentCoursePlayProgress != null && viewModel.mCurrentCoursePlayProgress!!.hasReachedLowestTime != null && !viewModel.mCurrentCoursePlayProgress!!.hasReachedLowestTime) {
                contentRes.element = R.string.pg_exit_course_content3
            }
            confirmRes.element = R.string.pg_exit_live_course
            cancelRes.element = R.string.pg_exit_course_cancel
        }
        // The fast-burning hand-interaction branch stops training without showing a dialog; every
        // other branch that gets this far shows the exit tips dialog.
        if (!viewModel.isFastBurningHandInteraction()) {
            showExitTipsDialog(titleRes.element, contentRes.element, confirmRes.element, cancelRes.element)
        }
    }

    /*
     * 完成训练
     */
    private fun completeTrain(coursePlayProgress: CoursePlayProgress) {
        // mCompleteTrain acts as a re-entry guard: the first call sets it, so later progress
        // updates that report completion do nothing. It is reset only when the app is in the
        // background, so completion can run again once the app is back in the foreground.
        if (viewModel.mCompleteTrain) {
            return
        }
        viewModel.mCompleteTrain = true
        // The synced play progress is cleared before any navigation, and this happens even when
        // the background check below returns early.
        VirgoSyncManager.getInstance().setSyncPlayProgress(null)
        ControllerLog.trackPlayEvent("virgo_course_train_completion")
        SysatoLog.i("completeTrain start")
        // When the app is in the background no navigation is started, and the guard is cleared so
        // a later completion call can still finish the flow.
        if (AppStateMonitor.getInstance().isInBackground) {
            SysatoLog.i("completeTrain isInBackground")
            viewModel.mCompleteTrain = false
            return
        }
        SysatoLog.i("completeTrain doing")
        val bundle = Bundle()
        bundle.putString("prev_page", "page_course_play")
        bundle.putString("id", coursePlayProgress.recordId)
        RouterFacade.get("refresh_course_detail").post(null)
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
            // The onboarding course returns to the main screen and builds it only if no instance
            // is alive. The bundle carries prev_page and the record id.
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
            if (viewModel.mRoomDetailEntity?.transparentFields?.planType == PlanType.AI) {
                LogReportBridge.log("completeTrain 智能计划 finish id:${coursePlayProgress.room?.id}")
                // An AI plan reports batch progress using the node's round count and completed
                // rounds. If the Flutter page on top is already a smart plan page, the stack is
                // popped back to it; otherwise a new smart plan page is opened.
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
                RouterFacade.get("refresh_plan_event").post(2)
                // A plan detail page is opened only when none is already in the stack, so
                // finishing returns to the existing one and no duplicate is created.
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
                // In a practice room, a completed session ends the page directly unless the node
                // type is 800; only type 800 goes on to the plan report and summary steps. The !!
                // throws if node or nodeT is null here.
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
            // With the live interaction fragment on top, the summary jump waits for a
            // START_JUMP_TO_SUMMARY message. The observer is registered before
            // PREPARE_TO_JUMP_SUMMARY is posted, so a reply sent straight back is not missed. The
            // observer is bound to this activity's lifecycle.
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

    private fun getNetErrorDialog(): CommonDialog {
        val dialog: CommonDialog
        // At most one network error dialog is kept. An earlier one still held by the weak
        // reference is dismissed and replaced, so repeated errors do not stack dialogs. The weak
        // reference lets a dismissed dialog be collected.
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

    private var courseOfflineDialog: CommonDialog? = null
    private fun getCourseDetailIfNeed(courseId: String?, entity: PracticingRoomDetailEntity?) {
        // A null course id, a request error or an empty detail all end the page, because playback
        // cannot start without course detail.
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
                    entity?.itemCourseList.getSafe(0)?.courseExtension?.let {
                        newCourseDetailInfo.clipSegments(
                            it.sectionStartTime,
                            it.sectionEndTime
                        )
                    }
                    initPlayControl(entity, newCourseDetailInfo, mIsMeasureCourse, mIsOnBoardingCourse, mIsExitCourseGoPreview, mIsHeathMeasure, mHeathMeasureId, mRecordId, mClassRoomType)
                }
            })
    }


    //更新单个课程
    private fun getTrainRoomCourse(detail: NewCourseDetailInfo, entity: PracticingRoomDetailEntity?) {
        if (entity != null) {
            // The detail is cached under its content id, then each course in the room is updated
            // without the flag that updateCourseDetail takes as false.
            viewModel.mCourseList[detail.contentInfo.contentId] = detail
            if (entity.itemCourseList != null) {
                for (detailInfo in entity.itemCourseList) {
                    updateCourseDetail(detailInfo, false)
                }
            }
        }
    }

    private fun dismissChoiceDialog() {
        // Dismissing can throw once the window is gone; any such exception is ignored so the
        // reference is always cleared.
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
        val courseId = viewModel.mCourseDetailInfo?.contentInfo?.contentId
        val trainingPlan = viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe(0)
        ControllerLog.clickFastForwardAndRewind(isFastForward,
            contentId = courseId,
            userPlanId = trainingPlan?.userPlanId,
            scheduleId = trainingPlan?.scheduleId,
            calendarId = trainingPlan?.calendarId,
            isManual = isMannual)
    }

    internal fun exitOnbaroding() {
        viewModel.stopTrain()
    }
}
