/*
 * Adds horizontal spacing to a RecyclerView's items. Every item gets spacing on its left. With an
 * adapter present, the first item's left and the last item's right get edgeSpacing instead. A null
 * view is ignored.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun setItemHDecoration(view: RecyclerView?, edgeSpacing: Int, spacing: Int)
{
    if (null != view)
    {
        // Adds the decoration only when the view has none, so repeated calls don't stack offsets;
        // a view that already has any decoration gets nothing.
        if (view.itemDecorationCount == 0)
        {
            view.addItemDecoration(object : RecyclerView.ItemDecoration()
            {
                override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State)
                {
                    super.getItemOffsets(outRect, child, parent, state)
                    outRect.left = spacing
                    // Without an adapter only the left spacing applies. A single item is both
                    // first and last, so both of its sides get edgeSpacing.
                    parent.adapter?.let { adapter ->
                        if (parent.getChildAdapterPosition(child) == adapter.itemCount - 1)
                        {
                            outRect.right = edgeSpacing
                        }

                        if (parent.getChildAdapterPosition(child) == 0)
                        {
                            outRect.left = edgeSpacing
                        }
                    }
                }
            })
        }
    }
}
