/*
 * A completion-screen overlay that, once show() hands it an AbilityModel, slides in, loads a coach
 * image, reports tracking events and runs a hands-up gesture animation whose callbacks write mode
 * values back into the model. mViewModel is set only in show(), so every other method that reads
 * it relies on show() having run first. The active flag limits dismissal to the span between
 * show() and release(); release() runs on detach and undoes the countdown subscription and the
 * Lottie view. Countdown updates arrive through a property callback and are drawn as a seconds
 * label.
 */
package com.sysato.virgo.widgets.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.training2.complete.CompleteTopViewBase
import com.sysato.virgo.training2.complete.InteractCompleteSharedViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AbilityModel
import unnamed.GlideLoadListener
import unnamed.PageTrackBuilder
import kotlin.math.ceil

class ImproveHandsUpView(context: Context, attrs: AttributeSet?) :
    CompleteTopViewBase(context, attrs) {

    private lateinit var mViewModel: AbilityModel
    private var active = false


    /**
     * The observable is compared by identity, so only changes to the model's countdown field
     * redraw the label.
     */
    private val countdownCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (observable == mViewModel.countdown) {
                    onCountdownChanged(mViewModel.countdown.get())
                }
            }
        }

    /**
     * A null improveInfo, a null achievementType or any type other than the two listed falls
     * through to action_times_up.
     */
    private fun getScene(): String {
        return when (mViewModel.improveInfo?.achievementType) {
            "FREQUENCY" -> {
                "action_freq_up"
            }
            "NEW_RECORD" -> {
                "new_record"
            }
            else -> {
                "action_times_up"
            }
        }
    }

    /**
     * The image is requested only when both improveInfo and its URL are non-null; otherwise the
     * image view keeps whatever it had.
     */
    private fun loadCoachImg() {
        mViewModel.improveInfo?.coachImageUrl?.let {
            Glide.with(context)
                .load(it)
                .listener(GlideLoadListener("AchievementHandsUpView"))
                .into(findViewById<ImageView>(R.id.iv_coach_pic))
        }
    }

    init {
        View.inflate(context, R.layout.view_achievement_hands_up, this)
    }

    /**
     * A remain of -1 hides the label. Any other value is rounded up from milliseconds to whole
     * seconds, so 1500 gives ceil(1.5) = 2, shown as "2s", and 3000 gives "3s". Only the trailing
     * "s" is shrunk to 8dp, and indexOf finds it because the number part holds only digits.
     */
    private fun onCountdownChanged(remain: Long) {
        if(remain == -1L){
            findViewById<TextView>(R.id.tv_countdown).isVisible = false
        }else{
            findViewById<TextView>(R.id.tv_countdown).isVisible = true
            findViewById<TextView>(R.id.tv_countdown).text= SpannableString("${ceil(remain / 1000.0).toInt()}s").apply {
                val s = indexOf("s")
                setSpan(
                    AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 8f)),
                    s,
                    s + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * The three tracking methods send the same scene and old and new values and differ only in
     * event type and element name. A null improveInfo puts the text "null" into both values,
     * because that is how a string template renders null.
     */
    private fun trackHandsUpComplete() {
        PageTrackBuilder.create("trigger", "virgo_training_summary")
            .put("element_name", "gesture_detect_success")
            .put("scene", getScene())
            .put("old_value", "${mViewModel.improveInfo?.preResult}")
            .put("new_value", "${mViewModel.improveInfo?.currentResult}")
            .report()
    }

    private fun trackHandsUpIng() {
        PageTrackBuilder.create("trigger", "virgo_training_summary")
            .put("element_name", "gesture_detect_start")
            .put("scene", getScene())
            .put("old_value", "${mViewModel.improveInfo?.preResult}")
            .put("new_value", "${mViewModel.improveInfo?.currentResult}")
            .report()
    }

    private fun trackHandsUpShowed() {
        PageTrackBuilder.create("display", "virgo_training_summary")
            .put("element_name", "gesture_detect_icon")
            .put("scene", getScene())
            .put("old_value", "${mViewModel.improveInfo?.preResult}")
            .put("new_value", "${mViewModel.improveInfo?.currentResult}")
            .report()
    }

    /**
     * Fades the whole view out over 700 ms. The model's mode is set to 999 only when the animation
     * ends.
     */
    fun dismiss() {
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 700
            addListener(object: AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mViewModel.mode.set(999)

                }
            })
        }.run {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * Does nothing while inactive. Otherwise the speech state or the hands-up state fades the view
     * out.
     */
    override fun onInteractStateChange(interactState: InteractCompleteSharedViewModel.InteractState) {
        if (active) {
            if (interactState == InteractCompleteSharedViewModel.InteractState.SpeechState
                || interactState == InteractCompleteSharedViewModel.InteractState.HandsUpState) {
                dismiss()
            }
        }
    }

    /**
     * Clearing active first means later interact-state changes no longer call dismiss().
     */
    fun release() {
        active = false
        mViewModel.countdown.removeOnPropertyChangedCallback(countdownCallback)
        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
    }

    /**
     * The model is stored before anything reads it, and the countdown callback is added here and
     * removed only in release().
     */
    fun show(viewModel: AbilityModel) {
        this.mViewModel = viewModel
        active = true
        loadCoachImg()
        trackHandsUpShowed()
        this.mViewModel.countdown.addOnPropertyChangedCallback(countdownCallback)
        //从上方滑入并淡入
        AnimationSet(true).apply {
            addAnimation(
                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
                )
            )
            addAnimation(AlphaAnimation(0f, 1f))
            // The duration set on the AnimationSet applies to both child animations, so the slide
            // and the fade both take 500 ms.
            duration = 500
        }.run { startAnimation(this) }

        findViewById<HandsUpLottieView>(R.id.lottie_hands_up).show(
            TrainingActivity.aiController,
            "运动能力提升",
            object : HandsUpLottieView.HandsUpCallback() {
                // When interceptHandsUp() is true, state 30 returns true at once and skips
                // interactHandsUpState. Every other state, and state 30 when not intercepting, is
                // forwarded and returns false.
                override fun onStateChanged(aiGeneralCountState: Int): Boolean {
                    if (interceptHandsUp()) {
                        //拦截时不处理状态 30
                        if (aiGeneralCountState == 30) {
                            return true
                        }
                    }
                    //AI 运动状态触发，影响 interactState
                    interactHandsUpState(aiGeneralCountState)
                    return false
                }

                override fun onHandsUp() {
                    super.onHandsUp()
                    this@ImproveHandsUpView.trackHandsUpIng()
                    // A detected hands-up sends the start event and sets mode 4.
                    mViewModel.setMode(4)
                }

                override fun onHandsUpComplete() {
                    super.onHandsUpComplete()
                    trackHandsUpComplete()
                    // The Lottie view is exited before mode 2 is set, once the gesture is
                    // complete.
                    findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()
                    mViewModel.setMode(2)
                }

                override fun onHandsUpDone() {
                    findViewById<HandsUpLottieView>(R.id.lottie_hands_up).playSuccessAnim()
                }

                override fun onHandsDown() {
                    super.onHandsDown()
                    // This reverses onAiError's swap: the error text is hidden and the hint comes
                    // back, then mode 5 is set.
                    findViewById<TextView>(R.id.tv_error_reason).isVisible = false
                    findViewById<TextView>(R.id.tv_hint).isVisible = true
                    mViewModel.setMode(5)
                }

                override fun onAiError(code: Int, reason: String) {
                    super.onAiError(code, reason)
                    // The reason text replaces the hint until the next hands-down.
                    findViewById<TextView>(R.id.tv_error_reason).text = reason
                    findViewById<TextView>(R.id.tv_error_reason).isVisible = true
                    findViewById<TextView>(R.id.tv_hint).isVisible = false
                }
            })
    }

}
