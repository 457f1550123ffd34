/*
 * Shows the heart-rate part of the training-complete screen: an average number, an optional level
 * icon and a line chart. show() writes the response's average, loads the icon, stores the target
 * zone in mTarget and turns the chart points into HeartRateValue items. showData passes them to
 * setData, which adds them to dataPoints, computes an average of the positive values and calls
 * configLineData. configLineData reduces long series through dealData and hands the entries,
 * together with mTarget, to a HeartRateChartRenderer.
 */
package com.sysato.virgo.training.complete.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.sysato.virgo.R
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.TrainingUITools
import com.sysato.virgo.widgets.HeartRateLineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

import java.util.ArrayList
import java.util.Random

import kotlin.math.roundToInt

import unnamed.BuildUtils
import unnamed.CollectionUtils
import com.github.mikephil.charting.data.LineData
import unnamed.HeartRateChartRenderer
import unnamed.ListSplitter

class CompleteHeartChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Mutable wrapper around one heart-rate sample; a value of 0 or below is left out of every
     * average in this class.
     */
    private class HeartRateValue(var value: Float)

    /**
     * Holds every value passed to setData; configLineData draws from this list, not from the list
     * just passed in.
     */
    private val dataPoints = ArrayList<HeartRateValue>()
    /**
     * Target zone read by configLineData when it builds the renderer, so it must be set before
     * showData to take effect.
     */
    var mTarget: TrainingStats.HeartInfo? = null

    init {
        View.inflate(context, R.layout.view_training_complete_heart_view, this)
        initHeartRateChart()

        // Debug builds: tapping the view fills the chart with random sample data
        if (BuildUtils.isDebug) {
            setOnClickListener {
                val points = mutableListOf<TrainingStats.Point>()
                repeat(10) {
                    // Random sample values fall in 30..229.
                    points.add(TrainingStats.Point(it, (Random().nextInt(200) + 30).toFloat()))
                }
                val list = mutableListOf<HeartRateValue>()
                TrainingUITools.getHeartRateForDisplay(points)?.forEach {
                    list.add(HeartRateValue(it.y.toFloat()))
                }

                // Fixed sample target zone of 84 to 118 for the debug data.
                mTarget = TrainingStats.HeartInfo().apply {
                    min = 84L
                    max = 118L
                    cueWord = "最佳心率区间"
                }

                showData(list, true)
            }
        }
    }

    private fun configLineData() {
        val showValues = dealData(dataPoints)

        val values = java.util.ArrayList<Entry>()
        var ranks = 0F
        var ranke = Int.MAX_VALUE.toFloat()

        var i = 0
        val size = showValues.size
        while (i < size) {
            val srateHeart = showValues[i].value
            if (srateHeart > ranks) {
                ranks = srateHeart
            }
            if (srateHeart > 0) {
                if (srateHeart < ranke) ranke = srateHeart
            }
            // x is the index in showValues, not a time value, so a reduced series is spread evenly
            // however long the training was.
            values.add(Entry(i.toFloat(), srateHeart))
            ++i
        }
        val set = LineDataSet(values, null)
        set.color = ContextCompat.getColor(context, R.color.heart_rate_chart_line_color)
        set.lineWidth = 1.5f
        set.setDrawCircleHole(false)
        set.setDrawValues(false)
        set.setDrawCircles(false)
        // Fill is enabled but drawn transparent; the line is a smoothed curve without circles or
        // value labels.
        set.setDrawFilled(true)
        set.setFillColor(Color.TRANSPARENT)
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.isHighlightEnabled = true
        set.setDrawHighlightIndicators(true)
        val data = LineData(set)
        data.setHighlightEnabled(false)

        val chart = findViewById<HeartRateLineChart>(R.id.heartChart)
        // A new renderer is set on each call so that it carries the current mTarget.
        chart.setRenderer(HeartRateChartRenderer(chart, chart.animator, chart.viewPortHandler, true, mTarget))
        chart.data = data
    }

    // Long series are reduced to 60 points, each the average of the positive values in its chunk
    private fun dealData(rawDatas: List<HeartRateValue>): MutableList<HeartRateValue> {
        // Short series are copied into a new list, so adding the duplicate point below leaves the
        // caller's list unchanged.
        val showDatas: MutableList<HeartRateValue> = if (rawDatas.size < 60) {
            mutableListOf(*rawDatas.toTypedArray())
        } else {
            val sectionDatas: MutableList<HeartRateValue> = java.util.ArrayList<HeartRateValue>()
            var ave: Float
            var data: HeartRateValue
            for (dataList in ListSplitter.averageAssign(
                rawDatas,
                60
            )) {
                var m = 0f
                var num = 0
                for (data in dataList) {
                    if (data.value > 0.0f) {
                        // Values are summed as floats; a chunk of 72.9 and 80.0 averages to
                        // 76.45.
                        m += data.value
                        ++num
                    }
                }
                // A chunk with no positive values becomes 0, e.g. [0, 0] gives 0, while [0, 90,
                // 100] gives 190 / 2 = 95.
                if (num > 0) {
                    ave = m * 1.0f / num
                    data =
                        HeartRateValue(ave)
                } else {
                    data =
                        HeartRateValue(0f)
                }
                sectionDatas.add(data)
            }
            sectionDatas
        }
        // A single point is doubled so the line has two entries, at x 0 and 1, to draw between.
        if (showDatas.size == 1) {
            showDatas.add(showDatas[0])
        }
        return showDatas
    }

    private fun initHeartRateChart() {
        val chart = findViewById<HeartRateLineChart>(R.id.heartChart)

        val yl = chart.axisLeft
        yl.setAxisLineColor(Color.TRANSPARENT)
        yl.yOffset = 0f
        yl.axisMinimum = 0f
        // Y axis is fixed to 0..200, and with 5 forced labels they sit at 0, 50, 100, 150 and 200.
        yl.axisMaximum = 200f
        yl.setLabelCount(5, true)
        yl.setDrawAxisLine(true)
        yl.gridLineWidth = 0.5f
        yl.gridColor = ContextCompat.getColor(chart.context, R.color.color_363636)
        yl.textColor = ContextCompat.getColor(chart.context, R.color.color_c9c9c9)
        yl.textSize = 10.5f
        yl.granularity = 1f
        val xl = chart.xAxis
        val rightAxis = chart.axisRight
        val legend = chart.legend
        legend.isEnabled = false
        xl.isEnabled = false
        rightAxis.isEnabled = false
        chart.description.isEnabled = false
        // An empty no-data text keeps the chart blank until data arrives.
        chart.setNoDataText("")
    }

    private fun setData(list: List<HeartRateValue>) {
        var avgCount  = 0
        var count = 0f
        list.forEach {
            if (it.value > 0f) {
                ++avgCount
                count += it.value
            }
            dataPoints.add(it)
        }

        // Nothing is drawn while dataPoints is empty.
        if (CollectionUtils.isEmpty(dataPoints)) {
            return
        }

        if (avgCount > 0) {
            // Rounded average of the positive values only, e.g. 80, 0, 91 gives 171 / 2 = 85.5,
            // shown as 86; this replaces the average that show() took from the response.
            findViewById<TextView>(R.id.tv_heart_avg).text = (count / avgCount).roundToInt().toString()
        }

        configLineData()
    }

    private fun showData(list: List<HeartRateValue>, animateX: Boolean) {
        setData(list)

        // The chart is animated only when there is something to draw.
        if (!CollectionUtils.isEmpty(dataPoints) && animateX) {
            findViewById<HeartRateLineChart>(R.id.heartChart).animateX(800)
        }
    }

    fun show(resp: TrainingStopResponse) {
        findViewById<TextView>(R.id.tv_heart_avg).text = resp.trainingStatistics.trainingHeartRate.avgHeartRate.toString()

        val chart = resp.trainingStatistics.trainingHeartRate.heartRateChart
        // Without a chart object, only the average text is updated; the icon and the chart keep
        // their current state.
        if (chart != null) {
            if (chart.average != null) {
                Glide.with(findViewById<ImageView>(R.id.iv_heart_level)).load(chart.average.icon).into(findViewById<ImageView>(R.id.iv_heart_level))
                findViewById<ImageView>(R.id.iv_heart_level).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_heart_level).visibility = View.GONE
            }

            // Stored before showData, because configLineData passes it to the renderer.
            mTarget = chart.target

            val list = mutableListOf<HeartRateValue>()
            TrainingUITools.getHeartRateForDisplay(resp.trainingStatistics.trainingHeartRate.heartRateChart?.points)?.forEach {
                list.add(HeartRateValue(it.y.toFloat()))
            }
            showData(list, true)
        }
    }
}
