/*
 * Shows a heart-rate chart for a finished training session inside a ConstraintLayout. Data arrives
 * through initData, which stores the statistics and points and marks them as changed. show then
 * turns the points into HeartRateSample values, sets the renderer's best region and the average
 * text, and calls setData. setData copies the samples and runs configLineData, which reduces long
 * lists to averaged groups, colours the line by heart-rate zone relative to an age-based maximum,
 * and records the highest and lowest points. configMarkerView pins markers over those two points
 * once the view has a size, and layout changes run it again.
 */
package com.sysato.virgo.training2.complete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.sysato.virgo.R
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.widgets.HeartRateLineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.util.Random
import kotlin.math.roundToInt
import unnamed.BestRegionCubicRenderer
import unnamed.BuildUtils
import com.github.mikephil.charting.data.LineData
import unnamed.CollectionUtils
import com.github.mikephil.charting.highlight.Highlight
import unnamed.ListSplitter
import com.github.mikephil.charting.utils.MPPointF
import unnamed.Showable
import unnamed.UserInfoRepository

class TrainingCompleteHeartRateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), Showable, View.OnLayoutChangeListener {

    companion object

    /**
     * Lists with more samples than this are split into this many averaged groups by dealData;
     * shorter lists are charted point by point.
     */
    val GROUP_COUNT = 60
    /**
     * The chart and the average label are looked up once in init from the inflated layout and are
     * used with !! throughout.
     */
    var mLineChart: HeartRateLineChart?
    var mTvAverage: TextView?
    var mDatas: MutableList<HeartRateSample>? = null
    /**
     * Replaces the chart's default renderer in initHeartRateChart; show needs it to be set before
     * it calls setBestRegion.
     */
    var mReader: BestRegionCubicRenderer? = null


    /**
     * mHeartRate and mHeartRatePoints are stored by initData and read only when show runs.
     */
    var mHeartRate: TrainingStatistics.HeartRate? = null
    var mHeartRatePoints: List<TrainingStats.Point>? = null
    /**
     * Set by initData and cleared by show, so repeated show calls rebuild the chart only once per
     * initData.
     */
    var isHasDataChange = false

    init {
        View.inflate(context, R.layout.view_training_complete_heart_rate, this)
        mLineChart = findViewById<HeartRateLineChart>(R.id.line_chart)
        mTvAverage = findViewById<TextView>(R.id.tv_average)

        // 点击填充随机心率数据
        if (BuildUtils.isDebug) setOnClickListener {
            // In debuggable builds only, clicking fills the chart with 2000 random samples in
            // 30..129, which exercises grouping and zone splitting.
            val datas = mutableListOf<HeartRateSample>()
            for (i in 0 until 2000) {
                val heartRateData = HeartRateSample(Random().nextInt(100).toFloat() + 30)
                datas.add(heartRateData)
            }
            setData(datas, true)
        }
        initHeartRateChart()
    }

    /**
     * Links a zone to its share of the maximum heart rate; the lower bound is inclusive and the
     * upper bound exclusive.
     */
    @Keep
    data class HeartRateRange(
        val key: AvgRange,
        val range: OpenEndRange<Float>,
    )

    enum class AvgRange {
        ACTIVATION, // 激活区
        BASIC_AEROBIC, // 基础有氧区
        BEST_FAT_BURN, // 最佳燃脂区
        ENDURANCE_ENHANCEMENT, // 耐力增强区
        ANAEROBIC_LIMIT, // 无氧极限区
        ;

        /**
         * Resolves each zone to a fixed colour resource; configLineData uses it to colour the
         * segment that ends a run of that zone.
         */
        @ColorInt
        fun getColor(context: Context): Int = when (this) {
            ACTIVATION -> ContextCompat.getColor(context, R.color.color_48D2C2)
            BASIC_AEROBIC -> ContextCompat.getColor(context, R.color.color_FFD540)
            BEST_FAT_BURN -> ContextCompat.getColor(context, R.color.color_FFA700)
            ENDURANCE_ENHANCEMENT -> ContextCompat.getColor(context, R.color.color_FF5656)
            ANAEROBIC_LIMIT -> ContextCompat.getColor(context, R.color.color_E41700)
        }
    }

