/*
 * Shows a medal hands-up prompt as a top view on the training completion screen, bound to a
 * MedalViewModel. show() sets up the medal-count text and plays a slide-and-fade entrance. It also
 * starts a hands-up lottie whose callback turns gesture events into view model modes and tracking
 * reports. A property callback on the view model's countdown updates a countdown label until
 * release() removes it and stops the lottie. show() must run first, because release() and exit()
 * both read the lateinit view model.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import androidx.databinding.Observable

import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.training2.complete.CompleteTopViewBase
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel.InteractState

import kotlin.math.ceil

import kotlinx.android.synthetic.main.view_medal_hands_up.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.MedalViewModel
import unnamed.PageTrackBuilder

class MedalHandsUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) :
    CompleteTopViewBase(context, attrs) {
    private lateinit var mViewModel: MedalViewModel
    /**
     * Added in show() and removed in release(); it reacts only when the changed observable is the
     * countdown field itself.
     */
    private val countdownCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender == mViewModel.countdown) {
                onCountdownChanged(mViewModel.countdown.get())
            }
        }
    }

    init {
        View.inflate(context, R.layout.view_medal_hands_up, this)
    }

    /**
     * Detaching releases once show() has run, so the countdown listener and lottie do not outlive
     * the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // release() reads mViewModel, so a view that never reached show() would throw here without
        // this check.
        if (::mViewModel.isInitialized) {
            release()
        }
    }

    override fun onInteractStateChange(state: InteractState) {
        // A speech or hands-up state from the shared interaction fades this view out.
        if (state == InteractState.SpeechState || state == InteractState.HandsUpState) {
            exit()
        }
    }

    private fun onCountdownChanged(l: Long) {
        // -1 hides the label; other values are treated as milliseconds rounded up to whole
        // seconds, so 1200 becomes ceil(1.2) = 2 and shows "2s".
        if (l == -1L) {
            tv_medal_countdown.visibility = View.GONE
        } else {
            tv_medal_countdown.visibility = View.VISIBLE
            tv_medal_countdown.text =
                SpannableString(ceil(l / 1000.0).toInt().toString() + "s").apply {
                    // The digits come first, so indexOf finds the trailing suffix, and only that
                    // one character is drawn at 8dp.
                    val start = this.indexOf("s")
                    this.setSpan(
                        AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 8f)),
                        start,
                        start + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
        }
    }

    private fun trackHandsUpShowed() {
        PageTrackBuilder.create("display", "virgo_training_summary")
            .put("element_name", "gesture_detect_icon")
            .put("scene", "medal_acquired")
            .report()
    }

    private fun trackHandsUpIng() {
        PageTrackBuilder.create("trigger", "virgo_training_summary")
            .put("element_name", "gesture_detect_start")
            .put("scene", "medal_acquired")
            .report()
    }

    private fun trackHandsUpComplete() {
        PageTrackBuilder.create("trigger", "virgo_training_summary")
            .put("element_name", "gesture_detect_success")
            .put("scene", "medal_acquired")
            .report()
    }

    /**
     * Requires show() to have run, since both calls go through the lateinit view model and the
     * started lottie.
     */
    fun release() {
        mViewModel.countdown.removeOnPropertyChangedCallback(countdownCallback)
        lottie_medal_hands_up.exit()
    }

    fun show(viewModel: MedalViewModel) {
        trackHandsUpShowed()
        mViewModel = viewModel
        viewModel.countdown.addOnPropertyChangedCallback(countdownCallback)
        val size = viewModel.medals.size
        // Exactly one medal uses the plain string; any other count is formatted into the numbered
        // string.
        if (1 == size) {
            tv_total_medal.text = resources.getString(R.string.training_complete_medal_hands_up)
        } else {
            tv_total_medal.text = resources.getString(
                R.string.training_complete_medal_hands_up_number,
                size
            )
        }

        val animationSet = AnimationSet(true)
        // The Y offset starts at -1 of the view's own height and ends at 0, so the view slides
        // down into place while the alpha goes from 0 to 1, both over 500ms with a shared
        // interpolator.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        val alphaAnimation = AlphaAnimation(0f, 1f)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.duration = 500L
        startAnimation(animationSet)

        lottie_medal_hands_up.show(TrainingActivity.activeInstance.aiController,"Medal收下勋章",
            object : HandsUpLottieView.HandsUpCallback() {
                override fun onStateChanged(state: Int): Boolean {
                    // When interceptHandsUp() is true, state 30 is consumed by returning true and
                    // is not forwarded to interactHandsUpState(); every other state is forwarded
                    // and returns false.
                    if (interceptHandsUp() && state == 30) {
                        return true
                    }
                    interactHandsUpState(state)
                    return false
                }

                override fun onHandsDown() {
                    super.onHandsDown()
                    // Brings back the medal total if an earlier AI error had replaced it with the
                    // reason text.
                    tv_medal_reason.visibility = GONE
                    tv_total_medal.visibility = VISIBLE
                    mViewModel.setMode(4)
                }

                override fun onHandsUp() {
                    super.onHandsUp()
                    trackHandsUpIng()
                    mViewModel.setMode(3)
                }

                override fun onHandsUpDone() {
                    // The lottie's success animation is played here; the modes and tracking are
                    // left to onHandsUpComplete().
                    lottie_medal_hands_up.playSuccessAnim()
                }

                override fun onAiError(errorCode: Int, errorMsg: String) {
                    super.onAiError(errorCode, errorMsg)
                    // The error message takes the place of the medal total until the hands go
                    // down.
                    tv_medal_reason.text = errorMsg
                    tv_medal_reason.visibility = VISIBLE
                    tv_total_medal.visibility = GONE
                }

                override fun onHandsUpComplete() {
                    super.onHandsUpComplete()
                    trackHandsUpComplete()
                    // The lottie stops before the view model switches to mode 2, and the countdown
                    // callback stays attached until release().
                    lottie_medal_hands_up.exit()
                    mViewModel.setMode(2)
                }
            })
    }

    fun exit() {
        // Fades the whole view out over 700ms and sets mode 999 only once the fade ends, so a
        // cancelled or still-running fade leaves the mode unchanged.
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 700L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mViewModel.mode.set(999)
                }
            })
            start()
        }
    }


}
