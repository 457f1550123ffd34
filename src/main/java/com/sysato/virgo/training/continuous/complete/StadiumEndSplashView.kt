/*
 * Shows the stadium end splash page. Show plays an enter animation, sets the banner, keeps the
 * calculator as a StadiumCompleteViewModel, counts down the larger of a node time and
 * PAGE_STAY_TIME, and starts a looping Lottie stage animation. When showCountDown gets zero it
 * asks the view model for end data. On detach it plays an exit animation and cancels the animation
 * job.
 */
package com.sysato.virgo.training.continuous.complete

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieDrawable
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.R
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.viewmodel.StadiumCompleteViewModel
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.NodeTimeCalculator

/**
 * 能量竞技场 - 结束
 */
@SuppressLint("SetTextI18n")
class StadiumEndSplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    StadiumPageView(context, attrs) {
    /**
     * Minimum number of seconds the page stays; show uses it as a floor on the node time.
     */
    override val PAGE_STAY_TIME: Int = 2

    init {
        inflate(context, R.layout.view_continuous_complete_splash, this)
    }

    /**
     * Set only by show, so before then the zero-second data request is skipped.
     */
    private var viewModel: StadiumCompleteViewModel? = null
    private var job: Job? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        startAnimation(PageView.newExitAnimation2())
        // Cancels the coroutine launched in show, if there is one.
        job?.cancel()
    }

    override fun show(viewModel: NodeTimeCalculator, top: ViewGroup, index: Int) {
        // Ignores top and delegates to the two-argument show.
        show(viewModel, index)
    }

    override fun showCountDown(seconds: Int) {
        super.showCountDown(seconds)
        if (seconds == 0) {
            // 请求数据
            this.viewModel?.requestEndData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun show(viewModel: NodeTimeCalculator, index: Int) {
        startAnimation(PageView.newEnterAnimation2())

        findViewById<ImageView>(R.id.lv_banner)
            .setBackgroundResource(R.drawable.ic_stadium_end_splash_banner)

        // Throws ClassCastException if any other NodeTimeCalculator type is passed.
        this.viewModel = viewModel as StadiumCompleteViewModel

        val time = viewModel.getNodeTime(TimeNodeType.VERSE_RESULT_TRANSIT_TWO)
        // For example, a node time of 1 gives 2 seconds, and a node time of 5 gives 5.
        val targetTime = if (time < PAGE_STAY_TIME) PAGE_STAY_TIME else time
        countDown(targetTime)

        // Sets the stage Lottie view to restart and loop without end, then starts it.
        job = lifecycleScope.launch {
            findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user)
                .setAnimation(R.raw.lottie_stadium_stage_user)
            findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user)
                .repeatCount = LottieDrawable.INFINITE
            findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user)
                .repeatMode = LottieDrawable.RESTART
            findViewById<FontDelegateLottieAnimationView>(R.id.lv_stage_user)
                .playAnimation()
        }
    }
}
