package unnamed

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.sysato.virgo.R
import com.sysato.virgo.training2.SubSectionAiHandler

/**
 * Keeps the score panel's timing animation in step with the training: it runs while the course
 * plays (status 0) and the sub-section's target is not reached yet, and stops otherwise; a
 * restarted or new sub-section starts it again.
 */
class CombinationScoreListener(rootView: View) : ValueChangeListener {

    private val timingLottie = rootView.findViewById<LottieAnimationView>(R.id.lottie_timing_2)
    private var playing = true
    private var reached = false

    override fun onChange(state: SubSectionAiHandler.SubSectionState) {
        if (!reached && isTargetReached(state)) {
            reached = true
            update()
        }
    }

    fun notifyPlayStatus(status: Int) {
        playing = status == 0
        update()
    }

    fun onSubSectionRestart() {
        reached = false
        update()
    }

    fun onSubSectionResult(state: SubSectionAiHandler.SubSectionState) {
        reached = isTargetReached(state)
        update()
    }

    private fun isTargetReached(state: SubSectionAiHandler.SubSectionState): Boolean {
        val subSection = state.subSection ?: return false
        val target = subSection.playRule?.exitThreshold ?: 0
        if (target <= 0) return false
        return if (subSection.isCountType) state.count.get() >= target else state.durationMillis.get() >= target
    }

    private fun update() {
        if (timingLottie.visibility != View.VISIBLE) return
        if (playing && !reached) timingLottie.resumeAnimation() else timingLottie.pauseAnimation()
    }
}
