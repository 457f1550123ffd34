/*
 * Draws one static outlined ring across the view's width, like the idle outer ring of
 * ControlButtonEndView, with no touch handling or animation.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ControlButtonStartView extends View {


    private Paint mBigCirclePaint;
    private int mWidth;
    private int mHeight;
    private float mBigRadius;
    /**
     * Stroke width in raw px, not scaled by density.
     */
    private float mOuterRingW = 2.5f;


    public ControlButtonStartView(Context context) {
        super(context);
        init(context, null);
    }

    public ControlButtonStartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);

    }

    public ControlButtonStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mBigCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBigCirclePaint.setColor(Color.parseColor("#494949"));
        mBigCirclePaint.setStyle(Paint.Style.STROKE);
        mBigCirclePaint.setStrokeWidth(mOuterRingW);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Recomputed on every measure pass; e.g. a width of 120 px gives 60 - 1.25 = 58.75, so the
        // outer edge of the 2.5 px stroke reaches the view edge. mWidth / 2 is integer division,
        // so an odd width drops half a pixel.
        mBigRadius = mWidth / 2 - mOuterRingW / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle((int) (mWidth / 2), mHeight / 2, mBigRadius, mBigCirclePaint);
    }
}
