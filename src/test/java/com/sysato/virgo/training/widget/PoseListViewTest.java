package com.sysato.virgo.training.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pose strip can be laid out before its poses arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoseListViewTest {

    @Test
    public void measuresEmptyBeforePosesAreAdded() {
        PoseListView strip = new PoseListView(RuntimeEnvironment.getApplication());
        strip.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        assertEquals(0, strip.getMeasuredWidth());
        assertEquals(0, strip.getMeasuredHeight());
    }
}
