// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: the x axis labels of a radar chart, one past the end of
// each spoke.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererRadarChart extends XAxisRenderer {
    protected RadarChart mChart;

    public XAxisRendererRadarChart(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        super(viewPortHandler, xAxis, null);
        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || mChart.getData() == null
                || mChart.getData().getMaxEntryCountSet() == null) {
            return;
        }
        applyLabelStyle();
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);
        int count = mChart.getData().getMaxEntryCountSet().getEntryCount();
        for (int i = 0; i < count; i++) {
            String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
            Utils.getPosition(center, mChart.getYRange() * factor + mXAxis.getTextSize(),
                    sliceAngle * i + mChart.getRotationAngle(), p);
            c.drawText(label, p.x, p.y + mXAxis.getTextSize() / 3, mAxisLabelPaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
    }
}
