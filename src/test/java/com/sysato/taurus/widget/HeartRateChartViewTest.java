package com.sysato.taurus.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.HeartRateChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The training summary's heart rate curve draws its sampled points as a line on the chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartRateChartViewTest {

    @Test
    public void drawsTheSampledPointsAsALine() {
        HeartRateChartView view = new HeartRateChartView(RuntimeEnvironment.getApplication());
        view.setData(120, Arrays.asList(new HeartRateChart.Point(0, 100.0), new HeartRateChart.Point(10, 120.0),
                new HeartRateChart.Point(20, 120.0), new HeartRateChart.Point(30, 140.0)));
        HeartRateLineChart chart = view.findViewById(R.id.chart_heart);
        chart.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        // The y axis spans the samples, so the flat middle part lies inside the content area, well below the top value.
        YAxis left = chart.getAxisLeft();
        assertTrue(left.getAxisMinimum() <= 100f && left.getAxisMaximum() >= 140f);
        MPPointD flat = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(15f, 120f);
        MPPointD above = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(15f, 140f);
        assertTrue(chart.getContentRect().contains((float) flat.x, (float) flat.y));
        assertTrue(flat.y - above.y > 40);
        // The line is there in the data set's colour, and nothing is drawn above it.
        int lineColor = Color.rgb(140, 234, 255);
        assertEquals(lineColor, bitmap.getPixel((int) flat.x, (int) flat.y));
        assertNotEquals(lineColor, bitmap.getPixel((int) above.x, (int) above.y));
    }
}
