package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list inside a vertical one: while the user drags sideways it keeps the parent
 * from taking the gesture.
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    // While true the parent may take vertical moves (it is still scrolling its header); while
    // false this list keeps them and scrolls its own content.
    private var interceptMove = true

    fun setInterceptMove(interceptMove: Boolean) {
        this.interceptMove = interceptMove
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val horizontal = Math.abs(ev.x - downX) > Math.abs(ev.y - downY)
                parent?.requestDisallowInterceptTouchEvent(horizontal || !interceptMove)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
