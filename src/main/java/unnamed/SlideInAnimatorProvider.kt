/*
 * Builds one 400 ms decelerating animator that slides a view in from the left, moving translationX
 * from minus its root view's width to zero.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInAnimatorProvider() : AnimatorProvider {
    override fun animators(view: View): Array<Animator> {
        val slideInAnimator = ObjectAnimator.ofFloat(
                view, "translationX", -view.rootView.width.toFloat(), 0f)
        slideInAnimator.duration = 400L
        slideInAnimator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(slideInAnimator)
    }
}
