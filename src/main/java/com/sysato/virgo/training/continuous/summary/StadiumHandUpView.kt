/*
 * A vote panel where the user keeps a hand raised to pick a song option. initView fills in the art
 * for the left or right side and the song text, hooks a listener to the Lottie progress view, and
 * then resetUI clears the state. show plays the progress toward selectProgress. The update
 * listener fades the hand icon once progress passes handsDoneProgress, and past selectProgress it
 * marks the pick and calls the SelectionListener. The flags isShowing, handsDone and selectSuccess
 * decide whether show may run and answer the query methods. showFinished and the translate
 * animations then restyle the panel after voting.
 */
package com.sysato.virgo.training.continuous.summary

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.sysato.virgo.R
import com.sysato.virgo.entity.VoteInfo

import kotlinx.android.synthetic.main.view_continuous_complete_hand_up.view.*

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.SelectionListener
import unnamed.ImageViewLoader
import unnamed.LottieUtils
import unnamed.dp2px
import unnamed.inVisible

class StadiumHandUpView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    init {
        inflate(context, R.layout.view_continuous_complete_hand_up, this)
        lv_progress.setAnimation(R.raw.lottie_live_question_option_progress)
    }

    // Hides the hand icon once the progress passes handsDoneProgress, then confirms the pick at selectProgress
    private var mLottieListener = ValueAnimator.AnimatorUpdateListener {
        // handsDone makes onHandsDone run once per reset. The second check also needs handsDone,
        // so the selection can only follow the hand fade, and selectSuccess stops later frames
        // from notifying again.
        if (lv_progress.progress >= handsDoneProgress && !handsDone) {
            handsDone = true
            onHandsDone()
        }
        if (lv_progress.progress >= selectProgress && handsDone && !selectSuccess) {
            notifySelected()
        }
    }
    private var dismissAnimator: AnimatorSet? = null
    private var isShowing: Boolean = false
    private var handsDone: Boolean = false
    private var selectSuccess: Boolean = false
    private var hintText: String? = null
    private var option: VoteInfo.Option? = null
    private var listener: SelectionListener? = null

    private var isLeft: Boolean = true

    /**
     * Treated as the clip's length at speed 1, while animDuration is the time wanted to reach
     * selectProgress. show uses the ratio of the two to set the playback speed.
     */
    private val lottieDuration: Float = 7533.3333f
    private var animDuration: Long = 5000L
    private var selectProgress: Float = 0.8628f

    private var handsDoneProgress = 0.796f

    private fun dismissHandIcon() {
        val animators = AnimatorSet()
        animators.playTogether(ObjectAnimator.ofFloat(iv_hand_icon, View.ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(iv_hand_icon, View.SCALE_X, 1f, 0f),
            ObjectAnimator.ofFloat(iv_hand_icon, View.SCALE_Y, 1f, 0f))
        // A third of the playing time between the two progress marks: 5000 × (0.8628 − 0.796) ≈
        // 334, and 334 / 3 ≈ 111 ms.
        animators.duration = (animDuration * (selectProgress -handsDoneProgress)).toLong() / 3
        // Kept so that onDetachedFromWindow can cancel it if it is still running.
        this.dismissAnimator = animators
        animators.start()
    }

    private fun dismissViewAnim(view: View) {
        val alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        alphaAnim.duration = 300L
        alphaAnim.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
        alphaAnim.start()
    }

    private fun notifySelected() {
        AppLog.i("StadiumHandUpView selectSuccess isLeft?$isLeft")
        selectSuccess = true
        tv_hand_hint.text = resources.getString(R.string.continuous_raise_selected)
        listener?.onSelected()
    }

    private fun onHandsDone() {
        dismissHandIcon()
    }

    fun executeMusicNameAndSingerAnim() {
        val musicNameScaleXAnim = ObjectAnimator.ofFloat(tv_music_name, View.SCALE_X, 1f, 1.6f)
        val musicNameScaleYAnim = ObjectAnimator.ofFloat(tv_music_name, View.SCALE_Y, 1f, 1.6f)
        val musicNameTranslateYAnim = ObjectAnimator.ofFloat(tv_music_name, View.TRANSLATION_Y, 0f, -dp2px(176).toFloat())

        // The singer text grows by 14/12 (about 1.17×) while the title grows by 1.6×. The title
        // rises 176 dp, and the singer and count rise 160 dp, all in one 600 ms set.
        val singerScaleXAnim = ObjectAnimator.ofFloat(tv_singer, View.SCALE_X, 1f, 14f / 12f)
        val singerScaleYAnim = ObjectAnimator.ofFloat(tv_singer, View.SCALE_Y, 1f, 14f / 12f)
        val singerTranslateYAnim = ObjectAnimator.ofFloat(tv_singer, View.TRANSLATION_Y, 0f, -dp2px(160).toFloat())

        val selectedCountTranslateYAnim = ObjectAnimator.ofFloat(tv_selected_count, View.TRANSLATION_Y, 0f, -dp2px(160).toFloat())

        val animators = AnimatorSet()
        animators.duration = 600L
        animators.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        animators.playTogether(musicNameScaleXAnim, musicNameScaleYAnim, musicNameTranslateYAnim, singerScaleXAnim, singerScaleYAnim, singerTranslateYAnim, selectedCountTranslateYAnim)
        animators.start()
    }

    fun initView(isLeft: Boolean, option: VoteInfo.Option?, listener: SelectionListener) {
        this.option = option
        // The option is stored even when it is null. With null the method returns before the
        // views, listener and side are set, and show later refuses to run.
        val op = option ?: return
        if (isLeft) {
            iv_hand_up_stage.setBackgroundResource(R.drawable.ic_stadium_hand_up_left_stage)
            iv_hand_up_stage_bg.setBackgroundResource(R.drawable.ic_stadium_hand_up_left_stage_bg)
        } else {
            iv_hand_up_stage.setBackgroundResource(R.drawable.ic_stadium_hand_up_right_stage)
            iv_hand_up_stage_bg.setBackgroundResource(R.drawable.ic_stadium_hand_up_right_stage_bg)
        }
        tv_music_name.text = op.musicName
        tv_singer.text = op.musicSinger
        tv_singer.setTextMarquee(tv_singer)

        // Progress callbacks only begin once a non-null option has been set.
        lv_progress.addAnimatorUpdateListener(mLottieListener)

        this.isLeft = isLeft
        this.listener = listener
        // Runs after isLeft is assigned, so the hand icon and hint match the chosen side.
        resetUI()
    }

    fun isSelectedSuccess(): Boolean {
        return selectSuccess
    }

    fun isUserPickState(): Boolean {
        // This is true while the progress is playing, whereas isUserPicked only becomes true after
        // the hand mark is passed.
        return  isShowing || handsDone || selectSuccess
    }

    fun isUserPicked(): Boolean {
        return handsDone || selectSuccess
    }

    override fun onDetachedFromWindow() {
        // The hand fade is cancelled before the views and the Lottie animation are released.
        this.dismissAnimator?.cancel()
        super.onDetachedFromWindow()
        AppLog.d("StadiumHandUpView", "onDetachedFromWindow")
        ImageViewLoader.release(iv_hand_up_stage_bg)
        ImageViewLoader.release(iv_hand_up_stage)
        LottieUtils.release(lv_progress)
        ImageViewLoader.release(iv_hand_icon)
    }

    fun resetUI() {
        iv_hand_icon.inVisible()
        lv_progress.inVisible()
        if (isLeft) {
            iv_hand_icon.background = resources.getDrawable(R.drawable.ic_pose_left_hand_up)
            tv_hand_hint.text = resources.getString(R.string.continuous_raise_left_hand)
        } else {
            iv_hand_icon.background = resources.getDrawable(R.drawable.ic_pose_right_hand_up)
            tv_hand_hint.text = resources.getString(R.string.continuous_raise_right_hand)
        }
        hintText = tv_hand_hint.text.toString()
        // The Lottie view and all three flags are cleared, so show can start again and the
        // listener can fire once more.
        LottieUtils.resetLottie(lv_progress)
        selectSuccess = false
        handsDone = false
        isShowing = false
        // The renewal hint shows only when it is non-empty. When the option is a red envelope, the
        // red row is shown and the renewal hint is hidden even if it has text.
        if (option?.musicRenewHints.isNullOrEmpty()) {
            tv_music_new.isVisible = false
        } else {
            tv_music_new.isVisible = true
            tv_music_new.text = option?.musicRenewHints
        }
        if (option?.isRedEnvelopes == true) {
            ll_music_red.isVisible = true
            tv_music_new.isVisible = false
        } else {
            ll_music_red.isVisible = false
        }
    }

    fun setSelectedSuccess(selected: Boolean) {
        selectSuccess = selected
    }

    fun show() {
        // Does nothing once the user has picked, while the animation is already playing, or when
        // no option is set.
        if (selectSuccess || isShowing || handsDone || option == null) {
            return
        }
        isShowing = true
        listener?.onSelect(isLeft)
        tv_hand_hint.text = resources.getString(R.string.continuous_raise_keep_hand)
        // Playback starts from the current frame rather than zero and stops exactly at
        // selectProgress, which is the mark the update listener waits for.
        lv_progress.setMinAndMaxProgress(lv_progress.progress, selectProgress)
        // With the defaults, 0.8628 × 7533.3333 / 5000 ≈ 1.3, so the range reaches selectProgress
        // in about 5000 ms.
        lv_progress.speed = selectProgress * lottieDuration / animDuration
        lv_progress.playAnimation()
    }

    fun showFinished() {
        // Cancelling stops further progress frames, so the update listener cannot select after
        // this point.
        lv_progress.cancelAnimation()
        dismissViewAnim(lv_progress)
        dismissViewAnim(iv_hand_icon)
        tv_hand_hint.visibility = View.INVISIBLE
        tv_music_new.isVisible = false
        ll_music_red.isVisible = false
    }

    fun showSelectedCountView() {
        tv_selected_count.isVisible = true

        val selectedCountAlphaAnim = ObjectAnimator.ofFloat(tv_selected_count, "alpha", 0f, 1f)
        selectedCountAlphaAnim.duration = 300L
        selectedCountAlphaAnim.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        selectedCountAlphaAnim.start()
    }

    fun translateSongName() {
        // Each animation starts from a fixed offset rather than the view's current translation.
        val musicNameTranslateYAnim = ObjectAnimator.ofFloat(tv_music_name, View.TRANSLATION_Y, -dp2px(140).toFloat(), -dp2px(250).toFloat())
        val singerTranslateYAnim = ObjectAnimator.ofFloat(tv_singer, View.TRANSLATION_Y, -dp2px(120).toFloat(), -dp2px(230).toFloat())
        val selectedCountTranslateYAnim = ObjectAnimator.ofFloat(tv_selected_count, View.TRANSLATION_Y, -dp2px(120).toFloat(), -dp2px(230).toFloat())

        val animators = AnimatorSet()
        animators.duration = 600L
        animators.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        animators.playTogether(musicNameTranslateYAnim, singerTranslateYAnim, selectedCountTranslateYAnim)
        animators.start()
    }

    fun updateSelectCount(isLeft: Boolean, valueA: Int, valueB: Int) {
        // Picks the count for this panel's side: valueA for left, valueB for right.
        val count = if (isLeft) valueA else valueB
        tv_selected_count.text = resources.getString(R.string.total_selected_person_count, count)
        // The text is updated but the view stays hidden until showSelectedCountView fades it in.
        tv_selected_count.isVisible = false
    }
}
