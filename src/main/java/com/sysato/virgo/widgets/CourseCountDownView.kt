/*
 * Shows the course's remaining time and overall progress on one Lottie animation, and progress
 * within the current segment on a second one. state goes from "" to "initializing" when show plays
 * the intro part of the course animation (0 to 3/11), and to "initialized" when that play ends.
 * Until then, update only calls show. After that, each update maps course and segment times from
 * the view model to a progress value between 3/11 and 1 and sets the remaining-time text.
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

class CourseCountDownView : FrameLayout {
    private var state = ""
    /**
     * The first 3/11 of the course animation is the intro; the rest is scaled to course progress.
     */
    private val startProgress = 3.0f / 11.0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_countdown_course, this)
    }

    private fun show(l: Long) {
        visibility = View.VISIBLE

        // Repeated calls during or after the intro only make the view visible, so the intro plays
        // once.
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
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    state = "initialized"
                }
            })
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_course).playAnimation()

        // The segment animation starts empty until update runs after the intro.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_sub).progress = 0f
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
        var segment_total = Long.MAX_VALUE
        if (segment.duration > 0L) {
            segment_total = segment.duration
        }

        var courseLeft = viewModel.trainingState.remainingTime
        var subLeft = viewModel.trainingState.subRemaining

        // On a looping subsection after its first pass, the remaining times are derived from the
        // subsection's end. Example: segment start 60000, duration 30000, subsection start 70000,
        // duration 10000 give subLeft 90000 - 80000 = 10000 and courseLeft total - 80000.
        if (courseInfo.type != "KEYFRAME" && subSection != null && subSection.isLoop && (viewModel.subSectionState.loopCount > 0)) {
            subLeft = (segment.start + segment.duration) - (subSection.start + subSection.duration)
            val courseLeft2 = total - (segment.start + (segment.duration - subLeft))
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

        // Fraction of the segment already played: segment 30000 with subLeft 10000 gives about
        // 0.667.
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_sub).progress =
            (segment_total - subLeft).toFloat() / segment_total.toFloat()
    }

    companion object {
    }
}
