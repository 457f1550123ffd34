/*
 * Draws a list of power samples as a filled, non-interactive line chart with only the left axis
 * enabled, then reveals it by widening the chart's container from 1 pixel to the full view width.
 * onLayout keeps the chart itself as wide as this view, so only the container's width changes
 * during the reveal. showPower does all the chart setup, sets the data and starts both animations.
 */
package com.sysato.taurus.ui.challenge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class PowerLineView extends FrameLayout {
    private LineChart chart;
    private FrameLayout chartContainer;

    public PowerLineView(Context context) {
        super(context);
        init();
    }

    public PowerLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PowerLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_power_line, this);
        chart = root.findViewById(R.id.chart);
        chartContainer = root.findViewById(R.id.chart_container);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on every layout pass. The widths are compared first so that setLayoutParams, which
        // requests another layout, is called only when they differ.
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getMeasuredWidth();
        if (width != chart.getMeasuredWidth()) {
            // 使chart宽度与当前控件一致
            LayoutParams layoutParams = (LayoutParams) chart.getLayoutParams();
            layoutParams.width = width;
            chart.setLayoutParams(layoutParams);
        }
    }

    public void showPower(List<Entry> points) {
        // Starts at 0, so with an empty list or only negative values the peak stays 0.
        float maxPower = 0;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getY() > maxPower) {
                maxPower = points.get(i).getY();
            }
        }
        YAxis leftAxis = chart.getAxisLeft();
        // Example: a peak of 200 gives a maximum of 230 and a minimum of 200 - 230 = -30, leaving
        // 15% headroom above and a band of the same size below zero. A peak of 0 collapses both
        // limits to 0.
        leftAxis.setAxisMaximum(maxPower * 1.15f);
        chart.getAxisLeft().setAxisMinimum(maxPower - maxPower * 1.15f);

        chart.getLegend().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        // Zero offsets make the plotted area fill the whole chart view.
        chart.setViewPortOffsets(0, 0, 0, 0);
        chart.setTouchEnabled(false);

        LineDataSet dataSet = new LineDataSet(points, "");

        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.color_5));
        dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_gradient_power_fill));
        dataSet.setLineWidth(2f);
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);

        LineData data = new LineData(dataSet);
        chart.setData(data);
        // animateX draws the line in over 1000 ms, while the container reveal below starts 200 ms
        // later and lasts 1500 ms.
        chart.animateX(1000);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads this view's measured width when the delayed task runs, not when showPower
                // is called. Each update sets the container width to the animated value; for
                // example, about halfway through, a 600 px view gives roughly 300.
                ValueAnimator animator = ValueAnimator.ofInt(1, getMeasuredWidth());
                animator.setDuration(1500);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LayoutParams lp = (LayoutParams) chartContainer.getLayoutParams();
                        lp.width = (int) animation.getAnimatedValue();
                        chartContainer.setLayoutParams(lp);
                    }
                });
                animator.start();
            }
        }, 200);
    }
}
