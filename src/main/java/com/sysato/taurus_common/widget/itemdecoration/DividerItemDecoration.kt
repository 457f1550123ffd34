package com.sysato.taurus_common.widget.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider line of one colour and height between the items of a vertical list, inset from the
 * left and the right by the given margins. No divider follows the last item.
 */
class DividerItemDecoration private constructor(
    color: Int,
    private val size: Int,
    private val marginLeft: Int,
    private val marginRight: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, 0, if (position in 0 until count - 1) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect((child.left + marginLeft).toFloat(), top, (child.right - marginRight).toFloat(), top + size, paint)
        }
    }

    class Builder(private val context: Context) {
        private var color = 0
        private var size = 1
        private var marginLeft = 0
        private var marginRight = 0

        fun colorResId(@ColorRes resId: Int) = apply { color = ContextCompat.getColor(context, resId) }

        fun sizeResId(@DimenRes resId: Int) = apply { size = context.resources.getDimensionPixelSize(resId) }

        fun marginResId(@DimenRes leftResId: Int, @DimenRes rightResId: Int) = apply {
            marginLeft = context.resources.getDimensionPixelSize(leftResId)
            marginRight = context.resources.getDimensionPixelSize(rightResId)
        }

        fun build() = DividerItemDecoration(color, size, marginLeft, marginRight)
    }
}
