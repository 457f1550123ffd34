/*
 * Shows the current user's own row in the ranking, with a Lottie avatar animation and a rank
 * block, and animates it when a popup opens or closes. fill starts a background avatar load whose
 * bitmap replaces the Lottie image asset image_0 on the main thread, and onDetachedFromWindow
 * cancels that load. update starts the Lottie animation once, with a listener that fades ll_score
 * in, then writes curRank. showSurpassAnim builds one AnimatorSet from a horizontal nudge plus
 * scale pulses added by buildScaleAnimation.
 */
package com.sysato.virgo.training2.rankview.v5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysato.virgo.R

import kotlinx.android.synthetic.main.view_async_multiplayer_pk_rank_me.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.GlideLoadListener
import unnamed.RankUser

/**
 * Description: 打开时候的我，关闭时的我也是用这个
 */
class AsyncMultiplayerPKRankCellMeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Makes update start the Lottie animation and add its listener only on the first call; later
     * calls only rewrite the text.
     */
    private var listenerAdded = false
    /**
     * Refers only to the most recent avatar load, which is the one onDetachedFromWindow cancels.
     */
    private var headJob: Job? = null

    init {
        inflate(context, R.layout.view_async_multiplayer_pk_rank_me, this)
    }

    /**
     * @param view 需要缩放的视图
     * @param interpolator 缩放动画的插值器
     * @param from 缩放动画的起点
     * @param to 缩放动画的终点
     * @param set 添加缩放动画到set中
     */
    private fun buildScaleAnimation(
        view: View,
        interpolator: CubicBezierInterpolator,
        from: Float,
        to: Float,
        set: AnimatorSet
    ) {
        // Forms a 666 ms pulse, for example 1.0 to 1.3 by 333 ms, then back to 1.0 by 666 ms.
        val animator1 = ObjectAnimator.ofFloat(view, SCALE_X, from, to).apply {
            this.interpolator = interpolator
            this.duration = 333
        }
        // Grows Y over the first 333 ms, in step with the X grow.
        val animator2 = ObjectAnimator.ofFloat(view, SCALE_Y, from, to).apply {
            this.interpolator = interpolator
            this.duration = 333
        }
        // Starts exactly when the grow ends, so X returns from to to from during 333 to 666 ms.
        val animator3 = ObjectAnimator.ofFloat(view, SCALE_X, to, from).apply {
            this.interpolator = interpolator
            this.duration = 333
            this.startDelay = 333
        }
        val animator4 = ObjectAnimator.ofFloat(view, SCALE_Y, to, from).apply {
            this.interpolator = interpolator
            this.duration = 333
            this.startDelay = 333
        }
        // Adds the animators to the caller's set instead of starting them, so they begin with the
        // set's other animators.
        set.playTogether(animator1, animator2, animator3, animator4)
    }

    private fun setHeadImg(me: RankUser) {
        // Runs on the IO dispatcher because submit().get() blocks until Glide has the image.
        headJob = CoroutineScope(Dispatchers.IO).launch{
            try {
                // Requests a circle-cropped 120×120 bitmap; a failed load comes out of get() as an
                // exception, handled below.
                val bitmap = Glide.with(context).asBitmap()
                    .load(me.aveUrl)
                    .error(R.drawable.ic_head_default)
                    .apply(RequestOptions.circleCropTransform())
                    .listener( GlideLoadListener("AsyncMultiplayerPKRankCellMeView#image_0"))
                    .submit(120, 120)
                    .get()
                // Lottie views are touched only on the main thread, so the bitmap is handed back
                // through Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    lottie_me.updateBitmap("image_0", bitmap)
                }
            } catch (e: Exception) {
                AppLog.e("AsyncMultiplayerPKRankCellMeView", e.message)
                withContext(Dispatchers.Main) {
                    // Falls back to the default head drawable, rasterised at the same 120×120
                    // size.
                    lottie_me.updateBitmap("image_0", ContextCompat.getDrawable(context, R.drawable.ic_head_default)?.toBitmap(120, 120))
                }
            }
        }
    }

    /**
     * Loads only the avatar; the rank text comes from update.
     */
    fun fill(me: RankUser) {
        setHeadImg(me)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        headJob?.cancel()
    }

    /**
     * 在打开和关闭弹窗的时候，调用此方法，曲线开启/关闭动画
     */
    fun showSurpassAnim(isOpen: Boolean) {
        val offset15 = AutoSizeUtils.dp2px(context, 15f).toFloat()
        if (isOpen) {
            // 开启弹窗模式
            val animSetAll = AnimatorSet()
            /**
             * 整个view
             */
            val animOutX = ObjectAnimator.ofFloat(this, TRANSLATION_X, 0f, offset15).apply {
                // Opening slides the whole row right by offset15 over 0 to 333 ms; animInX brings
                // it back over 333 to 666 ms, in step with the score pulse.
                this.interpolator = CubicBezierInterpolator(0.57f, 0.0f, 0.54f, 0.94f)
                this.duration = 333
            }
            val animInX = ObjectAnimator.ofFloat(this, TRANSLATION_X, offset15, 0f).apply {
                this.interpolator = CubicBezierInterpolator(0.44f, 0.05f, 0.54f, 1f)
                this.duration = 333
                this.startDelay = 333
            }

            /**
             * 分数部分，放大到1.3，再缩小恢复
             */
            val llScore = ll_score
            val interpolator = CubicBezierInterpolator(0.17f, 0.0f, 0.83f, 1.0f)
            // When opening, only the score block pulses; the row keeps scale 1.
            buildScaleAnimation(llScore, interpolator, 1.0f, 1.3f, animSetAll)

            animSetAll.playTogether(animOutX, animInX)
            animSetAll.start()
        } else {
            // 关闭弹窗模式
            val animSetAll = AnimatorSet()
            /**
             * 整个view
             */
            val animOutX = ObjectAnimator.ofFloat(this, TRANSLATION_X, 0f, -offset15).apply {
                this.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1f)
                this.duration = 333
            }
            val animInX = ObjectAnimator.ofFloat(this, TRANSLATION_X, -offset15, 0f).apply {
                this.interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1f)
                this.duration = 333
                this.startDelay = 333
            }

            /**
             * 整个view
             */
            val interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1f)
            // When closing, the whole row shrinks to 0.85 and back.
            buildScaleAnimation(this, interpolator, 1.0f, 0.85f, animSetAll)

            /**
             * 分数部分，缩小0.9，再恢复
             */
            val llScore = ll_score
            val interpolatorScore = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1f)
            // ll_score is a child of the row, so at 333 ms it is drawn at about 0.85 × 0.9 = 0.765
            // of its size.
            buildScaleAnimation(llScore, interpolatorScore, 1.0f, 0.9f, animSetAll)

            animSetAll.playTogether(animOutX, animInX)
            animSetAll.start()
        }
    }

    fun update(me: RankUser) {
        if (!listenerAdded) {
            lottie_me.playAnimation()
            lottie_me.addAnimatorUpdateListener {
                // Reveals the rank block once the Lottie animation is past 60% of its progress.
                if (it.animatedFraction > 0.6f) {
                    // Once ll_score is VISIBLE, later frames skip this block, so the fade runs
                    // only once.
                    if (ll_score.visibility != View.VISIBLE) {
                        val alphaAnim = AlphaAnimation(0f, 1f).apply {
                            duration = 400
                            interpolator = CubicBezierInterpolator(0.48f, 0.0f, 0.48f, 1f)
                        }
                        ll_score.visibility = View.VISIBLE
                        ll_score.startAnimation(alphaAnim)
                    }
                }
            }
            listenerAdded = true
        }
        // tv_score shows curRank. The margin below is applied again on every update.
        tv_score.text = "${me.curRank}"
        (tv_score_unit.layoutParams as MarginLayoutParams).leftMargin = AutoSizeUtils.dp2px(context, 4f)
    }
}
