/*
 * Draws a rolling line chart of up to 30 values, each a fraction of the view height, with a
 * horizontal reference line, a top label and optional bottom text. addData and setValues feed a
 * fixed-capacity deque, and refresh rebuilds the Path from it whenever the data or the size
 * changes. onDraw only strokes the prepared path. Mutators call postInvalidate, so they schedule a
 * redraw instead of drawing directly.
 */
package com.sysato.virgo.microscope;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import unnamed.RingBufferDeque;

/**
 * 用于显示性能信息的折线图
 */
public class PerformanceChartView extends View {

    /**
     * Serves as both the deque capacity and the horizontal divisor: points sit width/30 apart, so
     * a full chart ends at 29/30 of the width.
     */
    private final int maxPoints = 30;

    private final Path path = new Path();

    private final Paint linePaint;
    private final TextPaint textPaint;

    private final String label;

    private final RingBufferDeque<Float> values;
    private final float referenceLevel;
    private final int lineColor;

    private String bottomText;
    private int bottomTextColor = Color.WHITE;

    public PerformanceChartView(Context context, String label, float referenceLevel, int color) {
        // Uses a blue line and treats the given color as the background.
        this(context,label,referenceLevel,Color.BLUE,color);
    }

    public PerformanceChartView(Context context, String label, float referenceLevel, int lineColor, int bgColor) {
        super(context);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        this.label = label;
        this.values = new RingBufferDeque<>(maxPoints);
        this.referenceLevel = referenceLevel;
        this.lineColor = lineColor;
        setBackgroundColor(bgColor);
    }

    /**
     * Recomputes the path from the current size and values; with fewer than two points the path
     * stays empty and only the text and reference line are drawn.
     */
    private void refresh() {
        path.reset();
        if (values.size() < 2) {
            postInvalidate();
            return;
        }
        // A ratio of 0 maps to the bottom edge and 1 to the top, e.g. 0.25 on a 200-pixel view
        // gives y = 150; ratios above 1 land above the view.
        float yStart = getHeight() - values.get(0) * getHeight();
        path.moveTo(0, yStart);

        for (int i = 1; i < values.size(); i++) {
            float x = getWidth() * 1.0f / maxPoints * i;
            float y = getHeight() - values.get(i) * getHeight();

            path.lineTo(x, y);
        }
        postInvalidate();
    }

    public void addData(float ratioY) {
        // When full, the oldest value is dropped so the newest 30 shift left by one step.
        if (values.size() == maxPoints) {
            values.popFirst();
        }
        values.addLast(ratioY);

        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Width and color are set on every draw because the reference line below changes the same
        // shared paint.
        linePaint.setStrokeWidth(6);
        linePaint.setColor(lineColor);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.GREEN);
        float refY = getHeight() - referenceLevel * getHeight();
        canvas.drawLine(0, refY, getWidth(), refY, linePaint);

        textPaint.setColor(Color.LTGRAY);
        // The baseline is placed at one text height so the label sits just inside the top edge.
        canvas.drawText(label, 0, textPaint.getTextSize(), textPaint);
        if (!TextUtils.isEmpty(bottomText)) {
            textPaint.setColor(bottomTextColor);
            canvas.drawText(bottomText, 0, getHeight() * 0.98f, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Text is one eighth of the view height. The path is rebuilt because every coordinate
        // depends on width and height, and points added before layout were placed against a zero
        // size.
        textPaint.setTextSize(h / 8.0f);

        refresh();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        postInvalidate();
    }
    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        postInvalidate();
    }
    public void setValues(List<Float> values) {
        this.values.clear();
        if (values != null && !values.isEmpty()) {
            // Only the last 30 input values are kept, e.g. 45 values start at index 15; a null or
            // empty list just clears the chart.
            int startPos = Math.max(0,values.size() - maxPoints);
            for (int i = startPos; i < values.size(); i++) {
                if (this.values.size() == maxPoints) {
                    this.values.popFirst();
                }
                this.values.addLast(values.get(i));
            }
        }
        refresh();
    }
}
