package com.sysato.taurus.ui.course

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.Stadium
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog
import com.sysato.taurus.ui.course.dialog.PreferenceSettingDialog
import com.sysato.taurus.ui.course.dialog.SensorExceptionDialog
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus.widget.AIActionView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CoursePlayBinding
import unnamed.EventHub
import unnamed.LogReportBridge
import unnamed.PopupHost
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.getSafe
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(),
    CustomAdapt {

    var isChallenge: Boolean = false
        private set

    private var mRecordId: String? = null

    /**
     * While this is true, all four seek handlers return without doing anything, so a seek cannot
     * run during a screen countdown.
     */
    private var mScreenIsCountDowning = false

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * AutoSize scales this screen from a height of 812 dp, because isBaseOnWidth returns false.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun fitsStatusBar(): Boolean {
        // Screens opened from the practicing list always fit the status bar; all others use the
        // base setting.
        if (viewModel.isFromPraticingList) {
            return true
        }
        return super.fitsStatusBar()
    }

    override fun statusBarDarkFont(): Boolean {
        return false
    }

    override fun useBrightStatusBar(): Boolean {
        return true
    }

    override fun initParam(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        binding.C.setControllerBottomTabClickListener(listener = {
            HrmControllerDialog.create(
                context = this,
                pageTag = "controller_more_setting",
                scroll = binding.C.isHrSupportFsf,
                isFastBurning = viewModel.isFastBurning(),
                isMockHrbCourse = viewModel.mCurrentCoursePlayProgress?.isMockHrb == true
            )
            ControllerLog.clickHrmDevice(
                pageTag = "controller_more_setting",
                isConnecting = binding.C.hasHrbFiled.get()
            )
        }, onClickForwardListener = {
            if (!mScreenIsCountDowning) {
                // Each tap seeks forward a fixed 15000 ms, i.e. 15 seconds; the backward tap uses
                // the same step, so taps on both sides cancel out.
                viewModel.forwardAndRewind("forward", 15000)
                hapticFeedback(it)
                fastForwardAndRewind(true, false)
                // The control guide is shown only when a play progress exists; with no progress
                // the seek still runs but no guide appears.
                viewModel.mCurrentCoursePlayProgress?.apply {
                    ControlGuideHelper.displayControlGuideView(
                        binding.C.fastForwardLocationEntity,
                        1,
                        speech_toggle
                    )
                }
            }
        }, onLongClickForwardListener = {
            if (!mScreenIsCountDowning) {
                // A long press only calls the helper with its second flag true and never calls
                // viewModel.forwardAndRewind, so no 15-second step is sent from here.
                fastForwardAndRewind(true, true)
                viewModel.mCurrentCoursePlayProgress?.apply {
                    ControlGuideHelper.displayControlGuideView(
                        binding.C.fastForwardLocationEntity,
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
                            binding.C.retreatQuicklyLocationEntity,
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
                            binding.C.retreatQuicklyLocationEntity,
                            1,
                            speech_toggle
                        )
                    }
                }
            },
            onClickInterAction = {
                if (viewModel.isPracticeTrainRoom ||
                    viewModel.isOfficialGroupFitness() ||
                    viewModel.isRhythm() ||
                    viewModel.isMagic() ||
                    viewModel.isFastBurning()
                ) {
                    // Room-based modes open the interaction page with the room entity; every other
                    // mode opens it with the course detail below.
                    viewModel.mRoomDetailEntity?.apply {
                        // Without a current progress the old stadium is kept, but the interaction
                        // page still opens.
                        viewModel.mCurrentCoursePlayProgress?.let { progress ->
                            stadium = Stadium(null, progress.node.nodeT, progress.node.rndIdx)
                            // The non-null assertions hold because stadium was assigned a fresh
                            // Stadium just above.
                            stadium!!.roomId = progress.room.id
                            // The progress's own content id comes first, and the course detail's
                            // id is only the fallback.
                            stadium!!.contentId = progress
                                .cntId ?: viewModel.mCourseDetailInfo?.contentInfo
                                ?.contentId
                                ?.toString()
                            // When the list is missing or rndIdx is out of range, the chained
                            // toString() gives the text "null" rather than a null value.
                            stadium!!.roomItemId = viewModel.mRoomDetailEntity?.itemCourseList
                                ?.getSafe(progress.node.rndIdx)?.id.toString()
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
                            pageTag = "click",
                            isStadium = isStadium(),
                            courseId = contentInfo.contentId,
                            recordId = viewModel.mRecordId,
                            trainPlanId = trainingPlanList?.getSafe(0)?.calendarId
                        )

                    }
                }
            }, onClickTabSettingsListener = {
                CourseControllerLogger.controllerMoreSetting(viewModel.mCourseDetailInfo)
                PopupHost.Builder(this@CoursePlayActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(PreferenceSettingDialog(this@CoursePlayActivity, viewModel = viewModel))
                    .show()
            }
        )

        // SafeClickListener2 wraps the back and exit handler, and the other buttons here use it
        // too.
        binding.G.setOnClickListener(SafeClickListener2 {
            clickExistOrBack()
        })

        binding.V.setOnClickListener(SafeClickListener2 {
            SensorExceptionDialog(this, binding.e0.text.toString()).show()
        })
        // Holds the activity so the observer lambdas below can use it where `this` means something
        // else.
        val activity = this
        viewModel.setControllerObserve(activity) { controllerState: ControllerState ->
            when (controllerState) {
                ControllerState.CONTROLLER_CONNECTING -> {
                    binding.i0.visible()
                    binding.c0.visible()
                }

                ControllerState.CONTROLLER_CONNECTED -> {
                    binding.i0.gone()
                    binding.c0.gone()
                }

                ControllerState.CONTROLLER_FINISH -> {
                    // A FINISH state closes this screen right away.
                    activity?.finish()
                }

                ControllerState.CONTROLLER_COMPLETE -> {
                    // Only challenge courses change this button's text when the course completes.
                    if (viewModel.mCourseDetailInfo.isChallenge()) {
                        binding.X.binding.C.setText(R.string.resume_trembling)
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
                    // Other dialogs are closed first, and the net error dialog opens only when no
                    // error tip dialog is already up, so two error dialogs never stack.
                    dismissDialog()
                    if (!viewModel.checkErrorTipDialogShowing()) {
                        val netErrorDialog = getNetErrorDialog()
                        // Playback is set to paused before the dialog appears, and the view is
                        // redrawn to show that state.
                        switchPlayPauseState(false)
                        binding.g0.postInvalidate()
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
                    // An error tip that is already showing is closed before the play error dialog
                    // opens, so only one is visible.
                    if( viewModel.checkErrorTipDialogShowing()){
                        viewModel.mErrorTipWeakDialog?.get()?.dismiss()
                    }
                    showUserPlayErrorDialog()
                }
                else -> {}
            }
        }


        // This observer and the three below are bound to the activity, so they stop at its
        // lifecycle end.
        viewModel.mCompleteTrainEvent.observe(activity) {
            initViewObservableLambda9(activity,it)
        }

        EventHub.get("controller_permission_event", String::class.java).observe(activity) {
            initViewObservableLambda10(activity,it)

        }

        viewModel.mRefreshDetailInfo.observe(activity) {
           initViewObservableLambda11(activity,it)

        }

        // 实战/智能训练引导
        binding.A.setEnterLearnListener(object : AIActionView.EnterLearnListener {
            override fun onClickLearnModel(view: View) {
                viewModel.switchLearnModel(true)
                CourseControllerLogger.clickEnterAiButton(pageLogParams())
            }
        })

        EventHub.get("open_volume_control", Boolean::class.java).observe(activity) {
            initViewObservableLambda12(activity,it)

        }

        binding.H.setOnClickListener(SafeClickListener2 {
            startRecord()
        })

        // Stopping a recording swaps the stop button for the start button and sends the stop
        // command with false.
        binding.U.setOnClickListener(SafeClickListener2 {
            ToastUtils.showToast(R.string.record_stop_course)
            it.gone()
            binding.H.visible()
            sendStartRecordCommand(false)
        })
    }

    /**
     * 横竖屏切换至竖屏，横屏左右摇摆图片置vail
     */
    private var havingCalledRotate: Boolean = false

    companion object

}
