package com.sysato.virgo.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import me.jessyan.autosize.AutoSize;

/** The view's dp sizes go through AutoSize, so they follow the density adapted to the design width. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class IntensityViewTest {

    @Test
    public void measuresAndLaysOutItsBarsInAdaptedPixels() {
        Application context = RuntimeEnvironment.getApplication();
        // The screen is 1080 px wide; a 540 dp design width makes one dp two pixels (the system's own density is 3).
        AutoSize.autoConvertDensity(context.getResources(), 540, true);

        IntensityView view = new IntensityView(context);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        assertEquals(48, view.getMeasuredWidth());
        assertEquals(24, view.getMeasuredHeight());
        assertEquals(16, view.getChildAt(1).getLeft());
        assertEquals(32, view.getChildAt(2).getLeft());
        assertEquals(24, view.getChildAt(2).getHeight());
    }
}
