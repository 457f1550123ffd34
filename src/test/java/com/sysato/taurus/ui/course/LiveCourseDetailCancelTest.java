package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.live.LiveCourseListActivity;
import com.sysato.taurus.ui.main.live.LiveReserveListActivity;
import com.sysato.taurus.ui.main.live.fragment.LiveCourseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * A member books tomorrow's live class on the live class list; its detail (opened from the list's row) shows it booked
 * ("Cancel booking"); cancelling there makes it bookable again and the booked list no longer has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class LiveCourseDetailCancelTest {

    @Test
    public void aClassBookedOnTheListIsCancelledFromItsDetail() throws Exception {
        JsonObject user = StartProgram.signIn();
        StandInServer.start().makeMember(user.get("accountId").getAsString());
        PrivacyAgreementManager.getInstance().setAgree();
        Activity main = StartProgram.launch(null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_mine);
        NewCourseDetailActivityTest.await(() -> UserManager.getInstance().getPersonalInfo().isUserMember());

        LiveCourseListActivity list = (LiveCourseListActivity) open("sysato://page/live_course_list");
        list.getBinding().viewPager.setCurrentItem(1, false);
        RecyclerView[] rows = new RecyclerView[1];
        NewCourseDetailActivityTest.await(() -> {
            Fragment page = list.getSupportFragmentManager().findFragmentByTag("f1");
            rows[0] = page instanceof LiveCourseListFragment ? ((LiveCourseListFragment) page).getBinding().recyclerView : null;
            return rows[0] != null && row(rows[0], "Live HIIT Blast") != null;
        });
        // The row's buttons ignore clicks within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(rows[0], "Live HIIT Blast").findViewById(R.id.action).performClick();
        NewCourseDetailActivityTest.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && StartProgram.visibleTexts(ShadowToast.getLatestToast().getView())
                .contains(list.getString(R.string.taurus_live_reserve_success)));
        // The first booking leads on to the workout-reminder guide; back on the list, the row opens the detail.
        assertEquals("remind_guide", StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication()).getStringExtra("url"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(rows[0], "Live HIIT Blast").performClick();
        Intent next = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
        assertEquals(NewCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        NewCourseDetailActivity detail = Robolectric.buildActivity(NewCourseDetailActivity.class, next).setup().get();
        TextView start = detail.getBinding().tvNormalStart;
        NewCourseDetailActivityTest.await(() -> start.isShown() && start.getText().toString().startsWith("Cancel booking"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        start.performClick();
        NewCourseDetailActivityTest.await(() -> start.getText().toString().startsWith("Book"));

        LiveReserveListActivity booked = (LiveReserveListActivity) open("sysato://page/live_course_booked_list");
        NewCourseDetailActivityTest.await(() -> booked.getBinding().contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, booked.getBinding().recyclerView.getAdapter().getItemCount());
    }

    private static Activity open(String page) throws Exception {
        return StartProgram.launch("sysato://android?data=" + Uri.encode(page));
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StartProgram.visibleTexts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
