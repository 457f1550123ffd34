/*
 * RecyclerView subclass that decides for itself whether a moving touch is taken from its children.
 * It records where the tracked pointer went down and compares later movement against touchSlop.
 * touchSlop starts at the system value and setScrollingTouchSlop can swap it, so both methods
 * share that field along with the start point and pointer id.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class PlanHorizontalRecycler : RecyclerView {

    /**
     * Start point of the tracked pointer, rounded to whole pixels; move deltas are measured from
     * here.
     */
    private var initialX = 0
    private var initialY = 0
    /**
     * Set on ACTION_DOWN and replaced on each ACTION_POINTER_DOWN, so the newest pointer is
     * tracked.
     */
    private var activePointerId = 0
    private var touchSlop: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        val vc: ViewConfiguration = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    // A move is only intercepted once it passes the touch slop along a direction
    // the layout manager can scroll and dominates the other direction.
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The !! throws a NullPointerException if no layout manager is set.
        val canScrollHorizontally = this.layoutManager!!.canScrollHorizontally()
        val canScrollVertically = this.layoutManager!!.canScrollVertically()
        var canScroll = false
        when (e.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = e.getPointerId(e.actionIndex)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 12.6 becomes 13.
                initialX = (e.getX(e.actionIndex) + 0.5f).toInt()
                initialY = (e.getY(e.actionIndex) + 0.5f).toInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                // The tracked pointer may be missing from this event, and then the move is not
                // intercepted.
                if (index < 0) {
                    return false
                }
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                // While already dragging this check is skipped, and the base class decides at the
                // end.
                if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val dx: Int = x - initialX
                    val dy: Int = y - initialY
                    // With slop 8 on a horizontal list, dx 20 and dy 5 passes; dx 6 is under the
                    // slop; dx 10 and dy 12 fails horizontally and passes only if vertical
                    // scrolling is allowed.
                    canScroll =
                        if (canScrollHorizontally && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                            true
                        } else {
                            canScrollVertically && abs(dy) > touchSlop && abs(dy) > abs(dx)
                        }
                    // Because && short-circuits, the base class sees this move only when the
                    // checks pass.
                    canScroll = canScroll && super.onInterceptTouchEvent(e)
                    return canScroll
                }
            }
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
                return super.onInterceptTouchEvent(e)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        val vc = ViewConfiguration.get(this.context)
        when (slopConstant) {
            // SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING share the values 0 and 1 with
            // TOUCH_SLOP_DEFAULT and TOUCH_SLOP_PAGING, so 0 picks the normal slop and 1 the
            // paging slop; other values leave touchSlop unchanged.
            SCROLL_STATE_IDLE -> {
                this.touchSlop = vc.scaledTouchSlop
            }
            SCROLL_STATE_DRAGGING -> {
                this.touchSlop = vc.scaledPagingTouchSlop
            }
        }
        // The base class keeps its own slop for its own drag handling, so it is updated as well.
        super.setScrollingTouchSlop(slopConstant)
    }
}
