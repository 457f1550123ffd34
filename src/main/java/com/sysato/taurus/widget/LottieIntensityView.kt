/*
 * Lets the user rate training intensity by tapping one of three Lottie views, then shows the
 * chosen rating as an animation with its text. Each tap tags the clicked view with HARD,
 * APPROPRIATE or EASY before handing it to the callback from setItemClickListener.
 * setAppraisalIntensity switches between the picking container (clStart) and the result container
 * (clEnd). startAnim plays a given animation view from frame 60, then fades clStart out and clEnd
 * in before calling its optional callback.
 */
package com.sysato.taurus.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalIntensity
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import unnamed.LottieIntensityBinding
import unnamed.SafeClickListener2
import unnamed.gone
import unnamed.visible

/**
 * 训练强度视图
 */
class LottieIntensityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(
    context, attrs,
    defStyleAttr
) {
    val binding = DataBindingUtil.inflate<LottieIntensityBinding>(
        LayoutInflater.from(context), R.layout.lottie_intensity, this,
        true
    )

    /**
     * Set by setItemClickListener; while it is null, taps on the three views do nothing.
     */
    private var result: ((View) -> Unit)? = null

    /**
     * Kept so the next startAnim call can remove the listener this call added, even if that
     * listener has not fired yet.
     */
    private var animListener: Animator.AnimatorListener? = null

    init {
        // These tag strings are the same values handleAppraisalIntensity maps to animation files,
        // so a caller can read the chosen rating from the clicked view.
        binding.lottieDifficult.setOnClickListener(SafeClickListener2 {
            result?.let { none ->
                none(it.apply {
                    tag = "HARD"
                })
            }
        })

        binding.lottieSuitable.setOnClickListener(SafeClickListener2 {
            result?.let { none ->
                none(it.apply {
                    tag = "APPROPRIATE"
                })
            }
        })

        binding.lottieSimple.setOnClickListener(SafeClickListener2 {
            result?.let { none ->
                none(it.apply {
                    tag = "EASY"
                })
            }
        })
    }

    private fun handleAppraisalIntensity(appraisalIntensity: AppraisalIntensity?) {
        appraisalIntensity?.let {
            // Maps the rating to an asset; an unknown value gives null, which leaves the current
            // animation untouched while the text below is still updated. A null appraisal changes
            // nothing.
            when (it.intensityAppraisal) {
                "HARD" -> "ani/feedback/difficult.json"
                "APPROPRIATE" -> "ani/feedback/suitable.json"
                "EASY" -> "ani/feedback/simple.json"
                else -> {
                    null
                }
            }?.let { lottieName ->
                binding.lottieView.progress = 1f
                binding.lottieView.setLottieFileName(lottieName)
            }

            binding.intensityText.text = it.intensityFixedText
        }
    }

    fun setAppraisalIntensity(appraisalIntensity: AppraisalIntensity?) {
        // Null means no rating yet, so the picker is shown; otherwise the result container is
        // shown and filled from the rating.
        if (appraisalIntensity != null) {
            binding.clStart.gone()
            binding.clEnd.visible()
            handleAppraisalIntensity(appraisalIntensity)
        } else {
            binding.clStart.visible()
            binding.clEnd.gone()
        }
    }

    fun setLottieEnable(enable: Boolean) {
        binding.lottieDifficult.isEnabled = enable
        binding.lottieSuitable.isEnabled = enable
        binding.lottieSimple.isEnabled = enable
    }

    /**
     * Playback starts from frame 60. Each call replaces the listener added by the previous call,
     * and the listener removes itself once the animation ends.
     */
    fun startAnim(appraisalIntensity: AppraisalIntensity?, lottieView: SafeLottieAnimationView, result: (() -> Unit)? = null) {
        handleAppraisalIntensity(appraisalIntensity)
        lottieView.setMinFrame(60)
        lottieView.playAnimation()

        animListener?.let { lottieView.removeAnimatorListener(it) }
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieView.removeAnimatorListener(this)
                // Only the last alpha call in the chain takes effect, so clStart fades from its
                // current alpha to 0 over 333 ms.
                binding.clStart.animate()
                    .setDuration(333)
                    .alpha(1f)
                    .alpha(0f)
                    .withEndAction {
                        // Show end container with fade-in animation
                        binding.clEnd.alpha = 0f
                        binding.clEnd.visible()
                        // Alpha was zeroed just above, so this fade runs from 0 to 1; result fires
                        // only after both 333 ms fades, about 666 ms after the Lottie animation
                        // ends.
                        binding.clEnd.animate()
                            .setDuration(333)
                            .alpha(0f)
                            .alpha(1f)
                            .withEndAction {
                                result?.invoke()
                            }
                            .start()
                    }
                    .start()
            }
        }
        animListener = listener
        lottieView.addAnimatorListener(listener)
    }

    fun setItemClickListener(result: ((View) -> Unit)? = null) {
        this.result = result
    }
}
