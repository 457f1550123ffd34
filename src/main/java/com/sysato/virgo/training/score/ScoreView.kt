/*
 * Shows a training session's running score as animations, plus an indicator for whether the
 * current sub-section is being scored. While the view is attached to a window, one job collects
 * the view model's score count, current sub-section and UI item list, and registers the view as a
 * device error callback. Each score increase runs through onScoreChanged, which picks the normal
 * or red animation set and plays them from the previous score to the new one. Visibility changes
 * are reported back to the view model's state holder, which in turn drives this view's own
 * visibility.
 */
package com.sysato.virgo.training.score

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.extension.asFlow
import com.sysato.extension.lifecycleScope
import com.sysato.extension.removeFromParent
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training.TrainingUIItem
import com.sysato.virgo.training2.BaseTrainingViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.DeviceStatus
import unnamed.TrainingScoreViewBinding

class ScoreView(context: Context, val baseTrainingViewModel: BaseTrainingViewModel) : ConstraintLayout(context, null),
    DeviceStatus.AiErrorCallback {
    /**
     * Main.immediate lets collectors touch views directly, and SupervisorJob keeps one failed
     * collector from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The last score received, used as the starting value and the baseline for the delta in
     * onScoreChanged.
     */
    private var currentScore = 0
    /**
     * Remembers which particle animation is loaded, so it is only replaced when the colour
     * actually changes.
     */
    private var particleRes: Int = R.raw.lottie_score_particle
    private val binding = TrainingScoreViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Parent of every collector started on attach; cancelling it stops them all at once.
     */
    private var attachJob: Job? = null

    init {
        reset()
    }

    private fun collect() {
        lifecycleScope.launch {
            launch {
                baseTrainingViewModel.trainingStats.count.asFlow(true).distinctUntilChanged().collectLatest {
                    val trainingStats = baseTrainingViewModel.trainingStats
                    onScoreChanged(
                        trainingStats.count.get(),
                        trainingStats.progress,
                        trainingStats.duration.get(),
                        trainingStats.score
                    )
                }
            }

            launch {
                baseTrainingViewModel.subSectionPair.asFlow(true).collectLatest { pair ->
                    updateScoreIndicator(pair?.second)
                }
            }

            launch {
                try {
                    DeviceStatus.addCallback(this@ScoreView)
                    awaitCancellation()
                } finally {
                    DeviceStatus.removeCallback(this@ScoreView)
                }
            }

            launch {
                // visible only while no UI item other than the score is shown
                baseTrainingViewModel.stateHolder.items.map { list -> list.all { it == TrainingUIItem.SCORE } }
                    .distinctUntilChanged().collectLatest { visible ->
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Shows the current score as both the "0" and "30" texts and plays only the first 0 to 0.23 of
     * the total score animation.
     */
    private fun reset() {
        binding.totalScoreAnim.setText("0", currentScore.toString())
        binding.totalScoreAnim.setText("30", currentScore.toString())
        binding.totalScoreAnim.setMinAndMaxProgress(0f, 0.23f)
        binding.totalScoreAnim.playAnimation()
    }

    /**
     * The indicator is enabled only when the sub-section is scored or a key-frame type and the
     * device reports no error. For example, a scored sub-section with errorCode 3 still shows
     * disabled, and a null sub-section is always disabled.
     */
    fun updateScoreIndicator(subSection: CourseInfo.SubSection?) {
        val scoreEnabled =
            ((subSection?.isScoreEnable == true || subSection?.isKeyFrameType == true) && DeviceStatus.errorCode == 0)
        val backgroundResId =
            if (scoreEnabled) R.drawable.score_indicator_enabled else R.drawable.score_indicator_disabled
        binding.scoreIndicator.setBackgroundResource(backgroundResId)
    }

    fun exit() {
        removeFromParent()
    }

    /**
     * Derived from hashCode, so it depends on the instance and not on any fixed order.
     */
    override val priority: Int
        get() = hashCode()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels any earlier job first, so attaching again never leaves two sets of collectors
        // running.
        attachJob?.cancel()
        attachJob = scope.launch {
            launch {
                baseTrainingViewModel.trainingStats.count.asFlow(true).distinctUntilChanged().collectLatest {
                    val trainingStats = baseTrainingViewModel.trainingStats
                    onScoreChanged(
                        trainingStats.count.get(),
                        trainingStats.progress,
                        trainingStats.duration.get(),
                        trainingStats.score
                    )
                }
            }

            launch {
                baseTrainingViewModel.subSectionPair.asFlow(true).collectLatest { pair ->
                    updateScoreIndicator(pair?.second)
                }
            }

            launch {
                // The callback stays registered only while this job runs; cancellation on detach
                // reaches the finally block and unregisters it.
                try {
                    DeviceStatus.addCallback(this@ScoreView)
                    awaitCancellation()
                } finally {
                    DeviceStatus.removeCallback(this@ScoreView)
                }
            }

            // An empty list also yields true, so the view stays visible when nothing is shown.
            launch {
                // visible only while no UI item other than the score is shown
                baseTrainingViewModel.stateHolder.items.map { list -> list.all { it == TrainingUIItem.SCORE } }
                    .distinctUntilChanged().collectLatest { visible ->
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops all collectors and, through the finally block, removes the error
        // callback.
        attachJob?.cancel()
        attachJob = null
    }

    /**
     * The indicator depends on DeviceStatus.errorCode, so it is recomputed whenever an error is
     * raised.
     */
    override fun onError(code: Int): Boolean {
        updateScoreIndicator(baseTrainingViewModel.subSectionPair.get()?.second)
        return false
    }

    /**
     * Recomputed when an error clears, so the indicator can turn enabled again.
     */
    override fun onErrorRemove(code: Int): Boolean {
        updateScoreIndicator(baseTrainingViewModel.subSectionPair.get()?.second)
        return false
    }

    /**
     * The score is stored even when it drops or stays the same; only an increase plays animations.
     * For example, going from 10 to 25 gives a delta of 15.
     */
    fun onScoreChanged(score: Int, increase: Int, cadence: Int = 0, strokeFreq: Float = 0f) {
        val lastScore = currentScore
        currentScore = score
        val delta = currentScore - lastScore
        if (delta <= 0) return
        // The red set needs cadence of at least 1 and a non-zero strokeFreq. It shows the increase
        // argument and strokeFreq instead of the computed delta.
        if (cadence >= 1 && strokeFreq != 0f) {
            if (particleRes != R.raw.lottie_score_particle_red) {
                particleRes = R.raw.lottie_score_particle_red
                binding.scoreParticleAnim.setAnimation(R.raw.lottie_score_particle_red)
            }
            binding.scoreIncreasedAnim.setAnimation(R.raw.lottie_score_increased_red)
            binding.scoreIncreasedAnim.setText("+15", String.format(Locale.ENGLISH, "+%d", increase))
            binding.scoreIncreasedAnim.setText("2", strokeFreq.toString())
        } else {
            binding.scoreIncreasedAnim.setAnimation(R.raw.lottie_score_increased)
            if (particleRes != R.raw.lottie_score_particle) {
                particleRes = R.raw.lottie_score_particle
                binding.scoreParticleAnim.setAnimation(R.raw.lottie_score_particle)
            }
            binding.scoreIncreasedAnim.setText("+15", String.format(Locale.ENGLISH, "+%d", delta))
        }
        // Plays only the 0.6 to 1 segment, animating from lastScore in "0" to currentScore in
        // "30".
        binding.totalScoreAnim.setMinAndMaxProgress(0.6F, 1F)
        binding.totalScoreAnim.setText("0", lastScore.toString())
        binding.totalScoreAnim.setText("30", currentScore.toString())
        binding.totalScoreAnim.playAnimation()
        binding.scoreIncreasedAnim.visibility = View.VISIBLE
        binding.scoreIncreasedAnim.playAnimation()
        // An already running particle animation is restarted only when cadence is 2.
        if (!binding.scoreParticleAnim.isAnimating || cadence == 2) {
            binding.scoreParticleAnim.playAnimation()
        }
    }

    /**
     * Adds or removes SCORE in the state holder as the view's effective visibility changes. The
     * state holder's item list is the same list the attach-time collector watches.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            baseTrainingViewModel.stateHolder.add(TrainingUIItem.SCORE)
        } else {
            baseTrainingViewModel.stateHolder.remove(TrainingUIItem.SCORE)
        }
    }

    companion object
}
