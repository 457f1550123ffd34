/*
 * Draws a bar split into rounded segments, one per value, each as wide as its share of the sum of
 * all values, with a fixed gap between segments. A white fill is drawn over the grey segments up
 * to the amount given to setProgress.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressBarView extends View {

    /**
     * Gap in px between segments, read from a dimension resource.
     */
    private final int spacing;

    private float totalValue;
    private final List<Float> progressValues;
    private final List<Float> filledValues;

    private final Paint paint = new Paint();
    private final RectF rect = new RectF();

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1.f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        progressValues = new ArrayList<>();
        filledValues = new ArrayList<>();
        spacing = getResources().getDimensionPixelOffset(R.dimen.progress_bar_space);
    }

    /**
     * Segments start at the left edge, and lastOffset advances by each width plus the gap, so the
     * background and fill segments line up. The corner radius is half the height, which rounds the
     * segment ends fully.
     */
    private void draw(Canvas canvas, List<Float> values, float total, float width, int color) {
        float round = getHeight() / 2f;
        paint.setColor(color);
        //绘制
        float lastOffset = 0.f;
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            float segmentWidth = value * width / total;
            rect.left = lastOffset;
            rect.top = 0.f;
            rect.right = lastOffset + segmentWidth;
            rect.bottom = getHeight();
            lastOffset += segmentWidth + spacing;
            canvas.drawRoundRect(rect, round, round, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //留出间隙的宽度
        float sWidth = spacing * (progressValues.size() - 1.f);
        float needDrawWidth = getWidth() - sWidth;
        //绘制背景
        draw(canvas, progressValues, totalValue, needDrawWidth, 0xFF838383);
        //绘制进度
        draw(canvas, filledValues, totalValue, needDrawWidth, 0xFFFFFFFF);
    }

    /**
     * 设置进度
     *
     * @param progress 按标记拆分的
     * @param total    总
     */
    public void setProgress(List<Float> progress, float total) {
        // total is the filled amount, not the bar's length; totalValue ends up as the sum of all
        // values. For example, progress [2, 3, 5] with total 4 fills 2 whole, gives the second
        // segment 4-2=2 and the third nothing, and totalValue becomes 10.
        progressValues.clear();
        progressValues.addAll(progress);
        //矫正进度
        filledValues.clear();
        totalValue = 0.f;
        for (Float aFloat : progress) {
            if (totalValue + aFloat < total) {
                filledValues.add(aFloat);
            } else if (totalValue < total) {
                filledValues.add(total - totalValue);
            }
            totalValue += aFloat;
        }
        invalidate();
    }

}
