/*
 * Shows a hold-to-choose control for one side (left or right): a hand icon, a hint text and a
 * Lottie progress animation. initView must run first, because it registers the progress listener
 * and the icon tap handler, stores the side and the SelectionListener, and calls resetUI. show()
 * plays the progress animation up to targetProgress. On each frame, progressListener fades the
 * icon out once progress passes handsUpThreshold, then reports the selection once progress reaches
 * targetProgress. Tapping the icon reports the choice at once. The flags isSelectedSuccess,
 * handsDone and keepHandStarted hold the state that these paths share, and resetUI clears them.
 */
package com.sysato.virgo.training.interaction

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import unnamed.CubicBezierInterpolator
import unnamed.SysatoLog
import unnamed.ImageViewLoader
import unnamed.LottieUtils
import unnamed.SelectionListener

class RoundChoiceHandUpView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {

    init {
        inflate(context, R.layout.view_young_story_hand_up, this)
        findViewById<FontDelegateLottieAnimationView>(com.sysato.virgo.R.id.lv_progress)
            .setAnimation(com.sysato.virgo.R.raw.lottie_live_question_option_progress)
    }

    /**
     * Set by a finished hold (notifySelected) or by a tap on the icon. Only resetUI clears it
     * again.
     */
    var isSelectedSuccess = false
    private var isLeft = true
    private var keepHandStarted = false
    private var handsDone = false
    private val speedFactor = 7533.3335f
    private var durationMs = 5000L
    /**
     * Playback in show() stops at this progress. handsUpThreshold sits just below it, so the icon
     * fades before the selection is reported.
     */
    private var targetProgress = 0.8628f
    private var handsUpThreshold = 0.796f

    /**
     * Runs on every Lottie frame in two stages. The handsDone guard fades the icon only once. The
     * second check also needs handsDone and no earlier success, so a tap or an earlier frame
     * blocks a second report.
     */
    private val progressListener = ValueAnimator.AnimatorUpdateListener {
        val progressView =
            findViewById<FontDelegateLottieAnimationView>(com.sysato.virgo.R.id.lv_progress)
        if (progressView.progress >= handsUpThreshold && !handsDone) {
            handsDone = true
            onHandsDone()
        }
        if (progressView.progress >= targetProgress && handsDone && !isSelectedSuccess) {
            notifySelected()
        }
    }

    private var listener: SelectionListener? = null

    /**
     * Sets the flag before changing the hint and calling the listener, so later frames at or past
     * the target do nothing.
     */
    private fun notifySelected() {
        SysatoLog.info("StadiumHandUpView selectSuccess isLeft?$isLeft")
        this.isSelectedSuccess = true
        findViewById<TextView>(com.sysato.virgo.R.id.tv_hand_hint)
            .text = resources.getString(R.string.continuous_raise_selected)
        listener?.onSelected()
    }

    private fun onHandsDone() {
        dismissHandIcon()
    }

    private var animatorSet: AnimatorSet? = null
    private fun dismissHandIcon() {
        val set = AnimatorSet()
        val handIcon = this.findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon)
        set.playTogether(
            ObjectAnimator.ofFloat(handIcon, ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(handIcon, SCALE_X, 1f, 0f),
            ObjectAnimator.ofFloat(handIcon, SCALE_Y, 1f, 0f)
        )    // 1/3
        // Spreads the fade over a third of the time between threshold and target: 5000 × (0.8628 −
        // 0.796) ≈ 334 ms, divided by 3 gives about 111 ms.
        set.duration = (durationMs * (targetProgress - handsUpThreshold)).toLong() / 3
        animatorSet = set
        set.start()
    }

    private fun dismissViewAnim(view: View) {
        ObjectAnimator.ofFloat(view, ALPHA, 1f, 0f).apply {
            duration = 300
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        }.start()
    }

