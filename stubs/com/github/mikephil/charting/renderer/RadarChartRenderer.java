// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: draws a radar chart's web and its polygons
// (stroked, and filled with a colour or drawable), and the values at the corners.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer extends LineRadarRenderer {
    protected RadarChart mChart;
    protected Paint mWebPaint;
    private final Path mDrawDataSetSurfacePathBuffer = new Path();

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (RadarDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, RadarDataSet dataSet) {
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);
        Path surface = mDrawDataSetSurfacePathBuffer;
        surface.reset();
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            RadarEntry e = dataSet.getEntryForIndex(j);
            Utils.getPosition(center, (e.getY() - mChart.getYChartMin()) * factor * phaseY,
                    sliceAngle * j * phaseX + mChart.getRotationAngle(), p);
            if (j == 0) {
                surface.moveTo(p.x, p.y);
            } else {
                surface.lineTo(p.x, p.y);
            }
        }
        surface.close();
        if (dataSet.isDrawFilledEnabled()) {
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                drawFilledPath(c, surface, drawable);
            } else {
                drawFilledPath(c, surface, dataSet.getFillColor(), dataSet.getFillAlpha());
            }
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        if (!dataSet.isDrawFilledEnabled() || dataSet.getFillAlpha() < 255) {
            c.drawPath(surface, mRenderPaint);
        }
    }

    /** The spokes and one ring per y axis label. */
    public void drawWeb(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null || data.getMaxEntryCountSet() == null) {
            return;
        }
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        float rotation = mChart.getRotationAngle();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);
        MPPointF p2 = MPPointF.getInstance(0, 0);
        int count = data.getMaxEntryCountSet().getEntryCount();
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        for (int i = 0; i < count; i++) {
            Utils.getPosition(center, mChart.getYRange() * factor, sliceAngle * i + rotation, p);
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        float[] rings = mChart.getYAxis().mEntries;
        for (float ring : rings) {
            float r = (ring - mChart.getYChartMin()) * factor;
            for (int i = 0; i < count; i++) {
                Utils.getPosition(center, r, sliceAngle * i + rotation, p);
                Utils.getPosition(center, r, sliceAngle * (i + 1) + rotation, p2);
                c.drawLine(p.x, p.y, p2.x, p2.y, mWebPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) {
            return;
        }
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);
        float yOffset = Utils.convertDpToPixel(5f);
        for (RadarDataSet set : data.getDataSets()) {
            if (!shouldDrawValues(set) || !set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                RadarEntry e = set.getEntryForIndex(j);
                Utils.getPosition(center, (e.getY() - mChart.getYChartMin()) * factor * mAnimator.getPhaseY(),
                        sliceAngle * j * mAnimator.getPhaseX() + mChart.getRotationAngle(), p);
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - yOffset,
                        set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
