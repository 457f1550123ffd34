/*
 * When the item's animation set starts, makes the item visible and schedules a separate fade-out
 * on the container; when the set ends, removes the item.
 */
package com.sysato.virgo.training.together.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class FadeOutListener(private val view: TogetherCompleteBarrageItemView,
                      private val container: TogetherCompleteBarrageView,
                      private val fadeOutAnim: ObjectAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.removeView(view)
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        // 7700 ms plus the 300 ms fade-out ends together with the 8000 ms rise.
        container.postDelayed({
            fadeOutAnim.start()
        }, 7700)
    }
}
