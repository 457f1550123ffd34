/*
 * Draws a bar chart of weighted columns: each column's width is proportional to its weight, its
 * height is a fraction of the view height, and a fixed gap separates neighbours. setProgress
 * stores the full column list and builds a second list that covers only the weight below the given
 * progress, trimming the column that straddles it. It records the total weight and then
 * invalidates. onDraw paints the full list in the unprogressed colour, then the progressed list
 * over it in the progressed colour, both scaled by the same total weight so the overlay lines up
 * with the columns beneath.
 */
package com.sysato.virgo.training.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sysato.virgo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 规则：
 * 1、分段（列）显示
 * 2、列与列之间可以设置间隔
 * 3、列的宽度根据占比划分
 * 4、列的高度可以设置
 */
public class ProgressBarView2 extends View {
    /**
     * Reused for every column in draw, so no rectangle is allocated per frame.
     */
    private final RectF barRect = new RectF();
    private final Paint paint = new Paint();
    private final List<Segment> segments;
    private final List<Segment> progressedSegments;

    private int progressedColor;
    private int unProgressedColor;

    /**
     * Sum of all column weights after setProgress; it is the divisor for every column width.
     */
    private float filledWeight;

    /**
     * 列间隔
     */
    private int segmentSpace;

    {
        // Starting colour only; draw sets the colour before each pass.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public static class Segment {
        public final float weight;  //该列所占的比重
        public final float heightRatio; //该列应当显示的高度占总高度的比重

        public Segment(float weight, float heightRatio) {
            this.weight = weight;
            this.heightRatio = heightRatio;
        }
    }

    public ProgressBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.segments = new ArrayList<>();
        this.progressedSegments = new ArrayList<>();

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAttr);
            progressedColor = ta.getColor(R.styleable.CustomProgressAttr_progressedColor, Color.WHITE);
            unProgressedColor = ta.getColor(R.styleable.CustomProgressAttr_unProgressedColor, Color.GRAY);
            // Gap in pixels between columns, 2 when the attribute is absent.
            segmentSpace = ta.getDimensionPixelOffset(R.styleable.CustomProgressAttr_space, 2);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    private void draw(Canvas canvas, List<Segment> segments, float filledWeight, float totalWidth, int color) {
        paint.setColor(color);
        float left = 0;
        int height = getHeight();
        for (int i = 0; i < segments.size(); ++i) {
            // Example: view width 104, space 2 and three columns give totalWidth 100; weights 2, 3
            // and 5 sum to 10, so the widths are 20, 30 and 50 and the lefts are 0, 22 and 54.
            float width = totalWidth * segments.get(i).weight / filledWeight;
            barRect.left = left;
            // Columns grow up from the bottom edge; heightRatio 0.4 in a 50 px view puts the top
            // at 30.
            barRect.top = height - height * segments.get(i).heightRatio;
            barRect.right = left + width;
            barRect.bottom = height;
            canvas.drawRect(barRect, paint);
            left += width + segmentSpace;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Gaps are taken out first so columns plus gaps fill the width; the progressed pass uses
        // the same width so its columns stay aligned.
        float totalWidth = getWidth() - segmentSpace * (segments.size() - 1);
        draw(canvas, segments, filledWeight, totalWidth, unProgressedColor);
        // Drawn second so the progressed columns cover the unprogressed ones.
        draw(canvas, progressedSegments, filledWeight, totalWidth, progressedColor);
    }

    /**
     * 1、已经显示的segment比重小于progress，则直接是显示颜色
     *
     * @param segments 完整的列数据
     * @param progress 进度
     */
    public void setProgress(List<Segment> segments, float progress) {
        this.segments.clear();
        this.segments.addAll(segments);
        progressedSegments.clear();
        filledWeight = 0;

        // Example: weights 2, 3 and 5 with progress 4: the first column fits fully (0+2<4) and the
        // second only partly, so a copy of weight 4-2=2 is added; the third starts at 5 and is
        // skipped. filledWeight ends at 10.
        for (Segment segment : segments) {
            if (filledWeight + segment.weight < progress) {
                progressedSegments.add(segment);
            } else if (filledWeight < progress) {
                Segment segment1 = new Segment(progress - filledWeight, segment.heightRatio);
                progressedSegments.add(segment1);
            }
            filledWeight += segment.weight;
        }
        invalidate();
    }
}
