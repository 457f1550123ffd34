package com.sysato.taurus.ui.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;
import unnamed.AppointmentDetailBinding;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/**
 * A team appointment (team_multiplayer_detail) shows the stand-in's team: its name, description and its two members.
 * A user who is not a member sees the membership gate in place of the join button; once a member (the test's own
 * makeMember, read by the Mine tab), joining is kept by the stand-in and the team counts the user among its three.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class AppointmentDetailActivityTest {

    @Test
    public void aMemberJoinsTheTeamWhileOthersSeeTheGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        StartProgram.seedRoutes(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_item_mine);
        await(() -> user.get("accountId").getAsString().equals(UserManager.getInstance().getPersonalInfo().accountId));

        AppointmentDetailActivity team = open();
        AppointmentDetailBinding page = team.getBinding();
        List<String> texts = awaitText(team, "Saturday HIIT Team");
        assertTrue(texts.toString(), texts.contains("Four people, one workout"));
        awaitText(team, app.getString(R.string.player_num_with_num, "2"));
        assertEquals(View.VISIBLE, page.descriptionText.getVisibility());
        assertEquals(View.GONE, page.tvCourseStart.getVisibility());

        // Once a member, the Mine tab, shown again, reads the user's membership.
        StandInServer.start().makeMember(user.get("accountId").getAsString());
        tabs.setSelectedItemId(R.id.tab_item_home);
        tabs.setSelectedItemId(R.id.tab_item_mine);
        await(() -> UserManager.getInstance().getPersonalInfo().isUserMember());

        team = open();
        AppointmentDetailBinding member = team.getBinding();
        awaitText(team, app.getString(R.string.detail_course_join));
        assertEquals(View.GONE, member.descriptionText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        member.tvCourseStart.performClick();
        awaitText(team, app.getString(R.string.player_num_with_num, "3"));
        assertEquals(View.GONE, member.tvCourseStart.getVisibility());
        assertTrue(StartProgram.visibleTexts(member.getRoot()).contains(app.getString(R.string.page_exit_room)));
    }

    private static AppointmentDetailActivity open() throws Exception {
        Activity shown = StartProgram.launch("sysato://android?data="
                + URLEncoder.encode("sysato://page/team_multiplayer_detail?id=6101", "UTF-8"));
        assertTrue(String.valueOf(shown), shown instanceof AppointmentDetailActivity);
        return (AppointmentDetailActivity) shown;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> awaitText(Activity activity, String text) throws InterruptedException {
        List<String> texts = StartProgram.visibleTexts(activity.getWindow().getDecorView());
        for (long end = System.currentTimeMillis() + 5000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = StartProgram.visibleTexts(activity.getWindow().getDecorView());
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }
}
