/*
 * Swipe listener for the in-progress row: when a position different from the recorded
 * openedPosition starts opening, it stores it and triggers the adapter's close-all refresh.
 */
package com.sysato.taurus.ui.download.adapter

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout

class DownLoadingSwipeListener(private val position: Int, private val adapter: DownLoadManageAdapter) :
    SimpleSwipeListener() {
    override fun onStartOpen(layout: SwipeLayout?) {
        if (adapter.openedPosition == null || position != adapter.openedPosition) {
            adapter.openedPosition = position
            adapter.refreshSwipeLayout()
        }
    }
}
