/*
 * Shows the summary screen after a training round ends. show() attaches the view and reports the
 * round's stats through the training reporter. If the stats are marked effective, it waits three
 * seconds, loads the summary and plan progress, then starts a countdown that stops the round.
 * Ineffective stats, or a BusinessException that escapes, stop the round at once.
 * TrainStopCallback turns the reporter's callback into a coroutine result and sets reported, so
 * reportTrainingStatsSync does not send the same stats twice. exit() cancels the countdown and
 * detaches the view.
 */
package com.sysato.virgo.training.serialized.complete

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysato.extension.addViewIfAbsent
import com.sysato.extension.apiService
import com.sysato.extension.callOrNull
import com.sysato.extension.layoutParamsMatchParent
import com.sysato.extension.lifecycleOwner
import com.sysato.extension.lifecycleScope
import com.sysato.extension.removeFromParent
import com.sysato.extension.retry
import com.sysato.extension.toPostJsonBody
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training.serialized.SerializedTrainingView
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.LoadingView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppContainer
import unnamed.SysatoLog
import unnamed.LoadingOverlay
import unnamed.LogUtil
import unnamed.Exitable
import unnamed.DataResultCallback
import unnamed.SpanUtils
import unnamed.TrainingRoundCompleteBinding
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely
import unnamed.validTimeOrNull

/**
 * The view is inflated into itself as a ConstraintLayout and starts GONE; only a successful
 * summary load makes it visible.
 */
