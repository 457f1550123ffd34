/*
 * An over-scroll container that blocks all touch input while HomeGuideViewHelper's shared instance
 * disallows dispatch, and otherwise behaves exactly like its parent class.
 */
package com.sysato.taurus_main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sysato.taurus_common.widget.refresh.TaurusPureOverScroll;
import com.sysato.taurus_main.utils.HomeGuideViewHelper;

public final class HomePureOverScroll extends TaurusPureOverScroll {
    public HomePureOverScroll(Context context) {
        super(context);
    }

    public HomePureOverScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (HomeGuideViewHelper.instance.getMAllowDispatch()) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Reporting the event as handled without calling super means no child and no scrolling
            // logic sees it while input is blocked.
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (HomeGuideViewHelper.instance.getMAllowDispatch()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }
}
