/*
 * An answer option that is picked by holding. setPicking(true) plays the progress animation
 * forward from where it stands toward maxProgress, and setPicking(false) plays it backward to
 * zero. The update listener latches picked once progress passes completeThreshold. onPickCompleted
 * then notifies the delegate and shrinks the icon away. deActive stops and dims the option, active
 * undoes the dimming, and detaching from the window clears the three flags.
 */
package com.sysato.virgo.live.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.sysato.virgo.R
import kotlinx.android.synthetic.main.view_live_question_option.view.*

class LiveQuestionOptionView : RelativeLayout {

    // True between setPicking(true) and setPicking(false); while it is true, reaching progress 0
    // does not restore the title.
    private var picking = false
    // Latches completion so onPickCompleted runs once; only reset() on detach clears it again.
    private var picked = false
    private var active = true

    private var title: String? = null

    // Together with maxProgress this gives a forward speed of 0.9292035 * 7533.3335 / 3000 ≈ 2.33,
    // used in setPicking.
    private val baseSpeed = 7533.3335f
    private val durationMs = 3000L
    // Lottie progress where picking stops, and where the pick counts as completed
    private val maxProgress = 0.9292035f
    private val completeThreshold = 0.79646015f

    var delegate: PickListener? = null


    interface PickListener {
        fun onPicked(index: Int)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_live_question_option, this)
        lv_progress.setAnimation(R.raw.lottie_live_question_option_progress)
        lv_progress.addAnimatorUpdateListener {
            if (lv_progress.progress == 0f) {
                if (!picking) {
                    tv_title.text = title
                }
            } else if (lv_progress.progress > completeThreshold && !picked) {
                picked = true
                onPickCompleted()
            }
        }
    }

    private fun onPickCompleted() {
        delegate?.onPicked(-1)
        AnimatorSet().apply {
            val a1 = ObjectAnimator.ofFloat(iv_icon, View.ALPHA, 1f, 0f)
            val a2 = ObjectAnimator.ofFloat(iv_icon, View.SCALE_X, 1f, 0f)
            val a3 = ObjectAnimator.ofFloat(iv_icon, View.SCALE_Y, 1f, 0f)
            playTogether(a1, a2, a3)
            // The icon fade lasts a third of the span between the two thresholds. For a 3000 ms
            // composition, 3000 * 0.1327 ≈ 398 ms, and 398 / 3 = 132 ms.
            duration = (lv_progress.duration * (maxProgress - completeThreshold)).toLong() / 3
            start()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    fun setInfo(@DrawableRes iconRes: Int, title: String, subTitle: String) {
        this.title = title
        iv_icon.setImageResource(iconRes)
        tv_title.text = if (picking) resources.getString(R.string.option_title_keep) else title
        tv_sub_title.text = subTitle
    }

    fun setPicking(isPicking: Boolean) {
        // Repeated calls with the same state return early, so a running animation is not
        // restarted.
        if (picking == isPicking) return
        picking = isPicking
        if (isPicking) {
            tv_title.text = resources.getString(R.string.option_title_keep)
            // Clamping the minimum to the current progress resumes a partly rewound pick from
            // where it stands.
            lv_progress.setMinAndMaxProgress(lv_progress.progress, maxProgress)
            lv_progress.speed = maxProgress * baseSpeed / durationMs
        } else {
            tv_title.text = title
            // Caps the range at the current point and plays backward at speed -7, so the bar
            // drains back to 0.
            lv_progress.setMinAndMaxProgress(0f, lv_progress.progress)
            lv_progress.speed = -7f
        }
        lv_progress.playAnimation()
    }


    private fun reset() {
        picking = false
        picked = false
        active = true
    }


    fun active() {
        if (active) return
        active = true
        lv_progress.alpha = 1f
        iv_icon.alpha = 1f
        tv_title.alpha = 1f
        tv_sub_title.alpha = 1f
    }

    fun deActive() {
        if (!active) return
        lv_progress.cancelAnimation()
        lv_progress.progress = 0f
        active = false
        lv_progress.alpha = 0.5f
        iv_icon.alpha = 0.5f
        tv_title.alpha = 0.3f
        tv_sub_title.alpha = 0.3f
    }
}
