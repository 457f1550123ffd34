/*
 * Draws a seven-axis radar chart whose value axis is fixed to 0–3, with three filled background
 * rings under one gradient-filled data polygon. The library's constructors call init(), which
 * installs RadarValueRenderer and an XAxisRendererRadarChart. It then applies initChart's axis,
 * legend and touch settings, so each instance is set up before data arrives. initData then builds
 * the rings plus the caller's set and hands them to setData.
 */
package com.sysato.virgo.training2.result;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarData;
import unnamed.RadarValueRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;

public class SysatoRadarChart extends RadarChart {

    public SysatoRadarChart(Context context) {
        super(context);
    }

    public SysatoRadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SysatoRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a closed ring at radius level from seven equal entries, one per axis, matching the
     * seven labels of SkillLabelFormatter. With the Y axis fixed to 0–3, level 1 sits a third of
     * the way out and level 3 on the outer edge.
     */
    private RadarDataSet dataLevel(float level) {
        List<RadarEntry> data1 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            data1.add(new RadarEntry(level));
        }
        RadarDataSet set = new RadarDataSet(data1, null);
        set.setDrawFilled(true);
        return set;
    }

    private RadarDataSet createBgDataLevel1() {
        RadarDataSet set = dataLevel(1);
        set.setColor(Color.parseColor("#3b3b3b"));
        set.setFillDrawable(new ColorDrawable(Color.parseColor("#222222")));
        set.setDrawValues(false);
        return set;
    }

    private RadarDataSet createBgDataLevel2() {
        RadarDataSet set = dataLevel(2);
        set.setColor(Color.parseColor("#353535"));
        set.setFillDrawable(new ColorDrawable(Color.parseColor("#353535")));
        set.setDrawValues(false);
        return set;
    }

    private RadarDataSet createBgDataLevel3() {
        RadarDataSet set = dataLevel(3);
        set.setColor(Color.parseColor("#232323"));
        set.setFillDrawable(new ColorDrawable(Color.parseColor("#232323")));
        set.setDrawValues(true);
        return set;
    }
    /**
     * Wraps the caller's entries as the data polygon: a top-to-bottom two-color gradient fill
     * drawn partly transparent, a 1-unit outline and no value text.
     */
    private RadarDataSet creatingData(List<RadarEntry> entries){
        RadarDataSet radarDataSet = new RadarDataSet(entries,null);
        radarDataSet.setDrawFilled(true);
        // 设置渐变
        int[] mGradientColors = new int[]{Color.parseColor("#00FFD8"), Color.parseColor("#0054FF")};
        GradientDrawable mRenderGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mGradientColors);
        // 设置透明度
        mRenderGradient.setAlpha(41*255/100);
        radarDataSet.setFillDrawable(mRenderGradient);
        // 设置描边
        radarDataSet.setLineWidth(1f);
        radarDataSet.setDrawValues(false);
        return radarDataSet;
    }

    private void initChart(){
        XAxis xAxis = getXAxis();
        xAxis.setValueFormatter(new SkillLabelFormatter());
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(15.75f);
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));
        // 设置Y轴
        YAxis yAxis = getYAxis();
        // Minimum 0, maximum 3 and zero extra space put value 3 exactly on the outer edge, so the
        // level-3 ring spans the full radius.
        yAxis.setAxisMinimum(0.f);
        yAxis.setAxisMaximum(3.f);
        yAxis.setSpaceMin(0.f);
        yAxis.setSpaceMax(0.f);
        yAxis.setXOffset(0);
        yAxis.setYOffset(0);
        yAxis.setDrawTopYLabelEntry(false);
        // Forcing four labels places ticks at exactly 0, 1, 2 and 3, the ring levels, though the
        // labels themselves are hidden.
        yAxis.setLabelCount(4,true);
        yAxis.setDrawLabels(false);

        Legend legend = getLegend();
        legend.setEnabled(false);

        setNoDataText("");

        setDrawWeb(false);

        setDescription(null);

        setTouchEnabled(false);
    }

    @Override
    protected void init() {
        // super.init() runs first because it sets up the animator, the axes and the default
        // renderers that the lines below use or replace.
        super.init();
        mRenderer = new RadarValueRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRendererRadarChart(mViewPortHandler, mXAxis, this);
       initChart();

    }

    /**
     * Rings go in from largest (3) to smallest (1), with the caller's polygon last, so each
     * smaller shape follows the larger one it overlaps. entries should hold seven points, one per
     * axis, in the 0–3 range of the Y axis.
     */
    public void initData(List<RadarEntry> entries){
        List<RadarDataSet> radarData = new ArrayList<>();
        radarData.add(createBgDataLevel3());
        radarData.add(createBgDataLevel2());
        radarData.add(createBgDataLevel1());
        RadarDataSet dataSet = creatingData(entries);
        radarData.add(dataSet);
        RadarData data = new RadarData(radarData);
        setData(data);
        postInvalidate();
    }

    /**
     * Maps an axis index to a label. The float is truncated, so 2.7 gives labels[2], and any value
     * of 7 or more, such as 9, is clamped to the last label.
     */
    public static class SkillLabelFormatter extends ValueFormatter {
        String[] labels =new String[]{"耐力", "上肢肌力", "核心肌力", "下肢肌力", "下肢灵活性", "躯干灵活性", "上肢灵活性"};
        @Override
        public String getFormattedValue(float value) {
            if (value>=labels.length){
                return  labels[labels.length-1];
            }else {
                return  labels[(int) value];
            }

        }
    }
}
