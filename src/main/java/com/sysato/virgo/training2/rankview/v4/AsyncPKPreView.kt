/*
 * Plays a two-stage intro for an async PK match. First the self and rival containers slide in from
 * opposite sides, fade in, push outward and then settle on either side of the countdown. Once that
 * set ends normally, looping particle effects and a one-shot countdown Lottie start. show() must
 * be called first: it stores the view model, sets the avatars and posts the slide-in so that
 * widths are measured. When the countdown finishes, exit() stops everything and hides the view,
 * then the view model is told to start training and the room mode is set to 2.
 */
package com.sysato.virgo.training2.rankview.v4

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.rankview.RankPreView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import unnamed.CubicBezierInterpolator
import java.util.ArrayList

/**
 * 异步PK赛动画页面
 */
class AsyncPKPreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RankPreView(context, attrs) {
    private val selfHeadView: ImageView
    private val selfContainer: ConstraintLayout

    private val rivalHeadView: ImageView
    private val rivalContainer: ConstraintLayout

    private val countTimeContainer: ConstraintLayout
    private val countTimeView: FontDelegateLottieAnimationView

    private val blueParticleView: LottieAnimationView
    private val redParticleView: LottieAnimationView

    /**
     * Set in show() and read only by the countdown end listener; while it is null those calls do
     * nothing.
     */
    private var viewModel: TrainingViewModel? = null

    /**
     * Assigned inside the runnable that show() posts, so exit() can cancel an intro still in
     * progress.
     */
    private var showAnimatorSet: AnimatorSet? = null

    init {
        inflate(context, R.layout.view_async_pk_pre, this)
        selfHeadView = findViewById(R.id.lv_self_head)
        selfContainer = findViewById(R.id.cl_self)

        rivalHeadView = findViewById(R.id.lv_rival_head)
        rivalContainer = findViewById(R.id.cl_rival)

        countTimeContainer = findViewById(R.id.cl_count_time)
        countTimeView = findViewById(R.id.lv_count_time)

        blueParticleView = findViewById(R.id.lv_blue_particle)
        redParticleView = findViewById(R.id.lv_red_particle)
    }

