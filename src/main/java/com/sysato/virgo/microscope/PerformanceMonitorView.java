/*
 * Shows live performance charts stacked vertically: CPU, app CPU and temperature overlaid in one
 * cell, followed by memory, threads, UI frame rate and AI frame rate. A Choreographer frame
 * callback measures the UI frame rate frame by frame. A 3000 ms TimerUtil task posts to the view's
 * thread to refresh one reused PerformanceData and push scaled values into the other charts.
 * Attaching to a window starts both sources and detaching stops both. The view's context must be
 * an Activity, because the timer task casts it.
 */
package com.sysato.virgo.microscope;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.TimerUtil;

/**
 * 性能监控视图
 */
public class PerformanceMonitorView extends LinearLayout implements Choreographer.FrameCallback {

    private final PerformanceChartView cpuChart;
    private final PerformanceChartView appCpuChart;
    private final PerformanceChartView cpuTempChart;
    private final PerformanceChartView memoryChart;
    private final PerformanceChartView threadChart;
    private final PerformanceChartView uiFpsChart;
    private final PerformanceChartView aiFpsChart;

    private long lastFrameTimeNs;
    private long frameCount;
    /**
     * Reused for every sample: refresh overwrites its fields, and the frame callback writes uiFps
     * into it.
     */
    private final PerformanceData performanceData = new PerformanceData();

    public PerformanceMonitorView(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);

        cpuChart = new PerformanceChartView(context, "cpu 占用 & 温度", 0.3f, 0x22FF0000);
        // The overlay charts get a transparent background so the CPU chart beneath them stays
        // visible.
        appCpuChart =  new PerformanceChartView(context, "", 0.3f, 0x880000FF, 0);
        cpuTempChart = new PerformanceChartView(context, "", 0.75f, 0x66FFFFFF, 0);
        combineDimensions(cpuChart,appCpuChart,cpuTempChart);

        memoryChart = new PerformanceChartView(context, "内存消耗", 0.60f, 0x2200FFFF);
        addDimension(memoryChart);


        threadChart = new PerformanceChartView(context, "线程数", 0.4f, 0x22FFFF00);
        addDimension(threadChart);

        uiFpsChart = new PerformanceChartView(context, "UI 帧率", 0.8f, 0x2200FFFF);
        addDimension(uiFpsChart);

