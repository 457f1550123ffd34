/*
 * A countdown overlay that starts hidden and, once started, fills its text with the whole seconds
 * left each second. When 30 seconds or less remain it fades in and plays its Lottie animation.
 * When the countdown ends it opens the festival activity page, or the welcome page otherwise.
 * Starting again cancels the previous ticker, cancelCountDown stops and hides the overlay, and
 * detaching from the window stops the ticker.
 */
package com.sysato.virgo.widgets.complete.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.TrainingFrom
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.ui.festival.FestivalActivityFragment
import com.sysato.virgo.ui.festival.FestivalActivityViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlin.math.ceil
import unnamed.AppLog
import unnamed.Navigator

/**
 * 训练完成页倒计时控件
 */
class TrainingCompleteTimeCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        private const val LOG_TAG = "TrainingCompleteTimeCountDownView"

        // 5分钟
        private const val COUNT_DOWN: Long = 5 * 60 * 1000
    }

    /**
     * Ticks every 1000 ms and writes into the owning view's child views, so the owning view must
     * already have inflated its layout.
     */
    private class CountDownTicker(millisInFuture: Long,
                                  private val view: TrainingCompleteTimeCountDownView
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // The check for GONE means the fade and animation run only once per reveal;
            // cancelCountDown sets GONE again, so a later countdown reveals the overlay anew.
            if (millisUntilFinished <= 30 * 1000 && view.visibility == View.GONE) {
                view.visibility = View.VISIBLE

                ObjectAnimator.ofFloat(
                    view, "alpha", 0f, 1f
                ).run {
                    duration = 400
                    start()
                }

                view.findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_time).run {
                    if (!isAnimating) {
                        playAnimation()
                    }
                }
            }

            // Rounds up, so 29,400 ms shows 30 and 400 ms shows 1; the ticks never show 0.
            val ssl = ceil(millisUntilFinished / 1000.0f).toInt()

            view.findViewById<TextView>(R.id.tv_countdown).text = ssl.toString()
        }

        override fun onFinish() {
            // Writes 0 here because the ticks, rounding up, stop at 1.
            view.findViewById<TextView>(R.id.tv_countdown).text = 0.toString()

            val detail = FestivalActivityViewModel.activityInfoSource

            // Opens the activity page only when activity info is present and the main training
            // course came from a promotion activity; otherwise it falls back to the welcome page.
            if (detail != null && BaseTrainingViewModel.mainInstance?.courseInfo?.from == TrainingFrom.PROMOTION_ACTIVITY.code) {
                // 跳转到活动页面
                FestivalActivityFragment.start(detail, false, "trainingCompleted")
            } else {
                // 直接跳转到首页
                Navigator.enterWelcome(LOG_TAG, false)
            }
        }
    }

    /**
     * Holds the only ticker this view controls, so a restart or cancel can stop the one that is
     * running.
     */
    private var timer: CountDownTimer? = null

    init {
        View.inflate(context, R.layout.view_training_complete_countdown, this)

        visibility = GONE
    }

    private fun internalStartCountDown(countDown: Long) {
        AppLog.i(LOG_TAG, "startCountDown")

        // Without this, two tickers would both update the text and both navigate when they finish.
        timer?.cancel()

        timer = CountDownTicker(countDown, this).apply {
            start()
        }
    }

    /**
     * 取消倒计时
     */
    fun cancelCountDown() {
        AppLog.i(LOG_TAG, "cancelCountDown")

        timer?.cancel()
        timer = null

        visibility = GONE

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_time).cancelAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the ticker so onFinish cannot navigate after the view has left the window.
        timer?.cancel()
    }

    fun startCountDown(countDown: Long) {
        internalStartCountDown(countDown)
    }

    fun startCountDown() {
        // Uses the default of 300,000 ms, so the overlay appears after about 270 seconds.
        internalStartCountDown(COUNT_DOWN)
    }
}
