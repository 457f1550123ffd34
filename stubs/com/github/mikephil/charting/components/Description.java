// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: the text in a corner of the chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
