/*
 * Animator listener that sets the given view to INVISIBLE when the animation ends, used after
 * fade-outs.
 */
package com.sysato.virgo.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideViewOnEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }
}
