/*
 * Draws a circular progress ring: a full background circle in the unprogressed color and stroke,
 * overlaid by an arc in the progressed color whose sweep follows the progress. Colors and stroke
 * widths are read once from the CircleRingProgress styleable attributes in the constructor.
 * setProgress stores the value and requests a redraw, and draw recomputes the geometry from the
 * measured size each time.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.taurus.R;

/**
 * @Description: 环形进度条
 */

public class CircleRingProgress extends View {

    private int mWidth;
    private int mHeight;
    private float mProgress;//当前进度 0--100
    private Paint mPaint = new Paint();
    private int mProgressedColor;
    private int mUnProgressedColor;
    private int mProgressedStrokeWidth;
    private int mUnProgressedStrokeWidth;

    public CircleRingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        TypedArray arr = null;
        try {
             arr = context.obtainStyledAttributes(attrs, R.styleable.CircleRingProgress);
            mProgressedColor = arr.getColor(R.styleable.CircleRingProgress_progressed_color, Color.RED);
            mUnProgressedColor = arr.getColor(R.styleable.CircleRingProgress_unProgressed_color, Color.WHITE);
            // Each stroke width defaults to 10 pixels when its attribute is absent.
            mProgressedStrokeWidth = arr.getDimensionPixelSize(R.styleable.CircleRingProgress_progressed_stroke, 10);
            mUnProgressedStrokeWidth = arr.getDimensionPixelSize(R.styleable.CircleRingProgress_un_progressed_stroke, 10);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (arr != null) {
                // The TypedArray is recycled in finally, so this happens even when reading an
                // attribute throws.
                arr.recycle();
            }
        }

    }

    /**
     * Takes a fraction and stores it scaled by 100. For example, 0.25 becomes 25, which draw turns
     * into a 90-degree arc. Values above 1 give a sweep beyond 360 degrees.
     */
    public void setProgress(float progress) {
        mProgress = progress * 100;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Calling super first draws the background and content before the ring, so the ring sits
        // on top.
        super.draw(canvas);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        canvas.save();
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//抗锯齿，滤图
        canvas.rotate(-90, mWidth * 0.5f, mHeight * 0.5f);//canvas本身是不带角度的，要给它设置旋转角度-90整个提前

        int pStroke = mProgressedStrokeWidth;
        int unPStroke = mUnProgressedStrokeWidth;
        // The radius subtracts half of the wider stroke so both strokes stay inside the view. A
        // 200x100 view with strokes 10 and 6 gets a radius of 50 - 5 = 45.
        float maxStroke = Math.max(pStroke, unPStroke);
        //这样就可以保证线条是可见的
        float sweep = Math.min(mWidth, mHeight) * 0.5f - maxStroke * 0.5f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(unPStroke);

        mPaint.setColor(mUnProgressedColor);
        canvas.drawCircle(mWidth * 0.5f, mHeight * 0.5f, sweep, mPaint);//画圆

        // The arc's bounds are the square around the same circle, so the arc lies exactly over the
        // background ring.
        RectF oval = new RectF();
        oval.left = (mWidth * 0.5f - sweep);
        oval.top = (mHeight * 0.5f - sweep);
        oval.right = (mWidth * 0.5f + sweep);
        oval.bottom = (mHeight * 0.5f + sweep);

        mPaint.setColor(mProgressedColor);
        mPaint.setStrokeWidth(pStroke);
        canvas.drawArc(oval, 0, mProgress / 100 * 360, false, mPaint);//画弧
        // Restoring the canvas undoes the rotation and the draw filter for anything drawn
        // afterwards.
        canvas.restore();
    }
}
