/*
 * Draws line data sets for MyLineChart with a replacement for the library's linear drawing. While
 * the chart's cover flag is set, the drawn range is limited to the chart's progress. A data set
 * with several colours is drawn one segment at a time, each in its entry's colour. A single-colour
 * set is batched into one drawLines call. Both paths reuse pointsBuffer, enlarging it when it is
 * too small.
 */
package com.sysato.virgo.training2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class TrainingLineRenderer extends LineChartRenderer {

    private final MyLineChart chart;

    /**
     * Reused across draws to avoid allocating each frame. It starts at 4 floats and grows when a
     * branch needs more.
     */
    private float[] pointsBuffer;

    TrainingLineRenderer(MyLineChart chart, ChartAnimator animator, ViewPortHandler viewPort) {
        super(chart, animator, viewPort);

        pointsBuffer = new float[4];
        this.chart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
    }

    @Override
    protected void drawLinear(Canvas c, LineDataSet data) {
        int entryCount = data.getEntryCount();
        boolean isDrawSteppedEnabled = data.getMode() == LineDataSet.Mode.STEPPED;
        // A stepped pair needs two lines, horizontal then vertical, so it takes 4 points. A plain
        // pair is one line of 2 points.
        int pointsPerEntryPair = isDrawSteppedEnabled ? 4 : 2;
        Transformer trans = mChart.getTransformer(data.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        Canvas canvas = null;
        // Dashed sets draw onto the renderer's bitmap canvas instead of the canvas passed in. The
        // fill below always uses c.
        if (data.isDashedLineEnabled()) {
            canvas = mBitmapCanvas;
        } else {
            canvas = c;
        }
        mXBounds.set(mChart, data);
        // while covering, only draw up to the current progress
        if (chart.cover) {
            // For example, with min 5 and progress 10 the loops cover entries 5 through 15.
            mXBounds.range = chart.getProgress();
        }
        Log.i("AndroidDemo", " min: " + mXBounds.min + " max:" + mXBounds.max + " range: " + mXBounds.range);
        if (data.isDrawFilledEnabled() && entryCount > 0) {
            drawLinearFill(c, data, trans, mXBounds);
        }
        // more than 1 color
        if (data.getColors().size() > 1) {
            // Grows the buffer to 8 floats for plain lines (4 <= 4) or 16 for stepped lines (4 <=
            // 8). One stepped segment writes indices 0 to 7.
            if (pointsBuffer.length <= pointsPerEntryPair * 2) {
                pointsBuffer = new float[(pointsPerEntryPair * 4)];
            }
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = data.getEntryForIndex(j);
                if (e == null)
                    continue;
                pointsBuffer[0] = e.getX();
                pointsBuffer[1] = e.getY() * phaseY;
                // The entry at mXBounds.max has no successor, so its segment collapses to a
                // zero-length line at the same point.
                if (j < mXBounds.max) {
                    Entry e2 = data.getEntryForIndex(j + 1);
                    if (e2 == null)
                        break;
                    if (isDrawSteppedEnabled) {
                        pointsBuffer[2] = e2.getX();
                        pointsBuffer[3] = pointsBuffer[1];
                        pointsBuffer[4] = pointsBuffer[2];
                        pointsBuffer[5] = pointsBuffer[3];
                        pointsBuffer[6] = e2.getX();
                        pointsBuffer[7] = e2.getY() * phaseY;
                    } else {
                        pointsBuffer[2] = e2.getX();
                        pointsBuffer[3] = e2.getY() * phaseY;
                    }
                } else {
                    pointsBuffer[2] = pointsBuffer[0];
                    pointsBuffer[3] = pointsBuffer[1];
                }
                trans.pointValuesToPixel(pointsBuffer);
                // Segments come in increasing x, so once a start lies right of the viewport, no
                // later segment can be visible.
                if (!mViewPortHandler.isInBoundsRight(pointsBuffer[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(pointsBuffer[2])
                        || (!mViewPortHandler.isInBoundsTop(pointsBuffer[1]) && !mViewPortHandler
                        .isInBoundsBottom(pointsBuffer[3]))) {
                    continue;
                }
                // get color by current index
                mRenderPaint.setColor(data.getColor(j));
                // Draws 4 floats (one line) or 8 floats (two lines) per segment, coloured by
                // data.getColor(j).
                canvas.drawLines(pointsBuffer, 0, pointsPerEntryPair * 2,
                        mRenderPaint);
            }
        } else {
            // Sized from the whole entry count, not the visible range. For example, 3 plain
            // entries need 12 floats, so a smaller buffer is replaced with 24.
            if (pointsBuffer.length < Math.max((entryCount) * pointsPerEntryPair, pointsPerEntryPair) * 2) {
                pointsBuffer = new float[Math.max((entryCount) * pointsPerEntryPair, pointsPerEntryPair) * 4];
            }
            Entry e1 = data.getEntryForIndex(mXBounds.min);
            if (e1 != null) {
                int j = 0;
                for (int x = mXBounds.min; x <= mXBounds.range + mXBounds.min; x++) {
                    // Pairs each entry with its predecessor. At x = 0 the entry is paired with
                    // itself, which gives a zero-length first segment.
                    e1 = data.getEntryForIndex(x == 0 ? 0 : (x - 1));
                    Entry e2 = data.getEntryForIndex(x);
                    if (e1 == null || e2 == null)
                        continue;
                    pointsBuffer[j++] = e1.getX();
                    pointsBuffer[j++] = e1.getY() * phaseY;
                    if (isDrawSteppedEnabled) {
                        pointsBuffer[j++] = e2.getX();
                        pointsBuffer[j++] = e1.getY() * phaseY;
                        pointsBuffer[j++] = e2.getX();
                        pointsBuffer[j++] = e1.getY() * phaseY;
                    }
                    pointsBuffer[j++] = e2.getX();
                    pointsBuffer[j++] = e2.getY() * phaseY;
                }
                if (j > 0) {
                    trans.pointValuesToPixel(pointsBuffer);
                    // With min 0, range 2 and plain lines, the loop writes (e0,e0), (e0,e1) and
                    // (e1,e2), 12 floats in all, and size is (2+1)*2*2 = 12.
                    final int size = Math.max((mXBounds.range + 1) * pointsPerEntryPair, pointsPerEntryPair) * 2;
                    mRenderPaint.setColor(data.getColor());
                    canvas.drawLines(pointsBuffer, 0, size, mRenderPaint);
                }
            }
        }
        // Clears any path effect so the shared paint does not carry it into later drawing.
        mRenderPaint.setPathEffect(null);
    }

}
