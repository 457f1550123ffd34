/*
 * Plots float readings as a static smoothed line chart: showPower maps each value to an entry at
 * its index, and showPowerChartData sets axis bounds from the peak, hides axes, legend,
 * description and touch, and draws a fixed-colour line with a gradient fill beneath it, with no
 * reveal animation.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import unnamed.DrawableUtils

class PowerLineViewV2(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.view_power_line_v2, this)
    }

    /**
     * 显示功率图
     */
    private fun showPowerChartData(chart: LineChart, list: List<Entry>) {
        // Peak search starts from 0, so negative readings are ignored and an empty list gives both
        // axis bounds 0.
        var max = 0f
        for (i in 0 until list.size) {
            if (list[i].y > max) {
                max = list[i].y
            }
        }
        chart.axisLeft.setLabelCount(4, true)
        chart.axisLeft.setDrawAxisLine(true)
        chart.axisLeft.gridLineWidth = 0.5f
        chart.axisLeft.gridColor = Color.parseColor("#979797")
        chart.axisLeft.granularity = 1f
        // A peak of 40 yields an axis from -6 to 46, so the lowest point stays clear of the bottom
        // edge.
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
        val set = LineDataSet(list, "")
        set.lineWidth = 3.25f
        set.color = Color.parseColor("#E93724")
        set.setDrawCircleHole(false)
        set.setDrawValues(false)
        set.setDrawCircles(false)
        set.setDrawFilled(true)
        // The fill fades between an opaque colour and transparent; it is drawn only because
        // setDrawFilled is true above.
        set.fillDrawable = DrawableUtils.createGradient(intArrayOf(Color.parseColor("#F82F19"), Color.TRANSPARENT))
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.cubicIntensity = 0.15f //圆滑程度
        chart.data = LineData(set)
    }

    fun showPower(data: List<Float>) {
        val list: MutableList<Entry> = ArrayList()
        for (i in data.indices) {
            list.add(Entry(i.toFloat(), data[i]))
        }
        val chart = findViewById<LineChart>(R.id.lc_power)
        showPowerChartData(chart, list)
    }
}
