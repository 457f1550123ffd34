/*
 * Shows a level as a horizontal row of three fixed-size icon images, drawn at full opacity up to
 * the level and at half opacity beyond it. The constructor adds the three images. onMeasure gives
 * the view a fixed 24 by 12 dp size whatever the parent asks, and onLayout places the images left
 * to right from the top-left corner. setIntensity only changes image alpha, so layout is never
 * redone for a new level.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysato.virgo.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IntensityView extends LinearLayout {
    /**
     * Fixed at 0 in the constructor; onLayout adds it after each child, so the images touch edge
     * to edge.
     */
    private final int itemSpacing;

    /**
     * Last positive level accepted by setIntensity; stays 0 until the first such call.
     */
    private int intensity;


    public IntensityView(Context context) {
        this(context, null);
    }

    public IntensityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntensityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        itemSpacing = 0;
        // Three 8 dp images side by side exactly fill the 24 dp width that onMeasure reports.
        int itemWidth = AutoSizeUtils.dp2px(context, 8);
        int itemHeight = AutoSizeUtils.dp2px(context, 12);
        LayoutParams params = new LayoutParams(itemWidth, itemHeight);
        params.topMargin = AutoSizeUtils.dp2px(context, 2);
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.ic_intensity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            addView(imageView, params);
        }
    }

    public int getIntensity() {
        return intensity;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // Child i starts at i times (width + itemSpacing), ignoring padding and gravity: 8 dp
        // images land at 0, 8 and 16 dp.
        int offset = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            child.layout(offset, 0, offset + width, 0 + height);

            offset += width + itemSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured here so onLayout can read their measured widths, even though
        // this view's own size is fixed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = AutoSizeUtils.dp2px(getContext(), 24);
        int height = AutoSizeUtils.dp2px(getContext(), 12);
        final int measuredWidth = width;
        final int measuredHeight = height;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setIntensity(int intensity) {
        // Zero or negative levels are ignored, keeping the previous level and alphas.
        if (intensity <= 0) {
            return;
        }
        this.intensity = intensity;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView child = (ImageView) getChildAt(i);
            // For intensity 2 the first two images are opaque and the third is at 0.5; any level
            // of 3 or more makes all three opaque.
            if (i < intensity) {
                child.setAlpha(1.0f);
            } else {
                child.setAlpha(0.5f);
            }
        }
    }
}
