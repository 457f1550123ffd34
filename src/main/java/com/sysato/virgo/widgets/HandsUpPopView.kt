/*
 * Shows a hands-up check-in card inside a FrameLayout and removes it again. show stores the
 * Delegate, adds the card with a fixed height and side margins, fills the title and subtitle from
 * initMessage and starts the Lottie view with lottieListener. Callbacks from that view drive what
 * follows: hands down restarts the auto-dismiss countdown, hands up pauses it, and done runs
 * delegate.onHandsUpDone, shows the success or error text and exits two seconds later. Three Jobs
 * are kept so that later calls can cancel earlier ones, and visibility doubles as state: VISIBLE
 * means shown, INVISIBLE means hidden or leaving.
 */
package com.sysato.virgo.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.sysato.extension.changeText
import com.sysato.extension.getString
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.widgets.complete.HandsUpLottieView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.DrawableUtils
import unnamed.LogUtil

/**
 * 手势打卡弹窗
 */
class HandsUpPopView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Set only in show; countdownToDismiss, onHandsUpDone and the listener callbacks read it, so
     * reaching them before show throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: Delegate
    private var handsUpJob: Job? = null
    private var countdownJob: Job? = null
    private var exitJob: Job? = null
    /**
     * Milliseconds left in the countdown loop, reset from the delegate each time
     * countdownToDismiss runs.
     */
    private var remainingMillis = 0L

    private val lottieListener = HandsUpLottieListener()

    init {
        inflate(context, R.layout.view_hands_up_pop, this)
        DrawableUtils.setStrokeDrawable(
            this,
            ContextCompat.getColor(context, R.color.color_585cfa),
            resources.getColor(R.color.hands_up_pop_bg),
            4, 24
        )
        // Animates the title, subtitle and countdown labels when setText or the countdown toggles
        // them between GONE and VISIBLE.
        layoutTransition = LayoutTransition()
    }

    private fun addToParent(parent: ViewGroup) {
        // Full width minus 16dp on each side, 151dp tall, with the top margin taken from a
        // dimension resource.
        val h = AutoSizeUtils.dp2px(context, 151f)
        val margin = AutoSizeUtils.dp2px(context, 16f)
        val topMargin = resources.getDimensionPixelOffset(R.dimen.interaction_dialog_margin_top)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            h
        )
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        layoutParams.topMargin = topMargin
        parent.addView(this, layoutParams)
    }

    internal fun countdownToDismiss() {
        TransitionManager.beginDelayedTransition(this)
        // Only one loop may write tv_countdown, so any running countdown is cancelled before a new
        // one starts.
        countdownJob?.cancel()
        val lostTimeout = delegate.countdownToDismiss
        // A null timeout hides the label and never dismisses the card automatically.
        if (lostTimeout == null) {
            findViewById<TextView>(R.id.tv_countdown).visibility = View.GONE
            return
        }

        remainingMillis = lostTimeout
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            // The label is also shown at 0s, so 3000 ms shows 3s, 2s, 1s and 0s and calls
            // gotoSleep after about 4 s. A negative timeout skips the loop and hides the card at
            // once.
            while (remainingMillis >= 0) {
                findViewById<TextView>(R.id.tv_countdown).apply {
                    this.visibility = View.VISIBLE
                    this.text = "${remainingMillis / 1000}s"
                }
                delay(1000)
                remainingMillis -= 1000
            }
            gotoSleep()
        }
    }

    /**
     * Hides the card but leaves it attached to the parent; only exit removes it.
     */
    private fun gotoSleep() {
        AppLog.d(TAG, "[gotoSleep]")
        // When exit runs inside handsUpJob, this cancels that job, but the removal still happens
        // because it runs in the separate exitJob.
        handsUpJob?.cancel()
        countdownJob?.cancel()
        startExitAnim()
    }

    /**
     * 打完卡
     */
    internal fun onHandsUpDone() {
        // Ignores a second done signal from the listener or textHandsUpDone while the first is
        // still running.
        if (handsUpJob?.isActive == true) {
            return
        }

        handsUpJob = CoroutineScope(Dispatchers.Main).launch {
            // Suspends on the main thread; the Boolean chooses the success or the error text pair
            // and animation.
            val result = delegate.onHandsUpDone()
            if (result) {
                setText(findViewById(R.id.tv_title), delegate.successMessage.first)
                setText(findViewById(R.id.tv_subtitle), delegate.successMessage.second)
                findViewById<HandsUpLottieView>(R.id.lottie_hands_up).apply {
                    playSuccessAnim()
                }
            } else {
                setText(findViewById(R.id.tv_title), delegate.errorMessage.first)
                setText(findViewById(R.id.tv_subtitle), delegate.errorMessage.second)
                findViewById<HandsUpLottieView>(R.id.lottie_hands_up).apply {
                    playCryAnimation()
                }
            }
            findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
            // The result stays on screen for 2 s, and exit(true) then waits 500 ms more before
            // removing the card.
            delay(2000)
            exit(true)
        }
    }

    private fun setText(view: TextView, text: String?) {
        // Null or empty text collapses the label instead of leaving an empty line.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.changeText(text)
    }

    /**
     * 入场动画
     */
    internal fun startEnterAnim() {
        visibility = View.VISIBLE
        // Slides down from one own height above its place over 500 ms, while a 300 ms fade-in runs
        // alongside.
        val trans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f,
            Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.33f, 1.00f)
            duration = 500
        }
        val fade = AlphaAnimation(0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
            duration = 300
        }
        // false keeps each child animation's own interpolator, and fillAfter holds the final
        // frame.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(trans)
        animationSet.addAnimation(fade)
        animationSet.fillAfter = true
        // Every entry restarts the auto-dismiss countdown.
        countdownToDismiss()
        startAnimation(animationSet)
    }

    private fun startExitAnim() {
        // Only a VISIBLE card animates out, so repeated gotoSleep calls do not replay the exit.
        if (visibility != VISIBLE) {
            return
        }
        // The parent still draws a child whose animation is running, so the slide-up shows before
        // the card stays hidden.
        visibility = INVISIBLE
        val trans = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f
        ).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.33f, 1.00f)
            duration = 500
        }
        val fade = AlphaAnimation(1f, 0f).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.00f, 0.67f, 1.00f)
            duration = 300
        }
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(trans)
        animationSet.addAnimation(fade)
        animationSet.fillAfter = true
        startAnimation(animationSet)
    }

    /**
     * 退出
     */
    fun exit(playAnim: Boolean) {
        // Does nothing if the card is not attached.
        if (parent == null) {
            return
        }
        gotoSleep()
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
        exitJob = CoroutineScope(Dispatchers.Main).launch {
            if (playAnim) {
                // Matches the 500 ms slide of startExitAnim before the card is detached.
                delay(500)
            }
            (parent as ViewGroup?)?.removeView(this@HandsUpPopView)
        }
    }

    /**
     * @param scene 场景
     */
    fun show(parent: FrameLayout, scene: String, hidden: Boolean, delegate: Delegate) {
        // Cancels a pending delayed removal first; if the card is still attached, it keeps its
        // current delegate and text.
        exitJob?.cancel()
        if (this.parent != null) {
            LogUtil.e(TAG, "View is shown, ignore")
            return
        }
        this.delegate = delegate
        addToParent(parent)
        setText(findViewById(R.id.tv_title), delegate.initMessage.first)
        setText(findViewById(R.id.tv_subtitle), delegate.initMessage.second)
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).apply {
            show(TrainingActivity.aiController, scene, lottieListener)
            // A null id keeps the Lottie view's own default animation.
            delegate.lottieResId?.let {
                setAnimation(it)
            }
        }
        // A hidden card shows no countdown until onHandsUp brings it in through startEnterAnim.
        if (hidden) {
            visibility = INVISIBLE
        } else {
            startEnterAnim()
        }
    }

    /**
     * Runs the same completion flow without waiting for the Lottie callback.
     */
    fun textHandsUpDone() {
        onHandsUpDone()
    }

    /**
     * Title and subtitle come from first and second of each Pair; leaving countdownToDismiss at
     * its default null turns off auto-dismiss.
     */
    interface Delegate {

        /**
         * 初始文案
         */
        val initMessage: Pair<String, String>

        /**
         * 成功文案
         */
        val successMessage: Pair<String, String>

        /**
         * 失败文案
         */
        val errorMessage: Pair<String, String>

        /**
         * 动画资源
         */
        val lottieResId: Int?

        /**
         * 自动消失的时间
         */
        val countdownToDismiss: Long?
            get() = null

        /**
         * 打完卡
         */
        suspend fun onHandsUpDone(): Boolean
    }

    inner class HandsUpLottieListener : HandsUpLottieView.HandsUpCallback() {

        /**
         * Only a visible card restarts its countdown and restores the initial subtitle.
         */
        override fun onHandsDown() {
            super.onHandsDown()
            if (visibility == VISIBLE) {
                countdownToDismiss() // 倒计时开始
                setText(findViewById(R.id.tv_subtitle), delegate.initMessage.second)
            }
        }

        override fun onHandsUp() {
            if (visibility != VISIBLE) {
                // startEnterAnim starts a countdown, which the cancel below stops at once, so no
                // countdown runs while hands stay up.
                startEnterAnim()
            }
            setText(findViewById(R.id.tv_subtitle), getString(R.string.keep_hands_up))
            countdownJob?.cancel()
            TransitionManager.beginDelayedTransition(this@HandsUpPopView)
            findViewById<TextView>(R.id.tv_countdown).visibility = View.GONE
        }

        override fun onHandsUpDone() {
            this@HandsUpPopView.onHandsUpDone()
        }
    }

    companion object {
        private const val TAG = "HandsUpPopView"
    }
}
