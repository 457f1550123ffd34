// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a bar's value, or the values of a stacked bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public float getNegativeSum() {
        float sum = 0f;
        if (yVals != null) {
            for (float v : yVals) {
                if (v < 0) {
                    sum += -v;
                }
            }
        }
        return sum;
    }
}
