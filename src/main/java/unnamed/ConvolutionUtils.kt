package unnamed

import com.github.mikephil.charting.data.Entry
import com.sysato.taurus.entity.HeartRateChart

/**
 * Turns chart points into line entries smoothed by a convolution with a centred box kernel of
 * five points, the kernel narrowed at both ends so every entry averages only existing points.
 */
object ConvolutionUtils {

    private const val HALF_WINDOW = 2

    @JvmStatic
    fun getConvolutionPointList(points: List<HeartRateChart.Point>?): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        if (points.isNullOrEmpty()) return entries
        for (i in points.indices) {
            val from = maxOf(i - HALF_WINDOW, 0)
            val to = minOf(i + HALF_WINDOW, points.size - 1)
            var sum = 0.0
            for (j in from..to) {
                sum += points[j].y
            }
            entries.add(Entry(points[i].x.toFloat(), (sum / (to - from + 1)).toFloat()))
        }
        return entries
    }
}
