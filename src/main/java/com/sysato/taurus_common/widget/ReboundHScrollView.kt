/*
 * A horizontal scroll view that lets its content be dragged past the right end with damping and
 * turns the image of a SlidingLoadView child as that overscroll grows. When the finger lifts with
 * the image at 180 degrees, it calls the listener's loadMore. onFinishInflate finds the image,
 * overScrollBy sets the drag flag and the rotation, and dispatchTouchEvent acts on ACTION_UP.
 * onLayout is skipped while the drag flag is set.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import unnamed.DisplayUtils
import com.sysato.utils.Logger
import kotlin.math.abs

/**
 * HorizontalScrollView 横向弹性滑动
 */
class ReboundHScrollView : HorizontalScrollView {
    companion object

    //加载更多阈值
    private val loadMoreThreshold = DisplayUtils.dp2px(context, 36)
    //指示器旋转过渡区间
    private val indicatorSize = DisplayUtils.dp2px(context, 28)
    //误差值
    private val edgeTolerance = DisplayUtils.dp2px(context, 8)

    /**
     * Stays null when no SlidingLoadView child exists; then rotation updates do nothing, and the
     * 180 check on ACTION_UP never passes, so loadMore is never called.
     */
    private var indicatorView: View? = null
    var onRefreshMoreListener: OnRefreshMoreListener? = null
    private var contentView: View? = null
    //是否有移动过（每个实例各自持有）
    private var isMove = false

    constructor(context: Context?) : this(context,null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs,-1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // Turns off the platform edge glow; the bounce comes from the custom clamp in overScrollBy
        // instead.
        setOverScrollMode(OVER_SCROLL_NEVER)
    }

    interface OnRefreshMoreListener {
        fun loadMore()
    }

    fun loadMoreListener(onRefreshMoreListener: OnRefreshMoreListener) {
        this.onRefreshMoreListener = onRefreshMoreListener
    }

    /**
     * The state is one process-wide object; each instance of this view keeps its own drag flag
     * instead of this one.
     */
    object ScrollState {
        /**
         * 是否有移动过
         */
        var isMove = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is treated as content, and it must be a ViewGroup for the cast to
        // succeed; if several SlidingLoadView children exist, the last one's image is kept.
        if (getChildCount() > 0) {
            contentView = getChildAt(0)
            val viewGroup = contentView as ViewGroup
            var index = 0
            val childCount = viewGroup.getChildCount()
            while (index < childCount) {
                val view = viewGroup.getChildAt(index)
                if (view is SlidingLoadView) {
                    indicatorView = view.binding.image
                }
                index++
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        //滑动过程中不重新布局
        if (!isMove) {
            super.onLayout(changed, l, t, r, b)
        }
    }



    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Resetting on a focus change clears any leftover 180 rotation, so it cannot trigger
        // loadMore on a later ACTION_UP.
        indicatorView?.rotation = 0f
        isMove = false
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before the event is passed on; a lift counts only when the rotation is exactly 180,
        // which overScrollBy sets once the overscroll exceeds loadMoreThreshold.
        if (ev?.getAction() == MotionEvent.ACTION_UP) {
            //取消滑动事件
            isMove = false
            if(indicatorView?.rotation == 180f){
                onRefreshMoreListener?.loadMore()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否允许向左回弹
     */
    private fun isCanPullLeft(): Boolean {
        // True once width + scrollX reaches the content's measured width, meaning the viewport's
        // right edge is at or past the content's end; with no content, the width counts as 0.
        return (contentView?.measuredWidth ?: 0) <= width + scrollX
    }

    /**
     * 在ScrollView 操作 MotionEvent#ACTION_MOVE   MotionEvent#ACTION_UP 时回调
     */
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
        // Only drags at or past the right end take the damped path; everywhere else, including the
        // left end, keeps the stock behaviour.
        if (isCanPullLeft()) {
            //标记正在滑动
            isMove = true
            //拖动阻尼，移动距离减半
            var newDeltaX = (deltaX * 0.5f).toInt()
            //滚动到左侧最大、右侧最大边界时，拖动的距离直接取值系统每次滑动时计算的值
            if (deltaX + scrollX == 0 || deltaX + scrollX - scrollRangeX == 0) {
                // Keeping the full delta when the move lands exactly on 0 or on scrollRangeX ends
                // the step on the boundary instead of halfway. For example, scrollX 20 with deltaX
                // -20 stays -20 rather than -10.
                newDeltaX = deltaX
            }
            contentView?.let {
                Logger.d("scrollX: $scrollX")
                //滑动距离  【内容宽度  -滑动宽度 -当前位置  = 当前距离】
                val swipeX = abs(it.measuredWidth - width - scrollX)
                Logger.d("swipeX: $swipeX")
                // swipeX uses scrollX from before this delta. Below edgeTolerance, the image
                // resets and the drag flag clears so layout can run again; above
                // loadMoreThreshold, it is pinned at 180. In between it turns linearly: with 8, 28
                // and 36 dp, a swipeX of 22 dp gives 180 × 14 / 28 = 90 degrees.
                if (edgeTolerance > swipeX || loadMoreThreshold < swipeX) {
                    if (swipeX > loadMoreThreshold) {
                        indicatorView?.rotation = 180f
                    } else {
                        isMove = false
                        indicatorView?.rotation =  0f
                    }
                } else {
                    indicatorView?.rotation = 180f * (swipeX - edgeTolerance)/indicatorSize
                }
            }
            // Applies the halved delta and lets the content go up to 500 px past the scroll range,
            // whatever maxOverScrollX was passed in.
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
            return super.overScrollBy(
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
     * @param isTouchEvent 是否是手指拖动
     */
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
        //新位置 = 原始位置 + 偏移量
        var newScrollX = scrollX + deltaX
        var newScrollY = scrollY + deltaY
        //将新位置限制在 最小-maxOverScrollX 到 最大scrollRangeX+maxOverScrollX
        val left = -maxOverScrollX
        // Example: with scrollRangeX 1000 and maxOverScrollX 500, scrollX 1480 plus deltaX 40
        // gives 1520, which is clamped to 1500 with clampedX set.
        val right = maxOverScrollX + scrollRangeX
        val top = -maxOverScrollY
        val bottom = maxOverScrollY + scrollRangeY
        var clampedX = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }

        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }
        // onOverScrolled moves the view to the clamped position; the result tells the caller
        // whether either axis hit its limit.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }


    override fun dispatchNestedFling(velocityX: Float,
                                     velocityY: Float, consumed: Boolean): Boolean {
        // An unconsumed nested fling is run by this view using only the x velocity and is reported
        // as handled; a consumed one goes to the default handling.
        if (!consumed) {
            //惯性滑动
            fling(velocityX.toInt())
            return true
        } else {
            return super.dispatchNestedFling(velocityX, velocityY, consumed)
        }
    }
}
