/*
 * Shows the course's remaining time and overall progress on a single Lottie animation inflated
 * from the v2 layout. state goes from "" to "initializing" when show plays the intro part of the
 * animation (0 to 3/11), and to "initialized" when that play ends. Until then, update only calls
 * show. Afterwards, each update turns the course duration and remaining time into a progress value
 * between 3/11 and 1 and sets the remaining-time text.
 */
package com.sysato.virgo.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.utils.Formatter

class CourseCountDownViewV2 : FrameLayout {
    private var state = ""
    /**
     * The first 3/11 of the animation is the intro; the rest is scaled to course progress.
     */
    private val startProgress = 3.0f / 11.0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_countdown_course_v2, this)
    }

    private fun show(l: Long) {
        visibility = View.VISIBLE

        // Repeated calls during or after the intro only set visibility, so the intro plays once.
        if (state == "initializing" || state == "initialized") {
            return
        }

        state = "initializing"

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course)
            .setText("03:11", Formatter.formatLeftMSTime(l / 1000))
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course)
            .setMinAndMaxProgress(0.0f, startProgress)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course)
            .addAnimatorListener(object : AnimatorListenerAdapter() {
                // Only the end of the intro play moves state on; update waits for it.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    state = "initialized"
                }
            })
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course).playAnimation()
    }

    fun update(viewModel: BaseTrainingViewModel) {
        val subSection = viewModel.subSectionState.subSection
        val segment = viewModel.trainingState.segment

        if (state != "initialized") {
            show(viewModel.trainingState.remainingTime)
            return
        }

        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        val courseInfo = viewModel.courseInfo

        var total = courseInfo.duration
        // A zero or negative duration becomes Long.MAX_VALUE, so the division below never divides
        // by zero.
        if (total <= 0L) total = Long.MAX_VALUE

        var courseLeft = viewModel.trainingState.remainingTime
        if (courseInfo.type != "KEYFRAME" && subSection != null && subSection.isLoop && (viewModel.subSectionState.loopCount > 0)) {
            // The expression reduces to subSection.start + subSection.duration: segment 60000 +
            // 30000 and subsection 70000 + 10000 give 60000 + (30000 - 10000) = 80000.
            val courseCompleted = segment.start + (segment.duration - (segment.start + segment.duration - (subSection.start + subSection.duration)))
            val courseLeft2 = total - courseCompleted
            courseLeft = courseLeft2
        }

        // Example: total 600000 and courseLeft 150000 give progressUI 0.75, and progress 3/11 +
        // 8/11 × 0.75 = 9/11 ≈ 0.818.
        val courseCompleted = total - courseLeft
        val progressUI = courseCompleted.toFloat() / total.toFloat()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course)
            .setText("03:11", Formatter.formatLeftMSTime(courseLeft / 1000))
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course)
            .setMinAndMaxProgress(startProgress, 1.0f)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course)
            .progress = startProgress + (1 - startProgress) * progressUI
    }

    companion object {
    }
}
