/*
 * A footer for SmoothRefreshLayout that draws only its background color. A refreshing flag decides
 * whether onDraw keeps asking for another animation frame. The layout's lifecycle callbacks switch
 * that flag on when a refresh begins and off on prepare, complete and reset. It also turns off on
 * some position changes, and every change triggers a redraw.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.sysato.taurus_common.R
import me.dkzwm.widget.srl.IRefreshView
import me.dkzwm.widget.srl.SmoothRefreshLayout
import me.dkzwm.widget.srl.indicator.IIndicator
import unnamed.DensityUtils

/**
 * 滑动的时候，底部显示的效果
 */
class HorizontalReboundFooter<T : IIndicator> : View, IRefreshView<T> {
    /**
     * Computed once, on the first getCustomHeight call, from the screen width returned by
     * DensityUtils.
     */
    private val mHeight by lazy {
        DensityUtils.getScreenWidth(context)
    }
    private var refreshing = false

    constructor(context: Context) : super(context) {
        setBgColor()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBgColor()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBgColor()
    }

    override fun getView(): HorizontalReboundFooter<T> {
        return this
    }

    /**
     * Fixed values handed to SmoothRefreshLayout; this view never changes them.
     */
    override fun getType(): Int {
        return 1
    }

    override fun getStyle(): Int {
        return 0
    }

    override fun getCustomHeight(): Int {
        return mHeight
    }

    override fun onRefreshPrepare(frame: SmoothRefreshLayout?) {
        refreshing = false
        postInvalidate()
    }

    override fun onRefreshBegin(frame: SmoothRefreshLayout?, indicator: T) {
        refreshing = true
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // While refreshing, each frame schedules the next one, so invalidation goes on until reset
        // clears the flag.
        if (refreshing) {
            // 请求动画的下一帧
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onRefreshComplete(frame: SmoothRefreshLayout?, isSuccessful: Boolean) {
        reset()
    }

    override fun onReset(frame: SmoothRefreshLayout?) {
        reset()
    }

    private fun reset() {
        refreshing = false
        postInvalidate()
    }

    override fun onPureScrollPositionChanged(
        frame: SmoothRefreshLayout?,
        status: Byte,
        indicator: T
    ) {
        // The frame loop stops as soon as the indicator leaves its start position.
        if (indicator.hasJustLeftStartPosition()) {
            reset()
        }
    }

    override fun onRefreshPositionChanged(
        frame: SmoothRefreshLayout?,
        status: Byte,
        indicator: T
    ) {
        // A status of 2 also ends the frame loop.
        if (status.toInt() == 2) {
            reset()
        }
    }

    override fun onFingerUp(frame: SmoothRefreshLayout?, indicator: T) {}

    /**
     * Every constructor calls this with the default color; the color can be replaced later through
     * the scroll view.
     */
    fun setBgColor(@ColorRes colorRes: Int = R.color.color_E7E9F1) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

}
