/*
 * Shows two vote tallies, left and right, each made of an animated music graphic, its background,
 * a count text and a highlight light. show stores the counts and writes them into the texts. The
 * first time a side's count is positive, show fades in that side's music graphic, and it shows the
 * light only on the side that is ahead. setAlpha dims or restores one side, resetAlpha restores
 * everything to full opacity, and showWin fades out both counts and both lights. On detach the
 * view cancels its animator set and calls release on the four Lottie views.
 */
package com.sysato.virgo.training.continuous.summary

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.release

class StadiumVoteCountView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var animatorSet: AnimatorSet? = null
    /**
     * These latch once a side's music graphic has faded in, so later show calls with a positive
     * count do not replay it. Nothing in this class clears them.
     */
    private var leftSelected = false
    private var rightSelected = false

    /**
     * Latest counts passed to show.
     */
    private var leftCount = 0
    private var rightCount = 0

    init {
        inflate(context, R.layout.view_vote_count, this)

        // Both sides read zero until show supplies real counts.
        findViewById<TextView>(R.id.tv_left_count).text = resources.getString(R.string.person_count, 0)
        findViewById<TextView>(R.id.tv_right_count).text = resources.getString(R.string.person_count, 0)
    }

    /**
     * The animation always starts from 1f, so a view dimmed to 0.5 by setAlpha jumps to full
     * opacity before it fades out.
     */
    private fun alphaHideView(view: View, duration: Long, interpolator: CubicBezierInterpolator) {
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            this.duration = duration
            this.interpolator = interpolator
        }.start()
    }

    /**
     * The fade always runs from 0f to 1f over 700 ms, whatever alpha the view had before.
     */
    private fun showSelected(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            this.duration = 700
            this.interpolator = CubicBezierInterpolator(.33f, 0f, 0.67f, 1f)
        }.start()
    }

    /**
     * The cancel and the four release calls free the view's animation work once it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.d("StadiumVoteCountView", "onDetachedFromWindow")
        animatorSet?.cancel()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_music_left_bg).release()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_left_music).release()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_music_right_bg).release()
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_right_music).release()
    }

    /**
     * Sets every element on both sides back to 1f, including the two lights, which undoes both
     * setAlpha dimming and showWin fading.
     */
    fun resetAlpha() {
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_left_music).alpha = 1f
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_music_left_bg).alpha = 1f
        findViewById<TextView>(R.id.tv_left_count).alpha = 1f

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_right_music).alpha = 1f
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_music_right_bg).alpha = 1f
        findViewById<TextView>(R.id.tv_right_count).alpha = 1f

        findViewById<ImageView>(R.id.iv_vote_bg_light_left).alpha = 1f
        findViewById<ImageView>(R.id.iv_vote_bg_light_right).alpha = 1f
    }

    /**
     * Only the chosen side changes. For example, setAlpha(false, false) sets the four right-side
     * views to 0.5 and leaves the left side as it is.
     */
    fun setAlpha(isLeft: Boolean, isSelected: Boolean) {
        val alpha = if (isSelected) 1f else 0.5f
        if (isLeft) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_left_music).alpha = alpha
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_music_left_bg).alpha = alpha
            findViewById<TextView>(R.id.tv_left_count).alpha = alpha
            findViewById<ImageView>(R.id.iv_vote_bg_light_left).alpha = alpha
        } else {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_right_music).alpha = alpha
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_music_right_bg).alpha = alpha
            findViewById<TextView>(R.id.tv_right_count).alpha = alpha
            findViewById<ImageView>(R.id.iv_vote_bg_light_right).alpha = alpha
        }
    }

    fun show(left: Int, right: Int) {
        leftCount = left
        rightCount = right
        // The fade runs only on the first positive count for a side. With show(0, 3) followed by
        // show(2, 3), the first call fades in the right graphic and the second fades in only the
        // left one.
        if (left > 0 && !leftSelected) {
            leftSelected = true
            showSelected(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_left_music))
        }
        if (right > 0 && !rightSelected) {
            rightSelected = true
            showSelected(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_vote_right_music))
        }
        findViewById<TextView>(R.id.tv_left_count).text = resources.getString(R.string.person_count, left)
        findViewById<TextView>(R.id.tv_right_count).text = resources.getString(R.string.person_count, right)

        // The light marks the side that is ahead, so show(5, 3) lights only the left. A tie,
        // including 0 to 0, hides both lights.
        if (left > right) {
            findViewById<ImageView>(R.id.iv_vote_bg_light_left).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_vote_bg_light_right).visibility = View.GONE
        } else if (left < right) {
            findViewById<ImageView>(R.id.iv_vote_bg_light_left).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_vote_bg_light_right).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_vote_bg_light_left).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_vote_bg_light_right).visibility = View.GONE
        }
    }

    /**
     * Both counts and both lights fade out over 200 ms on either outcome. isLeftWin only picks
     * which count is logged.
     */
    fun showWin(isLeftWin: Boolean, left: Int, right: Int) {
        alphaHideView(findViewById<TextView>(R.id.tv_left_count), 200, CubicBezierInterpolator(.33f, 0f, 0.25f, 1f))
        alphaHideView(findViewById<TextView>(R.id.tv_right_count), 200, CubicBezierInterpolator(.33f, 0f, 0.25f, 1f))
        AppLog.d("count:${if (isLeftWin) left else right }")
        alphaHideView(findViewById<ImageView>(R.id.iv_vote_bg_light_left), 200, CubicBezierInterpolator(.33f, 0f, 0.25f, 1f))
        alphaHideView(findViewById<ImageView>(R.id.iv_vote_bg_light_right), 200, CubicBezierInterpolator(.33f, 0f, 0.25f, 1f))

    }
}
