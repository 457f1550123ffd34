/*
 * Custom view that draws a circular progress ring. A full background circle is drawn first, then a
 * clockwise arc starting at 12 o'clock whose sweep is set by a 0–100 percent value. Filled dots of
 * stroke-width diameter give the arc round ends. Colours and stroke widths come from XML
 * attributes read once in the constructor, and setProgress triggers a redraw with the new sweep.
 */
package com.sysato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.R;

public class CircleRingProgress extends View {

    /**
     * Percent of the ring to fill, used as-is without clamping.
     */
    private float progress;
    private final Paint paint = new Paint();

    private int progressedColor;
    private int unProgressedColor;
    private int progressedStrokeWidth;
    private int unProgressedStrokeWidth;


    /**
     * This is the only constructor, so the view must be created with an AttributeSet, normally
     * from XML inflation.
     */
    public CircleRingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAttr);
            // If an attribute is unset, the defaults are a white progressed colour, a gray track
            // and 1 px strokes.
            progressedColor = typedArray.getColor(R.styleable.CustomProgressAttr_progressedColor, Color.WHITE);
            unProgressedColor = typedArray.getColor(R.styleable.CustomProgressAttr_unProgressedColor, Color.GRAY);

            progressedStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.CustomProgressAttr_progressedStrokeWidth, 1);
            unProgressedStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.CustomProgressAttr_unProgressedStrokeWidth, 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) typedArray.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Rotating by -90° about the centre moves angle 0 from 3 o'clock to 12 o'clock, so the arc
        // and its end dots start at the top.
        canvas.rotate(-90f, getWidth() * 0.5f, getHeight() * 0.5f);

        float maxWidth = Math.max(progressedStrokeWidth, unProgressedStrokeWidth);
        // Insets the radius by half the wider stroke so neither stroke is clipped by the bounds.
        // For example, a 100×80 view with strokes 6 and 4 gives radius 40 − 3 = 37.
        float radius = Math.min(getWidth(), getHeight()) * 0.5f - maxWidth * 0.5f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unProgressedStrokeWidth);
        paint.setColor(unProgressedColor);
        canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, radius, paint);

        RectF mRectF = new RectF();
        mRectF.left = getWidth() * 0.5f - radius;
        mRectF.top = getHeight() * 0.5f - radius;
        mRectF.right = getWidth() * 0.5f + radius;
        mRectF.bottom = getHeight() * 0.5f + radius;
        paint.setColor(progressedColor);
        paint.setStrokeWidth(progressedStrokeWidth);
        // A sweep of 360 × progress / 100 degrees; for example, progress 25 sweeps 90°.
        canvas.drawArc(mRectF, 0, 360f * (progress / 100), false, paint);

        // At 0 % no arc is visible, so the end dots are skipped rather than drawn as a lone dot at
        // the top.
        if (progress > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            // In the rotated frame, point (cx + radius, cy) is the arc start, which shows on
            // screen at 12 o'clock.
            canvas.drawCircle(getWidth() * 0.5f + radius, getHeight() * 0.5f, progressedStrokeWidth * 0.5f, paint);

            double alpha = 360f * (progress / 100);
            double beta = alpha * Math.PI / 180;
            // The same sweep angle in radians places the end dot. For example, at progress 25,
            // beta is π/2, so the point (cx, cy + radius) lands at 3 o'clock on screen after the
            // rotation.
            canvas.drawCircle(getWidth() * 0.5f + (float) (radius * Math.cos(beta)), getHeight() * 0.5f + (float) Math.sin(beta) * radius, progressedStrokeWidth * 0.5f, paint);

        }

        // Undoes the rotation from save() so later drawing on this canvas is not turned.
        canvas.restore();
    }

    /**
     * Stores the value and schedules a redraw, so the ring updates on the next draw pass.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
