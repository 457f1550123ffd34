/*
 * Lets smooth scrolls in a LinearLayoutManager run at an adjustable speed. smoothScrollToPosition
 * builds a SpeedSmoothScroller with the current orientation and speedFactor, and that scroller
 * sets the time per pixel so one screen length along the scroll axis takes about 1000 *
 * speedFactor ms.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerEx(val context: Context) : LinearLayoutManager(context) {

    /**
     * Scales scroll time, so a higher value means a slower scroll; the setter rejects zero and
     * negative values.
     */
    var speedFactor: Float = 1f
        set(value) {
            if (value <= 0)
                throw IllegalArgumentException("speech factor must > 0")
            field = value
        }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller = SpeedSmoothScroller(orientation, speedFactor, context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private class SpeedSmoothScroller(
        val orientation: Int,
        val speedFactor: Float,
        context: Context
    ) : LinearSmoothScroller(context) {

        /**
         * Returns ms per pixel. For example, a 1080-pixel-wide screen with factor 2 gives 2000 /
         * 1080, about 1.85 ms, so one screen width takes 2000 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            val oneSecondToCostMs = 1000f

            val oneScreenSize = if (orientation == RecyclerView.HORIZONTAL)
                displayMetrics?.widthPixels
            else
                displayMetrics?.heightPixels

            // With no display metrics, a screen length of 1000 pixels is assumed.
            return oneSecondToCostMs * speedFactor / (oneScreenSize ?: 1000)
        }
    }
}
