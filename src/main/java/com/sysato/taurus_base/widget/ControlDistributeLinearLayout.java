/*
 * LinearLayout whose touch interception is a switch: while the flag is on, it intercepts touch
 * events, so the gesture goes to this layout's own onTouchEvent and its children get none of it.
 * While the flag is off, events pass to the children as usual. The flag is read from the
 * distribute_event XML attribute, which defaults to false, and can be changed later through the
 * setter.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.sysato.taurus_base.R;

public class ControlDistributeLinearLayout extends LinearLayout {
    private boolean distributeEvent = false;

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The styled array has to be recycled after the read. A missing attribute yields false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        distributeEvent = a.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        a.recycle();
    }

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }


    public boolean isDistributeEvent() {
        return distributeEvent;
    }

    public void setDistributeEvent(boolean distributeEvent) {
        this.distributeEvent = distributeEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on ACTION_DOWN takes the whole gesture before any child sees it.
        return isDistributeEvent();
    }
}