    /**
     * 计算该年龄心率值
     */
    private fun calMaxRate(): Int {
        val age = UserInfoRepository.instance.getUserInfo().age
        // Ages of 3 or less and 80 or more are treated as 30, so those users get 190; an age of 40
        // gives 180.
        val calAge = if (age <= 3 || age >= 80) {
            30
        } else {
            age
        }
        return 220 - calAge
    }

    /**
     * The five ranges are contiguous and cover 0 up to but not including 1, so every value from
     * the clamp in configLineData falls into exactly one of them.
     */
    private val ranges = listOf(
        HeartRateRange(AvgRange.ACTIVATION, 0f..<0.6f),
        HeartRateRange(AvgRange.BASIC_AEROBIC, 0.6f..<0.7f),
        HeartRateRange(AvgRange.BEST_FAT_BURN, 0.7f..<0.8f),
        HeartRateRange(AvgRange.ENDURANCE_ENHANCEMENT, 0.8f..<0.9f),
        HeartRateRange(AvgRange.ANAEROBIC_LIMIT, 0.9f..<1f),
    )

    private fun configLineData() {
        // 数据分组
        val groupDatas = dealData(mDatas)
        // 折线数据
        val entries: MutableList<Entry> = ArrayList()
        // Read once per rebuild from the user repository, so a change of age takes effect only on
        // the next setData.
        val maxRate = calMaxRate()

        // Strict comparisons keep the first index on ties; if every value is 0, both indices stay
        // at 0.
        var maxRateValue = 0f
        var minRateValue = Int.MAX_VALUE.toFloat()
        mMaxValueIndex = 0
        mMinValueIndex = 0

        val dataSets = LineData()

        var lastRange: AvgRange? = null
        var lastSubListIndex = 0
        groupDatas.forEachIndexed { index, heartRateData ->
            val value = heartRateData.value
            // 计算出最大值 value需大于0
            if (value > maxRateValue) {
                mMaxValueIndex = index
                maxRateValue = value
            }
            // 计算出最小值 value需大于0
            if (value > 0 && value < minRateValue) {
                mMinValueIndex = index
                minRateValue = value
            }
            entries.add(Entry(index.toFloat(), value))


            // With age 30 the maximum is 190, so 150 gives about 0.79 and lands in BEST_FAT_BURN;
            // values of 190 or more clamp to 1 and are moved to 0.9 because the last range
            // excludes 1.
            var avg = (value / maxRate).coerceAtLeast(0f).coerceAtMost(1f)
            if (avg == 1f) {
                avg = 0.9f
            }
            ranges.forEach { range ->
                if (range.range.contains(avg)) {
                    if (lastRange != null) {
                        // A segment closes when the zone changes or at the last point. It runs
                        // from lastSubListIndex through index inclusive, takes the previous zone's
                        // colour, and the next segment starts at this same index so the lines
                        // join. For zones A, A, B, B, index 2 closes 0..2 in A's colour and index
                        // 3 closes 2..3 in B's colour.
                        if (lastRange != range.key || index == groupDatas.size - 1) {
                            val subList: MutableList<Entry> = ArrayList()
                            subList.addAll(entries.subList(lastSubListIndex, index + 1))
                            dataSets.addDataSet(createDataset(subList, lastRange!!.getColor(context)))
                            lastSubListIndex = index
                        }
                    }
                    lastRange = range.key
                }
            }
        }
        // Highlighting is turned off for the data as a whole; the markers are placed by
        // configMarkerView through highlightValues.
        dataSets.setHighlightEnabled(false)
        mLineChart!!.data = dataSets

        // From here on the indices are remapped from group positions to a dataset number and a
        // position inside it. A boundary entry belongs to two adjacent segments, and the later
        // segment wins because the loop overwrites.
        maxEntry = entries[mMaxValueIndex]
        minEntry = entries[mMinValueIndex]
        dataSets.getDataSets().forEachIndexed { dataSetIndex, data ->
            val dataSet = data as LineDataSet
            val dataSetValues = dataSet.values
            if (dataSetValues.contains(maxEntry)) {
                mMaxValueDataSetIndex = dataSetIndex
                mMaxValueIndex = dataSetValues.indexOf(maxEntry)
            }
            if (dataSetValues.contains(minEntry)) {
                mMinValueDataSetIndex = dataSetIndex
                mMinValueIndex = dataSetValues.indexOf(minEntry)
            }
        }
        if (dataSets.getDataSets().isNotEmpty()) {
            // The first dataset is passed only for its axis dependency, which configMarkerView
            // uses to pick the transformer.
            dataSets.getDataSets()[0]?.let { configMarkerView(it as LineDataSet) }
        }
    }

