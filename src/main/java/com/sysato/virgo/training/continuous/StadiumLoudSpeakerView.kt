/*
 * Shows a short tip banner while the view is attached and the lifecycle is started: each tip
 * string from the view model replaces the label text and runs a fixed sequence. The loudspeaker
 * icon fades in over 333 ms, then the tip layout grows out from its left edge and fades in, stays
 * for 3.5 s, and finally the whole view slides left by its own width while fading out. Only one
 * sequence runs at a time, because a new tip cancels the pending one through animJob. Detaching
 * stops both the collection and any running sequence.
 */
package com.sysato.virgo.training.continuous

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.extension.launchRepeatOnLifecycleStarted
import com.sysato.extension.lifecycleScope
import com.sysato.extension.viewModels
import com.sysato.virgo.training.continuous.viewmodel.StadiumLoudSpeakerViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.LoudspeakerBinding

class StadiumLoudSpeakerView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = LoudspeakerBinding.inflate(LayoutInflater.from(context), this)
    private val viewModel by viewModels<StadiumLoudSpeakerViewModel>()
    /**
     * Holds the running show-and-hide coroutine so that a newer tip can cancel its pending delays
     * and hide call.
     */
    private var animJob: Job? = null
    private var collectJob: Job? = null

    /**
     * Hands the shared training view model to this view's own model, from which getTipsText is
     * later read.
     */
    fun init(continuousTrainingViewModel: ContinuousTrainingViewModel) {
        viewModel.init(continuousTrainingViewModel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
        animJob?.cancel()
        collectJob?.cancel()
    }

    private fun collect() {
        // The job is kept so that detaching can stop collection; each attach starts a fresh
        // collector.
        collectJob = launchRepeatOnLifecycleStarted {
            viewModel.getTipsText().collect {
                show(it)
            }
        }
    }

    fun show(tips: String) {
        AppLog.d("StadiumLoudSpeakerView", "tips=$tips")
        binding.tvTips.text = tips
        startAnim()
    }

    private fun startAnim() {
        alpha = 1f
        // Cancelling stops the old coroutine's delays and its hide call, but animations it already
        // started keep running.
        animJob?.cancel()
        animJob = lifecycleScope.launch {
            ObjectAnimator.ofFloat(binding.ivLoudspeaker, "alpha", 0f, 1f).apply {
                duration = 333
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            }.start()
            // Waits for the icon fade to end before the layout appears, so the two steps play one
            // after the other.
            delay(333)
            binding.rgbLayout.visibility = View.VISIBLE
            // Scales both axes from 0 to 1, pivoting at the left edge and the vertical middle, so
            // the layout widens toward the right.
            ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.5f
            ).also { scaleAnimation ->
                AlphaAnimation(0f, 1f).also { alphaAnimation ->
                    AnimationSet(false).also { animationSet ->
                        animationSet.duration = 333
                        // The set's 333 ms duration is pushed down to both the alpha and the scale
                        // child.
                        animationSet.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                        animationSet.addAnimation(alphaAnimation)
                        animationSet.addAnimation(scaleAnimation)
                        binding.rgbLayout.startAnimation(animationSet)
                    }
                }
            }
            // With the 333 ms lead-in, hide starts about 3.83 s after show.
            delay(3500)
            hide()
        }
    }

    /**
     * Slides the whole view off to the left while it fades out, then on end collapses the tip
     * layout and makes the icon transparent again so the next startAnim fades it in from zero.
     */
    fun hide() {
        AnimationSet(false).also { animationSet ->
            AlphaAnimation(1f, 0f).also {
                it.duration = 333
                animationSet.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                animationSet.addAnimation(it)
            }
            // The offset is the measured width, so for a 600 px view it ends at x = -600, fully
            // off the left edge.
            TranslateAnimation(0f, -measuredWidth.toFloat(), 0f, 0f).also {
                it.duration = 333
                animationSet.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                animationSet.addAnimation(it)
            }
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.rgbLayout.visibility = View.GONE
                    binding.ivLoudspeaker.alpha = 0f
                }

            })
            startAnimation(animationSet)
        }
    }

    companion object
}
