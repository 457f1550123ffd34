/*
 * Paints two white, anti-aliased filled triangles over the bottom-left and bottom-right corners of
 * the view. Between them stays an unpainted inverted triangle whose tip touches the bottom edge
 * near the screen's horizontal centre. Every constructor runs init, so the paint and path exist
 * before the first onDraw.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DisplayUtils;

public class DoubleTriangleView extends View {
    private Context mContext;
    private Path mPath;
    private Paint mPaint;

    public DoubleTriangleView(Context context) {
        super(context);
        init(context);
    }

    public DoubleTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DoubleTriangleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        mContext = context;

        mPaint = new Paint();
        mPaint.setColor(0xffffffff);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mPath = new Path();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();

        int right = getRight();
        // The apex x comes from the screen width, not this view's width, plus one pixel: on a
        // 1080-pixel-wide screen centerX is 541.
        int centerX = DisplayUtils.getScreenSize(mContext).x/2;
        centerX +=1;

        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(centerX, height);
        mPath.lineTo(0, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);

        // The right triangle mirrors the left, running from the top of the right edge down to the
        // shared apex and back along the bottom.
        mPath.moveTo(right, 0);
        mPath.lineTo(centerX, height);
        mPath.lineTo(right, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
