package unnamed

import android.view.animation.Animation

/**
 * An [Animation.AnimationListener] that does nothing, so a subclass overrides only the calls it
 * needs.
 */
abstract class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
