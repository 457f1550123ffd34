/*
 * Supplies two unstarted animators that scale a view's X and Y from the given factor, 0.5 by
 * default, up to full size over 300 ms with deceleration.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleInAnimator(
    private val from: Float = .5f
) : AnimatorProvider {
    override fun animators(target: View): Array<out Animator> {
        val x = ObjectAnimator.ofFloat(target, "scaleX", from, 1f)
            .apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }
        val y = ObjectAnimator.ofFloat(target, "scaleY", from, 1f)
            .apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }
        // The array is returned without starting either animator, so the caller decides how and
        // when they play.
        return arrayOf(x, y)
    }

    companion object
}
