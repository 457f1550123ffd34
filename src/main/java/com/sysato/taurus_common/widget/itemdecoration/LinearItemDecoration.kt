package com.sysato.taurus_common.widget.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a vertical list: marginTop above each item after the first and
 * marginBottom below each item before the last.
 */
class LinearItemDecoration private constructor(
    private val marginTop: Int,
    private val marginBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(
            0,
            if (position > 0) marginTop else 0,
            0,
            if (position in 0 until count - 1) marginBottom else 0
        )
    }

    class Builder(context: Context?) {
        private var marginTop = 0
        private var marginBottom = 0

        /** Gaps in pixels. */
        fun margin(top: Int, bottom: Int) = apply {
            marginTop = top
            marginBottom = bottom
        }

        fun build() = LinearItemDecoration(marginTop, marginBottom)
    }
}
