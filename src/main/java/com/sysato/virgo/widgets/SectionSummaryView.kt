/*
 * Summarizes per-section scores by writing the names of the highest- and lowest-scoring sections
 * into two text views and, optionally, drawing a filled line chart of the scores. setData finds
 * both extremes. It then either shows the chart with a grey divider or hides the chart and turns
 * the divider white. showChart builds the chart entries and configures an MPAndroidChart LineChart
 * with SectionChartRenderer, using a formatter that blanks every value label.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import kotlin.math.max
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineData
import unnamed.BuildUtils
import unnamed.SectionChartRenderer

class SectionSummaryView: ConstraintLayout {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_section_summary, this)

        // In debuggable builds only, a tap replaces the display with four fixed sample scores and
        // shows the chart.
        if (BuildUtils.isDebug) {
            setOnClickListener {
                val list = mutableListOf<ScoreItem>()
                list.add(ScoreItem("section 1", 32f))
                list.add(ScoreItem("section 2", 56f))
                list.add(ScoreItem("section 3", 22f))
                list.add(ScoreItem("section 4", 30f))
                setData(list, true)
            }
        }
    }

    /**
     * Pads the scores with a zero point before and after, so the filled curve rises from and
     * returns to the baseline. Every score is raised by half the maximum. For 32, 56, 22 and 30
     * the maximum is 56 and the lift is 28, giving points (0,0), (1,60), (2,84), (3,50), (4,58)
     * and (5,0).
     */
    private fun showChart(chart: LineChart, data: MutableList<Float>) {
        val entries = java.util.ArrayList<Entry>()
        // The maximum starts at 0, so when no score is positive the lift is 0 and the scores are
        // plotted unchanged.
        var maxScore = 0f
        data.forEach {
            maxScore = max(maxScore, it)
        }
        val middle = maxScore / 2

        var x = 0f
        entries.add(Entry(x, 0f))
        data.forEach {
            entries.add(Entry(x + 1f, it + middle))
            x ++
        }
        entries.add(Entry(x + 1f, 0f))

        // Description, touch, dragging, scaling, legend and all axes are turned off, leaving the
        // chart purely decorative.
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.setOnChartValueSelectedListener(null)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setNoDataText("there is no data")

        chart.legend.isEnabled = false
        chart.xAxis.isEnabled = false
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        // Zero offsets on the left, right and bottom let the fill reach those edges; only the top
        // keeps an offset of 8.
        chart.setViewPortOffsets(0f, 8f, 0f, 0f)
        // The chart's default renderer is replaced, so this chart is drawn by
        // SectionChartRenderer.
        val xxxRenderer = SectionChartRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.renderer = xxxRenderer

        val firstSet = LineDataSet(entries, "")
        firstSet.setDrawCircles(true)
        firstSet.circleHoleRadius = 5.65f
        firstSet.circleRadius = 7.15f
        firstSet.setCircleColor(Color.parseColor("#f3f3f3"))
        // Point labels resolve to empty strings, so no numbers are drawn over the points.
        firstSet.valueFormatter = BlankValueFormatter()
        firstSet.formLineWidth = 0f
        firstSet.fillDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#005C6E"), Color.parseColor("#000000")))
        firstSet.lineWidth = 1.5f
        firstSet.color = Color.parseColor("#05D6B9")

        firstSet.setDrawFilled(true)
        // Cubic bezier mode with a low intensity of 0.06 only slightly rounds the corners between
        // points.
        firstSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        firstSet.cubicIntensity = 0.06f


        // create a data object with the data sets
        val data = LineData(firstSet)
        // set data
        chart.setData(data)
        // Every call replaces the chart data and replays the 500 ms vertical animation.
        chart.animateY(500)
    }


    /**
     * The list must not be empty, because scores[0] is read below. Strict comparisons keep the
     * first index on ties. With the debug sample, section 2 becomes the maximum and section 3 the
     * minimum.
     */
    fun setData(scores: List<ScoreItem>, showChart: Boolean) {
        val count = scores.size
        var maxScore = Float.MIN_VALUE
        var maxScoreIndex = 0
        var minScore = Int.MAX_VALUE.toFloat()
        var minScoreIndex = 0
        for (i in 0 until count) {
            val score = scores[i].score
            if (score > maxScore) {
                maxScore = scores[i].score
                maxScoreIndex = i
            }
            if (score < minScore) {
                minScore = scores[i].score
                minScoreIndex = i
            }
        }

        findViewById<TextView>(R.id.tvMaxName).text = scores[maxScoreIndex].name
        findViewById<TextView>(R.id.tvMinName).text = scores[minScoreIndex].name

        if (showChart) {
            findViewById<View>(R.id.vLine).setBackgroundColor(resources.getColor(R.color.f_color_6D6D6D))
            findViewById<LineChart>(R.id.scoreChart).visibility = View.VISIBLE
            // Only the score values go to the chart; names are used just for the two labels.
            val chartScores: MutableList<Float> = ArrayList()
            for (score in scores) {
                chartScores.add(score.score)
            }
            showChart(findViewById<LineChart>(R.id.scoreChart), chartScores)
        } else {
            findViewById<LineChart>(R.id.scoreChart).visibility = View.GONE
            findViewById<View>(R.id.vLine).setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Returns an empty string for every value, which hides the point labels on the chart.
     */
    class BlankValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    }

    /**
     * Holds one section's display name and its score; both can be changed after construction.
     */
    class ScoreItem constructor(var name: String, var score: Float) {
    }
}
