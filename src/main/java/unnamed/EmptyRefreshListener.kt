/*
 * Gives empty bodies for every MultiRefreshListener callback, so a subclass of this open class
 * overrides only the events it cares about.
 */
package unnamed

import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.constant.RefreshState

open class EmptyRefreshListener : MultiRefreshListener {
    /**
     * All header, footer, refresh and load-more callbacks below are ignored unless a subclass
     * overrides them.
     */
    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
    }

    override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
    }

    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * The lint suppression covers the restricted-API warning raised by RefreshState appearing in
     * this override's signature.
     */
    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }
}