    /**
     * All four animators run together with staggered delays. The slide-in goes from minus the
     * container width to 0 over 0–317 ms, the push moves to -(countTimeView.width/2 + 100) over
     * 317–567 ms, and the settle moves back to -(width/2) over 557–790 ms, while alpha goes 0 to 1
     * over 0–333 ms. For example, a 300 px countdown gives 0 → -250 → -150. The division is
     * integer, and widths are read when the animators are created.
     */
    private fun createSelfContainerAnimator(): List<ObjectAnimator> {
        val animatorList = ArrayList<ObjectAnimator>()

        val selfContainerTranslateInAnimation = ObjectAnimator.ofFloat(selfContainer, "translationX",
                -1f * selfContainer.width, 0f).apply {
            interpolator = CubicBezierInterpolator(0.57f, 0.0f, 0.52f, 1.00f)
            duration = 317
        }

        val selfContainerEaseInAnimation = ObjectAnimator.ofFloat(selfContainer, "translationX",
                0f, -1f * (countTimeView.width / 2 + 100)).apply {
            interpolator = CubicBezierInterpolator(0.13f, 0.0f, 0.67f, 1.00f)
            startDelay = 317
            duration = 250
        }

        val selfContainerEaseOutAnimation = ObjectAnimator.ofFloat(selfContainer, "translationX",
                -1f * (countTimeView.width / 2 + 100), -1f * (countTimeView.width / 2)).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.00f)
            startDelay = 557
            duration = 233
        }

        val selfContainerAlphaInAnimation = ObjectAnimator.ofFloat(selfContainer, "alpha",
                0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.29f, 0.0f, 0.63f, 1.00f)
            duration = 333
        }

        animatorList.add(selfContainerTranslateInAnimation)
        animatorList.add(selfContainerEaseInAnimation)
        animatorList.add(selfContainerEaseOutAnimation)
        animatorList.add(selfContainerAlphaInAnimation)

        return animatorList
    }

    /**
     * Mirrors the self animators with positive offsets, so the rival enters from the right and
     * ends width/2 px right of its laid-out position, using the same delays and durations.
     */
    private fun createRivalContainerAnimator(): List<ObjectAnimator> {
        val animatorList = ArrayList<ObjectAnimator>()

        val rivalContainerTranslateInAnimation = ObjectAnimator.ofFloat(rivalContainer, "translationX",
                1f * rivalContainer.width, 0f).apply {
            interpolator = CubicBezierInterpolator(0.57f, 0.0f, 0.52f, 1.00f)
            duration = 317
        }

        val rivalContainerEaseInAnimation = ObjectAnimator.ofFloat(rivalContainer, "translationX",
                0f, 1f * (countTimeView.width / 2 + 100)).apply {
            interpolator = CubicBezierInterpolator(0.13f, 0.0f, 0.67f, 1.00f)
            startDelay = 317
            duration = 250
        }

        val rivalContainerEaseOutAnimation = ObjectAnimator.ofFloat(rivalContainer, "translationX",
                1f * (countTimeView.width / 2 + 100), 1f * (countTimeView.width / 2)).apply {
            interpolator = CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.00f)
            startDelay = 557
            duration = 233
        }

        val rivalContainerAlphaInAnimation = ObjectAnimator.ofFloat(rivalContainer, "alpha",
                0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.29f, 0.0f, 0.63f, 0.99f)
            duration = 333
        }

        animatorList.add(rivalContainerTranslateInAnimation)
        animatorList.add(rivalContainerEaseInAnimation)
        animatorList.add(rivalContainerEaseOutAnimation)
        animatorList.add(rivalContainerAlphaInAnimation)

        return animatorList
    }

    /**
     * 开始播放countTime倒计时动画
     */
    private fun startCountTimeAnimation() {
        // show() left this INVISIBLE, so it appears only once the intro set has ended.
        countTimeContainer.visibility = View.VISIBLE
        countTimeView.setAnimation(R.raw.lottie_async_pk_count_time)
        countTimeView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // exit() runs first and cancels the particles and hides the view, then training starts
            // with this reason string and the room mode becomes 2.
            override fun onAnimationEnd(animation: Animator) {
                exit()
                viewModel?.doStartTrain("MODE_ASYNC_PK_PRE_ANIMATION_COMPLETE")
                viewModel?.roomModel?.mode?.set(2)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        // No repeat count is set here, so with Lottie's default it plays once and reaches
        // onAnimationEnd.
        countTimeView.playAnimation()
    }

    /**
     * 开始播放粒子动画 粒子动画会循环自此到该页面消失
     */
    private fun startParticleAnimation() {
        // 开始播放蓝色粒子动画
        blueParticleView.visibility = View.VISIBLE
        blueParticleView.setAnimation(R.raw.lottie_async_pk_pre_blue_particle)
        // INFINITE repeats never end on their own; only exit() stops these loops.
        blueParticleView.repeatCount = LottieDrawable.INFINITE
        blueParticleView.playAnimation()

        // 开始播放红色粒子动画
        redParticleView.visibility = View.VISIBLE
        redParticleView.setAnimation(R.raw.lottie_async_pk_pre_red_particle)
        redParticleView.repeatCount = LottieDrawable.INFINITE
        redParticleView.playAnimation()
    }

    /**
     * 该函数开始播放延迟播放动画
     */
    private fun startShowAnimation(): AnimatorSet {
        // The set ends when its last child ends, which is the settle animators at 557 + 233 = 790
        // ms.
        val animatorSet = AnimatorSet().apply {
            val allAnimations: MutableList<Animator> = mutableListOf()
            allAnimations.addAll(createSelfContainerAnimator())
            allAnimations.addAll(createRivalContainerAnimator())
            playTogether(allAnimations)
            addListener(object : Animator.AnimatorListener {
                // AnimatorSet.cancel() calls onAnimationEnd after onAnimationCancel, so without
                // this flag a cancel from exit() would still start the particles and the
                // countdown.
                private var cancelled = false

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    if (cancelled) return
                    // 开始粒子动画
                    startParticleAnimation()
                    // 开始倒计时动画
                    startCountTimeAnimation()
                }

                override fun onAnimationCancel(animator: Animator) {
                    cancelled = true
                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
        }

        // Started here so the caller receives a set that is already running and can store it for
        // cancellation.
        animatorSet.start()

        return animatorSet
    }

    override fun exit() {
        // Cancelling goes through the listener's cancelled flag, so the second stage does not
        // start.
        showAnimatorSet?.cancel()
        showAnimatorSet = null

        blueParticleView.cancelAnimation()
        redParticleView.cancelAnimation()
        countTimeView.cancelAnimation()

        // show() makes the view VISIBLE again when it next runs.
        this.visibility = View.GONE
    }

    override fun show(viewModel: TrainingViewModel?) {
        this.viewModel = viewModel

        // If the self rank or its drawable is missing, the default head drawable is used.
        val selfHeadDrawable = viewModel?.roomModel?.mMeRank?.aveDrawable
        // The first entry of mEnterRanks is taken as the rival; a null list or a null drawable
        // falls back to the default head.
        val rivalHeadDrawable = viewModel?.roomModel?.mEnterRanks?.get(0)?.aveDrawable
        val defaultHeadDrawable = ContextCompat.getDrawable(context, R.drawable.ic_head_default)
        selfHeadView.setImageDrawable(selfHeadDrawable ?: defaultHeadDrawable)
        rivalHeadView.setImageDrawable(rivalHeadDrawable ?: defaultHeadDrawable)

        // Hidden while still taking part in layout, unlike GONE; startCountTimeAnimation reveals
        // it later.
        countTimeContainer.visibility = View.INVISIBLE

        this.visibility = View.VISIBLE

        // Posting delays the start until a later main-thread message, after this view has been
        // laid out, so the widths used for the offsets are real. With zero widths the slide-in
        // would start at 0 and the push would be just 100 px.
        selfContainer.post {
            selfContainer.visibility = View.VISIBLE
            rivalContainer.visibility = View.VISIBLE
            showAnimatorSet = startShowAnimation()
        }
    }
}
