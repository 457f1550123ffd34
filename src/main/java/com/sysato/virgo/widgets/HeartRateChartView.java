/*
 * Wraps a line chart and an average label. setData copies the points, shows the rounded mean of
 * the positive values and rebuilds the chart. dealData shrinks long series, and configLineData
 * finds the highest and lowest positive points and builds a smoothed data set. configMarkerView
 * highlights those two points with value markers, above the maximum and below the minimum. Marker
 * placement needs pixel sizes, so it is skipped while the view has no size and redone from
 * onLayoutChange when the chart is resized. In debug builds, clicking loads random data.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sysato.virgo.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.BuildUtils;
import unnamed.BestRegionCubicRenderer;
import com.github.mikephil.charting.data.LineData;
import unnamed.CollectionUtils;
import com.github.mikephil.charting.highlight.Highlight;
import unnamed.ListSplitter;
import com.github.mikephil.charting.utils.MPPointD;

public class HeartRateChartView extends RelativeLayout implements View.OnLayoutChangeListener {

    private final LineChart chart;
    private final TextView averageView;
    private List<DataPoint> data;
    /**
     * Both indexes point into the reduced series and are -1 when no point qualifies.
     */
    private int maxIndex;
    private int minIndex;

    public static class DataPoint {

        public float value;

        public DataPoint(float value) {
            this.value = value;
        }
    }

    public HeartRateChartView(Context context) {
        this(context, null);
    }

    private void configLineData() {
        List<DataPoint> data = dealData(this.data);
        // With maxValue starting at 0, an all-zero series leaves maxIndex at -1. The minimum
        // counts only positive values.
        float maxValue = 0f;
        float minValue = Integer.MAX_VALUE;
        maxIndex = -1;
        minIndex = -1;
        List<Entry> mEntry = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            float value = data.get(i).value;
            // The comparisons are strict, so ties keep the first occurrence: [70, 90, 90, 60]
            // gives maxIndex 1 and minIndex 3.
            if (value > maxValue) {
                maxIndex = i;
                maxValue = value;
            }
            if (value > 0f && value < minValue) {
                minIndex = i;
                minValue = value;
            }
            mEntry.add(new Entry(i, value));
        }
        LineDataSet lineDataSet = new LineDataSet(mEntry, null);
        int heartRateChartLineColor = ContextCompat.getColor(getContext(), R.color.heart_rate_chart_line_color);
        lineDataSet.setColor(heartRateChartLineColor);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHighlightIndicators(true);
        LineData lineData = new LineData(lineDataSet);
        lineData.setHighlightEnabled(false);
        chart.setData(lineData);
        configMarkerView(lineDataSet, mEntry);
    }

    private void configMarkerView(LineDataSet lineDataSet, List<Entry> mEntry) {
        // Without a size, the pixel transform below would be meaningless; onLayoutChange calls
        // this again later.
        if (getWidth() == 0 || getHeight() == 0)
            return;
        int width = getResources().getDimensionPixelOffset(R.dimen.heart_rate_chart_marker_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.heart_rate_chart_marker_height);
        List<Highlight> highlightEntryList = new ArrayList<>();
        if (maxIndex >= 0) {
            Highlight entry = new Highlight(maxIndex, 0, 0);
            // The pixel position of the point, with Y scaled by the animator's current phase.
            MPPointD pointF = chart.getTransformer(lineDataSet.getAxisDependency()).getPixelForValues(mEntry.get(maxIndex).getX(), mEntry.get(maxIndex).getY() * chart.getAnimator().getPhaseY());
            // The marker is centred on the point, except at index 0 where its left edge sits on
            // the point, and it is raised by 1.3 marker heights. With a marker of 100x40 and a
            // point at (300, 200), it is drawn at (250, 148).
            entry.setDraw((float) (maxIndex == 0 ? pointF.x : pointF.x - width / 2f), (float) pointF.y - height * 1.3f);
            highlightEntryList.add(entry);
        }
        // The minimum marker is skipped when it would mark the same point as the maximum.
        if (minIndex >= 0 && minIndex != maxIndex) {
            Highlight entry = new Highlight(minIndex, 0, 0);
            MPPointD pointF = chart.getTransformer(lineDataSet.getAxisDependency()).getPixelForValues(mEntry.get(minIndex).getX(), mEntry.get(minIndex).getY() * chart.getAnimator().getPhaseY());
            // The minimum marker sits 0.3 marker heights below its point.
            entry.setDraw((float) (minIndex == 0 ? pointF.x : pointF.x - width / 2f), (float) pointF.y + height * 0.3f);
            highlightEntryList.add(entry);
        }
        if (!highlightEntryList.isEmpty()) {
            chart.highlightValues(highlightEntryList.toArray(new Highlight[0]));
        }
        // A new marker is built on each call. It shows the Y value rounded with Math.round, so
        // 85.5 shows as 86.
        MarkerView markerView = new MarkerView(getContext(), R.layout.view_marker) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                super.refreshContent(e, highlight);
                TextView textView = findViewById(R.id.tv_value);
                textView.setText(String.valueOf(Math.round(e.getY())));
            }
        };
        markerView.setChartView(chart);
        chart.setMarker(markerView);
    }

    private List<DataPoint> dealData(List<DataPoint> oriData) {
        List<DataPoint> newData;
        // keep at most 60 points by averaging the positive values of each group, and at least 2 points
        if (oriData.size() <= 60) {
            newData = new ArrayList<>(oriData);
        } else {
            newData = new ArrayList<>();
            // Each group returned by ListSplitter.averageAssign becomes one point.
            List<List<DataPoint>> splitData = ListSplitter.averageAssign(oriData, 60);
            for (List<DataPoint> entries : splitData) {
                // Values are summed as floats: 80.5 and then 90.5 sum to 171, giving an
                // average of 85.5. A group with no positive value yields 0.
                float average = 0f;
                int heartRateCount = 0;
                for (DataPoint entry : entries) {
                    if (entry.value > 0) {
                        average += entry.value;
                        heartRateCount++;
                    }
                }
                newData.add(new DataPoint(heartRateCount > 0 ? average * 1f / heartRateCount : 0f));
            }
        }
        // A single point is doubled, so [72] becomes [72, 72] and the line has two entries to
        // join.
        if (newData.size() == 1)
            newData.add(newData.get(0));
        return newData;
    }

    private void initHeartRateChart() {
        chart.addOnLayoutChangeListener(this);
        YAxis leftAxis = chart.getAxisLeft();
        // Fully transparent, so the axis line is enabled but not visible.
        int color = 0x00000000;
        leftAxis.setAxisLineColor(color);
        leftAxis.setYOffset(0);
        // The range is fixed at 0 to 200. With 5 forced labels, these are 0, 50, 100, 150 and 200.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(200f);
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridLineWidth(0.5f);
        int gridColor = ContextCompat.getColor(getContext(), R.color.color_4E4E4E);
        leftAxis.setGridColor(gridColor);
        int textColor = ContextCompat.getColor(getContext(), R.color.color_c9c9c9);
        leftAxis.setTextColor(textColor);
        leftAxis.setTextSize(10.5f);
        leftAxis.setGranularity(1f);
        chart.setRenderer(new BestRegionCubicRenderer(getContext(), chart, chart.getAnimator(), chart.getViewPortHandler(), true));
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getDescription().setEnabled(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already registered the listener, so removing first avoids a double
        // registration.
        chart.removeOnLayoutChangeListener(this);
        chart.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        chart.removeOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The markers are only recomputed when both width and height differ from before. Non-empty
        // data means configLineData has already put data set 0 on the chart.
        if (CollectionUtils.isEmpty(data) || right - left == oldRight - oldLeft || bottom - top == oldBottom - oldTop)
            return;
        LineDataSet mLineDataSet = (LineDataSet) chart.getLineData().getDataSets().get(0);
        configMarkerView(mLineDataSet, mLineDataSet.getValues());
    }

    public void setData(List<DataPoint> data, boolean startAnimation) {
        setData(data);
        // The animation only runs when the new data is non-empty.
        if (!CollectionUtils.isEmpty(this.data) && startAnimation) {
            startXAxisAnimation(800);
        }
    }

    public void startXAxisAnimation(int duration) {
        chart.animateX(duration);
    }

    public void startYAxisAnimation(int duration) {
        chart.animateY(duration);
    }

    public HeartRateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_heart_rate_chart_virgo, this);
        chart = findViewById(R.id.line_chart);
        averageView = findViewById(R.id.tv_average);
        // In debuggable builds only, a click replaces the data with 2000 random values.
        if (BuildUtils.INSTANCE.isDebug()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<DataPoint> entries = new ArrayList<>();
                    for (int i = 0; i < 2000; i++) {
                        entries.add(new DataPoint(new Random().nextInt(100) + 30));
                    }
                    setData(entries, true);
                }
            });
        }
        initHeartRateChart();
    }

    public void setData(List<DataPoint> data) {
        // The list is a new copy, but the DataPoint objects are shared with the caller.
        this.data = new ArrayList<>();
        int heartRateCount = 0;
        float heartRate = 0f;
        for (HeartRateChartView.DataPoint entry : data) {
            if (entry.value > 0) {
                heartRate += entry.value;
                heartRateCount++;
            }
            this.data.add(entry);
        }
        // An empty list leaves the previous average and chart unchanged.
        if (!CollectionUtils.isEmpty(this.data)) {
            // The average uses every original point, not the reduced series: [80, 0, 91] gives
            // 171/2 = 85.5, shown as 86.
            if (heartRateCount > 0) {
                averageView.setText(String.valueOf(Math.round(heartRate / heartRateCount)));
            }
            configLineData();
        }
    }
}
