package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.HeartRateChart
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Heart rate curve of a training summary: the average and its range, the line of the sampled
 * points, and one row per heart rate range (layout view_heart_rate_chart binds this view as item).
 */
class HeartRateChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val heartRateField = ObservableField<HeartRateChart>()
    val heartItems = ObservableArrayList<Any>()
    val itemBinding: ItemBinding<Any> = ItemBinding.of(BR.item, R.layout.item_heart_rate_interval_info)
    val heartAdapter = BindingRecyclerViewAdapter<Any>()

    private val binding: ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_heart_rate_chart, this, true)

    init {
        binding?.setVariable(BR.item, this)
    }

    fun setNewData(chart: HeartRateChart) {
        heartRateField.set(chart)
        heartItems.clear()
        chart.heartRateRanges?.let { heartItems.addAll(it) }
        showLine(chart.points)
    }

    /** Shows a curve of the given points with only its average known. */
    fun setData(avg: Int, points: List<HeartRateChart.Point>?) {
        setNewData(HeartRateChart(avg = avg, points = points))
    }

    private fun showLine(points: List<HeartRateChart.Point>?) {
        val chart = findViewById<HeartRateLineChart>(R.id.chart_heart) ?: return
        val entries = points.orEmpty().map { Entry(it.x.toFloat(), it.y.toFloat()) }
        if (entries.isEmpty()) {
            chart.clear()
            return
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.data = LineData(dataSet)
        chart.invalidate()
    }
}
