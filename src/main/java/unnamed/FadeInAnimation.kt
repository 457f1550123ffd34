/*
 * Provides one 300 ms linear animator that fades the view's alpha from mFrom (0 by default) to 1,
 * built fresh on each call.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimation(private val mFrom: Float = 0f) : AnimatorProvider {

    override fun animators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        })
    }

    companion object
}
