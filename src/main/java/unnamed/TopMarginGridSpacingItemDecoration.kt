/*
 * Item decoration for a RecyclerView with a GridLayoutManager. It splits mDividerWidth across the
 * columns so every cell keeps equal width. It adds mTopMargin above the first row when includeEdge
 * is set, and above every row otherwise.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TopMarginGridSpacingItemDecoration(private val mTopMargin: Int = 0, private val mDividerWidth: Int = 0, private val includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {

    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        // Requires a GridLayoutManager; with any other layout manager this cast throws.
        return (layoutManager as GridLayoutManager).spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        val childPosition = parent.getChildAdapterPosition(view) // item position
        val column = childPosition % spanCount // column position
        if (includeEdge) {
            // With width 12 and 3 spans, columns get left/right 12/4, 8/8 and 4/12, so the outer
            // edges get the full width and each inner gap sums to 12.
            outRect.left = mDividerWidth - column * mDividerWidth / spanCount
            outRect.right = (column + 1) * mDividerWidth / spanCount
            if (childPosition < spanCount) {
                outRect.top = mTopMargin
            }
        } else {
            // With the same numbers, columns get 0/8, 4/4 and 8/0, so the outer sides are flush
            // and the gaps stay 12.
            outRect.left = column * mDividerWidth / spanCount
            outRect.right = mDividerWidth - (column + 1) * mDividerWidth / spanCount
            outRect.top = mTopMargin
        }
    }
}
