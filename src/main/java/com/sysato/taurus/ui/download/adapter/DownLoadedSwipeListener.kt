/*
 * Swipe listener for finished-course rows: when a row at a position other than
 * adapter.openedPosition starts opening, it records that position and asks every row to close.
 */
package com.sysato.taurus.ui.download.adapter

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout

class DownLoadedSwipeListener(private val position: Int, private val adapter: DownLoadManageAdapter) :
    SimpleSwipeListener() {
    override fun onStartOpen(layout: SwipeLayout?) {
        if (adapter.openedPosition == null || position != adapter.openedPosition) {
            adapter.openedPosition = position
            adapter.refreshSwipeLayout()
        }
    }
}
