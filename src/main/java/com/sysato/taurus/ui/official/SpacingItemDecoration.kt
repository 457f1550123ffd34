/*
 * Spaces a list's items: every item gets the normal spacing on its left, the first item gets the
 * edge spacing on its left instead, and the last item gets the edge spacing on its right.
 */
package com.sysato.taurus.ui.official

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = spacing
        parent.adapter?.let { adapter ->
            if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                outRect.right = edgeSpacing
            }
            // Checked after the left spacing is set, so the first item's left edge overrides it.
            // With 7 and 16, a single item gets 16 on both sides.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = edgeSpacing
            }
        }
    }
}
