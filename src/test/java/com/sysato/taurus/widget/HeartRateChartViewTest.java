package com.sysato.taurus.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.HeartRateChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;

import unnamed.AppContext;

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

    @Test
    public void eachHeartRateRangeRowShowsItsRange() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeartRateChartView view = new HeartRateChartView(activity);
        activity.setContentView(view);
        view.setNewData(new HeartRateChart(120, null, null, null, null, null, null, null, null, null,
                Collections.singletonList(new HeartRateChart.HeartRateRange(
                        HeartRateChart.AvgRange.BEST_FAT_BURN, 120f, 140f, 0L))));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = findList(view);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        assertEquals(1, list.getChildCount());
        // The row's tip shows the range's bounds.
        assertEquals("120-140", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(2)).getText().toString());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
