/*
 * Line chart whose marker drawing keeps every highlighted marker instead of dropping those that
 * fall outside the content area. A position that falls outside is moved back inside one pixel at a
 * time, against the left, right and bottom edges. The top edge is not checked, so a marker above
 * the content area stays where it is. The marker is then refreshed with its entry and drawn at the
 * adjusted position.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public class HeartRateLineChart extends LineChart {

    public HeartRateLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if(this.mMarker != null && this.isDrawMarkersEnabled() && this.valuesToHighlight()) {
            for(int i = 0; i < this.mIndicesToHighlight.length; ++i) {
                Highlight highlight = this.mIndicesToHighlight[i];
                Entry e = this.mData.getEntryForHighlight(highlight);
                if(e != null) {
                    // The position comes from the highlight's draw coordinates, as set by
                    // HeartRateChartView.configMarkerView.
                    float[] pos = this.getMarkerPosition(highlight);
                    if(!this.mViewPortHandler.isInBounds(pos[0], pos[1])) {
                        // Each loop steps 1 pixel until the ViewPortHandler accepts that edge, so
                        // the number of steps equals the overshoot in pixels.
                        while (!mViewPortHandler.isInBoundsLeft(pos[0])) {
                            pos[0] += 1f;
                        }
                        while (!mViewPortHandler.isInBoundsRight(pos[0])) {
                            pos[0] -= 1f;
                        }
                        while (!mViewPortHandler.isInBoundsBottom(pos[1])) {
                            pos[1] -= 1f;
                        }
                    }
                    this.mMarker.refreshContent(e, highlight);
                    this.mMarker.draw(canvas, pos[0], pos[1]);
                }
            }
        }

    }
}
