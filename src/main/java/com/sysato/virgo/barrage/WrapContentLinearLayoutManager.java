/*
 * LinearLayoutManager whose layout pass swallows IndexOutOfBoundsException thrown by the
 * superclass.
 */
package com.sysato.virgo.barrage;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // RecyclerView throws this when adapter contents and notified changes disagree; catching
        // it skips that layout pass instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // index errors during layout are ignored
        }
    }
}
