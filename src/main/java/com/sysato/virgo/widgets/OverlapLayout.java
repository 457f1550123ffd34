/*
 * Lays its children in one row, each starting three quarters of the way across the previous one so
 * neighbours overlap by a quarter of a width. onMeasure sums the same offsets to size the row, and
 * onLayout places the children from the top-left corner, ignoring padding. While zOrder is -1,
 * earlier children get a higher Z so each one covers the start of the next.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OverlapLayout extends ViewGroup {
    private int zOrder = -1;

    public OverlapLayout(Context context) {
        this(context, null);
    }

    public OverlapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int offset = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            child.layout(offset, 0, offset + width, 0 + height);

            // Integer division runs before multiplying: a 10 px child advances 10 / 4 * 3 = 6,
            // overlapping by 4.
            offset += width / 4 * 3;

            if (zOrder == -1) {
                // Three children get Z 3, 2 and 1, so the first is drawn on top; any other zOrder
                // leaves existing Z values as they are.
                child.setZ(childCount - i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode       = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode      = MeasureSpec.getMode(heightMeasureSpec);
        int widthMeasure    = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasure   = MeasureSpec.getSize(heightMeasureSpec);

        int childCount      = getChildCount();
        int width   = 0;
        int height  = 0;
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // Each child is measured with the parent's specs, with no room taken off for siblings.
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            int measureLayoutWidth  = view.getMeasuredWidth();
            int measureLayoutHeight = view.getMeasuredHeight();
            // 只考虑单行排列，后续子View与前一个重叠四分之一
            width   += measureLayoutWidth / 4 * 3;

            if (i == childCount - 1) {
                // The last child adds its remaining quarter so it shows in full: three 40 px
                // children give 30 + 30 + 30 + 10 = 100.
                width += measureLayoutWidth - measureLayoutWidth / 4 * 3;
            }
            // Height comes from the tallest child.
            height = Math.max(height, measureLayoutHeight);
        }

        // An EXACTLY spec uses the given size; any other mode uses the content size, even if it
        // exceeds an AT_MOST limit.
        final int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthMeasure : width;
        final int measuredHeight = heightMode == MeasureSpec.EXACTLY ? heightMeasure : height;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    // 为 -1 时按子View顺序自动设置Z轴
    public void setZOrder(int order) {
        // Any value other than -1 stops onLayout from setting Z, and the Z values already set
        // remain.
        this.zOrder = order;
    }
}
