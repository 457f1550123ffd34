/*
 * Draws cubic Bézier line series. When the subsection flag is set, it breaks the curve around
 * non-positive Y values, moving the pen instead of drawing, so zero readings leave gaps. The same
 * path, gaps included, is copied into the fill path, then transformed to pixels and stroked on the
 * renderer's bitmap canvas.
 */
package com.sysato.taurus.widget;

import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class HeartRateLineChartRenderer extends LineChartRenderer {
    private final boolean mNeedSubsection;

    public HeartRateLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler xAxis, boolean mNeedSubsection) {
        super(chart, animator, xAxis);
        this.mNeedSubsection = mNeedSubsection;
    }

    /**
     * Draws a cubic line using the provided arguments.
     */
    @Override
    protected void drawCubicBezier(LineDataSet dataSet) {
        try {

            float phaseY = mAnimator.getPhaseY();
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mXBounds.set(mChart, dataSet);
            float intensity = dataSet.getCubicIntensity();

            cubicPath.reset();

            // At least two visible entries are needed; with a range of 0 the path stays empty.
            if (mXBounds.range >= 1) {

                // The path starts at the first visible entry, index min, and the loop draws to
                // each following one. The Math.max clamps keep prev and cur at index 0 when min is
                // 0.
                int minX = mXBounds.min + 1;
                int maxX = mXBounds.min + mXBounds.range;

                Entry prevPrev = null;
                Entry prev = dataSet.getEntryForIndex(Math.max(minX - 2, 0));
                Entry cur = dataSet.getEntryForIndex(Math.max(minX - 1, 0));
                Entry next = cur;
                int nextIndex = -1;

                if (cur == null) return;

                // let the spline start
                cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

                for (int j = minX; j <= maxX; j++) {

                    prevPrev = prev;
                    prev = cur;
                    cur = nextIndex == j ? next : dataSet.getEntryForIndex(j);

                    nextIndex = j + 1 < dataSet.getEntryCount() ? j + 1 : j;
                    next = dataSet.getEntryForIndex(nextIndex);

                    // Example with Y values 60, 0, 65, 70: at j=1 cur is 0, so the pen moves to
                    // it. At j=2, prevPrev and prev are both that 0 entry, so the pen moves to 65.
                    // Only the segment from 65 to 70 is drawn.
                    if (mNeedSubsection && ((prevPrev.getY() <= 0 && prev.getY() <= 0) || cur.getY() <= 0 || next.getY() <= 0)) {
                        //重新绘制曲线
                        Entry restart = nextIndex != j ? dataSet.getEntryForIndex(j) : next;
                        next = dataSet.getEntryForIndex(nextIndex);

                        cubicPath.moveTo(restart.getX(), restart.getY() * phaseY);
                        // prev and cur both end as entry j, so the next iteration sees entry j as
                        // both prevPrev and prev and resumes drawing from it.
                        prev = cur;
                        cur = restart;
                        continue;
                    }

                    float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                    float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                    float curDx = (next.getX() - prev.getX()) * intensity;
                    float curDy = (next.getY() - prev.getY()) * intensity;

                    cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                            cur.getX() - curDx, (cur.getY() - curDy) * phaseY, cur.getX(), cur.getY() * phaseY);
                }
            }

            if (dataSet.isDrawFilledEnabled()) {
                cubicFillPath.reset();
                cubicFillPath.addPath(cubicPath);

                drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
            }

            mRenderPaint.setColor(dataSet.getColor());
            mRenderPaint.setStyle(Paint.Style.STROKE);

            trans.pathValueToPixel(cubicPath);
            mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

            mRenderPaint.setPathEffect(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
