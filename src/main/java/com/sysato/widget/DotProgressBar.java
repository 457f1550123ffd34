/*
 * Custom view that shows progress as a centred horizontal row of equal dots. The first dots, in
 * proportion to a 0–100 percent value, take the progressed colour and the rest the unprogressed
 * colour. Radius, spacing, count and colours come from XML attributes. Unset or non-positive sizes
 * are worked out from the view height at draw time.
 */
package com.sysato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.R;

public class DotProgressBar extends View {

    private float progress;
    private final Paint dotPaint = new Paint();

    private int progressedColor;
    private int unProgressedColor;

    private int dotRadius;
    private int dotCount;
    private int dotSpace;

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotProgressBar);
            progressedColor = typedArray.getColor(R.styleable.DotProgressBar_dot_progressedColor, Color.WHITE);
            unProgressedColor = typedArray.getColor(R.styleable.DotProgressBar_dot_unProgressedColor, 0x99FFFFFF);

            // The value -1 marks an unset radius or spacing. onDraw then uses half the view height
            // as the radius and the radius as the spacing.
            dotRadius = typedArray.getDimensionPixelSize(R.styleable.DotProgressBar_dot_radius, -1);
            dotSpace = typedArray.getDimensionPixelSize(R.styleable.DotProgressBar_dot_space, -1);
            dotCount = typedArray.getInteger(R.styleable.DotProgressBar_dot_count, 10);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        int dots = dotCount;
        int space = dotSpace;

        int radius = dotRadius <= 0 ? getHeight() / 2 : dotRadius;
        if (space < 0) space = radius;

        // Total row width. For example, 10 dots with radius 5 and space 5 give 10 × 10 + 9 × 5 =
        // 145 px.
        int dotWidth = dotCount * radius * 2 + (dotCount - 1) * space;
        // Centre x of the first dot, chosen so the row is centred. If the row is wider than the
        // view, the value turns negative and the outer dots are clipped.
        int offX = radius + (getWidth() - dotWidth) / 2;

        // Rounds to the nearest whole dot. For example, with 10 dots, progress 34 gives 3.4, which
        // lights 3 dots, and progress 36 gives 3.6, which lights 4.
        int progressedDots = Math.round(progress / 100f * dots);

        for (int i = 0; i < dots; i++) {
            // Only the first progressedDots indices use the progressed colour, and none do at 0.
            if (progressedDots > 0 && i <= progressedDots - 1) {
                dotPaint.setColor(progressedColor);
            } else {
                dotPaint.setColor(unProgressedColor);
            }
            // Each dot's centre y equals the radius, so dots sit along the top edge. With the
            // default radius of half the height, they are vertically centred.
            canvas.drawCircle(offX + (2 * radius + space) * i, radius, radius, dotPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
