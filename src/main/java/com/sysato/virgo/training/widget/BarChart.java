/*
 * Draws a row of bottom-aligned vertical bars, one per value, scaled against the largest value in
 * the data. setData copies the values, records the indices of the largest and smallest entries and
 * requests a redraw. onDraw spreads the bars across the full width, narrowing them when they would
 * crowd, and drawLine picks the highest, lowest or normal drawable for each bar.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BarChart extends View {
    private final List<Float> values = new ArrayList<>();
    /**
     * Replaced by the data maximum on every setData call; 100 applies only before the first call.
     */
    private float maxValue = 100;
    /**
     * Index of the first smallest value; ties keep the earliest index because the comparison is
     * strict.
     */
    private int minIndex;
    private int maxIndex;
    private boolean highlightExtremes;
    private final Drawable highestLineDrawable;
    private final Drawable lowestLineDrawable;
    private Drawable normalLineDrawable;
    private final int barWidth;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Preferred bar width of 4 dp; onDraw may narrow it but never widens it.
        barWidth = AutoSizeUtils.dp2px(context, 4);
        normalLineDrawable = getResources().getDrawable(R.drawable.bg_training_bar_chart_normal);
        highestLineDrawable = getResources().getDrawable(R.drawable.bg_training_bar_chart_highest);
        lowestLineDrawable = getResources().getDrawable(R.drawable.bg_training_bar_chart_lowest);
    }

    private int calculateBarHeightForValue(float value, float viewHeight, int lineWidth) {
        if (maxValue > 0) {
            // Bars are at least as tall as they are wide, so zero or tiny values still show a
            // square stub.
            return (int) Math.max(viewHeight * value / maxValue, lineWidth);
        } else {
            // When the maximum is zero or negative, every bar is drawn at the minimum stub height.
            return lineWidth;
        }
    }

    private void drawLine(Canvas canvas, int index, float value, float x, int lineWidth) {
        Drawable draw;
        if (!highlightExtremes) {
            draw = normalLineDrawable;
        } else {
            // 最高和最低是同一根（所有值相等）时，全部按普通的画
            if (minIndex == maxIndex) {
                draw = normalLineDrawable;
            } else if (minIndex == index) {
                draw = lowestLineDrawable;
            } else if (maxIndex == index) {
                draw = highestLineDrawable;
            } else {
                draw = normalLineDrawable;
            }
        }
        int barHeight = calculateBarHeightForValue(value, getHeight(), lineWidth);
        // The drawable spans from the bottom edge upward by barHeight, and the canvas translation
        // moves it to its horizontal slot.
        draw.setBounds(0, getHeight() - barHeight, lineWidth, getHeight());
        canvas.save();
        canvas.translate(x, 0);
        draw.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.isEmpty()) {
            return;
        }
        int px = barWidth;
        int count = values.size();
        int width = getWidth();
        int itemWidth;
        float marginX;
        // A single bar is centred horizontally.
        if (count == 1) {
            itemWidth = px;
            marginX = (width - px) / 2F;
            drawLine(canvas, 0, values.get(0), marginX, itemWidth);
        } else {
            // The gap is the width left after all bars, split over count-1 spaces. With width 60,
            // count 11 and 4 px bars it is 1.6, so the width shrinks to 3 (gap 2.7) and then to 2
            // (gap 3.8), which stops the loop.
            float calculateMargin = (width - px * count) * 1F / (count - 1);
            while (calculateMargin < px) {
                px--;
                calculateMargin = (width - px * count) * 1F / (count - 1);
            }
            itemWidth = px;
            marginX = calculateMargin;
            float x;
            for (int i = 0; i < count; i++) {
                // The last bar starts at (count-1)*(px+gap), which equals width - px, so it ends
                // exactly at the right edge.
                x = i * (itemWidth + marginX);
                drawLine(canvas, i, values.get(i), x, itemWidth);
            }
        }
    }

    /**
     * A null list is treated as empty; the caller's list is copied, not kept.
     */
    public void setData(List<Float> values, boolean highlightExtremes) {
        this.values.clear();
        if (values != null) {
            this.values.addAll(values);
        }
        maxIndex = 0;
        minIndex = 0;
        // With an empty list both indices stay 0 and maxValue becomes -Float.MAX_VALUE, which is
        // harmless because onDraw returns early on empty data.
        float maxValue = -Float.MAX_VALUE;
        float minValue = Float.MAX_VALUE;
        for (int i = 0; i < this.values.size(); i++) {
            float value = this.values.get(i);
            if (value > maxValue) {
                maxIndex = i;
                maxValue = value;
            }
            if (value < minValue) {
                minIndex = i;
                minValue = value;
            }
        }
        this.maxValue = maxValue;
        this.highlightExtremes = highlightExtremes;
        invalidate();
    }

    /**
     * The new drawable takes effect at the next draw; this setter does not invalidate.
     */
    public void setNormalLineDrawable(Drawable drawable) {
        this.normalLineDrawable = drawable;
    }
}
