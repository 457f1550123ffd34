package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.DisplayUtils;

/**
 * Pager whose height follows the child registered for the selected page (mCurrent), but never less
 * than the screen height minus 125dp.
 */
public class FixedHightViewPager extends ScrollViewPager {
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<Integer, View>();
    private int mCurrent;
    private int mHeight = 0;
    private int mMinHeight = 0;
    private Context mContext;
    // Keeps mCurrent on the selected page and measures again for its height.
    private final OnPageChangeListener mPageListener = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            requestLayout();
        }
    };

    public FixedHightViewPager(Context context) {
        super(context);
        mContext = context;
        mMinHeight = DisplayUtils.getScreenSize(mContext).y - DisplayUtils.dp2px(mContext,125);
        addOnPageChangeListener(mPageListener);
    }

    public FixedHightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mMinHeight = DisplayUtils.getScreenSize(mContext).y - DisplayUtils.dp2px(mContext,125);
        addOnPageChangeListener(mPageListener);
        setScrollEnable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size check only compares the count with the position; a position that was never
        // registered yields null. In that case the previous mHeight is kept, still raised to the
        // minimum.
        if (mChildrenViews.size() > mCurrent) {
            View child = mChildrenViews.get(mCurrent);
            if (child != null) {
                // The child is measured with an unspecified height, so it reports its full content
                // height.
                child.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mHeight = child.getMeasuredHeight();
            }
            if(mHeight < mMinHeight){
                mHeight = mMinHeight;
            }
        }
        // measure with the computed height as an exact spec
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Views must be registered here by position before their height can drive measurement.
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
