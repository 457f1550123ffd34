package unnamed

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Draws the subjects' shares of the training time as pie slices, in the order and colours of the
 * legend rows that TipGraphAdapter shows beside the chart.
 */
object PieChartHelper {

    private val sliceColors = listOf(
        Color.parseColor("#D4C4F7"),
        Color.parseColor("#C6EDFF"),
        Color.parseColor("#DEFFD5"),
        Color.parseColor("#FFDCDE")
    )

    fun setPieChartData(context: Context?, rates: List<Float>, pieChart: PieChart) {
        val dataSet = PieDataSet(rates.map { PieEntry(it) }, "")
        dataSet.setColors(rates.indices.map { sliceColors[it % sliceColors.size] })
        dataSet.setDrawValues(false)
        pieChart.setData(PieData(dataSet))
        pieChart.invalidate()
    }
}
