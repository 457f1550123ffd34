/*
 * Lets horizontal drags reach the children of a vertical NestedScrollView: the down point is
 * stored, a move farther horizontally than vertically is not intercepted, and other events use
 * normal scroll handling.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class ConflictNestedScrollView : NestedScrollView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val moveX = ev.x
        val moveY = ev.y
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = moveX
                downY = moveY
            }
            MotionEvent.ACTION_MOVE -> {
                // Down at (100,100), move to (130,110): 30 > 10, so the child keeps the gesture.
                if (abs(moveX - downX) > abs(moveY - downY)) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
