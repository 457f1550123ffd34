package unnamed

import android.animation.Animator

/**
 * Animator listener with empty callbacks, for overriding only the ones needed.
 */
open class AnimatorListenerBase : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
