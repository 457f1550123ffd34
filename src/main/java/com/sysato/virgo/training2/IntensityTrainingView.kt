/*
 * Draws a training-intensity curve as two stacked filled line charts, a base chart and a cover
 * chart, that share the same points and the same y-range. showData stores the duration, expands
 * the raw intensities into eased points through buildData, buildGapValue and cosineValue, and
 * hands them to showView, which fills both charts and sets their axes. updateProgress then moves
 * only the cover chart as playback time passes. The constructor must inflate the layout and
 * configure both charts before showData is called.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.sysato.virgo.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.cos
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter

class IntensityTrainingView : RelativeLayout {

    private lateinit var lineChart: MyLineChart
    private lateinit var lineChartCover: MyLineChart
    private var duration = 0L

    constructor(context: Context) : this(context, null)

    /**
     * Inflates the layout into this view, so both chart fields are ready as soon as construction
     * ends.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_train_intensity_view, this)
        lineChart = findViewById(R.id.lineChart)
        lineChartCover = findViewById(R.id.lineChartCover)

        // Turn off hw acceleration
        lineChart.setHardwareAccelerationEnabled(false)

        lineChartCover.setHardwareAccelerationEnabled(false)
        initChart(lineChart)
        initChart(lineChartCover)
    }

    // Starts the curve at 0 and joins each pair of neighbouring values with an eased segment
    private fun buildData(data: List<Int>): MutableList<Entry> {
        // A leading 0 makes the curve rise from zero; an empty list gives [0, 0], a single flat
        // segment.
        val tempData = mutableListOf<Int>()
        tempData.add(0)
        tempData.addAll(data)
        if (tempData.size == 1) {
            tempData.add(tempData[0])
        }

        val gap = 100 / tempData.size
        val rMap = mutableListOf<Entry>()
        var start = 0f

        // Each neighbouring pair gives 101 points with x rising by 1, so [3, 5] becomes [0, 3, 5],
        // two segments, 202 entries at x 0..201. A segment's last point and the next segment's
        // first point share a y value at adjacent x values.
        for (index in 0 until tempData.size - 1) {
            val gapValues =
                buildGapValue(tempData[index].toFloat(), tempData[index + 1].toFloat())
            for (value in gapValues) {
                rMap.add(Entry(start, value))
                start += 1
            }
        }
        return rMap
    }

    // 101 points easing from start to end
    private fun buildGapValue(start: Float, end: Float): MutableList<Float> {
        val values = mutableListOf<Float>()
        val gap = (end - start)
        // i runs 0..100 inclusive, so the eased fraction reaches exactly 1 and the segment ends on
        // end.
        for (i in 0..100) {
            values.add(start + gap * cosineValue(i * 0.01f))
        }
        return values;
    }

    // Cosine easing: 0 at 0, 1 at 1
    private fun cosineValue(value: Float): Float {
        // cos(pi) = -1 gives 0 at value 0, cos(1.5pi) = 0 gives 0.5 at value 0.5, and cos(2pi) = 1
        // gives 1 at value 1.
        return (cos(Math.PI * (value + 1)) / 2 + 0.5).toFloat()
    }

    /**
     * Returns an empty label for every value, so no numbers are drawn over the curve.
     */
    internal class EmptyValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    }

    private fun buildLineDataSet(
        entries: List<Entry>, startColor: Int, endColor: Int
    ): LineData {

        val dataSet = LineDataSet(entries, "")
        dataSet.setGradientColor(Color.GRAY, Color.BLUE)
        dataSet.setDrawCircles(false)

        dataSet.valueFormatter = EmptyValueFormatter()


        dataSet.formLineWidth = 0f
        val fillDrawable: Drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        )

        dataSet.fillDrawable = fillDrawable

        // A zero-width, transparent line leaves only the filled area under the curve, painted with
        // the top-to-bottom gradient.
        dataSet.lineWidth = 0f
        dataSet.color = Color.TRANSPARENT
        dataSet.setDrawFilled(true)

        return LineData(dataSet)
    }

    private fun initChart(mLineChart: MyLineChart) {
        // no description text
        mLineChart.description.isEnabled = false

        mLineChart.setTouchEnabled(false)
        mLineChart.setOnChartValueSelectedListener(null)

        mLineChart.setDrawGridBackground(false)

        mLineChart.isDragEnabled = false
        mLineChart.setScaleEnabled(false)
        mLineChart.setNoDataText("there is no data")

        mLineChart.setMinOffset(0f)
        // hide the legend
        val l = mLineChart.legend
        l.isEnabled = false

        mLineChart.xAxis.isEnabled = false
        mLineChart.axisLeft.isEnabled = false
        mLineChart.axisRight.isEnabled = false

    }

    private fun showView(entries: List<Entry>, duration: Long) {

        // Starts at 0, so negative values never raise or lower the computed axis range.
        var max = 0f
        for (index in 0 until entries.size) {
            if (entries[index].y > max) {
                max = entries[index].y
            }
        }

        lineChart.setData(
            buildLineDataSet(
                entries,
                Color.parseColor("#454545"),
                Color.parseColor("#000000")
            ), duration, false
        )

        lineChartCover.setData(
            buildLineDataSet(
                entries,
                Color.parseColor("#747474"),
                Color.parseColor("#000000")
            ), duration, true
        )

        // The axis spans -0.5 * max to 1.5 * max: with max 10 it runs from -5 to 15, which leaves
        // space below zero and above the peak. Both charts get the same range so they line up
        // exactly.
        val top: Float = max * 1.5f
        lineChart.axisLeft.axisMaximum = top
        lineChart.axisLeft.axisMinimum = max - top

        lineChartCover.axisLeft.axisMaximum = top
        lineChartCover.axisLeft.axisMinimum = max - top
    }

    fun showData(datas: List<Int>, duration: Long) {
        this.duration = duration
        val entities = buildData(datas)
        showView(entities, duration)
    }

    fun updateProgress(millisSecond: Long) {
        // A zero duration skips updateTime, whose index is found by dividing by that duration.
        if (duration > 0) {
            lineChartCover.updateTime(millisSecond)
        }
    }
}
