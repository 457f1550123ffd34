// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: the legend (drawn by nothing here; the app turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
