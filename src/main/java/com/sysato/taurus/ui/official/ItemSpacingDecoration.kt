/*
 * RecyclerView item decoration that puts leftSpacing before every item and edgeSpacing at both
 * outer ends of the list.
 */
package com.sysato.taurus.ui.official

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val leftSpacing: Int, private val edgeSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = leftSpacing
        // Without an adapter, only the left spacing set above is applied.
        val adapter = parent.adapter ?: return
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            outRect.right = edgeSpacing
        }
        // This check runs after the last-item rule, so a single-item list gets edgeSpacing on both
        // sides; for example, with leftSpacing 7 and edgeSpacing 16 the only item gets 16 left and
        // 16 right, while a middle item gets 7 left and none right.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = edgeSpacing
        }
    }

}
