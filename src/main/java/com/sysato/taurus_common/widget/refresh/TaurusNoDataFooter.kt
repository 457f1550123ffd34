/*
 * Serves as a SmartRefreshLayout footer that only shows a fixed line of text, by default the
 * no-more-reply string, with no drag, animation or state handling. Each constructor inflates the
 * same layout into this FrameLayout; only the constructor with an Int argument picks a different
 * string resource. The refresh callbacks are empty or return fixed values, so the footer simply
 * moves with the content.
 */
package com.sysato.taurus_common.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.sysato.taurus_common.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle as OptionMode
import com.scwang.smart.refresh.layout.api.RefreshFooter as RefreshFooterHandler
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * @Describe 刷新底部布局
 **/
@SuppressLint("RestrictedApi")
class TaurusNoDataFooter :
    FrameLayout, RefreshFooterHandler {
    /**
     * Public so callers can change the text after construction; only initView sets it.
     */
    var tvContent: TextView? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, contentStr: Int) : super(context) {
        initView(context, contentStr)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    /**
     * contentStr is a string resource id. Inflating with a null root drops the layout_ attributes
     * of the XML root, so addView gives the inflated view FrameLayout's default params.
     */
    private fun initView(context: Context, contentStr: Int = R.string.tv_no_more_reply) {
        val layoutView = inflate(context, R.layout.common_nodata_footer, null)
        tvContent = layoutView.findViewById(R.id.tv_content)
        tvContent?.setText(contentStr)
        addView(layoutView)
    }

    override fun getView(): TaurusNoDataFooter {
        return this
    }

    /**
     * Translate makes the footer move along with the scrolled content instead of staying fixed
     * behind it.
     */
    override fun getSpinnerStyle(): OptionMode {
        return OptionMode.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * Returning 0 asks the layout for no extra delay before it finishes the load.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false
}