    private fun initHeartRateChart() {
        mLineChart!!.addOnLayoutChangeListener(this)

        val yAxisLeft = mLineChart!!.getAxisLeft()
        yAxisLeft.axisLineColor = Color.TRANSPARENT
        yAxisLeft.yOffset = 0f
        yAxisLeft.axisMinimum = 0f
        // With a fixed range of 0 to 200 and five forced labels, the axis shows 0, 50, 100, 150
        // and 200; values above 200 fall outside it.
        yAxisLeft.axisMaximum = 200f
        yAxisLeft.setLabelCount(5, true)
        yAxisLeft.setDrawAxisLine(true)
        yAxisLeft.gridLineWidth = 1f
        // In these ARGB strings the leading 80 sets the alpha to about half opacity.
        yAxisLeft.gridColor = "#80363B46".toColorInt()
        yAxisLeft.textColor = "#807A7E86".toColorInt()
        yAxisLeft.textSize = 10f
        yAxisLeft.typeface = resources.getFont(R.font.gotham_book)
        yAxisLeft.granularity = 1f

        mReader = BestRegionCubicRenderer(
            context,
            mLineChart!!,
            mLineChart!!.animator,
            mLineChart!!.viewPortHandler,
            true,
        )
        mLineChart!!.renderer = mReader

        mLineChart!!.getAxisRight().setEnabled(false)
        mLineChart!!.getLegend().setEnabled(false)
        mLineChart!!.getXAxis().setEnabled(false)
        mLineChart!!.getDescription().setEnabled(false)
    }


    var mMaxValueIndex = 0
    var mMinValueIndex = 0
    var mMaxValueDataSetIndex = 0
    var mMinValueDataSetIndex = 0
    private var maxEntry: Entry? = null
    private var minEntry: Entry? = null

    /**
     * 显示心率平均值
     */
    private fun showAverageView(heartRate: TrainingStatistics.HeartRate) {
        mTvAverage!!.text = heartRate.avgHeartRate
    }

