/*
 * ViewPager whose swiping is off by default. While disabled it neither intercepts nor handles
 * touches, so they go to its children; setScrollEnable(true) restores normal paging.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止滑动的ViewPager
 *
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);

    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean mIsScrollEnable = false;

    public boolean isScrollEnable() {
        return mIsScrollEnable;
    }

    public void setScrollEnable(boolean scrollEnable) {
        mIsScrollEnable = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mIsScrollEnable) {
            try {
                // An IllegalArgumentException from the pager's intercept logic is printed, and the
                // event is not intercepted.
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsScrollEnable){
            return super.onTouchEvent(event);
        }
        // Returning false lets an unhandled touch go back up to the parent.
        return false;
    }
}
