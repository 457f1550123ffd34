/*
 * Item decoration that puts a fixed gap above every RecyclerView item except the one at adapter
 * position 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sets top spacing for every position other than 0. With spacing 16, positions 0, 1 and 2
        // get top offsets 0, 16 and 16. A view with NO_POSITION (-1) also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spacing;
        }
    }
}
