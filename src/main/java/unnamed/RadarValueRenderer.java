/*
 * Draws a radar chart's values as small filled dots instead of text labels and leaves all other
 * drawing to the base renderer. For each data set that should show values, drawValues computes
 * every entry's point from its value, the chart rotation and the animation phases. It draws a dot
 * there when values are enabled and draws the entry's icon when icons are enabled. Temporary
 * points come from the charting library's MPPointF pool and are returned at the end.
 */
package unnamed;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.MPPointF;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;

public class RadarValueRenderer extends RadarChartRenderer {
    /**
     * Dot radius in pixels, converted once from 2dp when the renderer is built.
     */
    private final float circleRadius = Utils.convertDpToPixel(2f);
    private final Paint paint = new Paint();

    public RadarValueRenderer(RadarChart chart, ChartAnimator
            animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

        // A fixed fill color and anti-aliasing give every dot the same smooth look, whatever each
        // data set's own colors are.
        paint.setColor(Color.parseColor("#479EA8"));
        paint.setAntiAlias(true);
    }

    @Override
    public void drawValues(Canvas c) {
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float sliceangle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0, 0);
        MPPointF pIcon = MPPointF.getInstance(0, 0);

        for (int i = 0; i < mChart.getData().getDataSetCount(); i++) {
            RadarDataSet dataSet = mChart.getData().getDataSetByIndex(i);

            if (!shouldDrawValues(dataSet)) {
                continue;
            }

            applyValueTextStyle(dataSet);

            dataSet.getValueFormatter();

            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);
            for (int j = 0; j < dataSet.getEntryCount(); j++) {
                RadarEntry entry = (RadarEntry) dataSet.getEntryForIndex(j);

                // The radius grows from the chart minimum. With y 8, minimum 0, factor 10 and
                // phaseY 1, the point lies 80px from the center. With slice angle 72, entry 2,
                // phaseX 1 and rotation 270, its angle is 414 degrees.
                float cValue = (entry.getY() - mChart.getYChartMin());
                Utils.getPosition(center, cValue * factor * phaseY,
                        sliceangle * j * phaseX + mChart.getRotationAngle(), pOut);

                // a dot is drawn in place of the value text
                if (dataSet.isDrawValuesEnabled()) {
                    c.drawCircle(pOut.x, pOut.y, circleRadius, paint);
                }

                // An icon is drawn only when the entry has one and the data set enables icons;
                // this is independent of whether the dot is drawn.
                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                    Drawable icon = entry.getIcon();

                    // The icon radius is measured from the chart minimum, like the dot's radius,
                    // so icons and dots sit at the same point.
                    Utils.getPosition(center, cValue * factor * phaseY + iconsOffset.y,
                            sliceangle * j * phaseX + mChart.getRotationAngle(), pIcon);

                    pIcon.y += iconsOffset.x;

                    Utils.drawImage(c, icon, (int) pIcon.x, (int) pIcon.y, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
            }

            // Each data set gets its own pooled offset, so that offset is recycled inside the
            // loop. center, pOut and pIcon are shared by all sets and returned once after it.
            MPPointF.recycleInstance(iconsOffset);
        }
        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(pOut);
        MPPointF.recycleInstance(pIcon);
    }
}
