/*
 * Adds a fixed pixel gap between RecyclerView items laid out by a LinearLayoutManager.
 * getItemOffsets puts the gap before every item after the first, and optionally before the first
 * item and after the last. It picks the top and bottom edges or the left and right edges from the
 * layout manager's orientation.
 */
package com.sysato.taurus.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int mSpacingPx;
        private final boolean mAddStartSpacing;
        private final boolean mAddEndSpacing;

        public SpaceItemDecoration(final int spacingPx) {
            this(spacingPx, false, false);
        }

        public SpaceItemDecoration(final int spacingPx, final boolean addStartSpacing, final boolean addEndSpacing) {
            mSpacingPx = spacingPx;
            mAddStartSpacing = addStartSpacing;
            mAddEndSpacing = addEndSpacing;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                                   final RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With zero or negative spacing, the offsets stay as the superclass set them.
            if (mSpacingPx <= 0) {
                return;
            }

            // Example without start spacing: position 0 gets no leading gap, and positions 1, 2
            // and on each get mSpacingPx on the top (vertical) or the left (horizontal), so gaps
            // sit only between items.
            if ((mAddStartSpacing && parent.getChildLayoutPosition(view) < 1)
                    || parent.getChildLayoutPosition(view) >= 1) {
                int orientation = getOrientation(parent);
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.top = mSpacingPx;
                } else {
                    outRect.left = mSpacingPx;
                }
            }
            // The end gap compares the adapter position with the adapter's item count, so with 5
            // items only position 4 gets mSpacingPx on its bottom or right edge.
            if (mAddEndSpacing && parent.getChildAdapterPosition(view) == getTotalItemCount
                    (parent) - 1) {
                int orientation = getOrientation(parent);
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.bottom = mSpacingPx;
                } else {
                    outRect.right = mSpacingPx;
                }
            }
        }

        private int getTotalItemCount(final RecyclerView recyclerView) {
            return recyclerView.getAdapter().getItemCount();
        }

        /**
         * Any other layout manager makes getItemOffsets throw, but only once a gap is about to be
         * applied. GridLayoutManager extends LinearLayoutManager and passes this check.
         */
        private int getOrientation(final RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                return layoutManager.getOrientation();
            } else {
                throw new IllegalStateException(
                        "SpacingItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
    }
