package com.sysato.taurus.ui.course

import android.animation.ObjectAnimator
import android.net.Uri
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.webkit.ValueCallback
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.LearnInfo
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.isCombination
import com.sysato.taurus.entity.isInteraction
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.entity.isTrainingMovement
import com.sysato.taurus.ui.course.dialog.ChoiceInteractionDialog
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog
import com.sysato.taurus.ui.course.guide.ControlGuideHelper
import com.sysato.taurus.ui.course.viewModel.CoursePlayViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.widget.TaurusTextView
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CommonDialog
import unnamed.CoursePlayBinding
import unnamed.DeviceConnectHelper
import unnamed.StatusBarUtils
import unnamed.getSafe

@Route(path = "/taurus/CoursePlayActivity")
class CoursePlayActivity : BaseActivity<CoursePlayBinding, CoursePlayViewModel>(), CustomAdapt {
    var courseOfflineDialog: CommonDialog? = null
    var exitLearnDialg: CommonDialog? = null
    var interactionDialog: ChoiceInteractionDialog? = null
    var lastNodeT: Int = 0
    var lastShowInteractionTab: Boolean = false
    var mUploadMessage: ValueCallback<Array<Uri>>? = null
    var oldLearnInfo: LearnInfo? = null
    private var showInteraction: Boolean = false

    @JvmField
    internal var mIsExitCourseGoPreview: Boolean = false
    private var mIsOnBoardingCourse: Boolean = false
    private var mIsMeasureCourse: Boolean = false
    private var mIsHeathMeasure: Boolean = false
    private var mHeathMeasureId: Long? = 0
    private var mClassRoomType: String? = null // 课程所属房间类型
    private var mRecordId: String? = null
    var courseId = 0L
        private set

    private fun updateRoomName(coursePlayProgress: CoursePlayProgress) {
        // Non-null asserts itemCourseList; a room without a course list throws here. When the
        // current item is the last one (rndIdx + 1 >= size), the title falls back to the room
        // name; e.g. rndIdx 2 of 3 items shows the room name.
        if (coursePlayProgress.node.rndIdx + 1 >= viewModel.mRoomDetailEntity?.itemCourseList!!.size) {
            binding.tvTitle.text = viewModel.mRoomDetailEntity?.roomName
        } else {
            // getSafe is given rndIdx + 1, the next item in the room; if it or its card name is
            // missing, the room name is used inside the "next" text.
            val name = viewModel.mRoomDetailEntity?.itemCourseList?.let {
                getSafe(it, coursePlayProgress.node.rndIdx + 1)
            }?.contentCardDTO?.name
                    ?: viewModel.mRoomDetailEntity?.roomName
            binding.tvTitle.text = ResourcesUtil.getString(R.string.train_linkage_next, name)
        }
    }

