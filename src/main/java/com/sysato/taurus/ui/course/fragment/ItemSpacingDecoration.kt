/*
 * Adds horizontal spacing to list items. Every item gets spacing on its left, except the first,
 * which gets edgeSpacing instead. The last item also gets edgeSpacing on its right.
 */
package com.sysato.taurus.ui.course.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 间距
 *
 */
class ItemSpacingDecoration(private val spacing: Int, private val edgeSpacing: Int) :
    RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
    state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    outRect.left = spacing
    val adapter = parent.adapter
    adapter?.let {
      // With three items and values 12 and 16, the left insets are 16, 12 and 12, and the last
      // item's right inset is 16. A single item gets edgeSpacing on both sides. If the adapter is
      // null, only the plain left spacing is applied.
      if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
        // 设置最后一项右间距
        outRect.right = edgeSpacing
      }
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.left = edgeSpacing
      }
    }
  }
}
