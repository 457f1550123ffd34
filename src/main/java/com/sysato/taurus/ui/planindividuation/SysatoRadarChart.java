/*
 * Draws the same seven-axis ability radar as a darker variant, with three background rings on a
 * 0–3 scale. init installs the custom renderers and axis settings when the base chart is built.
 * initData replaces the chart data with the three rings plus the caller's entries, then requests a
 * redraw. AbilityAxisFormatter maps each axis index to its label.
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

public class SysatoRadarChart extends RadarChart{

	// 耐力，上肢肌力，核心肌力，下肢肌力，下肢灵活性，躯干灵活性，上肢灵活性
	public SysatoRadarChart(Context context) {
		super(context);
	}

	/**
	 * Innermost ring: seven entries at 1, one per axis, with a visible dark outline and a
	 * low-alpha fill.
	 */
	private RadarDataSet createBgDataLevel1() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(1.00f));
		}

		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#353B47"));
		items.setFillColor(Color.parseColor("#444852"));
		items.setFillAlpha(71);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	private RadarDataSet createBgDataLevel2() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(2.00f));
		}

		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#2B313C"));
		items.setFillColor(Color.parseColor("#353D4D"));
		items.setFillAlpha(77);
		items.setDrawValues(false);
		items.setDrawFilled(true);
		return items;
	}

	/**
	 * The outermost ring at 3 equals the axis maximum set in init, so it marks the chart's outer
	 * edge.
	 */
	private RadarDataSet createBgDataLevel3() {
		List<RadarEntry> data = new ArrayList<>();
		for (int i = 0; i < 7; i++) {
			data.add(new RadarEntry(3.00f));
		}
		RadarDataSet items = new RadarDataSet(data, null);
		items.setColor(Color.parseColor("#242930"));
		items.setFillColor(Color.parseColor("#2A3442"));
		items.setFillAlpha(71);
		items.setDrawValues(true);
		items.setDrawFilled(true);
		return items;
	}

	/**
	 * The caller's entries form the score shape, read in axis order. It is filled with a vertical
	 * gradient at alpha 104 and drawn without value text.
	 */
	private RadarDataSet creatingData(List<RadarEntry> entries) {
		RadarDataSet items = new RadarDataSet(entries, null);
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#00FFD8"), Color.parseColor("#0054FF")});
		drawable.setAlpha(104);
		items.setFillDrawable(drawable);
		items.setLineWidth(1f);
		items.setDrawFilled(true);
		items.setDrawValues(false);
		return items;
	}

	public SysatoRadarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SysatoRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
		mRenderer = new CourseRadarChartRenderer(this, mAnimator, mViewPortHandler);
		mXAxisRenderer = new CourseRadarXAxisRenderer(mViewPortHandler, mXAxis, this);
		XAxis xAxis = getXAxis();
		xAxis.setValueFormatter(new AbilityAxisFormatter());
		xAxis.setDrawGridLines(false);
		xAxis.setDrawLabels(true);
		xAxis.setDrawAxisLine(false);
		xAxis.setTextSize(12);
		xAxis.setTextColor(Color.parseColor("#666666"));

		YAxis yAxis = getYAxis();
		yAxis.setAxisMinimum(0f);
		// The maximum is 3 here rather than 5, so scores are measured on a 0–3 scale for the rings
		// to mark whole steps. Four forced labels give steps of exactly 1 between 0 and 3, though
		// the labels stay hidden.
		yAxis.setAxisMaximum(3);
		yAxis.setSpaceMin(0f);
		yAxis.setSpaceMax(0f);
		yAxis.setXOffset(0f);
		yAxis.setYOffset(0f);
		yAxis.setDrawTopYLabelEntry(false);
		yAxis.setLabelCount(4, true);
		yAxis.setDrawLabels(false);

		xAxis.setDrawGridLines(false);
		yAxis.setDrawAxisLine(false);
		setNoDataText("");
		getLegend().setEnabled(false);
		setDrawWeb(false);
		setDescription(null);
		setTouchEnabled(false);
	}

	public void initData(List<RadarEntry> entries) {
		List<RadarDataSet> radarDataSets = new ArrayList<>();
		// Rings go from largest to smallest so each smaller ring paints over the centre of the one
		// before. The scores come last so they sit on top.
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
			// Indexes of seven or more clamp to the last label, so 7.0 returns the seventh label;
			// 4.9 truncates to index 4.
			if (value >= labels.length) {
				return labels[labels.length - 1];
			}
			return labels[(int) value];
		}
	}
}
