/*
 * Builds a highlight from the chart's single data set by entry index.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieChart;

public class PieHighlighter extends ChartHighlighter<PieChart> {

    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    protected HighlightEntry getHighlight(int x, float y, float z) {
        ChartDataSet dataSet = this.chart.getData_2().getDataSet();
        ChartEntry2 entry = dataSet.getEntryForIndex(x);
        // Pairs index x with that entry's y, passes y and z through, and adds 0 and the set's axis
        // dependency.
        HighlightEntry high = new HighlightEntry(x, entry.getY(), y, z,
                0, dataSet.getAxisDependency());
        return high;
    }
}
