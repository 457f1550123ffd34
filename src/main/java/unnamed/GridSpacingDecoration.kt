/*
 * Sets item offsets for GridLayoutManager lists, with 16dp at outer edges and 12dp between items.
 * Other layout managers or a missing adapter keep super's offsets. endNeedItemDecoration decides
 * the final group's right edge and the last item's vertical offsets.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    context: Context,
    private val endNeedItemDecoration: Boolean = true
) : RecyclerView.ItemDecoration() {
    private val spacing: Int = DensityUtils.dp2px(context, 12)
    private val edgeSpacing: Int = DensityUtils.dp2px(context, 16)

    /**
     * True when pos lies in the final group of positions: with childCount 10 and spanCount 3, rest
     * is 1, so only position 9 qualifies; with 9 items, rest is 0, so positions 6 to 8 qualify.
     */
    private fun isLastColumn(pos: Int, spanCount: Int, childCount: Int): Boolean {
        val rest = childCount % spanCount
        return pos >= childCount - if (rest == 0) spanCount else rest
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos: Int = parent.getChildAdapterPosition(view)
        val lm: RecyclerView.LayoutManager? = parent.layoutManager
        if (lm !is GridLayoutManager) {
            return
        }
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        if (adapter == null) {
            return
        }
        val itemCount: Int = adapter.itemCount
        val spanCount: Int = lm.spanCount

        // 横间距计算
        if (itemCount <= spanCount) {
            outRect.left = edgeSpacing
            outRect.right = edgeSpacing
        } else {
            // Positions below spanCount form the first group and get the edge inset on the left;
            // all others get spacing.
            outRect.left = if (pos < spanCount) edgeSpacing else spacing
            if (endNeedItemDecoration && isLastColumn(pos, spanCount, itemCount)) {
                outRect.right = edgeSpacing
            } else {
                outRect.right = 0
            }
        }

        // 纵间距计算
        if (!endNeedItemDecoration && pos == itemCount - 1) {
            outRect.top = 0
            outRect.bottom = 0
        } else {
            // Splits spacing by pos % spanCount: with spacing 12 and spanCount 3, positions 0, 1
            // and 2 get top/bottom offsets of 0/8, 4/4 and 8/0.
            val column = pos % spanCount
            outRect.top = column * spacing / spanCount
            outRect.bottom = spacing - (column + 1) * spacing / spanCount
        }
    }
}
