package com.sysato.virgo.training.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The training bar chart draws one bar per value, spread over its width and scaled to the largest value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarChartTest {

    /** Remembers where each bar was drawn: the canvas offset and the drawable's bounds. */
    private static class RecordingCanvas extends Canvas {
        final List<Float> offsets = new ArrayList<>();

        @Override
        public void translate(float dx, float dy) {
            offsets.add(dx);
            super.translate(dx, dy);
        }
    }

    private static class RecordingDrawable extends Drawable {
        final List<Rect> bars = new ArrayList<>();

        @Override
        public void draw(Canvas canvas) {
            bars.add(new Rect(getBounds()));
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }

    @Test
    public void drawsEachValueAsABarScaledToTheLargest() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication(), null);
        RecordingDrawable bar = new RecordingDrawable();
        chart.setNormalLineDrawable(bar);
        chart.setData(Arrays.asList(0f, 50f, 100f), false);
        chart.layout(0, 0, 100, 100);

        RecordingCanvas canvas = new RecordingCanvas();
        chart.draw(canvas);

        // Bars are 4 px wide (4 dp at density 1): the 88 px left over make two gaps of 44 px.
        assertEquals(Arrays.asList(0f, 48f, 96f), canvas.offsets);
        assertEquals(3, bar.bars.size());
        // A zero value still shows as a square, the others reach up in proportion to 100.
        assertEquals(new Rect(0, 96, 4, 100), bar.bars.get(0));
        assertEquals(new Rect(0, 50, 4, 100), bar.bars.get(1));
        assertEquals(new Rect(0, 0, 4, 100), bar.bars.get(2));
    }

    @Test
    public void allNegativeValuesDrawSquaresInsideTheView() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication(), null);
        RecordingDrawable bar = new RecordingDrawable();
        chart.setNormalLineDrawable(bar);
        chart.setData(Arrays.asList(-10f, -50f), false);
        chart.layout(0, 0, 100, 100);

        chart.draw(new RecordingCanvas());

        // No positive maximum to scale against, so every bar keeps the minimum square.
        assertEquals(Arrays.asList(new Rect(0, 96, 4, 100), new Rect(0, 96, 4, 100)), bar.bars);
    }
}
