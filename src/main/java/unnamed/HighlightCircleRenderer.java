/*
 * Draws line-chart circles only at the largest and smallest positive y values, replacing the base
 * circle drawing. drawCircles first scans each data set's entries to update running extremes.
 * Then, for visible sets with circles enabled, it fetches or creates a per-data-set
 * CircleBitmapCache, re-renders its bitmaps with the inner paint recoloured, and draws the bitmap
 * at each extreme's pixel position. Two flags limit each extreme to one circle, and the paint
 * colours set before rendering decide the hole colour baked into the bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.HashMap;
import java.util.List;

/**
 * Line chart renderer that draws circles only for the first highest and the first lowest positive value.
 */
public class HighlightCircleRenderer extends LineChartRenderer {
    /**
     * Reused buffer holding an entry's x and y and, after pointValuesToPixel, its screen
     * coordinates.
     */
    private final float[] pixelPoint = new float[2];
    private boolean hasDrawnMax;
    private boolean hasDrawnMin;
    /**
     * One bitmap cache per data set, kept across draws so bitmaps are only reallocated when the
     * colour count changes.
     */
    private final HashMap<IDataSet, CircleBitmapCache> circleCaches = new HashMap<>();
    private final int maxColor;
    private final int minColor;
    private Float maxValue;
    private Float minValue;

    public HighlightCircleRenderer(ChartDataProvider dataProvider, ChartAnimationController animator, AxisBase viewPort) {
        super(dataProvider, animator, viewPort);
        this.maxColor = Color.parseColor("#4c9284");
        this.minColor = Color.parseColor("#333333");
        // Start values that any positive y replaces: Float.MIN_VALUE is the smallest positive
        // float, not the most negative one.
        this.maxValue = Float.MIN_VALUE;
        this.minValue = Float.MAX_VALUE;
    }

