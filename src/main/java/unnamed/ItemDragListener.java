/*
 * Callbacks for dragging a RecyclerView item: start and end with the item's holder and position,
 * and each move from one position to another.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragListener {

    void onItemDragStart(RecyclerView.ViewHolder holder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder holder, int pos);

}
