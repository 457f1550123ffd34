package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a vertical list or grid: [space] between neighbouring items (between rows, and
 * between columns in a grid), [endSpace] below the last row and [startSpace] above the first.
 */
class SpaceItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val endSpace: Int = 0,
    private val startSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val row = position / spanCount
        // Each column takes its share of the gaps, so all columns keep the same width.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.top = if (row == 0) startSpace else space
        outRect.bottom = if (row == (itemCount - 1) / spanCount) endSpace else 0
    }
}
