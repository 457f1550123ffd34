// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: one value on a radar axis.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}
