/*
 * Draws a seven-axis radar chart of ability scores on a 0–5 scale over five stacked background
 * rings. The chart base class runs init during construction; init swaps in custom renderers, hides
 * the web, legend, description and touch, and fixes the value axis at 0–5. initData then builds
 * five constant-value rings plus one data set from the caller's entries. It sets them all as the
 * chart data in one step, so each call replaces what was drawn before. AbilityAxisFormatter turns
 * each axis index into its label.
 */
package com.sysato.taurus.ui.planindividuation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.RadarDataSet;
import unnamed.CourseRadarChartRenderer;
import unnamed.CourseRadarXAxisRenderer;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.RadarData;

public class CourseAbilityRadarChart extends RadarChart{

	/**
	 * 耐力、上肢肌力、核心肌力、下肢肌力、下肢灵活性、躯干灵活性、上肢灵活性
	 */
	
	public CourseAbilityRadarChart(Context context) {
		super(context);
	}

	/**
	 * Innermost ring: seven entries at 1, one per axis. The 00 alpha prefix makes the outline
	 * transparent, so only the opaque white fill shows.
	 */
	private RadarDataSet createBgDataLevel1() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(1.00f));
		}

		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#00FFFFFF"));
		items.setFillColor(Color.parseColor("#FFFFFF"));
		items.setFillAlpha(255);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	/**
	 * Ring at 2 with the same white fill at alpha 153; rings 3 and 4 repeat this at 102 and 89, so
	 * the white fades from the centre outward.
	 */
	private RadarDataSet createBgDataLevel2() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(2.00f));
		}

		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#00FFFFFF"));
		items.setFillColor(Color.parseColor("#FFFFFF"));
		items.setFillAlpha(153);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	private RadarDataSet createBgDataLevel3() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(3.00f));
		}
		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#00FFFFFF"));
		items.setFillColor(Color.parseColor("#FFFFFF"));
		items.setFillAlpha(102);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	private RadarDataSet createBgDataLevel4() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(4f));
		}
		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#00FFFFFF"));
		items.setFillColor(Color.parseColor("#FFFFFF"));
		items.setFillAlpha(89);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	private RadarDataSet createBgDataLevel5() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(5f));
		}
		RadarDataSet items = new RadarDataSet(data, null);
		// The outermost ring at 5 fills with a vertical two-colour gradient instead of a flat
		// colour. Its radius equals the axis maximum set in init, so it reaches the chart's edge.
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#e0e2eb"), Color.parseColor("#efeff4")});
		drawable.setAlpha(255);
		items.setFillDrawable(drawable);
		items.setColor(Color.parseColor("#00e0e2eb"));
		items.setFillAlpha(255);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	/**
	 * Wraps the caller's entries as given, read in axis order with entry 0 under the first label;
	 * unlike the rings, this set draws its values.
	 */
	private RadarDataSet creatingData(List<RadarEntry> entries) {
		RadarDataSet items = new RadarDataSet(entries, null);
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#8effcf"), Color.parseColor("#1aa6ff")});
		drawable.setAlpha(102);
		items.setFillDrawable(drawable);
		items.setLineWidth(1f);
		items.setColor(Color.parseColor("#2EB7DB"));
		items.setDrawFilled(true);
		items.setDrawValues(true);
		return items;
	}

	public CourseAbilityRadarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CourseAbilityRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		// Replaced after super.init() has created the default renderers, so the chart draws
		// through the custom classes.
		mRenderer = new CourseRadarChartRenderer(this, mAnimator, mViewPortHandler);
		mXAxisRenderer = new CourseRadarXAxisRenderer(mViewPortHandler, mXAxis, this);
		XAxis xAxis = getXAxis();
		xAxis.setValueFormatter(new CourseAbilityRadarChart.AbilityAxisFormatter());
		xAxis.setDrawGridLines(false);
		xAxis.setDrawLabels(true);
		xAxis.setDrawAxisLine(false);
		xAxis.setTextSize(12);
		xAxis.setTextColor(Color.parseColor("#333333"));

		YAxis yAxis = getYAxis();
		// A fixed 0–5 range with no padding keeps each ring at a set fraction of the radius: ring
		// 1 at one fifth, ring 5 at the rim.
		yAxis.setAxisMinimum(0f);
		yAxis.setAxisMaximum(5);
		yAxis.setSpaceMin(0f);
		yAxis.setSpaceMax(0f);
		yAxis.setXOffset(0f);
		yAxis.setYOffset(0f);
		yAxis.setDrawTopYLabelEntry(false);
		yAxis.setLabelCount(5, true);
		yAxis.setDrawLabels(false);

		xAxis.setDrawGridLines(false);
		yAxis.setDrawAxisLine(false);
		setNoDataText("");
		getLegend().setEnabled(false);
		setDrawWeb(false);
		setDescription(null);
		setTouchEnabled(false);
	}

	/**
	 * Data sets are drawn in list order, so the largest ring goes first and each smaller, more
	 * opaque ring paints over its centre. The scores are added last so they sit on top.
	 * postInvalidate requests a redraw and may be called off the UI thread.
	 */
	public void initData(List<RadarEntry> entries) {
		List<RadarDataSet> radarDataSets = new ArrayList<>();
		radarDataSets.add(createBgDataLevel5());
		radarDataSets.add(createBgDataLevel4());
		radarDataSets.add(createBgDataLevel3());
		radarDataSets.add(createBgDataLevel2());
		radarDataSets.add(createBgDataLevel1());
		radarDataSets.add(creatingData(entries));
		RadarData data = new RadarData(radarDataSets);
		setData(data);
		postInvalidate();
	}

	public static class AbilityAxisFormatter extends ValueFormatter {
		String[] labels = new String[]{"耐力", "上肢肌力", "核心肌力", "下肢肌力", "下肢灵活性", "躯干灵活性", "上肢灵活性"};

		@Override
		public String getFormattedValue(float value) {
			// Axis values of seven or more clamp to the last label; smaller ones are truncated, so
			// 3.0 gives index 3 (the fourth label) and 2.6 gives index 2.
			if (value >= labels.length) {
				return labels[labels.length - 1];
			}
			return labels[(int) value];
		}
	}
}