    /**
     * Call this before show(). The progress listener is only added here, and resetUI afterwards
     * applies the stored side.
     */
    fun initView(isLeft: Boolean, listener: SelectionListener) {
        findViewById<FontDelegateLottieAnimationView>(com.sysato.virgo.R.id.lv_progress).apply {
            addAnimatorUpdateListener(progressListener)
        }
        findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon).setOnClickListener(onIconClickListener)
        this.isLeft = isLeft
        this.listener = listener
        resetUI()
    }

    /**
     * Becomes true as soon as a hold has started, even if it has not finished.
     */
    fun isUserPickState(): Boolean {
        return keepHandStarted || handsDone || isSelectedSuccess
    }

    /**
     * Unlike isUserPickState, a hold that has started but not reached the threshold does not
     * count.
     */
    fun isUserPicked(): Boolean {
        return handsDone || isSelectedSuccess
    }

    private val onIconClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            // A tap reports both the choice and its completion at once, skipping the hold
            // animation; isSelectedSuccess keeps the running hold from completing again.
            isSelectedSuccess = true
            listener?.onSelect(isLeft)
            listener?.onSelected()
        }
    }

    /**
     * Cancels the icon fade before the Lottie and image resources are released.
     */
    override fun onDetachedFromWindow() {
        animatorSet?.cancel()
        super.onDetachedFromWindow()
        SysatoLog.debug("StadiumHandUpView", "onDetachedFromWindow")
        LottieUtils.release(findViewById(com.sysato.virgo.R.id.lv_progress))
        ImageViewLoader.release(findViewById(com.sysato.virgo.R.id.iv_hand_icon))
    }

    private var hintText: String? = null

    /**
     * Undoes dismissHandIcon's fade and zero scale so the icon can be shown again. Clearing all
     * three flags lets show() start a new hold.
     */
    fun resetUI() {
        animatorSet?.cancel()
        findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon).apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon).visibility = View.VISIBLE
        if (isLeft) {
            findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon).background =
                resources.getDrawable(com.sysato.virgo.R.drawable.ic_pose_left_hand_up_deep)
            findViewById<TextView>(com.sysato.virgo.R.id.tv_hand_hint).text =
                resources.getString(com.sysato.virgo.R.string.young_story_left_hand)
        } else {
            findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon).background =
                resources.getDrawable(com.sysato.virgo.R.drawable.ic_pose_right_hand_up_deep)
            findViewById<TextView>(com.sysato.virgo.R.id.tv_hand_hint).text =
                resources.getString(com.sysato.virgo.R.string.young_story_right_hand)
        }
        hintText = findViewById<TextView>(com.sysato.virgo.R.id.tv_hand_hint).text.toString()
        val lottieView =
            findViewById<FontDelegateLottieAnimationView>(com.sysato.virgo.R.id.lv_progress)
        LottieUtils.resetLottie(lottieView)
        this.isSelectedSuccess = false
        this.handsDone = false
        this.keepHandStarted = false
    }

    /**
     * Returns early once a hold is running, done or selected, so listener.onSelect fires only once
     * per reset.
     */
    fun show() {
        if (isSelectedSuccess || keepHandStarted || handsDone) {
            return
        }
        keepHandStarted = true
        listener?.onSelect(isLeft)
        findViewById<TextView>(com.sysato.virgo.R.id.tv_hand_hint).text =
            resources.getString(R.string.continuous_raise_keep_hand)
        findViewById<FontDelegateLottieAnimationView>(com.sysato.virgo.R.id.lv_progress).apply {
            // Uses the current progress as the minimum, so playback continues from where the
            // animation is now up to targetProgress.
            setMinAndMaxProgress(progress, targetProgress)
            // Playback speed works out to 0.8628 × 7533.3335 / 5000 ≈ 1.3.
            speed = (targetProgress * speedFactor) / durationMs
            playAnimation()
        }
    }

    /**
     * Only hides and fades the views. The selection flags are left as they are.
     */
    fun showFinished() {
        findViewById<FontDelegateLottieAnimationView>(com.sysato.virgo.R.id.lv_progress).apply {
            cancelAnimation()
            dismissViewAnim(this)
        }
        findViewById<ImageView>(com.sysato.virgo.R.id.iv_hand_icon).apply {
            dismissViewAnim(this)
        }
        findViewById<TextView>(com.sysato.virgo.R.id.tv_hand_hint).visibility = View.INVISIBLE
    }
}
