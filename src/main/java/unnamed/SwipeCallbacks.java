/*
 * Callbacks for a RecyclerView item swipe: swipe start, view clearing, completion, and drawing on
 * the canvas while the item moves by dX and dY.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeCallbacks {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position);

    void clearView(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean z);
}
