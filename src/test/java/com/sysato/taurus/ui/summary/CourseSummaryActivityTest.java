package com.sysato.taurus.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.ui.course.fragment.PostersFragment;
import com.sysato.taurus.ui.course.view.CourseResultShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The training summary, opened from its route: a record the server does not know shows its message and a retry
 * button; the stand-in's record shows its score, duration, calories and heart-rate chart; share opens the share
 * screen with the poster the app draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class CourseSummaryActivityTest {

    @Test
    public void summaryShowsTheRecordAndShareOpensThePoster() throws Exception {
        // A record the server does not know: the page says so and offers a retry.
        Activity unknown = NewCourseDetailActivityTest.open("sysato://page/course_summary?id=9999");
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(unknown).containsAll(
                List.of("This training record does not exist", unknown.getString(R.string.retry))));
        Activity activity = NewCourseDetailActivityTest.open("sysato://page/course_summary?id=7001");
        assertTrue(activity instanceof CourseSummaryActivity);
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains("875"));

        List<String> texts = NewCourseDetailActivityTest.texts(activity);
        // Score, effective duration (20 minutes) and calories of record 7001, and its tabs: the result and the heart-rate chart.
        for (String text : new String[]{"875", "00:20", "182", activity.getString(R.string.taurus_results_switching_overall),
                activity.getString(R.string.taurus_results_switching_heartrate)}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        activity.findViewById(R.id.myStartTime).performClick();
        Intent share = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
        assertNotNull(share);
        assertEquals(CourseResultShareActivity.class.getName(), share.getComponent().getClassName());
        CourseResultShareActivity shareActivity = Robolectric.buildActivity(CourseResultShareActivity.class, share).setup().get();
        // The poster tab: the share bar shows under the poster drawn from the same record.
        shareActivity.getBinding().vpContainer.setCurrentItem(1, false);
        NewCourseDetailActivityTest.await(() -> shareActivity.getBinding().shareView.getVisibility() == View.VISIBLE);
        View poster = shareActivity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PostersFragment).findFirst().get().getView();
        List<String> posterTexts = StartProgram.visibleTexts(poster);
        for (String text : new String[]{"875", "00:20", "182"}) {
            assertTrue(text + " in " + posterTexts, posterTexts.contains(text));
        }
    }
}
