/*
 * Animator listener that detaches a finished Lottie view from its FrameLayout parent, so each
 * short-lived feedback animation removes itself.
 */
package com.sysato.virgo.widgets.boxing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.FrameLayout
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

/**
 * Lottie动画播放，播放结束后自动移除view
 *
 * @property parent 父 view
 * @property view 当前动画 view
 */
class RemoveViewOnEndListener(
    private val parent: FrameLayout,
    private val view: FontDelegateLottieAnimationView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        // If the view was already removed, for example by the five-view cap, ViewGroup.removeView
        // does nothing.
        parent.removeView(view)
    }
}
