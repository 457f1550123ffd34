package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public class BarChartHighlighter extends kg0<dr> {

    public BarChartHighlighter(dr chart) {
        super(chart);
    }

    @Override
    protected fr b() {
        return a.getBarData();
    }

    @Override
    protected float c(float x1, float y1, float x2, float y2) {
        // Only the x difference counts, so the nearest bar is chosen by horizontal position alone.
        return Math.abs(x1 - x2);
    }

    @Override
    public ay2 getHighlight(float x, float y) {
        ay2 highlight = super.getHighlight(x, y);

        if(highlight == null)
            return null;

        zj4 pos = h(x, y);

        fr barData = a.getBarData();
        q23 set = barData.getDataSetByIndex(highlight.getDataSetIndex());

        // For stacked sets, getStackedHighlight returns a refined highlight instead.
        if (set.isStacked()) {
            return getStackedHighlight(highlight, set, (float)pos.c, (float)pos.d);
        }

        zj4.recycleInstance(pos);

        return highlight;
    }

    /**
     * This method creates the Highlight object that also indicates which value of a stacked BarEntry has been
     * selected.
     *
     * @param highlight the Highlight to work with looking for stacked values
     */
    public ay2 getStackedHighlight(ay2 highlight, q23 set, float xVal, float yVal) {

        // No entry at this x makes the whole highlight null.
        BarEntry bEntry = (BarEntry) set.getEntryForXValue(xVal, yVal);
        if (bEntry == null)
            return null;

        // entry without stacked values
        if (bEntry.getYVals() == null)
            return highlight;

        // get the relevant range from y-pos to actual y-val
        s96[] ranges = bEntry.getRanges();

        // Empty ranges give null rather than the unrefined highlight.
        if (ranges.length > 0) {

            int stackIndex = findStackIndex(ranges, yVal);

            // get the real pixels
            zj4 pixels = a.getTransformer(set.getAxisDependency()).
                    getPixelForValues(highlight.getX(), ranges[stackIndex].b);

            ay2 stackedHigh = new ay2(
                    bEntry.getX(), bEntry.getY(),
                    (float)pixels.c, (float)pixels.d,
                    highlight.getDataSetIndex(), stackIndex, highlight.getAxis());

            // The pixel values are copied into stackedHigh before pixels is passed to
            // recycleInstance.
            zj4.recycleInstance(pixels);

            return stackedHigh;
        }

        return null;
    }

    /**
     * Returns the index of the range that contains the specified value.
     * If no range contains it, returns the last index when the value lies above the last range, else 0.
     */
    protected int findStackIndex(s96[] ranges, float value) {

        // Null or empty ranges give 0.
        if(ranges == null || ranges.length == 0)
            return 0;

        int stackIndex = 0;

        for(s96 range : ranges) {

            // The first range whose contains accepts the value wins.
            if(range.contains(value))
                return stackIndex;
            else
                stackIndex++;
        }

        int desiredIndex = Math.max(ranges.length - 1, 0);

        return value > ranges[desiredIndex].b ? desiredIndex : 0;
    }
}
