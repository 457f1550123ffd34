/*
 * Keeps a looping Lottie background from replaying its opening: on each repeat the view's play
 * range becomes 0.088 to 1.0 progress, so the first pass plays in full and later loops start
 * part-way in.
 */
package com.sysato.taurus.ui.main.home.fragment

import android.animation.Animator
import com.sysato.taurus_base.widget.SafeLottieAnimationView

/**
 * home bg animator listener
 */
class HomeBgAnimatorListener(
    private val view: SafeLottieAnimationView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        view.setMinProgress(0.088f)
        view.setMaxProgress(1.0f)
    }
}
