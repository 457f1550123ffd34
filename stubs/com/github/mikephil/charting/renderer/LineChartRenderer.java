// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: draws each line of a line chart on a
// bitmap the size of the chart (straight, stepped or as a cubic spline, with its fill, circles and values) and copies
// it onto the chart's canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends LineRadarRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();
    private final Path linePath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (LineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, mDrawPaint);
    }

    protected void drawDataSet(Canvas c, LineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        mRenderPaint.setShader(null);
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
            case HORIZONTAL_BEZIER:
                drawCubicBezier(dataSet);
                break;
            default:
                drawLinear(c, dataSet);
                break;
        }
        mRenderPaint.setPathEffect(null);
    }

    /** A smooth curve through the points, each tangent spanning its neighbours, scaled by the cubic intensity. */
    protected void drawCubicBezier(LineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float intensity = dataSet.getCubicIntensity();
        cubicPath.reset();
        if (mXBounds.range >= 1) {
            int first = mXBounds.min + 1;
            Entry prevPrev;
            Entry prev = dataSet.getEntryForIndex(Math.max(first - 2, 0));
            Entry cur = dataSet.getEntryForIndex(Math.max(first - 1, 0));
            Entry next;
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);
            for (int j = first; j <= mXBounds.range + mXBounds.min; j++) {
                prevPrev = prev;
                prev = cur;
                cur = dataSet.getEntryForIndex(j);
                next = dataSet.getEntryForIndex(j + 1 < dataSet.getEntryCount() ? j + 1 : j);
                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY, cur.getX(), cur.getY() * phaseY);
            }
        }
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    /** Closes the spline down to the fill line (the axis minimum, or 0 when inside the range) and fills it. */
    protected void drawCubicFill(Canvas c, LineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        float fillMin = getFillLinePosition(dataSet);
        spline.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillMin);
        spline.lineTo(dataSet.getEntryForIndex(bounds.min).getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, spline, drawable);
        } else {
            drawFilledPath(c, spline, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    private float getFillLinePosition(LineDataSet dataSet) {
        float axisMin = mChart.getAxis(dataSet.getAxisDependency()).getAxisMinimum();
        float axisMax = mChart.getAxis(dataSet.getAxisDependency()).getAxisMaximum();
        return axisMin <= 0 && axisMax >= 0 ? 0f : axisMin;
    }

    /** Straight segments between the points (stepped: horizontal then vertical). */
    protected void drawLinear(Canvas c, LineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        linePath.reset();
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        Entry previous = null;
        for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (previous == null) {
                linePath.moveTo(e.getX(), e.getY() * phaseY);
            } else {
                if (stepped) {
                    linePath.lineTo(e.getX(), previous.getY() * phaseY);
                }
                linePath.lineTo(e.getX(), e.getY() * phaseY);
            }
            previous = e;
        }
        if (dataSet.isDrawFilledEnabled() && mXBounds.range >= 1) {
            drawLinearFill(mBitmapCanvas, dataSet, trans, mXBounds);
        }
        trans.pathValueToPixel(linePath);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mBitmapCanvas.drawPath(linePath, mRenderPaint);
    }

    /** Fills the area between the straight line through the bounded entries and the fill line. */
    protected void drawLinearFill(Canvas c, LineDataSet dataSet, Transformer trans, XBounds bounds) {
        float phaseY = mAnimator.getPhaseY();
        float fillMin = getFillLinePosition(dataSet);
        Path fill = new Path();
        Entry first = dataSet.getEntryForIndex(bounds.min);
        fill.moveTo(first.getX(), fillMin);
        for (int j = bounds.min; j <= bounds.min + bounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            fill.lineTo(e.getX(), e.getY() * phaseY);
        }
        fill.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillMin);
        fill.close();
        trans.pathValueToPixel(fill);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, fill, drawable);
        } else {
            drawFilledPath(c, fill, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (LineDataSet set : lineData.getDataSets()) {
            if (!shouldDrawValues(set) || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float offset = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f : 0f;
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBounds(pts[0], pts[1])) {
                    continue;
                }
                drawValue(c, set.getValueFormatter().getPointLabel(e), pts[0], pts[1] - offset,
                        set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (LineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getCircleColorCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range && j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pts = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBounds(pts[0], pts[1])) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle(pts[0], pts[1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mCirclePaintInner.setColor(set.getCircleHoleColor());
                    c.drawCircle(pts[0], pts[1], set.getCircleHoleRadius(), mCirclePaintInner);
                }
            }
        }
    }

    /** Crosshair lines through each highlighted value; the pixel position is kept on the highlight for the marker. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            LineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = lineData.getEntryForHighlight(high);
            if (e == null) {
                e = set.getEntryForXValue(high.getX(), high.getY());
            }
            if (e == null) {
                continue;
            }
            MPPointD pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw((float) pix.x, (float) pix.y);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine((float) pix.x, mViewPortHandler.contentTop(), (float) pix.x,
                        mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), (float) pix.y, mViewPortHandler.contentRight(),
                        (float) pix.y, mHighlightPaint);
            }
        }
    }
}
