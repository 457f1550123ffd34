/*
 * LinearLayoutManager that lays items out as usual but reports that neither axis can scroll, so
 * the RecyclerView using it does not scroll its content.
 */
package com.sysato.taurus.ui.invitation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoneScrollLayoutManager extends LinearLayoutManager {

    public NoneScrollLayoutManager(Context context) {
        super(context);
    }

    public NoneScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoneScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both overrides return false, which turns off scrolling on the vertical and the horizontal
     * axis alike.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
