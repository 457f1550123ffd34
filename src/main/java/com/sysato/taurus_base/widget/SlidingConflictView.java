/*
 * FrameLayout that, on every touch event reaching its interception check, asks its parent not to
 * intercept. The request is passed on up the ancestor chain, so an enclosing scroll container
 * cannot take the gesture away from this view's content. Interception by this view itself is left
 * to FrameLayout's default.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SlidingConflictView extends FrameLayout {
    public SlidingConflictView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The parent clears this flag when a gesture starts or ends, so the request is made again
        // on each event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(event);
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
}
