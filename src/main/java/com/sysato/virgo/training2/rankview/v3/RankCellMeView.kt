/*
 * Shows the current user's own rank cell, which is a Lottie animation with the user's avatar put
 * into its "image_0" slot. The avatar comes from a coroutine started by fill. update starts the
 * Lottie once, fades in the score layout after the animation passes 60% progress, and writes
 * curRank and the ruler styling. showSurpassAnim plays a short sideways nudge with scale pulses on
 * the same view. The avatar job is cancelled when the view leaves the window.
 */
package com.sysato.virgo.training2.rankview.v3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.android.synthetic.main.realtime_rank_me.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.GlideLoadListener
import unnamed.RealTimeRankItem

class RankCellMeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Makes update start the Lottie and register its listener only on the first call; otherwise
     * each call would add one more listener.
     */
    private var animListenerAdded = false
    /**
     * Kept so that onDetachedFromWindow can cancel the avatar load.
     */
    private var headImgJob: Job? = null

    init {
        inflate(context, R.layout.realtime_rank_me, this)
    }

    /**
     * Builds a 666ms pulse: scale goes from fromScale to toScale in 0–333ms, then back from 333 to
     * 666ms because of the start delay. For example, 1f to 1.3f and back to 1f.
     */
    private fun buildScaleAnimation(
        view: View,
        interpolator: CubicBezierInterpolator,
        fromScale: Float,
        toScale: Float,
        set: AnimatorSet
    ) {
        val anim1 = ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale)
        anim1.interpolator = interpolator
        anim1.duration = 333
        val anim2 = ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale)
        anim2.interpolator = interpolator
        anim2.duration = 333
        val anim3 = ObjectAnimator.ofFloat(view, "scaleX", toScale, fromScale)
        anim3.interpolator = interpolator
        anim3.duration = 333
        anim3.startDelay = 333
        val anim4 = ObjectAnimator.ofFloat(view, "scaleY", toScale, fromScale)
        anim4.interpolator = interpolator
        anim4.duration = 333
        anim4.startDelay = 333
        // Calling playTogether again on the same set later adds to it, so the caller's translation
        // animators run alongside these scale animators.
        set.playTogether(anim1, anim2, anim3, anim4)
    }

    private fun setHeadImg(me: RealTimeRankItem) {
        // Glide's submit().get() blocks, so the load runs on Dispatchers.IO and only the Lottie
        // update is switched back to the main thread. The bitmap is a 120x120 circle crop.
        headImgJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitmap =
                    Glide.with(context).asBitmap().load(me.aveUrl).error(R.drawable.ic_head_default)
                        .apply(RequestOptions.circleCropTransform())
                        .listener(GlideLoadListener("RankCellMeView#image_0"))
                        .submit(120, 120)
                        .get()
                withContext(Dispatchers.Main) {
                    lottie_me.updateBitmap("image_0", bitmap)
                }
            } catch (e: Exception) {
                AppLog.e("RankCellMeView", e.message)
                withContext(Dispatchers.Main) {
                    val drawable = resources.getDrawable(R.drawable.ic_head_default)
                    lottie_me.updateBitmap("image_0", drawable.toBitmap(120, 120))
                }
            }
        }
    }

    fun fill(me: RealTimeRankItem) {
        setHeadImg(me)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the coroutine before its withContext(Main) block can touch this view
        // after it has been detached.
        headImgJob?.cancel()
    }

    fun showSurpassAnim(success: Boolean) {
        // Nudge distance is 15dp converted to pixels through AutoSizeUtils.
        val margin = AutoSizeUtils.dp2px(context, 15f).toFloat()
        // Success case: the cell slides right by the margin and then back, 333ms each way, while
        // the score layout pulses up to 1.3x.
        if (success) {
            val set = AnimatorSet()
            val rightAnim = ObjectAnimator.ofFloat(this, "translationX", 0f, margin)
            rightAnim.interpolator = CubicBezierInterpolator(0.57f, 0.0f, 0.54f, 0.94f)
            rightAnim.duration = 333
            val leftAnim = ObjectAnimator.ofFloat(this, "translationX", margin, 0f)
            leftAnim.interpolator = CubicBezierInterpolator(0.44f, 0.05f, 0.54f, 1.0f)
            leftAnim.duration = 333
            leftAnim.startDelay = 333
            val scoreView = ll_score as LinearLayout
            buildScaleAnimation(
                scoreView,
                CubicBezierInterpolator(0.17f, 0f, 0.83f, 1f),
                1f,
                1.3f,
                set
            )
            set.playTogether(rightAnim, leftAnim)
            set.start()
        } else {
            val set = AnimatorSet()
            val leftAnim = ObjectAnimator.ofFloat(this, "translationX", 0f, -margin)
            leftAnim.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1f)
            leftAnim.duration = 333
            val rightAnim = ObjectAnimator.ofFloat(this, "translationX", -margin, 0f)
            rightAnim.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1f)
            rightAnim.duration = 333
            rightAnim.startDelay = 333
            buildScaleAnimation(
                this,
                CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f),
                1f,
                0.85f,
                set
            )
            val scoreView = ll_score as LinearLayout
            buildScaleAnimation(
                scoreView,
                CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f),
                1f,
                0.9f,
                set
            )
            set.playTogether(leftAnim, rightAnim)
            set.start()
        }
    }

    fun update(me: RealTimeRankItem, isRanking: Boolean) {
        if (!animListenerAdded) {
            val meLottieView = (lottie_me as FontDelegateLottieAnimationView)
            meLottieView.playAnimation()
            // Runs on every animation frame. The visibility check means the fade-in starts only
            // once, on the first frame past 0.6 fraction, instead of restarting on every later
            // frame.
            meLottieView.addAnimatorUpdateListener {
                if (it.animatedFraction > 0.6f) {
                    val scoreLayout = ll_score as LinearLayout
                    if (scoreLayout.visibility != View.VISIBLE) {
                        val alphaAnim = AlphaAnimation(0f, 1f)
                        alphaAnim.duration = 400
                        alphaAnim.interpolator = CubicBezierInterpolator(0.48f, 0f, 0.48f, 1f)
                        scoreLayout.visibility = View.VISIBLE
                        scoreLayout.startAnimation(alphaAnim)
                    }
                }
            }
            animListenerAdded = true
        }
        (tv_score as TextView).text = me.curRank.toString()
        // For a ruler the unit text sits flush with no left margin. For everyone else it gets a
        // 4dp margin, and the plus sign is hidden.
        if (me.isRuler) {
            // takes over this view's own visibility
            (tv_score_plus as TextView).visibility = visibility
            (tv_score_unit as TextView).let {
                (it.layoutParams as MarginLayoutParams).leftMargin = 0
            }
        } else {
            (tv_score_unit as TextView).let {
                (it.layoutParams as MarginLayoutParams).leftMargin =
                    AutoSizeUtils.dp2px(context, 4f)
            }
            (tv_score_plus as TextView).visibility = View.GONE
        }
    }
}
