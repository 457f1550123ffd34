/*
 * A horizontal SmoothRefreshLayout set up for load-more only, with HorizontalReboundFooter as its
 * footer and itself as its position listener. initScrollViewParam must be called before use. Its
 * first call applies the settings and registers the listener; later calls only replace the
 * callback and complete any open footer. On each position change it rotates the arrow in a
 * trailing SlidingLoadView. When the status reaches 4 it closes the footer and runs the load-more
 * callback.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.SmoothRefreshLayout
import me.dkzwm.widget.srl.indicator.IIndicator
import unnamed.TouchMoveTracker

/**
 * 水平的监听回调的对象：
 *  使用的是： HorizontalSmoothRefreshLayout 这个对象
 *  滑动的时候，辅助类显示的是： HorizontalReboundFooter 这个对象
 */
class HorizontalReboundScrollView : HorizontalSmoothRefreshLayout,
    SmoothRefreshLayout.OnUIPositionChangedListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A single footer instance, created the first time initScrollViewParam or setFooterBgColor
     * reaches it.
     */
    private val footer by lazy {
        HorizontalReboundFooter<TouchMoveTracker>(context)
    }

    private var loadMoreCallback: (() -> Unit)? = null

    fun initScrollViewParam(loadMoreCallback: () -> Unit) {
        this.loadMoreCallback = loadMoreCallback
        //只需要初始化一次hearder
        if (footerView == null) {
            setFooterView(footer)
            isEnableOverScroll = false
            isDisableLoadMore = false
            isDisableRefresh = true
            isEnableAutoLoadMore = false
            isEnableInterceptEventWhileLoading = true
            // Share of the footer's extent that must be pulled before a load-more triggers.
            setRatioOfFooterToRefresh(0.12f)
            setMaxMoveRatioOfFooter(0.6f)//加载头滑动能偏移的比例
            isEnableKeepRefreshView = false
            durationToCloseFooter = 300
            // Registered only inside this branch, so this view is not added twice as its own
            // listener.
            addOnUIPositionChangedListener(this)//滑动监听事件，动画处理也在
        } else {
            refreshComplete()
        }
    }

    //处理监听事件
    override fun onChanged(status: Byte, iIndicator: IIndicator) {
        val scrollView = scrollTargetView
        if (scrollView is RecyclerView) {
            if (scrollView.childCount > 0) {
                // Only the last child currently laid out in the RecyclerView is checked, and only
                // if it is a SlidingLoadView.
                val footerView = scrollView.getChildAt(scrollView.childCount - 1)
                if (footerView is SlidingLoadView) {
                    val offset = iIndicator.currentPercentOfLoadMoreOffset
                    val arrow: ImageView = footerView.binding.image
                    var rotation = 0f
                    // The arrow turns in step with the pull: an offset of 0.5 gives 90°, 1.3 is
                    // held at 180°, and a negative offset leaves 0.
                    if (offset in 0f..1f) {
                        rotation = 180 * offset
                    } else if (offset >= 1) {
                        rotation = 180f
                    }
                    arrow.rotation = rotation
                }
            }
        }
        if (status.toInt() == 4) {
            // The footer is closed before the callback runs, so the callback starts with the
            // footer already being dismissed.
            refreshComplete()
            loadMoreCallback?.invoke()
        }
    }

    fun resetScroll() {
        refreshComplete()
    }

    /**
     * Creates the footer if it does not exist yet, even before initScrollViewParam has attached
     * it.
     */
    public fun setFooterBgColor(@ColorRes footerColor: Int) {
        footer.setBgColor(footerColor)
    }

    override fun onDetachedFromWindow() {
        // status is set back to SR_STATUS_INIT before the superclass detaches.
        status = SR_STATUS_INIT
        super.onDetachedFromWindow()
    }

}
