/*
 * Shows a reservation prompt for a series, with an enter and exit animation, that the user
 * confirms by raising a hand. show() slides the view in, then takes one of two paths: for a series
 * already subscribed it shows the next training count and schedules an auto-close, otherwise it
 * starts the hands-up animation. When the gesture completes, reportReserve sends the subscription,
 * and on success showSuccess swaps the texts and schedules the close. Handler message 257 calls
 * exit() after 3000 ms, and exit() also runs on detach and when the shared interact state turns to
 * speech or hands-up.
 */
package com.sysato.virgo.training.continuous.complete

import android.animation.LayoutTransition
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.entity.SeriesInfo
import com.sysato.virgo.training2.complete.CompleteTopViewBase
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import com.dortenia.gpadc.ssddemo.AiController
import unnamed.ApiObserver
import unnamed.CubicBezierInterpolator
import unnamed.SpanUtils
import unnamed.VirgoRepository

class StadiumReserveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CompleteTopViewBase(context, attrs) {
    /**
     * Set while a subscription report is in flight and cleared on both success and error;
     * onHandsUpDone checks it so repeated gestures send only one report at a time.
     */
    private var reporting = false

    // Message 257 closes the view after a delay
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 257) {
            exit()
        }
        true
    }

    init {
        View.inflate(context, R.layout.view_continuous_reserve, this)
        // Lets the framework animate child views as they are added, removed or change visibility
        // inside this container.
        layoutTransition = LayoutTransition()
    }

    /**
     * Not-yet-subscribed path: sets the hands-up notice and pre-hint texts, then starts the
     * gesture animation that leads to reportReserve.
     */
    private fun initUnSubscription(seriesInfo: SeriesInfo, aiControl: AiController?) {
        findViewById<TextView>(R.id.tv_hands_up_notice)
            .text = resources.getString(R.string.continuous_reserve_hands_up_notice)

        findViewById<TextView>(R.id.tv_hint)
            .findViewById<TextView>(R.id.tv_hint)
            .text = resources.getString(R.string.continuous_reserve_pre_hint)

        showHandUp(seriesInfo, aiControl)
    }

    private fun reportReserve(seriesId: String?) {
        // With no series id nothing is sent and the flag stays false, so a later gesture can try
        // again.
        if (seriesId == null) return

        reporting = true
        VirgoRepository.getInstance()
            .reportSubscribe(
                seriesId,
                "STADIUM_SERIES",
                object : ApiObserver<Void>() {
                    override fun onSuccess(t: Void?) {
                        super.onSuccess(t)
                        // The success UI is shown before the flag is cleared, and showSuccess
                        // schedules its own auto-close.
                        showSuccess()
                        reporting = false
                    }

                    override fun onError(code: String?, msg: String?) {
                        super.onError(code, msg)
                        reporting = false
                    }
                })
    }

    private fun showFinished() {
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).goToEnd()

        // Already-subscribed path: the animation jumps to its end state and the view closes itself
        // 3000 ms later.
        mHandler.sendEmptyMessageDelayed(257, 3000)
    }

    private fun showHandUp(seriesInfo: SeriesInfo?, aiControl: AiController?) {
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).show(
            aiControl, "\u5e7f\u573a\u821e\u4e3e\u624b\u9884\u7ea6",
            object : HandsUpLottieView.HandsUpCallback() {
                override fun onHandsUpDone() {
                    super.onHandsUpDone()
                    // Ignores gestures that finish while an earlier report is still pending.
                    if (reporting) return
                    reportReserve(seriesInfo?.seriesId)
                }

                override fun onStateChanged(state: Int): Boolean {
                    // When interceptHandsUp() is true and the state is 30, returns true and skips
                    // forwarding; every other state goes to interactHandsUpState and returns
                    // false.
                    if (interceptHandsUp() && state == 30)
                        return true
                    interactHandsUpState(state)
                    return false
                }
            }
        )
    }

    private fun showSuccess() {
        // The report may finish after the view was already removed; with no parent the texts are
        // left alone and no close is scheduled.
        parent ?: return

        findViewById<TextView>(R.id.tv_hands_up_notice)
            .text = resources.getString(R.string.continuous_reserve_success)

        findViewById<TextView>(R.id.tv_hint)
            .text = resources.getString(R.string.continuous_reserve_success_hint)

        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).let {
            it.exit()
            it.playSuccessAnim()
        }

        mHandler.sendEmptyMessageDelayed(257, 3000)
    }

    private fun startEnterAnim() {
        val set = AnimationSet(false)
        // Slides the view from one own height above into place over 500 ms while it fades in over
        // 300 ms; AnimationSet(false) keeps each child's own interpolator.
        val translateAnimation =
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                -1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
            )

        translateAnimation.interpolator = CubicBezierInterpolator(0.33F, 0F, 0.33F, 1F)
        translateAnimation.duration = 500
        set.addAnimation(translateAnimation)

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.interpolator = CubicBezierInterpolator(0.33F, 0F, 0.67F, 1F)
        alphaAnimation.duration = 300
        set.addAnimation(alphaAnimation)

        startAnimation(set)
    }

    private fun startExitAnim() {
        val animation = AnimationSet(false)
        // Reverse of the enter animation: slides up by one own height and fades out, and fillAfter
        // holds that final hidden state once it ends.
        val traslateAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            -1f,
        )
        traslateAnimation.interpolator = CubicBezierInterpolator(0.33F, 0F, 0.33F, 1F)
        traslateAnimation.duration = 500
        animation.addAnimation(traslateAnimation)

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.interpolator = CubicBezierInterpolator(0.33F, 0F, 0.67F, 1F)
        alphaAnimation.duration = 300
        animation.addAnimation(alphaAnimation)
        animation.fillAfter = true

        startAnimation(animation)
    }

    fun exit() {
        // Once the view has no parent, exit() returns early, so calls from onDetachedFromWindow,
        // the handler or state changes after removal do nothing.
        parent ?: return

        // Drops any pending message 257 so a scheduled auto-close cannot call exit() again.
        mHandler.removeCallbacksAndMessages(null)
        startExitAnim()
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
        (parent as ViewGroup?)?.removeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        exit()
    }

    /**
     * Closes the prompt when the shared interact state moves to speech or hands-up interaction.
     */
    override fun onInteractStateChange(state: InteractCompleteSharedViewModel.InteractState) {
        if (state == InteractCompleteSharedViewModel.InteractState.SpeechState
            || state == InteractCompleteSharedViewModel.InteractState.HandsUpState
        ) {
            exit()
        }
    }

    fun show(seriesInfo: SeriesInfo, aiControl: AiController?, trainingCount: Int?) {
        startEnterAnim()

        // A null hadSubscribed counts as not subscribed.
        if (seriesInfo.hadSubscribed == true) {
            findViewById<TextView>(R.id.tv_hands_up_notice)
                .text = resources.getString(R.string.continuous_reserve)
            // The hint shows the next count: trainingCount 4 gives "5", and a null count gives
            // "1".
            val count = trainingCount?.plus(1) ?: 1
            val text =
                resources.getString(R.string.continuous_reserve_count_hint, count.toString())
            findViewById<TextView>(R.id.tv_hint).text =
                SpanUtils.fontNumber(context, "gotham_medium_italic", text)
            showFinished()
        } else {
            initUnSubscription(seriesInfo, aiControl)
        }
    }

    companion object
}
