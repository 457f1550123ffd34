package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.DensityUtils;

/**
 * Caps its height at 200dp, or at the parent's limit when that is smaller.
 */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxHeight = DensityUtils.dp2px(context, 200);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is kept, with its size capped at maxHeight.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

}
