/*
 * Moves a ViewPager2 to a page with an eased animation of a set duration instead of an instant
 * jump. setCurrentItem clamps the target page and animates a pixel distance. It feeds each frame's
 * change to fakeDragBy between beginFakeDrag and endFakeDrag.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class SmoothPageScroller(
    private val viewPager: ViewPager2,
    var duration: Long
) {
    fun setCurrentItem(item: Int) {
        // The !! throws when no adapter is set; an empty adapter does nothing.
        val fragmentCount = viewPager.adapter!!.itemCount
        if (fragmentCount <= 0) return
        // With 5 pages, 9 becomes 4 and -3 becomes 0.
        val targetItem = item.coerceAtLeast(0).coerceAtMost(fragmentCount - 1)

        if (targetItem == viewPager.currentItem && viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) return
        if (targetItem == viewPager.currentItem) return

        val previousValue = Ref.IntRef()

        val offset = viewPager.currentItem

        // Distance is page height times page difference: from page 1 to 3 on an 800 px tall pager
        // the animator runs 0 to 1600, negative when moving back.
        ValueAnimator.ofInt(0, viewPager.height * (targetItem - offset)).apply {
            addUpdateListener {
                val currentValue = it.animatedValue as Int
                // Only the change since the previous frame is dragged, so the drags add up to the
                // full distance.
                val currentPxToDrag = (currentValue - previousValue.element).toFloat()
                viewPager.fakeDragBy(-currentPxToDrag)
                previousValue.element = currentValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }
            })
            interpolator = AccelerateDecelerateInterpolator()
            duration = this@SmoothPageScroller.duration
            start()
        }
    }
}
