package com.sysato.taurus.ui.course

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isInteraction
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.entity.Room
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus.ui.course.dialog.ChoiceInteractionDialog
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus.ui.summary.CourseSummaryActivity
import com.sysato.taurus.ui.summary.RoomResultActivity
import com.sysato.taurus.widget.ControllerView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ToastUtils
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject
import unnamed.DataSender
import unnamed.DateFormatter
import unnamed.AppLog
import unnamed.CoursePlayBinding
import unnamed.StringUtils2
import unnamed.CoursePlaySync
import unnamed.VirgoSync

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    var isChallenge = false
        private set
    private var isMidwayOut = false
    private var mRecordId: String? = null
    private fun setControllerCallback() {
        binding.g0.setPlayControllerCallback(object : ControllerView.PlayControllerCallback {
            override fun onAddVolume() {
                CourseControllerLogger.controllerVolumeUp(viewModel.mCourseDetailInfo)
                viewModel.addVolume()
                hapticFeedback(binding.g0)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.g0.topGuideViewLocation, 1, it.speech_toggle)
                }

            }

            override fun onReduceVolume() {
                CourseControllerLogger.controllerVolumeDown(viewModel.mCourseDetailInfo)
                viewModel.reduceVolume()
                hapticFeedback(binding.g0)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.g0.btmGuideViewLocation, 0, it.speech_toggle)
                }
            }

            override fun onPlay() {
                if (mScreenIsCountDowning) return
                CourseControllerLogger.controllerPlay(viewModel.mCourseDetailInfo)
                viewModel.play()
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.g0.playGuideViewLocation, 1, it.speech_toggle)
                }
            }

            override fun onPause() {
                if (mScreenIsCountDowning) return
                // Pause is ignored while i0 is visible; each sync update hides i0 again.
                if (binding.i0.visibility == View.VISIBLE) return
                CourseControllerLogger.controllerPause(viewModel.mCourseDetailInfo)
                viewModel.pause()
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.g0.playGuideViewLocation, 1, it.speech_toggle)
                }
            }

            override fun onLoadingStatus(isLoading: Boolean) {
                if (isLoading) binding.C.setTabStatus(viewModel.mCourseDetailInfo?.isVirgoSupportDoubleDance() != true, false, false, true, false)
            }

            override fun onUpPhase() {
                if (mScreenIsCountDowning) return
                if (binding.i0.visibility == View.VISIBLE) return
                CourseControllerLogger.controllerPreviousSession(viewModel.mCourseDetailInfo)
                // The previous and next jumps pass index minus or plus one without a range check
                // here; the view model handles the bounds.
                viewModel.jumpLink("prev", viewModel.mNowMovementIndex - 1)
                hapticFeedback(binding.g0)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.g0.leftGuideViewLocation, 1, it.speech_toggle)
                }
            }

            override fun onNextPhase() {
                if (mScreenIsCountDowning) return
                if (binding.i0.visibility == View.VISIBLE) return
                // Unlike the other controls, this logs pageLogParams() rather than the course
                // detail info.
                CourseControllerLogger.controllerNextSession(pageLogParams())
                viewModel.jumpLink("next", viewModel.mNowMovementIndex + 1)
                hapticFeedback(binding.g0)
                viewModel.mCurrentCoursePlayProgress?.let {
                    ControlGuideHelper.displayControlGuideView(binding.g0.rightGuideViewLocation, 1, it.speech_toggle)
                }
            }
        })
    }

    private fun setControllerTime(progress: CoursePlayProgress) {
        val live = isLive(viewModel.mCourseDetailInfo)
        // Live, fast-burning and rhythm courses show only elapsed time in a separate field (a0 in
        // B); the others show "elapsed / total".
        if (!live && !progress.isFastBurning && !progress.isRhythm) {
            binding.Z.text = DateFormatter.formatToHourMinSecond(progress.progress)
            val totalTime = " / " + DateFormatter.formatToHourMinSecond(progress.duration)
            binding.f0.text = totalTime
            // Fast-forward is set only for plain playback: no health measure, no room, not
            // interaction or challenge, and not AI boxing.
            if (!viewModel.mIsHeathMeasure && viewModel.mRoomDetailEntity == null
                && !isInteraction(viewModel.mCourseDetailInfo)
                && !isChallenge(viewModel.mCourseDetailInfo)
            ) {
                if (viewModel.mCourseDetailInfo?.isAIBoxing() != true) {
                    // Fast-forward is only offered while more than 5 seconds remain
                    binding.C.forwardField.set(progress.duration - progress.progress > 5000L)
                    binding.C.forwardField.notifyChange()
                }
            }
        } else {
            binding.B.visibility = View.VISIBLE
            binding.a0.text = DateFormatter.formatToHourMinSecond(progress.progress)
        }
    }

    private fun setSensorExceptionUI(progress: CoursePlayProgress) {
        // INVISIBLE rather than GONE keeps the layout space while the warning is hidden.
        binding.V.visibility = if (progress.isSensorException) View.VISIBLE else View.INVISIBLE
        // Sensor status codes other than 10, 20 and 30 leave the icon and text as they were.
        when (progress.sensorStatus) {
            10 -> {
                binding.I.setBackgroundResource(2131755565)
                binding.e0.text = getString(2132020289)
            }
            20 -> {
                binding.I.setBackgroundResource(2131755567)
                binding.e0.text = getString(2132020291)
            }
            30 -> {
                binding.I.setBackgroundResource(2131755566)
                binding.e0.text = getString(2132020290)
            }
        }
    }

    private var mScreenIsCountDowning = false

    private fun setSyncPlayProgress() {
        if (isChallenge(viewModel.mCourseDetailInfo)){
            CoursePlaySync.getInstance().setSendStartCmd(false)
            isChallenge = true
            // Challenge courses take progress from CoursePlaySync; the else branch uses VirgoSync.
            // Updates whose cntId differs from the current course's contentId are dropped, so
            // another course's progress cannot drive this screen.
            CoursePlaySync.getInstance().setSyncPlayProgress { coursePlayProgress ->
                if (viewModel.mCourseDetailInfo?.contentInfo?.contentId?.toString() != coursePlayProgress.cntId) return@setSyncPlayProgress
                // The time of the latest accepted sync is recorded on the view model before any UI
                // change, for elapsed-time checks there.
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                viewModel.mCurrentCoursePlayProgress = coursePlayProgress

                if (viewModel.checkErrorTipDialogShowing()) viewModel.mErrorTipWeakDialog?.get()?.dismiss()

                setSensorExceptionUI(coursePlayProgress)
                binding.C.refreshHrmDeviceStatus(coursePlayProgress.hasHrb, coursePlayProgress.hrbType)
                binding.c0.visibility = View.GONE
                binding.i0.visibility = View.GONE

                // The controller type is set up once, on the first matching update from either
                // sync source, and the flag is cleared first.
                if (viewModel.mIsFirstSyncFromVirgo) {
                    viewModel.mIsFirstSyncFromVirgo = false
                    initCourseControllerType()
                }

                viewModel.setPlayRecordId(coursePlayProgress.recordId)
                if ("challenging" == coursePlayProgress.state) {
                    binding.X.binding.C.setText(R.string.ftvSportScreenLevelPrepareHitBoOutOfControl)
                } else if ("preparation" == coursePlayProgress.state) {
                    binding.X.binding.C.text = coursePlayProgress.tips
                } else if ("finish" == coursePlayProgress.state) { //播放进度=课程的最长时长
                    ControllerLog.trackPlayEvent("virgo_course_train_completion")
                    // With no recordId there is nothing to report on, so the screen just closes;
                    // otherwise progress listening is turned off before completeTrain, so later
                    // "finish" updates do not start it twice.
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
                // The sensor exception flag is copied onto the learn info before syncAiLearnModel
                // reads it.
                coursePlayProgress.learn?.sensorErr = coursePlayProgress.isSensorException
                syncAiLearnModel(coursePlayProgress.learn)
            }
        }else {
            VirgoSync.getInstance().setSyncPlayProgress {
                coursePlayProgress ->
                if (coursePlayProgress == null || viewModel.mCourseDetailInfo?.contentInfo?.contentId?.toString() != coursePlayProgress.cntId) return@setSyncPlayProgress
                viewModel.mLastVirgoSyncTime = SystemClock.elapsedRealtime()
                viewModel.mCurrentCoursePlayProgress = coursePlayProgress

                if (viewModel.checkErrorTipDialogShowing()) viewModel.mErrorTipWeakDialog?.get()?.dismiss()

                setSensorExceptionUI(coursePlayProgress)
                binding.C.refreshHrmDeviceStatus(coursePlayProgress.hasHrb, coursePlayProgress.hrbType)
                binding.c0.visibility = View.GONE
                binding.i0.visibility = View.GONE

                if (viewModel.mIsFirstSyncFromVirgo) {
                    viewModel.mIsFirstSyncFromVirgo = false
                    initCourseControllerType()

                }
                // While a "countdown" update is showing, mScreenIsCountDowning blocks play, pause
                // and phase jumps; only a "countdown_end" update clears it.
                if (coursePlayProgress.type == "countdown") {
                    mScreenIsCountDowning = true
                    binding.c0.visibility = View.VISIBLE
                    binding.I.visibility = View.VISIBLE
                    binding.I.text = coursePlayProgress.num?.toString()
                    binding.e0.text = coursePlayProgress.tips
                    hapticFeedback(binding.g0)
                    //最后一拍震动更大
                    if (coursePlayProgress.num == 1){
                        var t : VibrateTask? = VibrateTask(this, intArrayOf(0, 60), -1)
                        // The task is added as a lifecycle observer so it follows this activity's
                        // lifecycle.
                        lifecycle.addObserver(t!!)
                        t.start()
                    }

                }

                if (coursePlayProgress.type == "countdown_end") {
                    binding.c0.visibility = View.GONE
                    mScreenIsCountDowning = false
                }

                viewModel.setPlayRecordId(coursePlayProgress.recordId)
                if ("preparation" == coursePlayProgress.state) {
                    binding.X.binding.C.text = coursePlayProgress.tips
                } else if ("finish" == coursePlayProgress.state) { //播放进度=课程的最长时长
                    ControllerLog.trackPlayEvent("virgo_course_train_completion")

                    if (StringUtils2.isEmpty(coursePlayProgress.recordId)) finish() else {
                        // Settles progress handling on the CoursePlaySync instance, although this
                        // branch listens through VirgoSync.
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
                }
                coursePlayProgress.learn?.sensorErr = coursePlayProgress.isSensorException
                syncAiLearnModel(coursePlayProgress.learn)
            }
        }
    }
    var interactionDialog: ChoiceInteractionDialog? = null

    private var oldLearnInfo: LearnInfo? = null
    /**
     * Returns true when the learn info appears for the first time, becomes null, or its toString()
     * differs from the last one; the new value is then stored. Two nulls in a row return false.
     */
    private fun isLearnDataChanged(info: LearnInfo?): Boolean {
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
        // A room result screen is opened only when the room's type matches the view model's mode
        // and the room has an id; every other case goes to the course summary with summaryId.
        if (viewModel.isPracticeTrainRoom() && room?.id != null && "MULTIPLAYER" == room.type) {
            RoomResultActivity.startActivity(this, room!!.id, "TRAINING_COMPLETE")
        } else if (viewModel.isOfficialGroupFitness() && room?.id != null && "OFFICIAL_GROUP_FITNESS" == room.type) {
            RoomResultActivity.startActivity(this, room.id, "TRAINING_COMPLETE")
        } else if (viewModel.isMagic() && room?.id != null && "MAGIC_GROUP" == room.type) {
            RoomResultActivity.startActivity(this, room.id, "TRAINING_COMPLETE")
        }  else {
            CourseSummaryActivity.startActivity(this, summaryId, true)
        }
        // The activity closes and the play record id is cleared only after the next screen has
        // started.
        finish()
        viewModel.clearPlayRecordId()
    }

    private fun resetViewStatus() {
        binding.X.resetViewStatus()

        binding.Y.visibility = View.VISIBLE
        binding.W.visibility = View.VISIBLE
        binding.f0.visibility = View.VISIBLE
        binding.Z.visibility = View.VISIBLE
        binding.h0.visibility = View.GONE
        binding.B.visibility = View.GONE

        // The time texts are cleared so nothing stale shows before the next progress update.
        binding.a0.text = null
        binding.f0.text = null
        binding.Z.text = null
    }


    private fun sendInteractionCmd(cmd: String) {
        viewModel.sendInteractionCmd(cmd, {
            // On failure the dialog stays open so the user can try again; on success it is
            // dismissed and dropped.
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
        // A toggle of true is logged as 1 and false as 0, with the current playback position.
        CourseControllerLogger.clickRecord(courseId, viewModel.mRecordId, if (toggle) 1 else 0, viewModel.mCurrentCoursePlayProgress?.progress)
        val obj = JSONObject()
        obj.put("toggle", toggle)
        // The command targets the record id from the latest sync update; it is null before any
        // update arrives.
        obj.put("rid", viewModel.mCurrentCoursePlayProgress?.recordId)
        DataSender.startSendData("record_screen/set", obj.toString(), RecordCallback(toggle, this))
    }
}
