/*
 * Draws line data sets as cubic splines and paints a bitmap band with a text label across the y
 * range given to setBestRegion. When skipNonPositive is true, the spline breaks where points sit
 * at or below zero. drawCubicBezier builds the spline in value space and fills only the chart's
 * first data set. The band is drawn from that fill step, and only after both bounds are set to
 * values other than -1.
 */
package unnamed;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.MPPointD;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sysato.virgo.R;
import com.github.mikephil.charting.data.Entry;

public class BestRegionCubicRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

    /**
     * When true, segments touching a y value of zero or below are skipped by moving the pen
     * instead of curving through them.
     */
    private final boolean skipNonPositive;

    private Context context;
    private LineDataProvider chart;
    private ViewPortHandler viewPortHandler;
    /**
     * -1 means unset: isCanDrawBest refuses to draw while either bound holds it, so -1 cannot
     * serve as a real bound.
     */
    private float minBestValue = -1F;
    private float maxBestValue = -1F;
    private String bestRegionLabel = "最佳燃脂区间";

    public BestRegionCubicRenderer(Context context, LineDataProvider chart, ChartAnimator animator,
                                   ViewPortHandler viewPortHandler, boolean skipNonPositive) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        this.chart = chart;
        this.viewPortHandler = viewPortHandler;
        this.skipNonPositive = skipNonPositive;
    }

    /**
     * Decodes the band image anew on each call, because drawBestRegionBox recycles it after
     * drawing.
     */
    private void drawBestRegion(Canvas canvas, LineDataSet bufferDinnerList) {
        if (!isCanDrawBest()) {
            return;
        }

        Bitmap heartRateLine = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart_rate_chart_best_area);
        if (heartRateLine == null) {
            return;
        }
        Transformer transformer = chart.getTransformer(bufferDinnerList.getAxisDependency());

        drawBestRegionBox(canvas, transformer, heartRateLine);
    }

    private boolean isCanDrawBest() {
        if (maxBestValue == -1 || minBestValue == -1) {
            return false;
        }
        return true;
    }

    protected void drawBestRegionBox(Canvas canvas, Transformer transformer, Bitmap bitmap) {
        // Only the y pixel of each point is used; horizontally the band runs from the content's
        // left edge to the full chart width.
        MPPointD pixelPointMin = transformer.getPixelForValues(viewPortHandler.contentLeft(), minBestValue);
        MPPointD pixelPointMax = transformer.getPixelForValues(viewPortHandler.contentWidth(), maxBestValue);
        float yMin = (float)pixelPointMin.y;
        float yMax = (float)pixelPointMax.y;

        float fontSizeText = context.getResources().getDimensionPixelSize(R.dimen.font_size_10);
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSizeText);
        textPaint.setColor(Color.parseColor("#B3ffffff"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(context.getResources().getFont(R.font.gotham_book));

        Rect bounds = new Rect();
        String text = bestRegionLabel;
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int textWidth = bounds.width();
        float textHeight = bounds.height();

        float regionHeight = Math.abs(yMin - yMax);

        // A band thinner than the label grows outward by half the shortfall on each side: a 10 px
        // band with a 16 px label gives yMin +3 and yMax -3, so it becomes 16 px tall.
        if (regionHeight < textHeight) {
            float regionDiff = regionHeight - textHeight;
            yMin += Math.abs(regionDiff)/2;
            yMax -= Math.abs(regionDiff)/2;
        }

        Paint bmPaint = new Paint();

        // RectF takes top before bottom; on a non-inverted axis the max bound has the smaller
        // pixel y.
        RectF rectBox = new RectF(viewPortHandler.contentLeft(), yMax, viewPortHandler.getChartWidth(), yMin);
        canvas.drawBitmap(bitmap, null, rectBox, bmPaint);
        // The bitmap is unusable after this, so each draw needs a freshly decoded one.
        bitmap.recycle();
        //draw text
        float xTextL = viewPortHandler.getChartWidth() - textWidth + (fontSizeText / 2);

        // The paint aligns text to CENTER, so xTextL is the label's center, placed near the right
        // edge.
        float regionDiffText = Math.abs(yMax - yMin) - textHeight;
        // The baseline sits at the band's top plus the text height plus half the spare height,
        // centering the text box, then rises by half the descent.
        float yTextL = yMax + textHeight + (regionDiffText / 2) - (fontMetrics.descent / 2);
        canvas.drawText(bestRegionLabel, xTextL, yTextL, textPaint);

        bmPaint.setPathEffect(null);
    }

    /**
     * Each entry is joined to the previous one by a cubic whose control points come from the
     * neighbouring entries, scaled by the cubic intensity; y values are scaled by the animation
     * phase.
     */
    @Override
    protected void drawCubicBezier(LineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(chart, dataSet);

        float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();

        if (mXBounds.range >= 1) {

            // The spline starts at entry mXBounds.min, and prevPrev is the entry before it,
            // clamped to index 0.
            int firstIndex = mXBounds.min + 1;
            int lastIndex = -1;

            Entry prevPrev = dataSet.getEntryForIndex(Math.max(firstIndex - 2, 0));
            Entry prev = dataSet.getEntryForIndex(Math.max(firstIndex - 1, 0));
            Entry cur = prev;
            if (prev == null) return;

            // let the spline start
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);

            // j always steps to followingIndex at the bottom of the loop; lastIndex lets the next
            // pass reuse cur when the else branch already set it.
            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; ) {

                if (lastIndex != j)
                    cur = dataSet.getEntryForIndex(j);

                int followingIndex = j + 1;
                // At the last entry, next falls back to the entry itself, which flattens the final
                // control point.
                int nextIndex = followingIndex < dataSet.getEntryCount() ? followingIndex : j;
                Entry next = dataSet.getEntryForIndex(nextIndex);

                // Breaks when both earlier points, the current point or the next point is at or
                // below zero; the pen then moves without drawing to the current entry and the
                // window shifts forward.
                if (skipNonPositive
                        && ((prevPrev.getY() <= 0 && prev.getY() <= 0) || cur.getY() <= 0 || next.getY() <= 0)) {
                    // break the line and restart it at the current point
                    if (nextIndex != j)
                        next = dataSet.getEntryForIndex(j);

                    if (followingIndex < dataSet.getEntryCount())
                        j = followingIndex;

                    Entry after = dataSet.getEntryForIndex(j);
                    cubicPath.moveTo(next.getX(), next.getY() * phaseY);
                    prevPrev = cur;
                    cur = after;
                    prev = next;
                } else {
                    float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                    float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                    float curDx = (next.getX() - prev.getX()) * intensity;
                    float curDy = (next.getY() - prev.getY()) * intensity;

                    cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY, cur.getX() - curDx,
                            (cur.getY() - curDy) * phaseY, cur.getX(), cur.getY() * phaseY);

                    prevPrev = prev;
                    prev = cur;
                    j = nextIndex;
                    cur = next;
                }

                lastIndex = j;
                j = followingIndex;
            }
        }
        // The fill is copied from the path before it is converted to pixels below, so
        // drawCubicFill receives value-space coordinates.
        if (dataSet.isDrawFilledEnabled() && chart.getLineData().getDataSets().indexOf(dataSet) == 0) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
        mRenderPaint.setAntiAlias(true);

        trans.pathValueToPixel(cubicPath);

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    @Override
    protected void drawCubicFill(Canvas c, LineDataSet dataSet, Path spline, Transformer trans,
                                 com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer.XBounds bounds) {

        // Filling first makes the band paint over the filled area.
        super.drawCubicFill(c, dataSet, spline, trans, bounds);

        drawBestRegion(c, dataSet);
    }

    @Override
    public void drawValues(Canvas c) {
        super.drawValues(c);
    }

    /**
     * If StringUtils.isEmpty accepts the label, the previous label is kept; passing -1 for either
     * bound hides the band.
     */
    public void setBestRegion(float min, float max, String bestRegionLabel) {
        this.minBestValue = min;
        this.maxBestValue = max;
        if (!StringUtils.isEmpty(bestRegionLabel)) {
            this.bestRegionLabel = bestRegionLabel;
        }

    }


}
