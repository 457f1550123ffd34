/*
 * Plots a list of float readings as a smoothed line chart with hidden axes and no touch, then
 * reveals it by animating the width of the container around the chart. showPower turns each value
 * into an entry whose x is its index and hands the list to showPowerChartData, which sets axis
 * bounds from the peak and draws through GradientLineChartRenderer. A delayed ValueAnimator then
 * grows the container from 1 px to this view's width.
 */
package com.sysato.virgo.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import unnamed.GradientLineChartRenderer

class PowerLineView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    init {
        inflate(context, R.layout.view_power_line, this)
    }

    /**
     * 显示功率图
     */
    private fun showPowerChartData(
        chart: LineChart,
        list: List<Entry>,
        mode: LineDataSet.Mode
    ) {
        // Starts at 0, so negative values never lift it; for an empty or all non-positive list
        // both axis bounds end up 0.
        var max = 0f
        (0 until list.size).forEach {
            if (list[it].y > max) max = list[it].y
        }
        chart.axisLeft.setLabelCount(4, true)
        chart.axisLeft.setDrawAxisLine(true)
        chart.axisLeft.gridLineWidth = 0.5f
        chart.axisLeft.gridColor = Color.parseColor("#979797")
        chart.axisLeft.granularity = 1f
        // With a peak of 100 the axis spans -15 to 115, leaving 15% of the peak as headroom above
        // and as margin below zero.
        chart.axisLeft.axisMaximum = max * 1.15f
        chart.axisLeft.axisMinimum = max - max * 1.15f
        chart.legend.isEnabled = false
        chart.xAxis.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = false
        chart.description.isEnabled = false
        chart.setViewPortOffsets(10f, 0f, 10f, 0f)
        chart.isTouchEnabled = false
        chart.noDataText = ""
        // The renderer is replaced on every call, not only the first.
        chart.renderer = GradientLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
        val set = LineDataSet(list, "")
        set.lineWidth = 3.25f
        set.setDrawFilled(false)
        set.setDrawCircleHole(false)
        set.setDrawValues(false)
        set.setDrawCircles(false)
        set.mode = mode
        set.cubicIntensity = 0.15f//圆滑程度
        chart.data = LineData(set)
    }

    fun showPower(data: List<Float>) {
        val list: MutableList<Entry> = ArrayList()
        (0 until data.size).forEach { list.add(Entry(it.toFloat(), data[it]))}
        val chart = findViewById<LineChart>(R.id.lineChart)
        showPowerChartData(chart, list, LineDataSet.Mode.CUBIC_BEZIER)
        // Runs 200 ms later, so width is this view's width at that moment, not at call time; each
        // frame reassigns the container's layout params, which requests a new layout, over 1500 ms
        // at constant speed.
        postDelayed({
            val animator: ValueAnimator = ValueAnimator.ofInt(1, width)
            animator.addUpdateListener {
                val layoutParams = findViewById<FrameLayout>(R.id.fl_power_parent).layoutParams
                layoutParams.width = it.animatedValue as Int
                findViewById<FrameLayout>(R.id.fl_power_parent).layoutParams = layoutParams
            }
            animator.interpolator = LinearInterpolator()
            animator.duration = 1500
            animator.start()
        }, 200)
    }
}
