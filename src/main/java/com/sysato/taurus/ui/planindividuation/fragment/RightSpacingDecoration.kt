/*
 * Adds a 12dp right offset to items at even adapter positions, converting dp to pixels with
 * DensityUtils each time an item's offsets are asked for; nothing is added while the list has no
 * adapter.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class RightSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter?.let { adapter ->
            val position = parent.getChildAdapterPosition(view)
            when {
                // A view with no adapter position reports -1, and -1 % 2 is -1, so it gets no
                // spacing.
                position % 2 == 0 -> {
                    // 偶数位上的项目右侧添加12dp间距
                    val rightSpacingInPx = DensityUtils.dp2px(context, 12)
                    outRect.right = rightSpacingInPx
                }
            }
        }
    }
}
