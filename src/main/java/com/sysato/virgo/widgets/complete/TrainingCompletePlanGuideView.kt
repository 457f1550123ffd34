/*
 * Plan-guide card shown on the complete screen. show() slides it in from above with a fade and
 * fills the plan image, name, cycle, frequency and daily time. Attaching sets its margins and
 * height and starts a ten-second countdown on the main dispatcher that ends in exit(). exit()
 * stops the countdown, starts a fade-out and removes the card from its parent. Speech or hands-up
 * interaction states dismiss it early, and detaching only cancels the countdown.
 */
package com.sysato.virgo.widgets.complete

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training2.complete.CompleteTopViewBase
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel
import com.sysato.virgo.training2.model.TrainingStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import unnamed.CubicBezierInterpolator
import unnamed.EmptyCoroutineScope
import unnamed.GlideLoadListener

@SuppressLint("UseCompatLoadingForDrawables")
class TrainingCompletePlanGuideView : CompleteTopViewBase {

    /**
     * Held so cancelJob can close it and end a receive that is still waiting.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    private var job: Job? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_complete_plan_guide, this)
        background = resources.getDrawable(R.drawable.bg_paln_guide, null)
    }

    /**
     * Both fields are nulled, so repeated calls from exit and from detach do nothing further.
     */
    private fun cancelJob() {
        tickerChannel?.cancel()
        tickerChannel = null
        job?.cancel()
        job = null
    }

    private suspend fun showTimer() {

        // The first tick comes after 1000 ms and the next ones every 1000 ms, so ten receives take
        // about ten seconds.
        tickerChannel = ticker(1000, 1000)

        // The counter drops before each display, so tv_time shows 9 down to 0. Before the first
        // tick it shows whatever the layout sets.
        var countDown = 10
        repeat(10) {
            tickerChannel?.receive()
            countDown--
            findViewById<TextView>(R.id.tv_time).text = "$countDown"
        }

        //倒计时完成后退出
        exit()
    }

    fun exit() {
        cancelJob()

        val exitAlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        exitAlphaAnimation.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1.0f)
        exitAlphaAnimation.duration = 300
        startAnimation(exitAlphaAnimation)
        // The nullable cast makes removal a no-op when the card already has no parent.
        val parentGroup = parent as ViewGroup?
        parentGroup?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout params must be MarginLayoutParams or the cast throws. Left and right margins
        // get the same 16 dimension.
        layoutParams?.apply {
            (this as MarginLayoutParams).apply {
                rightMargin = resources.getDimensionPixelSize(R.dimen.f_margin_16)
                leftMargin = resources.getDimensionPixelSize(R.dimen.f_margin_16)
                topMargin = resources.getDimensionPixelSize(R.dimen.interaction_dialog_margin_top)

            }
            height = resources.getDimensionPixelSize(R.dimen.f_margin_221)
        }

        // Each attach starts a fresh countdown from 10. Detaching cancels it, so re-attaching
        // restarts the full ten seconds.
        job = EmptyCoroutineScope.launch(Dispatchers.Main) {
            showTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelJob()
    }

    override fun onInteractStateChange(interactState: InteractCompleteSharedViewModel.InteractState) {
        // Only these two states dismiss the card. Other states leave the countdown running.
        if (interactState == InteractCompleteSharedViewModel.InteractState.SpeechState || interactState == InteractCompleteSharedViewModel.InteractState.HandsUpState) {
            exit()
        }
    }

    fun show(planExperience: TrainingStatistics.PlanExperience) {

        // The vertical translation starts at minus one of its own height and ends at zero, so the
        // card drops into place while fading in. The set's 500 ms duration covers both animations.
        val rexIn = AnimationSet(true)
        rexIn.addAnimation(
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            )
        )
        rexIn.addAnimation(AlphaAnimation(0.0f, 1.0f))
        rexIn.duration = 500
        startAnimation(rexIn)

        //load plan背景图
        planExperience.getImgUrlByRatio("R_4_3")?.let {
            Glide.with(context).load(it)
                .listener(GlideLoadListener("TrainingCompletePlanGuideView#iv_plan"))
                .into(findViewById<ImageView>(R.id.iv_plan))
        }

        findViewById<TextView>(R.id.tv_plan_name).text = planExperience.name
        // Cycle, frequency and daily time are shown as their raw string forms, with no units
        // added.
        findViewById<TextView>(R.id.tv_plan_cycle).text = "${planExperience.cycle}"
        findViewById<TextView>(R.id.tv_plan_frequency).text = "${planExperience.frequency}"
        findViewById<TextView>(R.id.tv_plan_daily_time).text = "${planExperience.dailyTime}"
    }
}