        aiFpsChart = new PerformanceChartView(context, "AI 帧率", 0.8f, 0x22FFFF00);
        addDimension(aiFpsChart);
    }

    /**
     * Each value is divided by the level that reaches the top of its chart: 100 for CPU
     * percentages, 640 MB for memory, 500 threads and 30 AI fps; for example, 320 MB plots at 0.5.
     */
    private void updateData(PerformanceData data) {
        cpuChart.addData(data.cpuUsage / 100f);
        appCpuChart.addData(data.appCpuUsage / 100f);
        cpuTempChart.addData(data.cpuTemperature / 100f);

        memoryChart.addData(data.memoryInMB / 640f);

        StringBuilder sb = new StringBuilder();
        sb.append(data.memoryInMB).append("MB").append(" g ")
                .append(data.memoryGraphicsInMB).append(" jh ")
                .append(data.memoryJavaHeapInMB).append(" nh ")
                .append(data.memoryNativeHeapInMB);
        // The memory caption reads like "512MB g 40 jh 60 nh 120": total, then graphics, Java heap
        // and native heap in MB.
        memoryChart.setBottomText(String.format(Locale.ENGLISH,"%s",sb));

        if (data.threadData != null) {
            threadChart.addData(data.threadData.threadNames.size() / 500.0f);
            sb = new StringBuilder();
            sb.append(data.threadData.threadNames.size());
            // Counts are appended in the map's insertion order: runnable, waiting, timed waiting,
            // new, blocked, terminated.
            for (Map.Entry<Thread.State, Integer> entry : data.threadData.getStateCounts().entrySet()) {
                sb.append(" - ").append(entry.getValue());
            }
            threadChart.setBottomText(String.format(Locale.ENGLISH,"%s",sb));
        }
        // The AI chart is hidden while no positive frame rate is sampled and shown again as soon
        // as one is.
        if (data.aiFps <= 0) {
            aiFpsChart.setVisibility(GONE);
        } else {
            aiFpsChart.setVisibility(VISIBLE);
            aiFpsChart.addData(data.aiFps / 30.0f);
        }
        uiFpsChart.setBottomText(String.format(Locale.ENGLISH,"views: %s dep: %s ins: %s",data.viewCount,data.viewDepth,data.viewInstanceCount));
        // View instance counts above 1000 turn the caption red.
        uiFpsChart.setBottomTextColor(data.viewInstanceCount > 1000 ? Color.RED : Color.WHITE);
    }

    /**
     * Each chart cell is 90 dp wide and 45 dp tall, with a 5 dp top gap.
     */
    private void addDimension(View v) {
        int size = AutoSizeUtils.dp2px(getContext(), 90);
        int height = size / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,height);
        params.topMargin = AutoSizeUtils.dp2px(getContext(), 5);
        addView(v,params);
    }

    /**
     * Stacks the given views in one FrameLayout cell, each filling it so their lines share axes;
     * the cell has the same size as addDimension's cells.
     */
    private void combineDimensions(View ... dimensions) {
        if (dimensions == null || dimensions.length == 0) {
            return;
        }

        FrameLayout frameLayout = new FrameLayout(getContext());
        for (View dimension : dimensions) {
            frameLayout.addView(dimension, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        int size = AutoSizeUtils.dp2px(getContext(), 90);
        int height = size / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,height);
        params.topMargin = AutoSizeUtils.dp2px(getContext(), 5);
        addView(frameLayout,params);
    }

    /**
     * Waits for 20 frames after a baseline timestamp, then computes frames per second over that
     * span; e.g. 20 frames in 400 ms gives 20 × 1000 / 400 = 50 fps.
     */
    private void calculateFps(long frameTimeNanos) {
        if (lastFrameTimeNs == 0) {
            lastFrameTimeNs = frameTimeNanos;
            return;
        }
        frameCount++;
        if (frameCount < 20) return;//累计数据量少于 20 个样本忽略

        // Calculate the time difference in milliseconds
        float timeDiffSec = (frameTimeNanos - lastFrameTimeNs) * 1.0f / 1000 / 1000;

        // Calculate fps
        float fps = frameCount * (1000f / timeDiffSec);
        performanceData.uiFps = fps;

        // Update last frame time and frame count for the next calculation
        lastFrameTimeNs = frameTimeNanos;
        frameCount = 0;

        // 按时间差补点，每 1/3 秒一个点
        for (int i = 0; i < Math.ceil((timeDiffSec / (1000 / 3.0f))); i++) {
            // Scales the rate so 60 fps maps to 0.8, the chart's reference level; for example, 45
            // fps plots at 0.6.
            uiFpsChart.addData(fps * 1.0f / 60 * 80 / 100.0f);
        }
    }

    private void startFpsSample() {
        // Removing before posting keeps at most one callback pending, even when start and doFrame
        // both post.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // While the view is hidden or detached, no further callback is posted below, so sampling
        // stops until start is called again.
        if (getVisibility() != View.VISIBLE || getParent() == null) return;

        calculateFps(frameTimeNanos);
        startFpsSample();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * Posts the first frame callback and registers the periodic data task; stop undoes both.
     */
    public void start() {
        startFpsSample();
        TimerUtil.register(dataTask);
    }

    public void stop() {
        Choreographer.getInstance().removeFrameCallback(this);
        TimerUtil.unregister(dataTask);
    }

    /**
     * Every 3000 ms, the snapshot is taken and the charts are updated on the view's thread.
     */
    private final TimerUtil.IntervalTask dataTask = new TimerUtil.IntervalTask(3000) {
        @Override
        public void run() {
            // Sampling and chart updates are posted so they run on this view's thread, where the
            // view tree is walked and the charts change.
            PerformanceMonitorView.this.post(() -> {
                // The cast throws if the view was created with a context other than an Activity.
                performanceData.refresh((Activity) getContext());
                updateData(performanceData);
            });
        }
    };
}
