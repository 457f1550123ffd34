/*
 * A FrameLayout that keeps scrolling ancestors from taking over its touch gestures. Each time it
 * is asked whether to intercept, it tells its parent chain not to intercept, then leaves its own
 * choice to FrameLayout.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SlidingConflictView extends FrameLayout {
    public SlidingConflictView(Context context) {
        super(context);
    }

    public SlidingConflictView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingConflictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlidingConflictView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs on every event, not only on ACTION_DOWN, because a parent clears the disallow
        // flag when a new gesture starts.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
