/*
 * Draws a heart-rate line chart with an average label and markers at the highest and lowest
 * points. setData keeps only positive readings, writes their rounded mean to the label, and calls
 * configLineData. configLineData reduces long series to grouped averages in dealData, builds the
 * line and records the max and min indexes. configMarkerView then places value markers above the
 * max and below the min. If the view has no size yet, marker setup waits for the chart's first
 * layout change and runs in onLayoutChange.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Color;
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

import com.github.mikephil.charting.data.LineData;
import unnamed.BuildUtils;
import unnamed.CollectionUtils;
import com.github.mikephil.charting.highlight.Highlight;
import unnamed.ListSplitter;
import com.github.mikephil.charting.utils.MPPointD;

public class NewHeartRateChartView extends RelativeLayout implements View.OnLayoutChangeListener {
    /**
     * Set when marker setup is asked for before the view has a size; onLayoutChange consumes it.
     */
    private boolean pendingMarker = false;

    private final LineChart chart;

    private final TextView averageText;

    /**
     * Positive readings from the last setData call; non-positive values never reach the chart.
     */
    private List<HeartRatePoint> dataPoints;

    /**
     * Indexes into the reduced entries, not the raw readings; onLayoutChange reuses them when
     * marker setup was deferred.
     */
    private int minIndex;
    private int maxIndex;

    public NewHeartRateChartView(Context context) {
        this(context, null);
    }

    public NewHeartRateChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_heart_rate_chart_virgo, this);
        chart = findViewById(R.id.line_chart);
        averageText = findViewById(R.id.tv_average);

        initHeartRateChart();

        // In debuggable builds only, a click replaces the data with 2000 random values from 30 to
        // 129, animated.
        if (BuildUtils.INSTANCE.isDebug()) {
            setOnClickListener(v -> {
                List<HeartRatePoint> list = new ArrayList<>();
                for (int i = 0; i < 2000; i++) {
                    list.add(new HeartRatePoint(new Random().nextInt(100) + 30));
                }
                setData(list, true);
            });
        }
    }

    private void configLineData() {
        final List<HeartRatePoint> points = dealData(dataPoints);
        final List<Entry> entries = new ArrayList<Entry>();
        // min starts at Integer.MAX_VALUE so the first positive value replaces it, and max starts
        // at 0 so any positive value beats it. Strict comparisons keep the first index on ties:
        // for 80, 95, 95 maxIndex is 1.
        float min = Integer.MAX_VALUE;
        float max = 0;
        int count = points.size();
        for (int i = 0; i < count; i++) {
            final float value = points.get(i).value;
            if (value > max) {
                maxIndex = i;
                max = value;
            }
            if (value > 0 && value < min) {
                minIndex = i;
                min = value;
            }
            entries.add(new Entry(i, value));
        }
        final LineDataSet lineDataSet = new LineDataSet(entries, null);
        lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.heart_rate_chart_line_color));
        lineDataSet.setLineWidth(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHighlightIndicators(true);

        LineData dataSet = new LineData(lineDataSet);
        dataSet.setHighlightEnabled(false);

        chart.setData(dataSet);

        configMarkerView(lineDataSet, entries);
    }

    private void configMarkerView(LineDataSet lineDataSet, List<Entry> entries) {
        // Pixel positions depend on the laid-out size, so the markers wait for a layout pass.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingMarker = true;
            return;
        }

        int markerWidth = getResources().getDimensionPixelOffset(R.dimen.heart_rate_chart_marker_width);
        int markerHeight = getResources().getDimensionPixelOffset(R.dimen.heart_rate_chart_marker_height);

        List<Highlight> highlightList = new ArrayList<>();
        if (maxIndex >= 0) {
            Highlight highlight = new Highlight(maxIndex, 0, 0);
            // The Y value is scaled by the animator's Y phase so the marker matches the line as
            // currently drawn.
            final MPPointD pixelPoint = chart.getTransformer(lineDataSet.getAxisDependency()).getPixelForValues(entries.get(maxIndex).getX(), entries.get(maxIndex).getY() * chart.getAnimator().getPhaseY());
            // The marker is centred on the point except at index 0, where its left edge sits on
            // the point: a 60 px marker at x 200 gives tx 170.
            float tx = (float) (maxIndex == 0 ? pixelPoint.x : pixelPoint.x - markerWidth / 2.0F);
            // The max marker sits 1.3 marker heights above the point, leaving a 0.3-height gap:
            // point y 100 with height 40 gives ty 48. The min marker's top sits 0.3 heights below
            // its point, at 112.
            float ty = (float)pixelPoint.y - (float)(markerHeight) * 1.3F;
            highlight.setDraw(tx, ty);
            highlightList.add(highlight);
        }
        // When min and max share an index (for example, all values equal), only the max marker is
        // added.
        if (minIndex >= 0 && minIndex != maxIndex) {
            Highlight highlight = new Highlight(minIndex, 0, 0);
            final MPPointD pixelPoint = chart.getTransformer(lineDataSet.getAxisDependency()).getPixelForValues(entries.get(minIndex).getX(), entries.get(minIndex).getY() * chart.getAnimator().getPhaseY());
            float tx = (float) (minIndex == 0 ? pixelPoint.x : pixelPoint.x - markerWidth / 2.0F);
            float ty = (float)pixelPoint.y + (float)(markerHeight) * 0.3F;
            highlight.setDraw(tx, ty);
            highlightList.add(highlight);
        }
        if (!highlightList.isEmpty()) {
            chart.highlightValues(highlightList.toArray(new Highlight[0]));
        }

        MarkerView markerView = new MarkerView(getContext(), R.layout.view_marker) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                super.refreshContent(e, highlight);
                TextView valueText = findViewById(R.id.tv_value);
                // The marker text is the entry's Y rounded to a whole number.
                valueText.setText(String.valueOf(Math.round(e.getY())));
            }
        };
        markerView.setChartView(chart);
        chart.setMarker(markerView);
    }

    // 数据点不少于60个时，分组后取各组有效值的平均值
    private List<HeartRatePoint> dealData(List<HeartRatePoint> points) {
        List<HeartRatePoint> list;
        if (points.size() < 60) {
            list = new ArrayList<>(points);
        } else {
            list = new ArrayList<>();
            // From 60 points up, the list is split by ListSplitter.averageAssign(points, 60), and
            // each resulting group becomes one averaged point.
            List<List<HeartRatePoint>> lists = ListSplitter.averageAssign(points, 60);
            for (List<HeartRatePoint> list1 : lists) {
                float sum = 0f;
                int count = 0;
                for (HeartRatePoint point : list1) {
                    if (point.value > 0) {
                        sum += point.value;
                        count ++;
                    }
                }
                // Only positive values count toward a group's mean, so 70, 0, 80 gives 75; a group
                // with none gives 0.
                list.add(new HeartRatePoint(count > 0 ? sum * 1.0f / count : 0));
            }
        }
        // A single point is doubled so the line has two entries to draw between: [72] becomes [72,
        // 72].
        if (list.size() == 1) {
            list.add(list.get(0));
        }
        return list;
    }

    private void initHeartRateChart() {
        // Gives the chart's layout change a hook for running a deferred marker setup.
        chart.addOnLayoutChangeListener(this);
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisLineColor(Color.TRANSPARENT);
        axisLeft.setYOffset(0f);
        // With range 0 to 200 and five forced labels, the ticks fall at 0, 50, 100, 150 and 200.
        axisLeft.setAxisMinimum(0); // 设置起始值
        axisLeft.setAxisMaximum(200); //Y 轴最大范围

        axisLeft.setLabelCount(5, true); //Y坐标轴显示 5个刻度
        axisLeft.setDrawAxisLine(true);
        axisLeft.setGridLineWidth(0.5f);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.color_4E4E4E));
        axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.color_c9c9c9));
        axisLeft.setTextSize(10.5f);
        axisLeft.setGranularity(1f);

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getDescription().setEnabled(false);

    }

    public void setData(List<HeartRatePoint> points, boolean animation) {
        setData(points);
        // When no positive value survives filtering, nothing is animated and the chart keeps its
        // previous data.
        if (CollectionUtils.isEmpty(dataPoints)) {
            return;
        }

        if (animation) {
            startXAxisAnimation(800);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (pendingMarker) {
            pendingMarker = false;
            // The first data set is the one configLineData built, and getValues returns its
            // entries.
            LineDataSet lineDataSet = (LineDataSet)chart.getLineData().getDataSets().get(0);
            configMarkerView(lineDataSet, lineDataSet.getValues());
        }
        // The listener is dropped after the first layout change, whether or not a marker was
        // pending.
        chart.removeOnLayoutChangeListener(this);
    }

    public void startXAxisAnimation(int durationMillis) {
        chart.animateX(durationMillis);
    }

    public void startYAxisAnimation(int durationMillis) {
        chart.animateY(durationMillis);
    }

    public void setData(List<HeartRatePoint> points) {
        // Replaced on each call; only positive readings are kept and averaged, so 60, 0, 90 shows
        // 75.
        dataPoints = new ArrayList<>();
        float sum = 0;
        int count = 0;
        for (HeartRatePoint point : points) {
            if (point.value > 0) {
                dataPoints.add(point);
                sum += point.value;
                count ++;
            }
        }
        // With no positive reading, this returns before touching the label or chart, leaving the
        // previous ones shown.
        if (CollectionUtils.isEmpty(dataPoints)) {
            return;
        }
        if (count > 0) {
            averageText.setText(String.valueOf(Math.round(sum / count)));
        }
        configLineData();
    }

    public static class HeartRatePoint {
        /**
         * Zero or negative values count as missing readings and are skipped in the average and the
         * plot.
         */
        public float value;

        public HeartRatePoint(float value) {
            this.value = value;
        }
    }
}
