/*
 * Line chart that overrides marker drawing. For each highlight it looks up the data set and the
 * entry, and skips entries that are missing or whose marker point falls outside the viewport. For
 * the rest, it refreshes the marker content and draws the marker at that point.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.DataSet;

public class HeartRateLineChart extends LineChart {

    public HeartRateLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            //这个就是我们选中的数据
            DataSet set = (DataSet) mData.getDataSetByIndex(highlight.getDataSetIndex());

            final Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            set.getEntryIndex(e);
            if (e == null)
                continue;

            float[] markerPosition = getMarkerPosition(highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(markerPosition[0], markerPosition[1]))
                continue;

            // callbacks to update the content
            mMarker.refreshContent(e, highlight);

            // draw the marker
            mMarker.draw(canvas, markerPosition[0], markerPosition[1]);
        }
    }
}