    private fun updateSection(coursePlayProgress: CoursePlayProgress) {
        val index = coursePlayProgress.childSegmentIndex
        val movements = viewModel.mCourseDetailInfo?.sections
        if (!movements.isNullOrEmpty() && viewModel.mNowMovementIndex >= 0 && viewModel.mNowMovementIndex < movements.size) {
            val movement = movements[viewModel.mNowMovementIndex]
            binding.sectionProgressView.binding.tvSectionName.text = movement.name
            // A childSegmentIndex outside subSections clears the sub-section name instead of
            // indexing out of range.
            if (index >= 0 && index < movement.subSections.size) {
                val section = movement.subSections[index]
                binding.sectionProgressView.binding.tvSubSectionName.text = if (section.display) section.displayName else ""
            } else {
                binding.sectionProgressView.binding.tvSubSectionName.text = ""
            }
            // Shown as 1-based, e.g. mNowMovementIndex 0 with 5 sections reads "1 / 5".
            binding.sectionProgressView.findViewById<TaurusTextView>(R.id.tv_current_link).text = (viewModel.mNowMovementIndex + 1).toString()
            binding.sectionProgressView.findViewById<TaurusTextView>(R.id.tv_sum_link).text = " / ${movements.size}"
            if (viewModel.isPlanTrainRoom()) {
                binding.sectionProgressView.binding.tvSubSectionName.setTextColor(ResourcesUtil.getColor(R.color.Black80))
            }
            // Animator setup failures are only logged so a progress tick never ends the activity.
            try {
                // Animates from the view's current progress, so each update eases over one second
                // instead of jumping.
                val animator = ObjectAnimator.ofFloat(
                        binding.sectionProgressView,
                        "progress", binding.sectionProgressView.progress,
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
        // Rebuilds the controller only when its type differs from the view model's current type.
        if (binding.courseController.currentControllerType != viewModel.mCurrentCourseTypeController) {
            initCourseControllerType()
        }
        // The flag passed is the inverse of isPlaying.
        switchPlayPauseState(!coursePlayProgress.isPlaying)
        // Stadium, interaction and training-room playback skip the section bounds check; other
        // courses stop here on a missing section list or an out-of-range segmentIndex, after only
        // a redraw.
        if (!isStadium(viewModel.mCourseDetailInfo) && !isInteraction(viewModel.mCourseDetailInfo) && !coursePlayProgress.isTrainingRoom) {
            if (viewModel.mCourseDetailInfo?.sections == null ||
                    coursePlayProgress.segmentIndex >= viewModel.mCourseDetailInfo?.sections!!.size ||
                    coursePlayProgress.segmentIndex < 0) {
                binding.courseController.postInvalidate()
                return
            }
        }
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
            // Within the last 6000 ms of the course (duration - progress < 6000) the next-phase
            // status becomes 1, otherwise 0; e.g. 60000 duration at 55000 progress gives 1.
            if (coursePlayProgress.duration - coursePlayProgress.progress < 6000) { // 课程最后6s
                binding.courseController.setNextPhaseStatus(1)
            } else {
                binding.courseController.setNextPhaseStatus(0)
            }
        }
        binding.courseController.postInvalidate()
    }

    /**
     * Runs on every ACTION_UP before normal dispatch so a tap anywhere can clear the control guide
     * overlay; the event is still passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            ControlGuideHelper.checkNeedRemoveView(ev.x, ev.y)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        // Error counters start at zero for each launch of the activity.
        viewModel.mNetErrorCount = 0
        viewModel.mPlayErrorCount = 0
        val courseInfo: NewCourseDetailInfo? = intent.getSerializableExtra("KeyExtras") as? NewCourseDetailInfo
        val roomData: String? = intent.getSerializableExtra("keyRoomData") as? String
        mIsMeasureCourse = intent.getBooleanExtra("MeasureCourse", false)
        mClassRoomType = intent.getStringExtra("keyRoomCode")
        mIsOnBoardingCourse = intent.getBooleanExtra("onBoardingCourse", false)
        mIsHeathMeasure = intent.getBooleanExtra("HeathMeasureCourse", false)
        // A missing HeathMeasureId extra yields -1, not the field's initial 0.
        mHeathMeasureId = intent.getLongExtra("HeathMeasureId", -1L)
        mIsExitCourseGoPreview = intent.getBooleanExtra("exit_course_go_preview", false)
        val extraData = intent.getStringExtra("KeyExtrasData")
        mRecordId = intent.getStringExtra("id")
        binding.courseController.updateControllerStatus(7)
        binding.sectionProgressView.binding.tvStatus.text = getString(R.string.train_loading)
        // Clears courses left over from a previous load before initControl fills the list.
        viewModel.mCourseList.clear()
        initControl(courseInfo, extraData, roomData)
        HrmControllerDialog.launcher.dismiss()
        try {
            // Interaction is enabled only when a connected device reports currentVersion >= 1760;
            // with no device it stays false. Lookup failures are logged and leave it false.
            if (DeviceConnectHelper.getInstance().connectedDevice != null) {
                showInteraction= DeviceConnectHelper.getInstance().connectedDevice!!.currentVersion >= 1760
            }
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    /**
     * Parameters shadow the activity fields of the same names, so the values passed in, not the
     * fields, reach the view model.
     */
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

        // Course info must be set before the title is read and before sync, extractor and check
        // start, as those later steps read view model state.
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
        viewModel.setMIsFirstSyncFromVirgo(true)
        viewModel.initExtractor()
        viewModel.startVirgoCheck()
        setControllerCallback()
        initBottomTabView(courseDetailInfo,roomDetailEntity)
        initSkinView(courseDetailInfo)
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

}
