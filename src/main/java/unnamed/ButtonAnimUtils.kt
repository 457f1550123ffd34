/*
 * Installs a press animation on a view: pressing shrinks it to 90% on both axes, and releasing
 * scales it back to full size. Each phase runs X and Y animators together for 250 ms under the
 * same cubic Bézier easing. A StateListAnimator picks the set from the view's pressed state, so
 * the view must be clickable to ever enter that state.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.view.View

class ButtonAnimUtils {

    companion object {

        fun commonBtnStateListAnim(view: View) {

            val pointAnimatorX1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, .9f) //选中

            pointAnimatorX1.duration = 250L

            val pointAnimatorY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, .9f)
            pointAnimatorY1.duration = 250L

            //这里传多个value,就会在这些值之间平滑变化, ofFloat的变量array是动态变量
            val pointAnimatorX2 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f) //松开

            // Giving only the end value makes the animator start from the view's current scale, so
            // releasing mid-shrink (say at 0.95) grows back from 0.95 rather than jumping.
            pointAnimatorX2.duration = 250L

            val pointAnimatorY2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f)

            pointAnimatorY2.duration = 250L

            val animatorSet1 = AnimatorSet()

            // Set on the AnimatorSet, this easing applies to both child animators.
            animatorSet1.interpolator =
                CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1f)

            //两个动画一起执行
            animatorSet1.play(pointAnimatorX1).with(pointAnimatorY1)

            val animatorSet2 = AnimatorSet()

            animatorSet2.interpolator =
                CubicBezierInterpolator(0.33f, 0.0f, 0.25f, 1f)

            //两个动画一起执行
            animatorSet2.play(pointAnimatorX2).with(pointAnimatorY2)

            // Pressed state is only toggled on clickable views, so without this line the pressed
            // animation would never play.
            view.isClickable = true

            val listAnim = StateListAnimator()

            listAnim.addState(
                intArrayOf(android.R.attr.state_pressed),
                animatorSet1
            )

            // A negated attribute matches any state where pressed is not set, so this set runs on
            // release; states are matched in the order they were added.
            listAnim.addState(
                intArrayOf(-android.R.attr.state_pressed),
                animatorSet2
            )

            view.stateListAnimator = listAnim
        }
    }

}
