/*
 * Slower smooth scroller that spends 0.7 divided by density milliseconds per pixel and aligns the
 * target's start edge horizontally.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * exp:
 *  val stiffScroller = SlowLinearSmoothScroller(context)
 *  stiffScroller.targetPosition = targetPosition
 *  rv.layoutManager?.startSmoothScroll(stiffScroller.apply { targetPosition = targetPosition })
 */
class SlowLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    // 速度系数，除以 displayMetrics.density 之后就是每像素的耗时
    private val speedFactor = 0.7f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Example: at density 2.0 this gives 0.35 ms per pixel, so 1000 px takes about 350 ms.
        return speedFactor / displayMetrics.density
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
