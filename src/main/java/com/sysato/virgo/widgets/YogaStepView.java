/*
 * Draws stepCount dots evenly around a circle, lighting dot 0 and the currentStep dots before it
 * in white and the rest gray.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class YogaStepView extends View {

    private final Paint dotPaint = new Paint();
    private final int dotColor;
    private final int dotRadius;
    private int stepCount;
    private int currentStep;

    public YogaStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setAntiAlias(true);
        dotColor = getResources().getColor(R.color.yoga_ball_gray_dot);
        dotRadius = AutoSizeUtils.dp2px(context, 4.66f);
        // onDraw uses dotRadius as each dot's diameter. Rotating by -90 degrees moves index 0 from
        // the right edge to the top.
        setRotation(-90f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the count is positive and the current step is non-negative.
        if (stepCount <= 0 || currentStep < 0) {
            return;
        }
        int width = getWidth();
        double step = Math.PI * 2 / stepCount;
        float cx = width / 2f;
        float cy = width / 2f;
        // Dot centres sit half a dot in from the edge, so each dot stays inside the width; only
        // the width is used, for both axes.
        int radius = (width - dotRadius) / 2;

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(1);
        for (int index = 0; index < stepCount; ++index) {
            double angle = index * step;
            float x = cx + (float) (Math.cos(angle) * radius);
            float y = cy - (float) (Math.sin(angle) * radius);
            // With 5 dots and currentStep 2, the threshold is 2, so indices 0, 4 and 3 are white;
            // the lit dots grow clockwise from the top.
            if (index == 0 || index > stepCount - currentStep - 1) {
                dotPaint.setColor(Color.WHITE);
            } else {
                dotPaint.setColor(dotColor);
            }
            canvas.drawCircle(x, y, dotRadius / 2f, dotPaint);
        }


    }

    public void setCurrentStep(int step) {
        this.currentStep = step;
        postInvalidate();
    }

    public void setStepCount(int count) {
        this.stepCount = count;
        postInvalidate();
    }
}
