/*
 * A ConstraintLayout header for a group training waiting screen that inflates its own binding,
 * reads course data from a TimelineController in init, and mirrors view model flows into text
 * views and a horizontal avatar list. Flow collection starts when the view is attached to a
 * window, and the job is cancelled on detach. officialGroup is read only when the avatar adapter
 * is first built, so init must run before the first non-empty user list arrives for the flag to
 * take effect. exitAnimation fades out the room name and the course info block.
 */
package com.sysato.virgo.training.together.prepare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.extension.viewModels
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.together.timeline.TimelineController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.JsonUtils
import unnamed.RoomUserAdapter
import unnamed.TrainingTogetherTopCourseBinding

class TogetherPrepareTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object

    private val binding: TrainingTogetherTopCourseBinding =
        TrainingTogetherTopCourseBinding.inflate(LayoutInflater.from(context), this)

    private val viewModel: TogetherPrepareTopViewModel by viewModels()

    private var adapter: RoomUserAdapter? = null

    /**
     * Set by init and passed to the adapter only at creation, so later changes do not reach an
     * existing adapter.
     */
    private var officialGroup = false

    /**
     * Starts four child coroutines under one job, each driving one widget from one flow;
     * collectLatest drops an unfinished update when a newer value arrives.
     */
    fun collect() {
        collectJob = launchRepeatOnLifecycleResumed {
            launch {
                viewModel.userSize.collectLatest {
                    binding.tvUserSize.text = it
                }
            }

            launch {
                // Null states are skipped, so the last shown text stays.
                viewModel.userState.filterNotNull().collectLatest {
                    binding.tvUserState.text = it
                }
            }

            launch {
                viewModel.userList.collectLatest {
                    setUserHeadView(it)
                }
            }

            launch {
                // If no adapter exists yet, because no non-empty list has arrived, this value is
                // not applied.
                viewModel.trainingStarted.collectLatest {
                    adapter?.trainingStarted = it
                }
            }
        }
    }

    /**
     * Holds the job from collect so that onDetachedFromWindow can cancel it; each attach replaces
     * it.
     */
    private var collectJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
    }

    internal fun setUserHeadView(list: List<RoomUserEntity>) {
        // An empty list returns early and leaves the avatars already shown in place.
        if (list.isEmpty()) {
            AppLog.d("TogetherPrepareTopView", "用户头像列表为空")
            return
        }
        AppLog.d("TogetherPrepareTopView", "加载用户头像:${JsonUtils.toJson2(list)}")
        // The layout manager and adapter are created once, on the first non-empty list; later
        // lists only go through updateData.
        if (adapter == null) {
            binding.rvUserHead.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = RoomUserAdapter(context, officialGroup)
            binding.rvUserHead.adapter = adapter
        }
        adapter?.updateData(list)
    }

    fun exitAnimation() {
        //底部退场动画(渐灭)
        val bottomInterpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
        val bottomAnimation =
            AnimationSet(false).apply {
                interpolator = bottomInterpolator
                // fillAfter with isFillEnabled keeps the view at alpha 0 after the 333 ms fade
                // instead of popping back.
                fillAfter = true
                isFillEnabled = true
                addAnimation(AlphaAnimation(1f, 0f).apply {
                    duration = 333
                })
            }


        //底部头像房间号退场
        binding.tvRoomName.startAnimation(bottomAnimation)

        //课程信息渐灭
        val courseInfoAnimation =
            AnimationSet(false).apply {
                interpolator = bottomInterpolator
                fillAfter = true
                isFillEnabled = true
                addAnimation(AlphaAnimation(1f, 0f).apply {
                    duration = 333
                })
            }
        binding.rlCourseInfo.startAnimation(courseInfoAnimation)
    }

    fun init(timelineController: TimelineController) {
        // The cast throws if timelineState holds anything other than a Timeline.
        val courseInfo: CourseInfo? =
            (timelineController.timelineState.value as TimelineController.Timeline).courseInfo
        AppLog.d("TogetherPrepareTopView", "courseInfo:${JsonUtils.toJson2(courseInfo)}")
        officialGroup = courseInfo?.isOfficialGroupClass() ?: false
        viewModel.init(timelineController)
        // The index is shown plus one, so index 0 formats as 1.
        binding.tvWaitingStart.text = resources.getString(
            com.sysato.virgo.R.string.together_waiting_start,
            (timelineController.timelineState.value as TimelineController.Timeline).index + 1
        )
        // Without course info the room name keeps its layout text.
        if (courseInfo != null) {
            binding.tvRoomName.text = courseInfo.roomDetailEntity?.name
        }
    }
}