    @Override
    protected void drawCircles(Canvas canvas) {
        this.mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = this.mAnimator.getPhaseY();
        this.pixelPoint[1] = 0.0F;
        this.pixelPoint[0] = 0.0F;
        this.maxValue = Float.MIN_VALUE;
        this.minValue = Float.MAX_VALUE;
        List<ChartEntryData> dataSets = this.mChart.getLineData().getDataSets();
        for(int max = 0; max < dataSets.size(); ++max) {
            ChartEntryData dataSet = dataSets.get(max);
            float holeRadius;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                ChartEntry2 entry = dataSet.getEntryForIndex(i);
                if (entry.getY() > 0) {
                    // Zero and negative values are never tracked, so they never get a circle. The
                    // extremes live in fields and are reset once per draw, so they span every data
                    // set up to this one but no earlier draw.
                    maxValue = Math.max(maxValue, entry.getY());
                    minValue = Math.min(minValue, entry.getY());
                }
                // The flags end each scan false, so each data set may draw its own max and min
                // circle.
                hasDrawnMax = false;
                hasDrawnMin = false;
            }
            if (dataSet.isVisible() && dataSet.isDrawCirclesEnabled() && dataSet.getEntryCount() != 0) {
                this.mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                ChartTransformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
                this.mXBounds.set(this.mChart, dataSet);
                float circleRadius = dataSet.getCircleRadius();
                holeRadius = dataSet.getCircleHoleRadius();
                boolean drawHole;
                // A hole is drawn only when enabled and strictly between zero and the circle
                // radius, e.g. radius 4 with hole 2 qualifies, hole 4 does not.
                if (dataSet.isDrawCircleHoleEnabled() && holeRadius < circleRadius && holeRadius > 0.0F) {
                    drawHole = true;
                } else {
                    drawHole = false;
                }
                // 1122867 (0x112233) marks a hole without its own color, so it is cut out of the circle
                boolean drawTransparentHole;
                if (drawHole && dataSet.getCircleHoleColor() == 1122867) {
                    drawTransparentHole = true;
                } else {
                    drawTransparentHole = false;
                }
                CircleBitmapCache cache;
                if (circleCaches.containsKey(dataSet)) {
                    cache = circleCaches.get(dataSet);
                } else {
                    cache = new CircleBitmapCache();
                    circleCaches.put(dataSet, cache);
                }
                // Bitmaps are rendered here only when the array was just allocated, i.e. on first
                // use or after the colour count changed.
                if (cache.prepareBitmapArray(dataSet))
                    cache.renderCircleBitmaps(dataSet, drawHole, drawTransparentHole);
                BarLineScatterCandleBubbleRenderer.XBounds xBounds = this.mXBounds;
                // XBounds gives the visible entry range and end is inclusive, e.g. min 3 with
                // range 5 visits indices 3 to 8.
                int end = xBounds.range + xBounds.min;
                for (int index = this.mXBounds.min; index <= end; ++index) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    // Exact float equality works because the extremes were copied from these same
                    // y values; when only one positive value exists, max equals min and the max
                    // branch wins.
                    if (entry.getY() == maxValue) {
                        if (hasDrawnMax) {
                            continue;
                        }
                        mCirclePaintInner.setColor(maxColor);
                        // Re-rendering after setting mCirclePaintInner bakes the highlight colour
                        // into the hole; without a hole the circle keeps the data set's circle
                        // colour.
                        cache.renderCircleBitmaps(dataSet, drawHole, drawTransparentHole);
                        hasDrawnMax = true;
                    } else if (entry.getY() == minValue) {
                        if (hasDrawnMin) {
                            continue;
                        }
                        mCirclePaintInner.setColor(minColor);
                        cache.renderCircleBitmaps(dataSet, drawHole, drawTransparentHole);
                        hasDrawnMin = true;
                    } else {
                        continue;
                    }
                    this.pixelPoint[0] = entry.getX();
                    // Scaling y by the animation phase makes the circles rise with the animated
                    // line.
                    this.pixelPoint[1] = entry.getY() * phaseY;
                    transformer.pointValuesToPixel(this.pixelPoint);
                    // Entries are in x order, so the first point past the right edge ends the
                    // loop.
                    if (!this.mViewPortHandler.isInBoundsRight(this.pixelPoint[0])) {
                        break;
                    }
                    if (this.mViewPortHandler.isInBoundsLeft(this.pixelPoint[0]) && this.mViewPortHandler.isInBoundsY(this.pixelPoint[1])) {
                        Bitmap bitmap = cache.getBitmap(index);
                        if (bitmap != null) {
                            // The top-left corner is offset by the radius so the circle is centred
                            // on the point.
                            canvas.drawBitmap(bitmap, this.pixelPoint[0] - circleRadius, this.pixelPoint[1] - circleRadius, (Paint) null);
                        }
                    }
                }
            }
        }
    }

    private class CircleBitmapCache {
        private final Path holePath = new Path();
        private Bitmap[] bitmaps;

        protected CircleBitmapCache() {
        }

        /**
         * Draws one bitmap per circle colour, each 2.1 times the radius wide, e.g. radius 10 gives
         * 21 pixels, leaving a margin around the 20-pixel circle. Requires prepareBitmapArray to
         * have sized bitmaps to the colour count first.
         */
        protected void renderCircleBitmaps(ChartEntryData dataSet, boolean drawHole, boolean drawTransparentHole) {
            int colorCount = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();

            for (int index = 0; index < colorCount; ++index) {
                Bitmap.Config config = Bitmap.Config.ARGB_4444;
                int size = (int) (2.1F * circleRadius);
                Bitmap bitmap = Bitmap.createBitmap(size, size, config);
                Canvas canvas = new Canvas(bitmap);
                this.bitmaps[index] = bitmap;
                HighlightCircleRenderer.this.mRenderPaint.setColor(dataSet.getCircleColor(index));
                if (drawTransparentHole) {
                    this.holePath.reset();
                    // A clockwise outer and counter-clockwise inner circle leave the inner disc
                    // unfilled under the path's default non-zero winding fill, giving a
                    // see-through hole.
                    this.holePath.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);
                    this.holePath.addCircle(circleRadius, circleRadius, holeRadius, Path.Direction.CCW);
                    canvas.drawPath(this.holePath, HighlightCircleRenderer.this.mRenderPaint);
                } else {
                    canvas.drawCircle(circleRadius, circleRadius, circleRadius, HighlightCircleRenderer.this.mRenderPaint);
                    if (drawHole) {
                        canvas.drawCircle(circleRadius, circleRadius, holeRadius, HighlightCircleRenderer.this.mCirclePaintInner);
                    }
                }
            }
        }

        protected Bitmap getBitmap(int index) {
            // Colours repeat across entries: with 3 colours, index 7 uses bitmap 1.
            return this.bitmaps[index % this.bitmaps.length];
        }

        protected boolean prepareBitmapArray(ChartEntryData dataSet) {
            // Returns true when the array is new or resized, signalling that bitmaps must be
            // re-rendered; reallocating drops the old bitmaps.
            int colorCount = dataSet.getCircleColorCount();
            boolean changed = true;
            if (this.bitmaps == null) {
                this.bitmaps = new Bitmap[colorCount];
            } else if (this.bitmaps.length != colorCount) {
                this.bitmaps = new Bitmap[colorCount];
            } else {
                changed = false;
            }
            return changed;
        }
    }
}
