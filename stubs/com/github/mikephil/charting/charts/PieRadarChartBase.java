// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a round chart: its content is a square around the centre,
// turned by the rotation angle (270 degrees puts the first item at the top).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

public abstract class PieRadarChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private float mRotationAngle = 270f;
    protected float mMinOffset;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calculateOffsets() {
        float offset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(offset, offset, offset, offset);
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle % 360f;
    }

    public float getDiameter() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight());
    }

    public float getRadius() {
        return getDiameter() / 2f;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }
}
