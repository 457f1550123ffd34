package com.sysato.taurus.ui.course

import android.os.SystemClock
import android.view.View
import androidx.annotation.StringRes

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.entity.isTrainingMovement
import com.sysato.taurus.ui.course.dialog.ChoiceInteractionDialog
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.dialog.DialogType
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import java.lang.ref.WeakReference
import me.jessyan.autosize.internal.CustomAdapt

import unnamed.CoursePlayBinding
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.AppLog
import unnamed.FlutterBridgeCaller
import unnamed.ObjectUtils
import unnamed.PopupHost
import unnamed.RefreshStateManager
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import unnamed.StringUtils2
import unnamed.TipsPopupBuilder
import unnamed.AppManager
import unnamed.getSafe
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity :
    BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    companion object


    private var mRecordDialog: CommonDialog? = null
    internal var mRecordDialogIsShowed = false

    private var lastShowInteractionTab = false
    private var isMidwayOut = false

    internal var midwayOutReason = MidwayOutReason.REASON_USER_OPERATION


    private var courseOfflineDialog: CommonDialog? = null

    private var interactionDialog: ChoiceInteractionDialog? = null


    internal var mPlanReportPopup: BasePopupView? = null
    private var isRunning = false


    private var exitLearnDialg : CommonDialog? = null

    /**
     * Applies one progress snapshot to the screen. When no room detail is loaded, a snapshot whose
     * cntId differs from the current course's contentId is dropped, so progress from another
     * course never changes this page.
     */
    private fun setSyncPlayProgress(progress: CoursePlayProgress) {
        val roomDetail = viewModel.mRoomDetailEntity
        if (null == roomDetail) {
            val detailInfo = viewModel.mCourseDetailInfo
            // The id is turned into a String with "" + so it compares with cntId as text; with no
            // detail info the code is null, and only a null cntId then passes.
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
            viewModel.userPlanId = progress.plan.id?.toString()
        }
        viewModel.mIsHeathMeasure = progress.isHeathMeasure

        // Every accepted snapshot resets isChallenge to false.
        isChallenge = false

        // Receiving a snapshot counts as proof the link is alive: reconnect state, retry count and
        // the connected flag are all reset here.
        viewModel.mIsReConnecting = false
        viewModel.mCurrentCoursePlayProgress = progress
        // Records elapsedRealtime, which is monotonic and so not affected by wall-clock changes,
        // as the time of the last sync.
        viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()


        if (viewModel.checkErrorTipDialogShowing()) {
            viewModel.mErrorTipWeakDialog?.get()?.dismiss()
        }

        if (viewModel.mIsFirstSyncFromVirgo) {
            viewModel.mIsFirstSyncFromVirgo = false
        }
        DeviceConnectHelper.getInstance().connected = true


        binding.c0.visibility = View.GONE
        binding.i0.visibility = View.GONE


        viewModel.mNowRetryTimes = 0
        viewModel.playRecordId = progress.recordId
        // Only these room-based modes keep a room id; every other mode clears the id and the
        // cached room detail. A later snapshot with no room detail then goes through the
        // content-id check above.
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


        binding.C.refreshHrmDeviceStatus(progress.hasHrb, progress.hrbType)

        // The state checks run in order and only the first match applies. A force stop takes
        // priority over the normal completion path.
        if (progress.isCompleted) {
            if (progress.isForceStop) {
                showCourseOfflineDialog()
            } else {
                RefreshStateManager.getInstance().setNeedRefresh(true)
                completeTrain(progress)
            }
        } else if (progress.isPlaying || progress.isPaused) {
            // A pause tip is shown only when not preparing and not measuring; in every other case
            // the tip line is cleared.
            if (!progress.preparing && progress.isPaused && !StringUtils2.isEmpty(progress.tips)) {
                if (progress.isMeasure) {
                    binding.X.binding.C.text = ""
                } else {
                    binding.X.binding.C.text = progress.tips
                }
            } else {
                binding.X.binding.C.text = ""
            }
            viewModel.dismissDialog()
            binding.X.binding.E.visibility = View.GONE
            // While preparing, the two progress texts are blanked and the tip takes their place.
            if (progress.preparing && !StringUtils2.isEmpty(progress.tips)) {
                binding.X.binding.B.text = ""
                binding.X.binding.F.text = ""

                binding.X.binding.C.visible()
                binding.X.binding.C.text = progress.tips

                // The tab status is only set for non-live courses.
                if (!viewModel.mCourseDetailInfo.isLive) {
                    binding.C.setTabStatus(
                        viewModel.mCourseDetailInfo?.isVirgoSupportDoubleDance != true,
                        false,
                        false,
                        true,
                        false
                    )
                    binding.g0.updateControllerStatus(4)
                }

                val btnPracticing = binding.X.binding.E
                // An invite id takes priority over the double-dance hint, so at most one label is
                // shown on the button.
                if (!StringUtils2.isEmpty(progress.inviteId)) {
                    btnPracticing.setText(R.string.taurus_training_invite_friend)
                    btnPracticing.visible()
                } else if (viewModel.mCourseDetailInfo?.isVirgoSupportDoubleDance == true) {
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


            // A forced cancel keeps the page open behind the offline dialog; a user cancel
            // notifies the Flutter side and closes the page.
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
            binding.V.visibility = View.VISIBLE
        }

        updateLiveStatusIfNeed(progress)
        if (progress.learn != null) {
            progress.learn.setSensorErr(progress.isSensorException)
        }
        syncAiLearnModel(progress.learn)
    }

    private fun showChoiceDialog(progress: CoursePlayProgress) {
        if (interactionDialog?.isShow == true) {
            return
        }
        // 互动选项少于两个时不弹出选择框
        if (progress.interaction.list?.isEmpty() == true || progress.interaction.list?.size!! < 2) {
            return
        } else {
            interactionDialog = ChoiceInteractionDialog(this, SafeClickListener2 {
                sendInteractionCmd(progress.interaction.list.getSafe(0))
            }, SafeClickListener2 {
                sendInteractionCmd(progress.interaction.list.getSafe(1))
            })
            // The popup is attached to the current foreground activity, not to this one. It can
            // only be closed from inside, never by back, an outside touch or auto-dismiss.
            PopupHost.Builder(AppManager.getAppManager().currentActivity())
                .hasShadowBg(true)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .asCustom(interactionDialog)
                .show()
        }
    }

    /**
     * Only one offline dialog is shown at a time. Confirming queries the record without deleting
     * it and then finishes the page.
     */
    internal fun showCourseOfflineDialog() {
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
                    isDeleteRecord = false,
                    finishPage = true,
                    roomId = viewModel.roomId
                )
            }

        })
        courseOfflineDialog = builder.create()
        // Showing can throw, for example when the window is no longer valid. The check flag is
        // cleared only if show() returns normally.
        try {
            courseOfflineDialog?.show()
            viewModel.mIsRunVirgoCheck = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Keeps the midway-out flag in sync with the deleteRecord setting.
     */
    fun setMidwayOut(isMidwayOut: Boolean) {
        this.isMidwayOut = isMidwayOut
        ToolsConfig.deleteRecord = isMidwayOut
    }

    private fun showExitAiModelDialog() {
        if (ObjectUtils.isNull(this)) {
            return
        }
        CourseControllerLogger.displayExitDialog(pageLogParams())
        // The dialog is built once and reused on later calls.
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

    /**
     * A resource id of 0 means that part is left out, so callers can drop the title, content or
     * either button.
     */
    internal fun showExitTipsDialog(
        @StringRes title: Int,
        @StringRes content: Int,
        @StringRes negativeTips: Int,
        @StringRes positiveTips: Int
    ) {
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

                        // Rhythm stops training without dismissing the dialog or logging a skip.
                        if (viewModel.isRhythm) {
                            viewModel.stopTrain()
                            return
                        } else if (viewModel.isPracticeTrainRoom || viewModel.isOfficialGroupFitness || viewModel.isMagic) {
                            dialog.dismiss()
                            CourseControllerLogger.clickContinue(pageLogParams())
                            return
                        } else if (viewModel.isFastBurning) {
                            viewModel.stopTrain()
                        } else if (viewModel.mIsOnBoarding) {
                            exitOnbaroding()
                        } else if (viewModel.mCourseDetailInfo.isChallenge) {
                            viewModel.sendVirgoCommand()
                        } else {
                            // Midway-out, and with it record deletion, applies only to ordinary
                            // recorded courses. Live, combination, training-movement,
                            // health-measure and stadium courses keep their record.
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

                        // In these room modes the positive button stops training and is logged as
                        // a skip, not as continue.
                        if (viewModel.isPracticeTrainRoom || viewModel.isMagic || viewModel.isOfficialGroupFitness) {
                            val room = viewModel.isRoomInReady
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

    var isChallenge: Boolean = false
        private set

    private fun showInteractionTab(lastShowInteractionTab: Boolean) {
        if (viewModel.isRhythm) {
            return
        }
        val activity = AppManager.getAppManager().currentActivity()
        // The event is posted only while LiveInteractionActivity is in front. Otherwise the last
        // tab state is not updated.
        if (activity == null || activity !is LiveInteractionActivity) {
            return
        }else{
            this.lastShowInteractionTab = lastShowInteractionTab
            RouterFacade.get("event_fast_train_room").post(lastShowInteractionTab)

        }
    }

    private fun showRecordDialog(content: String) {
        // mRecordDialogIsShowed is never reset here, so this dialog appears at most once for the
        // life of the activity.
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
        // A report-failed dialog that is already showing is left as it is; any stale one is
        // dismissed and replaced. It is held weakly, so a collected dialog reads as not showing.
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

    private fun showTips(view: View) {
        TipsPopupBuilder(view.context)
            .setTitle(R.string.taurus_battle_record)
            .setPopupType(1).setDirection(PopupPosition.Bottom)
            .show(view)
    }

}
