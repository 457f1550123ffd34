package com.sysato.taurus.ui.course

import android.view.HapticFeedbackConstants
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.RecordScreen
import com.sysato.taurus.entity.Sections
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.log.ControllerLog
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CoursePlayBinding
import unnamed.LocalSettings
import unnamed.StringUtils2
import unnamed.TipPopup
import unnamed.getSafe_2
import unnamed.gone
import unnamed.visible

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    @JvmField
    var mIsExitCourseGoPreview: Boolean = false
    private var courseId: Long = 0
    private var showInteraction = false
    private var mRecordId: String? = null

    private var lastNodeT: Int = 0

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
        // In live courses no segment is highlighted, so the index is held at -1.
        if (isLive) {
            sectionNo = -1
            binding.sectionProgressBar.setSegmentIndex(-1)
        } else if (viewModel.isFastBurning()) {
            var durationTime = 0L
            // Fast-burning courses need contentModules and every period to be non-null. A null
            // throws here.
            val contentModules = viewModel.mCourseDetailInfo?.contentModules!!
            // Find the first module whose running total of periods reaches the playback progress.
            // With periods 60, 120 and 90 and progress 150, the totals are 60 and then 180, so
            // sectionNo becomes 1. If progress passes the last total, sectionNo stays 0.
            for (index in 0 until contentModules.size) {
                durationTime += contentModules.getSafe_2(index)?.period!!
                if (durationTime >= progress.progress) {
                    sectionNo = index
                    break
                }
            }
            // The highlighted segment only moves forward, so a smaller index from a seek or a late
            // progress event never moves it back. The value -1 is always applied.
            if (sectionNo > binding.sectionProgressBar.getSegmentIndex() || sectionNo == -1) {
                binding.sectionProgressBar.setSegmentIndex(sectionNo)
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
                    // Same forward-only rule as above.
                    if (sectionNo > binding.sectionProgressBar.getSegmentIndex() || sectionNo == -1) {
                        binding.sectionProgressBar.setSegmentIndex(sectionNo)
                    }
                }
            }
        }
        // 更新进度条
        if (viewModel.isRhythm) {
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
                // The node time returned by this sync is kept, and the next progress event passes
                // it back to syncStadium.
                setLastNodeT(stadium.nodeT)
            }
        }
    }

    private fun handleTrainRoomPlayingStatus(naturalProgress: CoursePlayProgress) {
        // contentId is compared as a string against cntId. A null contentId becomes the text
        // "null" and does not match a real id.
        if (naturalProgress.cntId == viewModel.mCourseDetailInfo?.contentInfo?.contentId.toString()) {
            binding.sectionGroup.binding.groupMovement.visible()
            binding.sectionGroup.binding.tvContent.gone()
            binding.sectionGroup.binding.tvFamilyPractice.gone()
            if (!StringUtils2.isEmpty(naturalProgress.name)) {
                // rndIdx is 0-based, so the first round is shown as round 1.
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
            // Train-room progress uses the course's own sections and segmentIndex as they are,
            // without the forward-only check.
            binding.sectionProgressBar.setSections(viewModel.mCourseDetailInfo?.sections)
            binding.sectionProgressBar.setSegmentIndex(naturalProgress.segmentIndex)
            CourseControllerLogger.triggerClassBegin(
                naturalProgress.cntId,
                viewModel.mRecordId,
                viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe_2(0)?.userPlanId?.toString(),
                viewModel.mCourseDetailInfo?.trainingPlanList?.getSafe_2(0)?.calendarId?.toString()
            )
        } else {
            if (naturalProgress.cntId != null) {
                val courseDetailInfo =
                    viewModel.mCourseList[naturalProgress.cntId?.toLong()]
                // If the course is not cached in mCourseList, its detail is loaded from the room
                // item for this round. If it is cached, the cached detail is applied without
                // loading it again.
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
                    // courseId is updated only on the cached path.
                    courseId = courseDetailInfo.contentInfo.id

                }
            }

        }

    }

    private fun hapticFeedback(view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    private fun initBottomTabView(courseInfo: NewCourseDetailInfo, data: PracticingRoomDetailEntity? = null) {
        binding.bottomTabView.setLiveCourse(courseInfo.isLive())
        when {
            courseInfo.isLive() -> {
                binding.bottomTabView.initLiveTabView()
                // The clarity tip is shown only on devices that meet the minimum version and
                // before LIVE_CLARITY_KEY is set. Otherwise the interaction tip is shown.
                if (VirgoUpdateInfo.isMinVirgoS51() && !LocalSettings.getBooleanValue("LIVE_CLARITY_KEY")) {
                    TipPopup(this).setPopupKey("LIVE_CLARITY_KEY")
                        .setTitle(R.string.text_course_controller_multi_definition)
                        .show(binding.bottomTabView.binding.btnSetting)
                } else {
                    TipPopup(this).setTitle(R.string.text_course_controller_interaction).isCenterHorizontal(true)
                        .show(binding.bottomTabView.binding.llInteraction)
                }
                ControllerLog.interActionEntrance("display", courseInfo.isStadium(), courseInfo.contentInfo.contentId, viewModel.mRecordId, courseInfo.trainingPlanList?.getSafe_2(0)?.calendarId)
            }

            courseInfo.isStadium() -> {
                binding.bottomTabView.initStadiumTabView()
                TipPopup(this).setPopupKey("STADIUM_INTERACTION_KEY")
                    .setTitle(R.string.text_stadium_tip_controller_interaction).isCenterHorizontal(true)
                    .show(binding.bottomTabView.binding.llInteraction)
            }

            else -> when {
                viewModel.isPracticeTrainRoom() || viewModel.isOfficialGroupFitness() || viewModel.isMagic() -> {
                    binding.bottomTabView.initTrainRoomTabView()
                }
                viewModel.isFastBurning() -> {
                    // A fast-burning course without interaction leaves the bottom tab view as it
                    // already is.
                    if (showInteraction) {
                        binding.bottomTabView.initTrainRoomTabView()
                        TipPopup(this).setTitle(R.string.text_course_controller_interaction).isCenterHorizontal(true)
                            .show(binding.bottomTabView.binding.llInteraction)
                    }
                }
                else -> {
                    binding.bottomTabView.initNormalTabView()
                }
            }
        }

    }
}
