/*
 * Supplies one animator that slides a view up by its measured height to its resting place over 400
 * ms, slowing down as it ends. A view that has not been measured has height 0 and does not move.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInAnimator : AnimatorProvider {
    override fun animators(view: View): Array<Animator> {
        val measuredHeight = view.measuredHeight
        val transition =
            ObjectAnimator.ofFloat(view, "translationY", measuredHeight.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.3f)
            }

        return arrayOf(transition)
    }
}
