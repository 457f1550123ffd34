/*
 * Shows two small charts stacked in one inflated layout: a smooth white line plot of the speed
 * series and a bar chart of the temp series. Each chart is hidden when its list is null or empty,
 * and is otherwise refilled and animated in on every setData call. A tap on the view feeds it ten
 * random values per series, so the layout can be exercised without outside data.
 */
package com.sysato.virgo.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.sysato.virgo.R;
import com.sysato.virgo.training.widget.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.github.mikephil.charting.data.LineData;

public class PowerChartView extends FrameLayout {

    public PowerChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this FrameLayout; setData later looks up line_chart and bar_chart here, so
        // both ids must exist in this layout.
        inflate(context, R.layout.view_power_chat, this);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ArrayList<Float> temp = new ArrayList<>();
                ArrayList<Float> speed = new ArrayList<>();
                // Random.nextFloat lies in [0,1), so every generated value lies in [1,2).
                for (int i=0;i<10;i++) {
                    temp.add(new Random().nextFloat() + 1f);
                    speed.add(new Random().nextFloat() + 1f);
                }
                setData(temp,speed);
            }
        });
    }

    public void setData(List<Float> temp, List<Float> speed) {
        LineChart lineChart = findViewById(R.id.line_chart);
        if (speed == null || speed.isEmpty()) {
            lineChart.setVisibility(View.GONE);
        }
        else {
            lineChart.setVisibility(View.VISIBLE);
            final List<Entry> lineEntries = new ArrayList<>();
            // Tracks the largest speed for the axis range; it stays 0 when no value is above 0.
            float max = 0f;
            for (int i = 0; i < speed.size(); i++) {
                if (speed.get(i) > max) {
                    max = speed.get(i);
                }
                // X is the list index, so points are evenly spaced whatever the sample timing.
                lineEntries.add(new Entry(i, speed.get(i)));
            }
            LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
            lineDataSet.setColor(Color.WHITE);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            // Cubic Bezier mode draws a smoothed curve through the points; circles, holes, values
            // and fill are all off, so only the line shows.
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            final LineData mChartData = new LineData(lineDataSet);
            mChartData.setHighlightEnabled(false);
            // Zero offsets let the plot fill the whole view with no room kept for axes, legend or
            // labels, which are all disabled below.
            lineChart.setViewPortOffsets(0f,0f,0f,0f);
            lineChart.getAxisLeft().setEnabled(false);
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getAxisLeft().setAxisMinimum(0f);
            lineChart.getAxisLeft().setAxisMaximum(max * 1.1f);
            // Puts the floor 10% of max below zero, matching the 10% headroom above max: with max
            // 2, the left axis spans -0.2 to 2.2.
            lineChart.getAxisLeft().setAxisMinimum(max - max * 1.1f);
            lineChart.getLegend().setEnabled(false);
            lineChart.getXAxis().setEnabled(false);
            lineChart.setData(mChartData);
            lineChart.setViewPortOffsets(0f,0f,0f,0f);
            lineChart.invalidate();
            // invalidate redraws with the new data, then animateX reveals the line left to right
            // over 500 ms.
            lineChart.animateX(500);
        }

        BarChart chart = findViewById(R.id.bar_chart);
        // The normal bar drawable is set on every call, even when the bars end up hidden.
        chart.setNormalLineDrawable(getResources().getDrawable(R.drawable.bg_challenge_bar_chart_normal));

        if (temp == null || temp.isEmpty()) {
            chart.setVisibility(View.GONE);
        }
        else {
            chart.setVisibility(View.VISIBLE);
            chart.setData(temp, false);

            // Scales Y from 0 to full height with the pivot at the bottom edge (relative Y of 1),
            // so the bars grow upward over 500 ms while X stays at scale 1.
            ScaleAnimation animation = new ScaleAnimation(1, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            animation.setDuration(500);
            chart.startAnimation(animation);
        }

    }
}
