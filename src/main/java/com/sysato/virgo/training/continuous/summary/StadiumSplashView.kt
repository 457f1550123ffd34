/*
 * The opening page of the round summary. show plays the enter animation, sets the banner, counts
 * down the longer of the transit node time and PAGE_STAY_TIME, and loops the stage Lottie from a
 * lifecycle coroutine. When the countdown reaches zero it asks the page model for page 3, which
 * StadiumRoundSummaryView turns into the rank view. Attaching plays the exit animation and cancels
 * any earlier animation job.
 */
package com.sysato.virgo.training.continuous.summary

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.NodeTimeCalculator
import unnamed.RoundSummaryViewModel

class StadiumSplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StadiumPageView(context, attrs) {

    private var pageModel: RoundSummaryViewModel? = null
    private var countDownJob2: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation(PageView.newExitAnimation2())

        // Cancels a job left over from an earlier show on this view.
        countDownJob2?.cancel()
    }

    override fun show(viewModel: NodeTimeCalculator, currentPageNumber: Int) {
        startAnimation(PageView.newEnterAnimation2())

        findViewById<ImageView>(R.id.lv_banner).also {
            it.setBackgroundResource(R.drawable.ic_stadium_splash_banner)
        }

        // The cast throws ClassCastException unless the caller passes a RoundSummaryViewModel,
        // which StadiumRoundSummaryView does.
        pageModel = viewModel as RoundSummaryViewModel
        val nodeTime = viewModel.getNodeTime(TimeNodeType.VERSE_RESULT_TRANSIT_ONE)
        // Example: a node time of 1 is raised to 2, while 5 stays 5.
        countDown(if (nodeTime < PAGE_STAY_TIME) PAGE_STAY_TIME else nodeTime)

        // The job is kept so the next attach can cancel it; the animation repeats without end
        // until then.
        countDownJob2 = lifecycleScope.launch {
            findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user).also {
                it.setAnimation(R.raw.lottie_stadium_stage_user)
                it.setRepeatCount(ValueAnimator.INFINITE)
                it.setRepeatMode(ValueAnimator.RESTART)
                it.playAnimation()
            }
        }
    }

    override fun showCountDown(remainingSeconds: Int) {
        super.showCountDown(remainingSeconds)
        // Zero is the final tick, so the page advances only once.
        if (remainingSeconds == 0) {
            // move on to the rank page
            pageModel?.showPage(3)
        }
    }

    /**
     * Minimum countdown for this page; a shorter node time is raised to it.
     */
    override val PAGE_STAY_TIME: Int
        get() = 2

    init {
        inflate(context, R.layout.view_continuous_complete_splash, this)
    }
}
