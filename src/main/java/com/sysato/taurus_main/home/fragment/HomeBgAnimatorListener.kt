/*
 * Narrows the looping window of a Lottie view on each repeat, so after the first full pass the
 * animation loops only from 0.088 of its progress to the end.
 */
package com.sysato.taurus_main.home.fragment

import android.animation.Animator
import com.sysato.taurus_base.widget.SafeLottieAnimationView

class HomeBgAnimatorListener(private val view: SafeLottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {

    }

    override fun onAnimationEnd(p0: Animator) {

    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {
        // 设置循环区间
        view.minProgress = 0.088f
        view.maxProgress = 1f
    }

}
