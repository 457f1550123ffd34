/*
 * Sets item spacing for a horizontal-looking course list: every item gets leftOffset on its left,
 * while the first item's left and the last item's right get edgeOffset instead. With 7 dp and 16
 * dp, a single-item list gets 16 dp on both sides.
 */
package com.sysato.taurus.ui.practicing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

 class CourseItemDecoration(private val leftOffset: Int, private val edgeOffset: Int,  ) :
    RecyclerView.ItemDecoration() {
        
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Applied to every item first, so the first-item check below can override it.
            outRect.left = leftOffset
            // Without an attached adapter there is no item count, so only the common left offset
            // applies.
            parent.adapter?.let {
                // A list of one item matches both this check and the next, so that item gets
                // edgeOffset on both sides.
                if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                    outRect.right = edgeOffset
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgeOffset
                }
            }
    }
}
