/*
 * Draws a round course marker in one of two looks, chosen by courseState: a hollow ring in
 * strokeColor, or a disc filled with bgColor with a two-segment line in hookColor on top. Every
 * shape scales with the measured size. All drawing reuses the single paint, so each draw method
 * sets style, width and color before it draws. Default colors come from resources in initPaint and
 * can be replaced through the setters, while setCourseState triggers the redraw.
 */
package com.sysato.taurus.ui.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;

public final class PlanCourseCircleView extends View {

    public final Paint paint;
    public final int grayStrokeState;
    public final int fullCircleState;

    public int strokeColor;
    public int bgColor;
    public int hookColor;
    public int courseState;

    public PlanCourseCircleView(Context context) {
        this(context, null);
        initPaint();
    }

    public PlanCourseCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        initPaint();
    }

    public PlanCourseCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so edges are smoothed.
        this.paint = new Paint(1);
        this.grayStrokeState = 1;
        this.fullCircleState = 2;
        this.courseState = 1;
        this.initPaint();
    }

    public final int getMDrawGrayStroke() {
        return grayStrokeState;
    }

    public final int getMDrawFullCircle() {
        return fullCircleState;
    }

    public final int getMStrokeColor() {
        return strokeColor;
    }

    public final int getMBgColor() {
        return bgColor;
    }

    public final int getMHookColor() {
        return hookColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only a state equal to fullCircleState (2) gives the filled look; every other value,
        // including the default 1, draws the ring.
        if (courseState == fullCircleState) {
            drawFullBg(canvas);
            drawHook(canvas);
        } else {
            drawGrayStroke(canvas);
        }
        super.onDraw(canvas);
    }

    private void drawGrayStroke(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // Worked example: a width of 100 px gives a stroke about 12 px wide and a radius of 50 - 6
        // = 44. Because the stroke is centered on the circle, its outer edge lands on the view's
        // left and right bounds.
        paint.setStrokeWidth((float) getMeasuredWidth() * 0.11997601f);
        paint.setColor(strokeColor);
        if (canvas != null) {
            canvas.drawCircle((float) getMeasuredWidth() / 2.0f,
                    (float) getMeasuredHeight() / 2.0f,
                    (float) getMeasuredWidth() / 2.0f - (float) getMeasuredWidth() * 0.11997601f / 2.0f,
                    paint);
        }
    }

    private void drawFullBg(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        paint.setColor(bgColor);
        if (canvas != null) {
            // The radius is half the width, so the disc touches the left and right edges.
            canvas.drawCircle((float) getMeasuredWidth() / 2.0f,
                    (float) getMeasuredHeight() / 2.0f,
                    (float) getMeasuredWidth() / 2.0f,
                    paint);
        }
    }

    private void drawHook(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) getMeasuredWidth() * 0.07798440f);
        paint.setColor(hookColor);
        Path path = new Path();
        // Points are fractions of width and height: in a 100×100 view the line runs from about
        // (25,48) to (48,68) and then up to (75,37).
        path.moveTo((float) getMeasuredWidth() * 0.25014997f, (float) getMeasuredHeight() * 0.475105f);
        path.lineTo((float) getMeasuredWidth() * 0.47990403f, (float) getMeasuredHeight() * 0.67666465f);
        path.lineTo((float) getMeasuredWidth() * 0.74985003f, (float) getMeasuredHeight() * 0.36712655f);
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Sets the default colors from resources and turns on dithering for the shared paint.
     */
    private void initPaint() {
        paint.setDither(true);
        strokeColor = ContextCompat.getColor(getContext(), R.color.color_E7E9F1);
        bgColor = ContextCompat.getColor(getContext(), R.color.color_636EE1);
        hookColor = ContextCompat.getColor(getContext(), R.color.color_FFFFFF);
    }

    public final void setCourseState(int state) {
        courseState = state;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    /**
     * The color setters only store the value; the new color appears at the next redraw, for
     * example after setCourseState.
     */
    public final void setMStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setMBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final void setMHookColor(int hookColor) {
        this.hookColor = hookColor;
    }
}
