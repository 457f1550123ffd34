package com.sysato.taurus.ui.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.datasource.entity.HomeContent;
import com.sysato.taurus.ui.main.live.fragment.LiveCourseListFragment;
import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyAgreementManager;

/**
 * The live class list (live_course_list) asks the stand-in for each date's live classes: today's page gets today's
 * class, which has ended, and tomorrow's page gets tomorrow's two classes in their order, the one the user has not
 * booked marked as not reserved. The pages' list layout is being redone elsewhere, so this reads each page's model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class LiveCourseListActivityTest {

    @Test
    public void eachDatePageGetsThatDatesLiveClasses() throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity shown = StartProgram.launch("sysato://android?data=" + URLEncoder.encode("sysato://page/live_course_list", "UTF-8"));
        assertTrue(shown instanceof LiveCourseListActivity);
        LiveCourseListActivity list = (LiveCourseListActivity) shown;

        List<HomeContent> today = awaitClasses(list, 0, 1);
        assertEquals("Early Yoga Flow", today.get(0).getName());
        assertTrue(today.get(0).isLiveEnd());

        list.getBinding().viewPager.setCurrentItem(1, false);
        List<HomeContent> tomorrow = awaitClasses(list, 1, 2);
        assertEquals("Live HIIT Blast", tomorrow.get(0).getName());
        assertEquals("Boxing Basics", tomorrow.get(1).getName());
        assertEquals("WAITING", tomorrow.get(0).getLiveInfo().getLiveStatus());
        assertFalse(tomorrow.get(0).getLiveInfo().getReserved());
    }

    /** The live classes of the date page at this position, once its model holds as many as expected. */
    private static List<HomeContent> awaitClasses(LiveCourseListActivity list, int position, int count) throws InterruptedException {
        List<HomeContent> classes = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; classes.size() != count && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Fragment page = list.getSupportFragmentManager().findFragmentByTag("f" + position);
            if (page instanceof LiveCourseListFragment) {
                LiveCoursePageModel model = ((LiveCourseListFragment) page).getViewModel();
                classes = new ArrayList<>(model.getLivingList());
            }
        }
        assertEquals(classes.toString(), count, classes.size());
        return classes;
    }
}
