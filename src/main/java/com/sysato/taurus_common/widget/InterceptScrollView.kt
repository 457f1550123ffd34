/*
 * A scroll view that, when interceptMove is enabled, takes over vertical moves farther than the
 * touch slop from its children. A downward drag while already at the top is left to the default
 * interception. Interception is off until setInterceptMove(true) is called. The down position is
 * recorded on each ACTION_DOWN and used by every later move check.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * description : 滑动拦截处理
 */
class InterceptScrollView : ObservableNestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // 系统判断touch的移动距离是否超过最小的滑动距离的常量值
    // 移动超过该像素值，则表示是滑动了
    private val mTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    // 按下时的 Y 坐标
    private var downY = 0

    // 是否拦截移动事件，默认不拦截
    private var interceptMove = false

    /**
     * The new value is read on the next intercepted move event.
     */
    fun setInterceptMove(interceptMove: Boolean) {
        this.interceptMove = interceptMove
    }

    // 1.当 move 垂直滑动距离大于 正常滑动距离（自带的），父布局拦截事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stored as an integer, so fractional pixels are dropped before distances are
                // compared.
                downY = ev.y.toInt()
            }

            // Distance is absolute and measured from the down point, so both directions count:
            // with a slop of 8 px, down at 200 and move at 190 gives 10 and is intercepted if
            // enabled.
            MotionEvent.ACTION_MOVE -> {
                // move 时的 Y 坐标
                val moveY = ev.y.toInt()
                // 垂直移动距离
                val dValue = abs(moveY - downY)

                // 已在顶部且向下滑时不拦截
                if (!canScrollVertically(-1) && moveY > downY) {
                    return super.onInterceptTouchEvent(ev)
                }

                // 2.当 可拦截 && 计算值 > 最小滑动值
                if (dValue > mTouchSlop && interceptMove) {
                    // 3.表示拦截事件自个处理
                    return true
                }
            }
        }
        // 4.表示不拦截事件传递给子控件处理
        return super.onInterceptTouchEvent(ev)
    }
}
