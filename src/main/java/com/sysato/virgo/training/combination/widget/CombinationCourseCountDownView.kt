/*
 * Drives a Lottie countdown that first plays an intro segment from 0 to initialProgress, then maps
 * elapsed course time onto the rest of the timeline. Callers call update repeatedly. Until the
 * intro's end listener fires, each call is routed to show. After that, each call recomputes the
 * remaining whole seconds, sets the text and moves the progress within the range from
 * initialProgress to 1.
 */
package com.sysato.virgo.training.combination.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.training.combination.CombinationTrainingViewModel
import com.sysato.virgo.utils.Formatter
import kotlinx.android.synthetic.main.view_training_countdown_course_v2.view.*
import kotlin.math.ceil

class CombinationCourseCountDownView : FrameLayout {
    /**
     * Moves from "" to "initializing" to "initialized"; only the animation-end listener sets the
     * last value.
     */
    private var state = ""
    /**
     * Fraction of the timeline used by the intro; elapsed time is mapped onto the range above it.
     */
    private val initialProgress = 3f / 11

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.view_training_countdown_course_v2, this)
    }

    private fun show(countDownMs: Long) {
        visibility = View.VISIBLE
        // Visibility is forced first, but repeated calls during or after the intro return here
        // instead of restarting it.
        if (state == "initialized" || state == "initializing") return
        state = "initializing"

        // view
        lottie_course.setText("03:11", Formatter.formatLeftMSTime(countDownMs / 1000))
        // Limits playback to the intro segment.
        lottie_course.setMinAndMaxProgress(0f, initialProgress)
        lottie_course.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                state = "initialized"
            }
        })
        lottie_course.playAnimation()
    }

    fun update(viewModel: CombinationTrainingViewModel) {
        // show when necessary
        if (state != "initialized") {
            show(viewModel.trainingState.countDownMs)
            return
        }
        if (visibility != View.VISIBLE) visibility = View.VISIBLE

        // calculate
        val courseInfo = viewModel.courseInfo
        val totalMs =
            (courseInfo.duration + courseInfo.restDuration).let { if (it > 0) it else Long.MAX_VALUE }
        val passedMs = viewModel.getPastTimeForCountdown()
        // Rounds up to whole seconds: with total 60000 and passed 12500, 47.5 s becomes 48, so
        // leftMs is 48000.
        val leftMs = (ceil((totalMs - passedMs) / 1000.0).toLong()) * 1000

        // play progress
        val start = initialProgress
        val end = 1f
        val percent = (totalMs - leftMs) / totalMs.toFloat()
        // With that example, percent is 12000/60000 = 0.2, so p ≈ 0.2727 + 0.7273 × 0.2 ≈ 0.418.
        val p = start + (end - start) * percent

        // update view
        lottie_course.setText("03:11", Formatter.formatLeftMSTime(leftMs / 1000))
        // Widens the range past the intro so that the progress set next is not clamped to the
        // intro segment.
        lottie_course.setMinAndMaxProgress(start, end)
        lottie_course.progress = p
    }

    companion object
}
