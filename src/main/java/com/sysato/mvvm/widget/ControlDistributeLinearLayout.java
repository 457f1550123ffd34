/*
 * A LinearLayout whose touch interception is controlled by one boolean. The flag is read from the
 * distribute_event XML attribute when the view is built and can be changed later with the setter.
 * When it is true, onInterceptTouchEvent claims every touch for the layout itself and children get
 * none; when it is false, touches reach children as usual.
 */
package com.sysato.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.mvvm.R;

public class ControlDistributeLinearLayout extends LinearLayout {

    // 是否事件分发
    private boolean distributeEvent = false;

    public ControlDistributeLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no theme default style is applied.
        this(context, attrs,0);

    }

    public ControlDistributeLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled after reading; the attribute defaults to false when absent from
        // XML.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        distributeEvent = typedArray.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event,
                false);
        typedArray.recycle();
    }

    public ControlDistributeLinearLayout(@NonNull Context context) {
        this(context,null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children. The flag is read on each event, so
        // setDistributeEvent affects the next intercepted event.
        return isDistributeEvent();
    }


    public boolean isDistributeEvent() {
        return distributeEvent;
    }

    public void setDistributeEvent(boolean distributeEvent) {
        this.distributeEvent = distributeEvent;
    }


}
