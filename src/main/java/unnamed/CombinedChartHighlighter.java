/*
 * Picks highlight entries for a combined chart by walking each child data object in its combined
 * data. Bar data is hit-tested by touch position through a BarChartHighlighter, and every other
 * data set is matched on x value with closest rounding through the inherited buildHighlights. Each
 * entry is tagged with its child data index and collected into the inherited highlightBuffer,
 * which is then returned.
 */
package unnamed;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class CombinedChartHighlighter extends BaseHighlighter<CombinedDataSource> {

    protected BarChartHighlighter barHighlighter;

    public CombinedChartHighlighter(CombinedDataSource combinedChart, BarDataSource barChart) {
        super(combinedChart);
        // The bar helper exists only when the bar source has data at construction; otherwise bar
        // data also falls through to the x-value path below.
        this.barHighlighter = barChart.getBarData() == null ? null : new BarChartHighlighter(barChart);
    }

    @Override
    protected List<HighlightEntry> getHighlightsAt(float xValue, float x, float y) {
        // The shared buffer is reused, so a returned list is cleared and refilled by the next
        // call.
        this.highlightBuffer.clear();
        List<EntryListBase> allData = this.chart.getCombinedData().getAllData();
        for (int i = 0; i < allData.size(); i++) {
            ChartDataWrapper combinedArray = allData.get(i);
            // The x-value path runs when there is no bar helper or the data is not bar data. Only
            // the bar case uses the pixel x and y.
            if (this.barHighlighter == null || !(combinedArray instanceof BarChartData)) {
                int dataSetCount = combinedArray.getDataSetCount();
                for (int dataSetIndex = 0; dataSetIndex < dataSetCount; dataSetIndex++) {
                    ChartDataSet dataSetByIndex = allData.get(i).getDataSetByIndex(dataSetIndex);
                    if (dataSetByIndex.isHighlightEnabled()) {
                        for (HighlightEntry entry2 : buildHighlights(dataSetByIndex, dataSetIndex, xValue, DataSet.Rounding.CLOSEST)) {
                            // Records which child data object the entry came from, e.g. 1 for the
                            // second entry of allData.
                            entry2.setDataIndex(i);
                            this.highlightBuffer.add(entry2);
                        }
                    }
                }
            } else {
                HighlightEntry highlight = this.barHighlighter.getHighlight(x, y);
                // A null result means no bar was hit, and nothing is added for this data.
                if (highlight != null) {
                    highlight.setDataIndex(i);
                    this.highlightBuffer.add(highlight);
                }
            }
        }
        return this.highlightBuffer;
    }
}