    fun configMarkerView(dataSet: LineDataSet) {
        // Before the first layout the width and height are 0, so nothing is placed; onLayoutChange
        // calls this again once a size is known.
        if (width != 0 && height != 0) {
            // 更新marker状态 start
            val markerWidth =
                resources.getDimensionPixelOffset(R.dimen.heart_rate_chart_marker_width2)
            val markerHeight =
                resources.getDimensionPixelOffset(R.dimen.heart_rate_chart_marker_height2)

            val highlights: MutableList<Highlight> = ArrayList()

            if (mMaxValueIndex >= 0) {
                // The Highlight takes the entry x, the dataset found in configLineData, and stack
                // index 0.
                val maxHighlight = Highlight(maxEntry!!.getX(), mMaxValueDataSetIndex, 0)
                val transformer = mLineChart!!.getTransformer(dataSet.axisDependency)
                val y = maxEntry!!.getY()
                // The y value is scaled by the animator's current Y phase, so the pixel follows
                // the line while a Y animation runs.
                val pixels = transformer.getPixelForValues(
                    maxEntry!!.getX(),
                    y * mLineChart!!.getAnimator().getPhaseY()
                )
                // The marker is centred on the point unless the point is the first in its dataset.
                // If point x plus the marker width would pass the chart's right edge, the marker
                // is moved left to end there. With width 100, x 500 and right 560, left becomes
                // 460.
                var left =
                    (if (mMaxValueIndex == 0) pixels.x else pixels.x - markerWidth / 2).toFloat()
                if (pixels.x + markerWidth > mLineChart!!.getRight()) {
                    left = (mLineChart!!.getRight() - markerWidth).toFloat()
                }

                // The max marker sits one and a half marker heights above the point.
                maxHighlight.setDraw(left, pixels.y.toFloat() - markerHeight * 1.5f)
                highlights.add(maxHighlight)
            }
            // The min marker is skipped when it shares its x with the max, as happens when both
            // indices stay at 0.
            if (mMinValueIndex >= 0 && minEntry!!.getX() != maxEntry!!.getX()) {
                val minHighlight = Highlight(minEntry!!.getX(), mMinValueDataSetIndex, 0)
                val transformer = mLineChart!!.getTransformer(dataSet.axisDependency)
                val y = minEntry!!.getY()
                val pixels = transformer.getPixelForValues(
                    minEntry!!.getX(),
                    y * mLineChart!!.getAnimator().getPhaseY()
                )
                var left =
                    (if (mMinValueIndex == 0) pixels.x else pixels.x - markerWidth / 2f).toFloat()
                if (pixels.x + markerWidth > mLineChart!!.getRight()) {
                    left = (mLineChart!!.getRight() - markerWidth).toFloat()
                }

                // The min marker sits half a marker height below the point.
                minHighlight.setDraw(left, pixels.y.toFloat() + markerHeight * 0.5f)
                highlights.add(minHighlight)
            }
            if (!highlights.isEmpty()) {
                val highlightsArr = highlights.toTypedArray()
                mLineChart!!.highlightValues(highlightsArr)
            }

            // A new MarkerView is built on every call and replaces the chart's previous marker.
            val markerView = object : MarkerView(context, R.layout.view_marker2) {

                override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
                    val offsetForDrawingAtPoint = super.getOffsetForDrawingAtPoint(posX, posY)
                    return offsetForDrawingAtPoint
                }

                override fun refreshContent(e: Entry, highlight: Highlight) {
                    super.refreshContent(e, highlight)
                    val tvValue: TextView = findViewById(R.id.tv_value)

                    // The highlight x is compared with the x value of maxEntry, while the text is
                    // read straight from maxEntry and minEntry.
                    if (highlight.x == maxEntry!!.getX()) {
                        tvValue.background =
                            tvValue.resources.getDrawable(R.drawable.heart_rate_mark_up_anchor)
                        tvValue.text = maxEntry!!.getY().roundToInt().toString()
                    } else {
                        tvValue.background =
                            tvValue.resources.getDrawable(R.drawable.heart_rate_mark_down_anchor)
                        tvValue.text = minEntry!!.getY().roundToInt().toString()
                    }
                }
            }

            markerView.setChartView(mLineChart)
            mLineChart!!.marker = markerView
        }
    }

    /**
     * A null list fails at the !! check; callers in this class pass only non-empty lists.
     */
    fun dealData(rawDatas: List<HeartRateSample>?): List<HeartRateSample> {
        val groupDatas = mutableListOf<HeartRateSample>()
        // With 60 samples or fewer the data is used as is. Longer lists are split into GROUP_COUNT
        // groups, and each group becomes the mean of its non-zero samples, so a group with only
        // zeros becomes 0. Values are summed as they are: 70.9 and 71.2 average to 71.05.
        if (rawDatas!!.size <= GROUP_COUNT) {
            groupDatas.addAll(rawDatas)
        } else {
            ListSplitter.averageAssign(rawDatas, GROUP_COUNT).forEach { subList ->
                var nonZeroCount = 0
                val total = subList.sumOf {
                    if (it.value > 0) {
                        nonZeroCount += 1
                        it.value.toDouble()
                    } else {
                        0.0
                    }
                }
                // 分组内心率平均值
                val avg = if (nonZeroCount > 0) (total / nonZeroCount).toFloat() else 0f
                groupDatas.add(HeartRateSample(avg))
            }
        }
        // If there is one group, it is doubled. In configLineData the first point only records its
        // zone, so a single point would produce no dataset at all.
        if (groupDatas.size == 1) {
            groupDatas.add(groupDatas[0])
        }
        return groupDatas
    }

    fun initData(
        heartRate: TrainingStatistics.HeartRate,
        heartRatePoints: List<TrainingStats.Point>?
    ) {
        this.mHeartRate = heartRate
        this.mHeartRatePoints = heartRatePoints
        this.isHasDataChange = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mLineChart!!.addOnLayoutChangeListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mLineChart!!.removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (CollectionUtils.isEmpty(mDatas)) return

        // Runs only when the width and the height both change; a change in just one of them keeps
        // the earlier marker positions.
        if (right - left != oldRight - oldLeft && bottom - top != oldBottom - oldTop) {
            val lineData = mLineChart!!.getLineData()
            // Expects at least one dataset, which configLineData builds for any non-empty mDatas.
            val dataSet = lineData.getDataSets()[0]
            configMarkerView(dataSet as LineDataSet)
        }
    }

    fun setData(rawDataList: List<HeartRateSample>, animation: Boolean) {
        setData(rawDataList)
        if (CollectionUtils.isEmpty(this.mDatas)) return
        if (animation) {
            // Animates the x axis over 800 ms, and only when samples were stored.
            startXAxisAnimation(800)
        }
    }

    override fun show() {
        // The null checks are repeated below so the values can be held as non-null locals.
        if (mHeartRate == null || mHeartRatePoints == null || !isHasDataChange) return
        val heartRate = mHeartRate ?: return
        val heartRatePoints = mHeartRatePoints ?: return
        val rawDatas = mutableListOf<HeartRateSample>()
        heartRatePoints.forEach {
            rawDatas.add(HeartRateSample(it.y))
        }
        // The best region is set only when the statistics carry a target; otherwise the renderer
        // keeps whatever region it had before.
        heartRate.heartRateChart?.target?.let {
            mReader!!.setBestRegion(it.min.toFloat(), it.max.toFloat(), it.cueWord)
        }
        showAverageView(heartRate)
        setData(rawDatas)
        isHasDataChange = false
    }

    fun startXAxisAnimation(duration: Int) {
        mLineChart!!.animateX(duration)
    }

    // 底部向上展开
    fun startYAxisAnimation(duration: Int) {
        mLineChart!!.animateY(duration)
    }

    /**
     * The list is copied into a new ArrayList, but the HeartRateSample objects inside it are
     * shared with the caller.
     */
    fun setData(rawDataList: List<HeartRateSample>) {
        this.mDatas = ArrayList()
        rawDataList.forEach { heartRateData ->
            mDatas!!.add(heartRateData)
        }

        // An empty list leaves the chart showing its previous data, because configLineData is not
        // reached.
        if (CollectionUtils.isEmpty(this.mDatas)) return

        configLineData()
    }

    /**
     * The value is mutable and is read as a heart rate in the same units as the chart's y axis.
     */
    class HeartRateSample(var value: Float)

    private fun createDataset(yVals: List<Entry>, @ColorInt color: Int): LineDataSet {
        val set1 = LineDataSet(yVals, null)
        set1.color = color
        set1.lineWidth = 2f
        set1.setDrawCircleHole(false)
        set1.setDrawValues(false)
        set1.setDrawCircles(false)

        /**
         * The fill is turned on but given a transparent colour, so no area shows under the line
         * through the library's fill.
         */
        set1.setDrawFilled(true)
        set1.fillColor = Color.TRANSPARENT
        /**
         * Cubic Bezier mode smooths each segment, and segments meet at the entries they share.
         */
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER

        set1.isHighlightEnabled = true
        set1.setDrawHighlightIndicators(true)
        return set1
    }
}
