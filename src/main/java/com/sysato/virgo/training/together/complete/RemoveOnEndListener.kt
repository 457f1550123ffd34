/*
 * Shows an item when its animation set starts and detaches it from the container when the set
 * ends.
 */
package com.sysato.virgo.training.together.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RemoveOnEndListener(private val view: TogetherCompleteBarrageItemView,
                          private val container: TogetherCompleteBarrageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.removeView(view)
    }

    override fun onAnimationStart(animation: Animator) {
        // Items are added INVISIBLE, so this is what first reveals them.
        view.visibility = View.VISIBLE
    }


}
