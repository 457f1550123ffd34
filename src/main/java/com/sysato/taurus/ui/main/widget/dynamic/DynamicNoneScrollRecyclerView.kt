/*
 * A RecyclerView that never scrolls and ignores touches: it neither intercepts nor consumes
 * events, so they go to its children or back up to its parent, and it reports no scrollable
 * direction.
 */
package com.sysato.taurus.ui.main.widget.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DynamicNoneScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * Never intercepting leaves child views free to receive taps, while returning false from
     * onTouchEvent hands unconsumed events back to the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

}
