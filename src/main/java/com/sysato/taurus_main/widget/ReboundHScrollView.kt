/*
 * Adds a damped pull past the right end of the content that rotates an arrow and can trigger
 * loading more. After inflation, the arrow is found in a SlidingLoadView inside the first child.
 * overScrollBy halves drag deltas past the end, maps the pull distance to the arrow's rotation and
 * clamps through customOverScrollBy with 500 px of overscroll. On release, dispatchTouchEvent
 * calls the listener only if the arrow sits at exactly 180 degrees. MoveState.isMove marks a drag
 * in progress and holds off layout until release, cancel, focus change or a pull shorter than
 * startOffset.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import unnamed.DisplayUtils
import com.sysato.utils.LogUtils

import kotlin.math.abs

class ReboundHScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : HorizontalScrollView(context, attrs, defStyleAttr) {


    private var contentView: View? = null

    private var arrowView: View? = null

    private val maxPullDistance = DisplayUtils.dp2px(context, 36) // 箭头翻转到180度的滑动距离

    private val rotationRange = DisplayUtils.dp2px(context, 28) // 箭头转动范围

    private val startOffset = DisplayUtils.dp2px(context, 8) // 超出内容区域箭头开始偏转的距离

    var onRefreshMoreListener: LoadMoreListener? = null

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    companion object

    // boolean 变量用来判断是否正在移动（即是否触发滑动事件）
    object MoveState {             // 关键字 object 修饰的类不可被继承

        /**
         * Declared in an object, so this one flag is shared by every instance of the view, not
         * kept per view.
         */
        var isMove = false                 //用来判断是否正在移动

    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            contentView = getChildAt(0)
            // The first child must be a ViewGroup or this cast throws; only its direct children
            // are searched, and if several are SlidingLoadView the last one's arrow wins.
            val viewGroup = contentView as ViewGroup
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                if (childAt is SlidingLoadView) {
                    arrowView = childAt.binding.ivArrow
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 拖动结束
        // 复位
        if (!MoveState.isMove) {
            // Skipped while a drag is in progress, so a layout pass does not reposition the
            // content mid-pull.
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // 窗口焦点变化时复位
        arrowView?.rotation = 0F
        MoveState.isMove = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_CANCEL) {
            MoveState.isMove = false
        }
        if (ev?.action == MotionEvent.ACTION_UP) {
            MoveState.isMove = false
            // Exact float comparison: the pull must have reached the range where rotation becomes
            // 180, most surely beyond maxPullDistance, where 180 is assigned directly.
            if (arrowView?.rotation == 180F) {
                onRefreshMoreListener?.loadMore()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun isCanPullLeft(): Boolean {
        // True once the viewport's right edge reaches or passes the content's right edge, e.g.
        // content 1200, width 400 and scrollX of 800 or more.
        return (contentView?.measuredWidth ?: 0) <= width + scrollX
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        return if (isCanPullLeft()) {
            if (isTouchEvent) {
                MoveState.isMove = true
            }
            // 阻尼
            var newDeltaX = (deltaX * 0.5f).toInt()
            // 新位置恰好落在两端边界时使用原滑动值
            if (scrollX + deltaX == 0 || scrollX - scrollRangeX + deltaX == 0) {
                newDeltaX = deltaX
            }

            // 箭头转动角度，Y轴对称轴
            contentView?.let {
                LogUtils.d("scrollX: $scrollX")
                // Pull distance beyond the right end, e.g. content 1200, width 400 and scrollX 830
                // give 30.
                val swipeX = abs(it.measuredWidth - width - scrollX)
                LogUtils.d("swipeX: $swipeX")
                if (startOffset <= swipeX && maxPullDistance >= swipeX) {
                    // 根据侧滑长度 偏移箭头角度
                    arrowView?.rotation = ((swipeX - startOffset) * 180F) / rotationRange
                } else if (swipeX > maxPullDistance) {
                    // 超出最大值，箭头位移稳定在180度
                    arrowView?.rotation = 180F

                } else {
                    // 超出回弹区
                    MoveState.isMove = false
                    arrowView?.rotation = 0F
                }
            }
            // Passes 500 as the horizontal overscroll limit, so the view can be pulled up to 500
            // px beyond either end.
            return customOverScrollBy(
                newDeltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                500,
                maxOverScrollY,
                isTouchEvent
            )
        } else {
            // Before the content's end is reached, normal scrolling with the caller's limits
            // applies.
            super.overScrollBy(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent
            )
        }
    }

    /**
     * 是否触发侧滑的监听器
     */
    interface LoadMoreListener {

        fun loadMore()

    }

    fun loadMoreListener(onRefreshMoreListener: LoadMoreListener) {
        // Same effect as assigning onRefreshMoreListener directly.
        this.onRefreshMoreListener = onRefreshMoreListener
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return if (!consumed) {
            // A fling no nested parent consumed is applied horizontally only; velocityY is ignored
            // and the fling is reported as handled.
            fling(velocityX.toInt())
            true
        } else {
            super.dispatchNestedFling(velocityX, velocityY, consumed)
        }
    }

    private fun customOverScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Each axis is limited to [-max, range + max]; e.g. range 1000, max 500 and a target of
        // 1600 ends at 1500 with clampedX true.
        var newScrollX = scrollX + deltaX
        var newScrollY = scrollY + deltaY
        val left = -maxOverScrollX
        val right = maxOverScrollX + scrollRangeX
        val top = -maxOverScrollY
        val bottom = maxOverScrollY + scrollRangeY
        var clampedX = false
        var clampedY = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }
        // onOverScrolled applies the clamped position; the result tells the caller whether either
        // axis hit its limit.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

}
