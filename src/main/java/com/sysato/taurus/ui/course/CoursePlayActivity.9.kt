package com.sysato.taurus.ui.course

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.entity.isInteraction
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.entity.isTrainingMovement
import com.sysato.taurus.ui.course.dialog.AlterQualityDialog
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.TaurusTextView
import java.lang.ref.WeakReference
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CollectionUtils
import unnamed.CommonDialog
import unnamed.CoursePlayBinding
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.StringUtils2
import unnamed.TaurusRepository
import unnamed.TipPopupWindow
import unnamed.formatToHourMinSecond
import unnamed.getSafe
import unnamed.gone
import unnamed.visible

/**
 * <pre>
 * 播放页
 * </pre>
 */
@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(),
        CustomAdapt {

    private var isInLearnModel = false
    private var exitLearnDialg: CommonDialog? = null
    // 录屏开关
    private var mScreenDialogIsShowed = false
    private var mScreenIsCountDowning = false
    private var isNeedProviderChangePop = true


    // 播放出错弹窗
    private fun showUserPlayErrorDialog() {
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
        // The confirmation dialog is shown once per activity instance; any later call skips it and
        // starts recording straight away.
        if (!mScreenDialogIsShowed) {
            mScreenDialogIsShowed = true
            // Playback is paused while the dialog is open; only the cancel button resumes it,
            // because the confirm button goes on to start recording.
            viewModel.pause()
            // The duration comes from remote config as a string, defaulting to "5", and is put
            // into the tip text unchanged.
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
        // This flag stays true for the whole 3-second countdown and is cleared only in onFinish,
        // so other code can tell a countdown is still running.
        mScreenIsCountDowning = true
        // The countdown text is set to 3 before the timer starts; num-- shows the current value
        // and then decrements, so the first tick also shows 3 and later ticks show 2 and 1, with
        // onFinish removing the text.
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
        // Status 2 is left untouched, so only the switch between 0 (playing) and 1 (paused) is
        // driven from here.
        if (binding.controllerView.playPauseStatus != 2) {
            if (isPlaying) {
                // The status is written only when it differs, so repeated progress callbacks do
                // not reassign the same value.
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
        // Nothing happens when the learn data has not changed, so the views below are only touched
        // on a real change.
        if (!isLearnDataChanged(info)) return
        binding.apply {
            controllerView.setLearnInfo(info)
            aiLearnView.syncCourseInfo(viewModel.mCourseDetailInfo)
            aiLearnView.syncPlayStatus(info)
        }
        // A null info counts as not learning and restores the normal playback views.
        isInLearnModel = false
        info?.let {
            isInLearnModel = info.learning
        }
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
            // Leaving learn mode dismisses the exit-learn dialog if it is still showing, so it
            // does not outlive the mode it belongs to.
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
            // The next-phase status is set only for a course with exactly one section at index 0;
            // it becomes 1 on the last sub-section and 0 on any earlier one.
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
        // A null event or a missing content card skips the detail request entirely.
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
        // An empty live status leaves the live UI as it is.
        if (StringUtils2.isEmpty(live.status)) return
        // 直播状态
        val status = progress.live.status
        // 展示更换码率悬浮框
        if (progress.live.isShowProviderChangePop) {
            // The provider-change popup appears once per run of true flags; the flag is reset only
            // after the server reports false, so it can show again after the next switch back to
            // true.
            if (isNeedProviderChangePop) {
                isNeedProviderChangePop = false
                TipPopupWindow(this@CoursePlayActivity)
                        .setTitle(R.string.float_err)
                        .setOnClickListener {
                            AlterQualityDialog.create(this@CoursePlayActivity)
                        }
                        .show(binding.bottomTabView.binding.btnSetting)
            }
        } else {
            isNeedProviderChangePop = true
        }
        // Only "living" shows the progress bar and live markers; every other status hides them and
        // resets the section progress to 0. A status outside the four listed leaves the status
        // text empty, since updateMovementInfo clears it on each update.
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
            mNowMovementIndex = progress.segmentIndex
            // Rhythm and fast-burning courses do not move the segment marker on the section
            // progress bar.
            if (!isRhythm() && !isFastBurning()) {
                binding.sectionProgressBar.setSegmentIndex(progress.segmentIndex)
            }
            // Status and description texts are cleared on every update so text from an earlier
            // node or course type does not stay on screen.
            binding.sectionGroup.binding.tvLiveStatus.text = null
            binding.sectionGroup.binding.tvSectionDesc.text = null
            // A progress with a node takes priority over every course-type branch below.
            if (progress.node != null) {
                handleRoomPlayerNode(progress)
            } else if (isCombination(viewModel.mCourseDetailInfo)) {
                // The name is compared before it is set, so the text view is not reassigned on
                // each tick while the period stays the same.
                if (binding.sectionGroup.binding.tvSectionName.text.toString() != progress.periodName) {
                    binding.sectionGroup.binding.tvSectionName.text = progress.periodName
                }
            } else if (isTrainingMovement(mCourseDetailInfo)) {
                binding.sectionGroup.binding.tvSectionName.text = mCourseDetailInfo?.contentInfo?.name
            } else if (isStadium(mCourseDetailInfo)) {
                binding.aniTime.visible()
                binding.tvStadiumTime.text = progress.progress.formatToHourMinSecond()
                // The time left in the segment is segDUR minus segmentProgress; with segDUR 60 and
                // segmentProgress 45, 15 remains.
                binding.sectionGroup.setPlayground(progress.music, progress.segDUR - progress.segmentProgress, progress.stadium?.nodeT ?: 0)
                try {
                    // The section group animates from its current progress to segmentProgress /
                    // segDUR over 1 s, which matches the 1-second update cadence; for example 30 /
                    // 120 gives 0.25. Errors here are caught and logged so a bad frame cannot end
                    // playback.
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
                // An interaction course without interaction data falls back to the standard time
                // and section update.
                if (progress.interaction != null && progress.interaction.list != null) {
                    binding.tvCurrentTime.text = progress.progress.formatToHourMinSecond()
                    binding.tvSumTime.gone()
                    binding.sectionGroup.findViewById<TaurusTextView>(R.id.tv_sum_link).gone()
                    viewModel.mCourseDetailInfo?.verseList?.forEach { verse ->
                        if (progress.interaction.vId != null && progress.interaction.vId == verse.verseId) {
                            val section = verse.sections.getSafe(progress.segmentIndex)
                            binding.sectionGroup.binding.tvSectionName.text = verse.name
                            binding.sectionGroup.binding.tvSubSectionName.text = section?.let {
                                val subSectionIndex = progress.childSegmentIndex
                                section.subSections?.getSafe(subSectionIndex)?.name
                            }
                            try {
                                // The section duration is the divisor; a missing section throws at
                                // section!! and is caught by this try block, so the progress
                                // animation is skipped.
                                val va = ObjectAnimator.ofFloat(
                                    binding.sectionGroup, "progress", binding.sectionGroup.progress, progress.segmentProgress.toFloat() / section!!.duration
                                )
                                va.duration = 1000
                                va.interpolator = LinearInterpolator()
                                va.start()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The choice dialog shows only while the interaction needs a choice
                            // and is dismissed on any other update.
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
            // The recorder is set up again after each progress update for every course type.
            initRecorder(mCourseDetailInfo)
        }
    }

}
