package com.sysato.virgo.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.sysato.virgo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import unnamed.AppContext;

/** A tap on the summary keeps the scores its caller set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionSummaryViewTest {

    @Test
    public void aTapKeepsTheScoresSet() {
        Application context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        SectionSummaryView view = new SectionSummaryView(context);
        view.setData(Arrays.asList(new SectionSummaryView.ScoreItem("Squat", 80f),
                new SectionSummaryView.ScoreItem("Lunge", 40f)), false);

        view.performClick();

        assertEquals("Squat", ((TextView) view.findViewById(R.id.tvMaxName)).getText().toString());
        assertEquals("Lunge", ((TextView) view.findViewById(R.id.tvMinName)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.scoreChart).getVisibility());
    }
}
