package com.sysato.taurus.ui.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.live.fragment.LiveCourseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateItemBindingBase;
import unnamed.PrivacyAgreementManager;

/**
 * Booking live classes from the live class list (live_course_list): each date page lists its classes inside its
 * refresh layout; booking tomorrow's open class is kept by the stand-in and the booked list (live_course_booked_list)
 * shows it, and this first booking leads on to the workout-reminder guide; booking the full class and today's ended
 * class get the stand-in's refusals, which the app shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class LiveCourseBookingTest {

    @Test
    public void bookingIsKeptAndShowsInTheBookedListWhileFullAndEndedClassesAreRefused() throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        LiveCourseListActivity list = (LiveCourseListActivity) open("sysato://page/live_course_list");
        // The title bar names the page, and its worded right button opens the booked list.
        List<String> titles = StartProgram.visibleTexts(list.getBinding().titleBar);
        assertTrue(titles.toString(), titles.contains(list.getString(R.string.live_course)) && titles.contains(list.getString(R.string.booked)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.getBinding().titleBar.mRightBtnTxt.performClick();
        assertEquals(LiveReserveListActivity.class.getName(), StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication()).getComponent().getClassName());
        // The date strip shows the week's seven dates side by side; a tap on tomorrow moves the pager to its classes.
        RecyclerView dates = list.getBinding().dateRecyclerView;
        assertEquals(7, dates.getAdapter().getItemCount());
        // The pager asks again for a page it removed; each ask gets a fresh fragment for that date.
        LiveCourseListActivity.DateFragmentAdapter pages = (LiveCourseListActivity.DateFragmentAdapter) list.getBinding().viewPager.getAdapter();
        assertNotSame(pages.createFragment(3), pages.createFragment(3));
        assertTrue(dates.getHeight() > 0 && dates.getChildAt(1).getLeft() > dates.getChildAt(0).getLeft());
        ((DateItemBindingBase) DataBindingUtil.getBinding(dates.getChildAt(1))).llDate.performClick();
        assertEquals(1, list.getBinding().viewPager.getCurrentItem());
        RecyclerView tomorrow = awaitRows(list, 1, "Live HIIT Blast");
        // Neither class is booked yet: no row shows the booked tip, and each row's buttons have their words.
        assertFalse(StartProgram.visibleTexts(tomorrow).contains(list.getString(R.string.have_subscribe)));
        TextView action = tomorrow.getChildAt(0).findViewById(R.id.action);
        TextView memberAction = tomorrow.getChildAt(0).findViewById(R.id.memberAction);
        assertEquals(list.getString(R.string.stadium_live_subscribe), action.getText().toString());
        assertTrue(memberAction.getVisibility() != View.VISIBLE || memberAction.getText().length() > 0);

        clickAction(tomorrow, "Live HIIT Blast");
        awaitToast(list.getString(R.string.taurus_live_reserve_success));
        Intent guide = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
        // A first booking, with the reminders off, leads on to the workout-reminder guide.
        assertEquals("remind_guide", guide.getStringExtra("url"));
        assertTrue(guide.getStringExtra("guideJson"), guide.getStringExtra("guideJson").contains("\"firstTimeAddCalendar\":true"));
        clickAction(tomorrow, "Boxing Basics");
        awaitToast("This live class is fully booked");

        list.getBinding().viewPager.setCurrentItem(0, false);
        RecyclerView today = awaitRows(list, 0, "Early Yoga Flow");
        clickAction(today, "Early Yoga Flow");
        awaitToast("This live class has ended");

        LiveReserveListActivity booked = (LiveReserveListActivity) open("sysato://page/live_course_booked_list");
        RecyclerView bookedRows = booked.getBinding().recyclerView;
        assertTrue(bookedRows.getParent() == booked.getBinding().refreshLayout);
        awaitText(bookedRows, "Live HIIT Blast");
        assertEquals(1, bookedRows.getAdapter().getItemCount());
        // The booked list's title bar names the list.
        assertEquals(List.of(booked.getString(R.string.booked)), StartProgram.visibleTexts(booked.getBinding().titleBar.mTitleTxt));
    }

    private static Activity open(String page) throws Exception {
        return StartProgram.launch("sysato://android?data=" + URLEncoder.encode(page, "UTF-8"));
    }

    /** The list of the date page at this position once it shows the class named, checked to sit in its refresh layout. */
    private static RecyclerView awaitRows(LiveCourseListActivity list, int position, String name) throws InterruptedException {
        RecyclerView rows = null;
        for (long end = System.currentTimeMillis() + 5000; rows == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Fragment page = list.getSupportFragmentManager().findFragmentByTag("f" + position);
            if (page instanceof LiveCourseListFragment) {
                rows = ((LiveCourseListFragment) page).getBinding().recyclerView;
                assertTrue(rows.getParent() == ((LiveCourseListFragment) page).getBinding().refreshLayout);
            }
        }
        awaitText(rows, name);
        return rows;
    }

    private static void clickAction(RecyclerView rows, String name) {
        // The action button ignores clicks within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (StartProgram.visibleTexts(row).contains(name)) {
                row.findViewById(R.id.action).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + StartProgram.visibleTexts(rows));
    }

    private static void awaitToast(String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts.clear();
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                texts.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
                if (toast.getView() != null) {
                    texts.addAll(StartProgram.visibleTexts(toast.getView()));
                }
            }
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    private static List<String> awaitText(ViewGroup view, String text) throws InterruptedException {
        List<String> texts = StartProgram.visibleTexts(view);
        for (long end = System.currentTimeMillis() + 5000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = StartProgram.visibleTexts(view);
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }
}
