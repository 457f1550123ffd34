/*
 * Adds a fixed gap before items of a RecyclerView laid out by a LinearLayoutManager, on the top
 * for vertical lists and the left for horizontal ones. Every item but the first gets the gap; the
 * first gets it only with includeStart, and with includeEnd the last also gets a trailing gap.
 * Start and end spacings set after construction override the leading gap of the first item and the
 * trailing gap of the last.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Zero means unset; these only take effect when spacingPx is also positive, since
     * getItemOffsets returns early otherwise.
     */
    private int startSpacingPx;
    private int endSpacingPx;
    private final int spacingPx;
    private final boolean includeStart;
    private final boolean includeEnd;

    public HorizontalSpacingDecoration(int spacingPx) {
        this(spacingPx, false, false);
    }

    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            // Any other layout manager, including none, fails here the first time an offset is
            // needed.
            throw new IllegalStateException("SpacingItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    private int getTotalItemCount(RecyclerView parent) {
        return parent.getAdapter().getItemCount();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (spacingPx <= 0) {
            return;
        }

        // True for positions 1 and up, and for position 0 only with includeStart; with spacingPx 8
        // and no start spacing, items 1, 2 and 3 each get 8 px before them and item 0 gets 0.
        if ((includeStart && parent.getChildLayoutPosition(view) < 1) || parent.getChildLayoutPosition(view) >= 1) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = spacingPx;
            } else {
                outRect.left = spacingPx;
            }
        }
        // A dedicated start spacing replaces the regular spacing of the first item
        if ((startSpacingPx > 0) && parent.getChildLayoutPosition(view) < 1) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = startSpacingPx;
            } else {
                outRect.left = startSpacingPx;
            }
        }
        // The last item is found by adapter position against the adapter's item count, so with 5
        // items only adapter position 4 gets the trailing gap.
        if (includeEnd && parent.getChildAdapterPosition(view) == getTotalItemCount(parent) - 1) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.bottom = spacingPx;
            } else {
                outRect.right = spacingPx;
            }
        }
        // A dedicated end spacing replaces the regular spacing of the last item
        if (endSpacingPx > 0 && parent.getChildAdapterPosition(view) == getTotalItemCount(parent) - 1) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.bottom = endSpacingPx;
            } else {
                outRect.right = endSpacingPx;
            }
        }
    }

    public void setEndSpacingPx(int endSpacingPx) {
        this.endSpacingPx = endSpacingPx;
    }

    public void setStartSpacingPx(int startSpacingPx) {
        this.startSpacingPx = startSpacingPx;
    }

    public HorizontalSpacingDecoration(int spacingPx, boolean includeStart, boolean includeEnd) {
        this.spacingPx = spacingPx;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
    }
}
