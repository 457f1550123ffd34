package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.fragment.SeriesLiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FragmentSeriesLiveBinding;
import unnamed.PrivacyAgreementManager;

/**
 * The series_live route opens the course detail with the stand-in's live series: its title and how many subscribed.
 * Subscribing is kept by the stand-in: the page reloads showing the user subscribed and one more subscriber.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class SeriesLiveRouteTest {

    /** The binding of the series part the page shows. */
    private static FragmentSeriesLiveBinding series(NewCourseDetailActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SeriesLiveFragment && fragment.isAdded() && fragment.getView() != null) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        return null;
    }

    @Test
    public void seriesShowsTheStandInSeriesAndASubscriptionIsKept() throws Exception {
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        NewCourseDetailActivity activity = (NewCourseDetailActivity) StartProgram.launch(
                "sysato://android?data=" + URLEncoder.encode("sysato://page/series_live?seriesId=5", "UTF-8"));
        String twelve = activity.getString(R.string.have_subscribe_num, "12");
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains(twelve));
        List<String> texts = NewCourseDetailActivityTest.texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.series_live_title, "Morning Energy")));
        // The series' comments (/comment/page).
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains(" Great way to start the day."));
        FragmentSeriesLiveBinding page = series(activity);
        assertEquals(View.VISIBLE, page.subscribeTxt.getVisibility());
        assertEquals(View.GONE, page.unSubscribeTxt.getVisibility());
        // The button holds its words; the tip and the count are white on the page's dark panel.
        assertTrue(page.subscribeTxt.getParent() == page.buttonContainer);
        assertEquals(activity.getString(R.string.stadium_live_subscribe), page.subscribeTxt.getText().toString());
        assertEquals(activity.getString(R.string.unSubscription), page.unSubscribeTxt.getText().toString());
        assertEquals(android.graphics.Color.WHITE, page.titleText.getCurrentTextColor());
        assertEquals(android.graphics.Color.WHITE, page.subscribeNum.getCurrentTextColor());

        // The page's click listeners drop a click within a second of the clock's start (a device has been up longer).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        page.buttonContainer.performClick();
        String thirteen = activity.getString(R.string.have_subscribe_num, "13");
        NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity).contains(thirteen));
        FragmentSeriesLiveBinding reloaded = series(activity);
        assertEquals(View.GONE, reloaded.subscribeTxt.getVisibility());
        assertEquals(View.VISIBLE, reloaded.unSubscribeTxt.getVisibility());
        assertEquals("[5]", String.valueOf(user.get("subscribedSeries")));
    }
}
