package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import mirror.MirrorStandIn;
import server.DeviceRoutes;
import server.StandInServer;
import unnamed.DeviceConnectHelper;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * A member with a bound mirror: the home tab loads their profile (/taurus/mine) and connects the mirror; the course
 * detail then takes the member path. It shows this week's ranking and the start button instead of the membership
 * button, hands the course to the mirror as it loads, and start hands it on again rather than opening the gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class NewCourseDetailActivityMemberTest {

    @Test
    public void aMembersDetailHandsTheCourseToTheMirror() throws Exception {
        JsonObject user = StartProgram.signIn();
        StandInServer server = StandInServer.start();
        server.makeMember(user.get("accountId").getAsString());
        // No startup provider runs here; WorkManager is set up as its initializer would.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        DeviceRoutes.bindMirror(server, user);
        MirrorStandIn mirror = MirrorStandIn.start();
        // The mirror runs its latest version, so connecting offers no update.
        mirror.updateVersionName = null;
        try {
            Activity main = StartProgram.launch(null);
            ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_item_home);
            NewCourseDetailActivityTest.await(() -> UserManager.getInstance().getPersonalInfo().isUserMember()
                    && DeviceConnectHelper.getInstance().isConnected());

            NewCourseDetailActivity activity = (NewCourseDetailActivity) StartProgram.launch(
                    "sysato://android?data=" + Uri.encode("sysato://page/course_detail?contentId=1"));
            NewCourseDetailActivityTest.await(() -> mirror.received.contains("course_details"));
            // A member is ranked this week: two trainees trained this week.
            NewCourseDetailActivityTest.await(() -> NewCourseDetailActivityTest.texts(activity)
                    .contains(activity.getString(R.string.course_attention_title, "本周", 2)));
            assertEquals(View.VISIBLE, activity.getBinding().tvCalendarStart.getVisibility());
            assertFalse(activity.getBinding().tvBuyMember.isShown());

            // Start hands the course to the mirror (which takes it from the course-play screen, job 7), no gate opens.
            int sent = Collections.frequency(mirror.received, "course_details");
            activity.getBinding().tvCalendarStart.performClick();
            NewCourseDetailActivityTest.await(() -> Collections.frequency(mirror.received, "course_details") > sent);
            Intent next = StartProgram.awaitNextStartedActivity(RuntimeEnvironment.getApplication());
            assertTrue(String.valueOf(next), next == null || next.getSerializableExtra("url") == null);
        } finally {
            mirror.stop();
        }
    }
}
