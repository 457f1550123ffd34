package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.sysato.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The strength report's title bar: clear with the light header at the top, opaque white with the dark title once scrolled past the header. */
@RunWith(RobolectricTestRunner.class)
public class PowerEvaluationActivityTest {

    @Test
    public void titleBarTurnsOpaqueOnceScrolledPastTheHeader() {
        PowerEvaluationActivity activity = Robolectric.buildActivity(PowerEvaluationActivity.class).setup().get();
        View titleBar = activity.findViewById(R.id.title_bar);

        activity.onObservableScrollViewListener(0, 10000, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dark_title_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.light_header_view).getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) titleBar.getBackground()).getColor());

        activity.onObservableScrollViewListener(0, 0, 0, 10000);
        assertEquals(View.GONE, activity.findViewById(R.id.dark_title_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.light_header_view).getVisibility());
        assertEquals(0, Color.alpha(((ColorDrawable) titleBar.getBackground()).getColor()));
    }
}
