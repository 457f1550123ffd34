/*
 * Shows the screen before a training round and runs its countdown. show() attaches the view, fills
 * the room and round labels, and starts a Lottie ring countdown whose progress is copied into
 * playRound.position. When the ring ends, playRound.stop() ends the round. At the same time, one
 * coroutine fetches the course info, fills the course card, then pre-starts the course playback
 * and stores its info and ranking in playRound.resultParams. exit() cancels the countdown before
 * detaching the view.
 */
package com.sysato.virgo.training.serialized.prepare

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.lifecycleOwner
import com.sysato.extension.lifecycleScope
import com.sysato.extension.removeFromParent
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.RoomItemType
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.training.serialized.SerializedTrainingHelper
import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.ui.launcher.widget.HandUpView2
import com.sysato.virgo.utils.BusinessException

import kotlin.math.ceil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AppLog
import unnamed.Exitable
import unnamed.LogUtil
import unnamed.PreparePlayRound
import unnamed.RoundPrepareBinding
import unnamed.SpanUtils
import unnamed.load

internal class RoundPrepareView(
    val playRound: PreparePlayRound,
    context: Context
) : ConstraintLayout(context),
    Exitable {

    companion object {
        private const val TAG = "SerializedTraining-RoundPrepareView"
    }

    internal val binding = RoundPrepareBinding.inflate(LayoutInflater.from(context), this)

    private fun enableHandUpToIncreaseRestTime() {
        val context = context
        HandUpView2(context, TAG).apply {
            delegate = object : HandUpView2.HandUpDelegate {
                override fun onClicked() {
                    increaseRestTime()
                }
            }
            titleView.text = context.getString(R.string.group_hand_up_increase_rest)
            binding.handUpContainer.addView(this)
            start()
        }
    }

    /**
     * Adds 20 seconds and restarts the countdown. Position is kept, so the start progress is
     * recomputed against the longer duration: at 15000 of 20000 ms the ring restarts at 0.375 of
     * 40000 ms and shows 25 seconds left.
     */
    private fun increaseRestTime() {
        playRound.duration += 20_000
        startCountdown()
    }

    private suspend fun preStartCourse() {
        // Only BusinessException is caught here. The course info and ranking are written to
        // resultParams only when start(false) returns normally, and the preload runs only after
        // that.
        try {
            AppLog.d(TAG, "[preStartCourse] start")
            val coursePlayback = SerializedTrainingHelper.createCoursePlayback(playRound)
            coursePlayback.start(false)
            val courseInfo = coursePlayback.courseInfo
            playRound.resultParams["courseInfo"] = courseInfo
            playRound.resultParams["courseRanking"] = coursePlayback.ranking
            AppLog.d(TAG, "[preStartCourse] success")

            try {
                CoursePreLoader.preLoadVideo(listOf(courseInfo), 10_000)
            } catch (ex: Exception) {
                // preloading is best effort, failures are ignored
            }
        } catch (ex: BusinessException) {
            AppLog.e(TAG, "[preStartCourse] error", ex)
        }
    }


    /**
     * Posts the room item's contentId as a JSON body. Both roomItem and the response body must be
     * non-null, or !! throws NullPointerException, which show() does not catch.
     */
    private suspend fun requestCourseInfo(): CourseInfo =
        apiService().getCourseInfo(
            mapOf("contentId" to playRound.roomItem!!.contentId).toPostJsonBody()
        ).callOrThrow()!!.apply {
            // Replaces video with mobileVideo before transferInfo() runs on the result.
            video = mobileVideo
            transferInfo()
        }

    private fun showCourseInfo(courseInfo: CourseInfo) {
        binding.clCard.visibility = View.VISIBLE
        binding.tvCourseName.text = courseInfo.contentInfo.name
        binding.tvDuration.text = "${courseInfo.displayDuration}${context.getString(R.string.mins2)}"
        binding.tvCoach.text = courseInfo.coaches.firstOrNull()?.name
        // The cover is made visible and loaded only when a first overview exists; the check below
        // hides it otherwise.
        courseInfo.contentInfo.overviews?.firstOrNull()?.let {
            binding.ivCourseCover.visibility = View.VISIBLE
            binding.ivCourseCover.load(it)
        }
        if (courseInfo.contentInfo.overviews?.firstOrNull() == null) {
            binding.ivCourseCover.visibility = View.GONE
        }
        binding.courseInfoView.show(courseInfo)
        // Two tag views are filled, so at most the first two importTags are shown.
        updateTags(listOf(binding.tvTag1, binding.tvTag2), courseInfo)

    }

    private fun startCountdown() {
        // Cancelling the previous job first keeps a single animation and a single pending stop()
        // after each restart.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            // repeatOnLifecycle restarts this block on each resume and cancels it on pause.
            // Because position is kept, the ring resumes from where it paused.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.lottieCountdown.setAnimation(R.raw.lottie_countdown_ring)
                // Clearing the old listeners stops updates from doubling each time the block
                // re-runs.
                binding.lottieCountdown.removeAllUpdateListeners()
                binding.lottieCountdown.addAnimatorUpdateListener {
                    // Example: duration 20000 and progress 0.51 give position 10200 and ceil(9.8)
                    // = 10 seconds shown.
                    playRound.position = (binding.lottieCountdown.progress * playRound.duration).toLong()
                    binding.tvCountdown.text = ceil(playRound.duration * (1 - binding.lottieCountdown.progress) / 1000.0).toInt().toString()
                }
                // Speed scales inversely with duration: 10000 ms gives 0.5 and 5000 ms gives 1.
                binding.lottieCountdown.speed = (5000f / playRound.duration)
                val progress = 1f * playRound.position / playRound.duration
                binding.lottieCountdown.setMinAndMaxProgress(progress, 1f)
                binding.lottieCountdown.playAndAwaitEnd(true)
                // After the ring ends, a 500 ms pause comes before stop() ends the round.
                delay(500)
                playRound.stop()
            }
        }
    }

    private fun showRoomInfo() {
        binding.tvRoomName.text = playRound.delegate.getRoomInfo().name
        val round = playRound.index + 1
        // Counts only COURSE items; a null itemList yields 0.
        val roundCount = playRound.delegate.getRoomInfo().itemList?.filter { it.type == RoomItemType.COURSE }?.size ?: 0

        val text: String
        // The first round is labelled as about to start, and later rounds as a rest.
        if (round == 1) {
            binding.tvRoundState.text = context.resources.getString(R.string.will_start)
            text = context.resources.getString(R.string.group_round_index, round, roundCount)
        } else {
            binding.tvRoundState.text = context.resources.getString(R.string.rest_a_moment)
            text = context.resources.getString(R.string.group_round_index_will_start, round, roundCount)
        }

        // The text from the first "/" to the end, the total count, is drawn grey at 12 dp.
        binding.tvRoundIndex.text = SpanUtils.span(
            SpanUtils.fontNumber(context, "gotham_medium", text)!!,
            text.subSequence(text.indexOf("/"), text.length),
            ForegroundColorSpan(context.resources.getColor(R.color.font_color_7A7E86)),
            AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 12f))
        )

    }

    /**
     * The current countdown coroutine, replaced by each startCountdown() and cancelled in exit().
     */
    private var countdownJob: Job? = null

    fun show(serializedTrainingView: SerializedTrainingView) {
        serializedTrainingView.addViewIfAbsent(this, layoutParamsMatchParent())
        showRoomInfo()
        startCountdown()
        lifecycleScope.launch {
            // If the request throws BusinessException, the card stays unfilled and preStartCourse
            // is skipped. The countdown that has already started keeps running.
            val courseInfo:CourseInfo = try {
                requestCourseInfo()
            } catch (e: BusinessException) {
                LogUtil.e(TAG, "[show[ error", e)
                return@launch
            }

            showCourseInfo(courseInfo)
            preStartCourse()
        }
    }

    /**
     * Pairs the views with importTags by index. Views beyond the tag count, or all of them when
     * importTags is null, are hidden. AI tags get their own background.
     */
    private fun updateTags(views: List<TextView>, courseInfo: CourseInfo) {
        views.forEachIndexed { index, courseTag ->
            val tagEntity = courseInfo.importTags?.getOrNull(index)
            if (tagEntity == null) {
                courseTag.visibility = View.GONE
            } else {
                courseTag.visibility = View.VISIBLE
                courseTag.text = tagEntity.tagName
                if (tagEntity.isAiTag()) {
                    courseTag.setBackgroundResource(R.drawable.bg_tag_ai)
                } else {
                    courseTag.setBackgroundResource(R.drawable.bg_tag)
                }
            }
        }
    }

    override fun exit() {
        // Cancelling first keeps a running countdown from calling stop() after the view is
        // removed.
        countdownJob?.cancel()
        removeFromParent()
    }
}
