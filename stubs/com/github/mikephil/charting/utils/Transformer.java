// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: turns values into pixels: the value range
// [xMin, xMin + deltaX] x [yMin, yMin + deltaY] is mapped onto the content area, y growing upwards.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix inverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0 ? 1 : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0 ? 1 : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(mViewPortHandler.offsetLeft(), mViewPortHandler.contentBottom());
        mMatrixValueToPx.invert(inverse);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