class TrainingRoundCompleteView(
    val playRound: TrainingCompletePlayRound,
    val serializedTrainingView: SerializedTrainingView
) : ConstraintLayout(serializedTrainingView.context),
    Exitable {

    private val binding = TrainingRoundCompleteBinding.inflate(LayoutInflater.from(context), this)

    private var trainingStats: TrainingStats? = null
    private var countdownJob: Job? = null
    /**
     * Only TrainStopCallback.onSuccess sets this, and reportTrainingStatsSync skips reporting once
     * it is true.
     */
    var reported = false
        private set

    private suspend fun requestAnnShowSummary() {
        // Without a CourseInfo under "courseInfo" neither request runs, and the view stays GONE.
        val courseInfo: CourseInfo =
            (playRound.startParams["courseInfo"] as? CourseInfo) ?: return
        // The summary request runs first, and it is the one that makes the view visible; plan
        // progress is filled in afterwards.
        showSummary(courseInfo)
        showPlanInfo(courseInfo)
    }

    private suspend fun showPlanInfo(courseInfo: CourseInfo) {
        val planCompleteInfo: PlanDailyCompleteEntity? = apiService().getPlanResultsInfo(
            mapOf(
                "trainingId" to courseInfo.recordId,
                "userPlanId" to playRound.delegate.getTrainingPlan()?.id,
                "scheduleDate" to playRound.delegate.getTrainingPlan()?.scheduleDate?.validTimeOrNull(),
            ).toPostJsonBody()
        ).callOrNull(3)
        // A null result leaves the plan progress text as it is.
        planCompleteInfo?.also {
            val content = context.resources.getString(
                R.string.complete_plan_progress,
                it.todayCompletedCourseCount,
                it.todayCourseCount
            )
            // The part from the "/" to the end is recoloured, so for a text such as "2/5" the "/5"
            // gets the grey colour.
            binding.tvPlanProgress.text =
                SpanUtils.fontNumber(
                    context,
                    "gotham_medium",
                    SpanUtils.setColor(
                        content,
                        context.resources.getColor(R.color.font_color_7A7E86),
                        content.indexOf("/"),
                        content.length
                    )
                )
        }
    }


    private suspend fun showSummary(courseInfo: CourseInfo) {
        val summaryInfo: TrainingStatistics? = apiService().getTrainingCompleteStatistics(
                mapOf("trainingRecordId" to courseInfo.recordId).toPostJsonBody()
            ).callOrNull(3)
        summaryInfo?.also {
            visibility = View.VISIBLE
            binding.tvCourseName.text = courseInfo.contentInfo.name
            binding.statisticsView.setTrainingStatistics(courseInfo, it)
            binding.tvScore.text = it.trainingData.result.toString()
            binding.lvNewRecord.visibility =
                if (it.trainingData.newRecord) View.VISIBLE else View.GONE

            val position = it.rank?.currentScore?.position
            // The rank row appears only when the course allows ranking and the server returned a
            // non-empty position.
            if (courseInfo.canRanking() && position.isNullOrEmpty().not()) {
                binding.llRank.visibility = View.VISIBLE
                binding.tvRank.text = position
            } else {
                binding.llRank.visibility = View.GONE
            }

            binding.clScore.visibility =
                if (courseInfo.isSupportScore()) View.VISIBLE else View.GONE
            binding.lvLevel.visibility =
                if (courseInfo.isSupportScore()) View.VISIBLE else View.GONE

            // Grades other than SS, S and A fall back to the B animation, or to the zero-B variant
            // when the result is 0.
            when (it.trainingData.userGrade) {
                "SS" -> binding.lvLevel.setAnimation(R.raw.lottie_complete_lv_ss)
                "S" -> binding.lvLevel.setAnimation(R.raw.lottie_complete_lv_s)
                "A" -> binding.lvLevel.setAnimation(R.raw.lottie_complete_lv_a)
                else -> binding.lvLevel.setAnimation(
                    if (it.trainingData.result == 0) R.raw.lottie_complete_lv_zero_b else
                        R.raw.lottie_complete_lv_b
                )
            }

            binding.lvLevel.progress = 0.9f
        }
    }

    init {
        // Kept hidden until showSummary receives statistics.
        visibility = View.GONE
    }

    private fun startCountdown() {
        // Cancelling first keeps a single countdown advancing playRound.position.
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            // The loop pauses whenever the owner drops below RESUMED and the block restarts on
            // resume; position lives in playRound, so counting continues where it left off.
            // Example: duration 5000 and position 2000 give three one-second ticks, then stop.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (playRound.position < playRound.duration && isActive) {
                    delay(1000)
                    playRound.position += 1000
                }

                playRound.stop()
                // Cancelling the outer job ends repeatOnLifecycle, so a later resume does not
                // rerun the block and call stop() again.
                this@launch.cancel()
            }
        }
    }

    override fun exit() {
        // Cancelling the countdown before detaching keeps it from stopping the round after the
        // view is gone.
        countdownJob?.cancel()
        removeFromParent()
    }

    suspend fun reportTrainingStatsSync() {
        val stats = trainingStats
        if (reported.not() && stats != null) {
            // The coroutine waits here until the callback resumes it; onError makes this call
            // throw BusinessException.
            suspendCancellableCoroutine<TrainingStopResponse> { cont ->
                stats.exitType = "EXIT_SECTION"
                AppContainer.resolve().trainingReporter()
                    .reportTrainStop(stats, TrainStopCallback(cont, this, stats))
            }
        }
    }


    fun show(param: Map<String, Any?>) {
        // 显示完成页面
        serializedTrainingView.addViewIfAbsent(this, layoutParamsMatchParent())

        // With no TrainingStats, nothing is reported or requested; the view stays attached but
        // hidden.
        trainingStats = param["trainingStats"] as? TrainingStats?
        trainingStats ?: return

        lifecycleScope.launch {
            try {
                LoadingOverlay.show(LoadingView.LoadingInfo("SerializedTraining-RoundCompleteView-[show]"))
                // The block logs a BusinessException and returns false, and returns true when the
                // report succeeds.
                retry(1) {
                    try {
                        reportTrainingStatsSync()
                        true
                    } catch (e: BusinessException) {
                        SysatoLog.e(
                            "SerializedTraining-RoundCompleteView",
                            "[show] error, code: %s, msg: %s",
                            e.errorCode,
                            e.errorMsg
                        )
                        false
                    }
                }
                // Only stats marked EFFECTIVE lead to the summary and countdown; any other value
                // stops the round right away.
                if (trainingStats?.effectiveness == "EFFECTIVE") {
                    delay(3000)
                    requestAnnShowSummary()
                    startCountdown()
                } else {
                    playRound.stop()
                }
            } catch (e: BusinessException) {
                // A BusinessException that gets past the inner catch also stops the round.
                LogUtil.e("SerializedTraining-RoundCompleteView", "[show] error", e)
                playRound.stop()
            } finally {
                // Runs on success, on failure and on cancellation, so the loading overlay never
                // stays on screen.
                LoadingOverlay.dismiss()
            }
        }
    }

    class TrainStopCallback(
        private val continuation: CancellableContinuation<TrainingStopResponse>,
        private val view: TrainingRoundCompleteView,
        private val stats: TrainingStats
    ) : DataResultCallback<TrainingStopResponse> {
        override fun onSuccess(response: TrainingStopResponse) {
            // The flag and stopResponse are set before resuming, so the resumed coroutine already
            // sees the report as done.
            view.reported = true
            stats.stopResponse = response
            continuation.resumeSafely(response)
        }

        override fun onError(errorCode: String, errorMsg: String) {
            continuation.resumeWithExceptionSafely(BusinessException(errorCode, errorMsg))
        }
    }

    companion object
}
