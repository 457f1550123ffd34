/*
 * Radar-chart Y axis renderer that builds the axis entries itself and draws value labels and limit
 * lines as rings around the chart center. computeAxisValues derives a rounded interval from the
 * value range and label count, fills the axis entries with an extra step above the data maximum,
 * and resets the axis minimum, maximum and range to those entries. Both render methods turn a
 * value into a radius by subtracting a minimum and multiplying by the chart's factor, then place
 * points with DisplayUtil.getPosition. Point objects are borrowed from the ChartPoint pool and
 * returned at the end of each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class RadarYAxisRenderer extends YAxisRenderer {

    private RadarChart chart;
    /**
     * A single path is reused for each limit line and reset before each one, so drawing does not
     * allocate a new path.
     */
    private Path path = new Path();

    public RadarYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, RadarChart chart) {
        // No transformer is passed, because positions here come from the chart center and factor
        // rather than from a matrix.
        super(viewPortHandler, yAxis, null);

        this.chart = chart;
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        AxisBase axis = this.axis;

        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);

        // With no labels, a zero range or an infinite range, the axis gets empty entry arrays and
        // the method returns before any division by the interval.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[]{};
            axis.centeredEntries = new float[]{};
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = DisplayUtil.roundToNextSignificant(rawInterval);

        // if granularity is enabled, then do not allow the interval to go below specified granularity.
        if (axis.isGranularityEnabled())
            interval = interval < axis.getGranularity() ? axis.getGranularity() : interval;

        // Normalize interval
        double intervalMagnitude = DisplayUtil.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // The leading digit of the interval; for example, with an interval of 70 and a magnitude
        // of 10 the digit is 7, which exceeds 5, so the interval becomes 100.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher
            interval = Math.floor(10 * intervalMagnitude);
        }

        final boolean centeringEnabled = axis.isCenterAxisLabelsEnabled();
        // When centering is on, the count starts at 1 to reserve one extra slot.
        int n = centeringEnabled ? 1 : 0;

        // force label count
        if (axis.isForceLabelsEnabled()) {

            // Forced labels are spaced evenly from min to max: min 0, max 100 and 5 labels give a
            // step of 25 and entries 0, 25, 50, 75 and 100.
            float step = (float) range / (float) (labelCount - 1);
            axis.entryCount = labelCount;

            // The array is only grown, never shrunk, so slots beyond entryCount may hold old
            // values.
            if (axis.entries.length < labelCount) {
                // Ensure entries contains at least labelCount elements.
                axis.entries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++) {
                axis.entries[i] = v;
                v += step;
            }

            n = labelCount;

            // no forced count
        } else {

            // The first multiple of the interval at or above min; for example, min 3 with interval
            // 20 gives 20, or 0 when centering shifts it down one step.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centeringEnabled) {
                first -= interval;
            }

            // Nudging the upper bound up lets the loop still include the last multiple despite
            // floating-point error.
            double last = interval == 0.0 ? 0.0 : DisplayUtil.nextUp(Math.floor(max / interval) * interval);

            double f;
            int i;

            if (interval != 0.0) {
                for (f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            // One more entry is always added above the last multiple. For example, min 0, max 100
            // and interval 20 count 6 entries, then 7, so the entries run from 0 to 120.
            n++;

            axis.entryCount = n;

            if (axis.entries.length < n) {
                // Ensure entries contains at least n elements.
                axis.entries = new float[n];
            }

            for (f = first, i = 0; i < n; f += interval, ++i) {

                // Replaces a negative zero with positive zero so the label does not print as -0.
                if (f == 0.0) // Fix for negative zero case (Where value == -0.0,
                    // and 0.0 == -0.0)
                    f = 0.0;

                axis.entries[i] = (float) f;
            }
        }

        // set decimals
        if (interval < 1) {
            // The number of decimals follows the interval; for example, 0.05 gives ceil(1.30) = 2.
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }

        if (centeringEnabled) {

            if (axis.centeredEntries.length < n) {
                axis.centeredEntries = new float[n];
            }

            // Each centered entry is shifted up by half of the first spacing.
            float offset = (axis.entries[1] - axis.entries[0]) / 2f;

            for (int i = 0; i < n; i++) {
                axis.centeredEntries[i] = axis.entries[i] + offset;
            }
        }

        // The axis bounds are reset to the generated entries, so the 120 from the example becomes
        // the outer radius.
        axis.axisMinimum = axis.entries[0];
        axis.axisMaximum = axis.entries[n - 1];
        axis.axisRange = Math.abs(axis.axisMaximum - axis.axisMinimum);
    }
    
    @Override
    public void renderAxisLabels(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled())
            return;
        labelPaint.setTypeface(yAxis.getTypeface());
        labelPaint.setTextSize(yAxis.getTextSize());

        labelPaint.setColor(yAxis.getTextColor());


        ChartPoint center = chart.getCenterOffsets();
        ChartPoint pOut = ChartPoint.getInstance(0, 0);
        final float factor = chart.getFactor();

        // The bottom and top entries are skipped unless the axis enables drawing them.
        final int from = yAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        final int to = yAxis.isDrawTopYLabelEntryEnabled()
                ? yAxis.entryCount
                : (yAxis.entryCount - 1);

        for (int j = from; j < to; j++) {
            // The radius is the entry's distance above the axis minimum, scaled by factor into
            // pixels.
            float r = (yAxis.entries[j] - yAxis.axisMinimum) * factor;

            // Every label sits on the spoke at the chart's rotation angle, offset 10 pixels to the
            // right of that point.
            DisplayUtil.getPosition(center,r,chart.getRotationAngle(),pOut);
            c.drawText(yAxis.getFormattedLabel(j),pOut.x + 10f,pOut.y,labelPaint);

        }
        ChartPoint.recycleInstance(center);
        ChartPoint.recycleInstance(pOut);

    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = yAxis.getLimitLines();
        if (limitLines == null)
            return;
        float sliceangle = chart.getSliceAngle();
        // calculate the factor that is needed for transforming the value to pixels
        final float factor = chart.getFactor();
        ChartPoint center = chart.getCenterOffsets();
        ChartPoint pOut = ChartPoint.getInstance(0, 0);
        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = limitLines.get(i);
            if (!l.isEnabled())
                continue;
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setPathEffect(l.getDashPathEffect());
            limitLinePaint.setStrokeWidth(l.getLineWidth());
            // The radius is measured from the chart's Y minimum, so the limit ring lines up with
            // the computed axis minimum.
            float r = (l.getLimit() - chart.getYChartMin()) * factor;
            Path mGridPath = path;
            mGridPath.reset();
            // Each ring has one vertex per entry of the largest data set, spaced by the slice
            // angle so that it follows the web.
            for (int j = 0; j < chart.getData().getMaxEntryCountSet().getEntryCount(); j++) {
                DisplayUtil.getPosition(center,r,sliceangle *j+chart.getRotationAngle(),pOut);
                // The first vertex starts the path and the later ones connect to it; close then
                // joins the last vertex back to the first.
                if(j==0){
                    mGridPath.moveTo(pOut.x,pOut.y);
                }else{
                    mGridPath.lineTo(pOut.x,pOut.y);
                }

            }
            mGridPath.close();
            c.drawPath(mGridPath, limitLinePaint);
        }
        ChartPoint.recycleInstance(center);
        ChartPoint.recycleInstance(pOut);
    }
}
