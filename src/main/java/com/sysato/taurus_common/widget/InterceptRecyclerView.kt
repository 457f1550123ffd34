/*
 * A RecyclerView that gives up a drag when the finger moves down while the list is already at its
 * top, so the parent can intercept the rest of the gesture. ACTION_DOWN resets the hand-off flag
 * and records the y position. The first such downward move sets the flag, tells the listener and
 * lets the parent intercept again. Later moves in the same gesture are refused while the flag
 * stays set.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * description : 用于滑动冲突，滑动到顶部后继续下滑时交给父布局处理
 */
class InterceptRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    //判断是否滑动到顶部，滑动到顶则后续交个父类控件拦截
    var cantScroll = false

    /**
     * Updated after each accepted move, so direction is judged against the previous event, not the
     * down point.
     */
    var lastY = 0f

    var isHandleIntercept = true

    var onCantScrollListener: ((Boolean) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With handling turned off the view behaves as a plain RecyclerView.
        if (!isHandleIntercept) return super.dispatchTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                cantScroll = false
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                if (cantScroll) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    // Returning without calling super keeps the list from consuming the move.
                    return false
                } else {
                    // canScrollVertically(-1) is false only at the top; e.g. y going from 100 to
                    // 104 there is a downward drag and triggers the hand-off.
                    if (ev.y - lastY > 0 && !canScrollVertically(-1)) {
                        cantScroll = true
                        onCantScrollListener?.invoke(true)
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    lastY = ev.y
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
