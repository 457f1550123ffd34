package com.sysato.taurus.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AppConfigHolder;
import unnamed.CourseDetailCommentTabBinding;
import unnamed.PrivacyAgreementManager;

/**
 * The course detail, opened from its deep link by a signed-in user who is not a member, shows the server stand-in's
 * course, ranking and comments, and its start button opens the membership gate.
 */
@RunWith(RobolectricTestRunner.class)
// MainModel's share SDK set-up loads the Weibo SDK's native library (see MainActivityTest).
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class NewCourseDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs a user in who has agreed to the privacy terms and opens a sysato:// route through the launcher's deep
     * link, as a link from outside the app does. The application starts its SDKs once a JVM: one such test a class.
     */
    public static Activity open(String route) throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        return StartProgram.launch("sysato://android?data=" + URLEncoder.encode(route, "UTF-8"));
    }

    /** Idles the main looper until the condition holds, for at most five seconds (the app's calls run on OkHttp threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    public static List<String> texts(Activity activity) {
        return StartProgram.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void detailShowsTheStandInCourseAndStartOpensTheMembershipGate() throws Exception {
        NewCourseDetailActivity activity = (NewCourseDetailActivity) open("sysato://page/course_detail?contentId=1");
        await(() -> texts(activity).contains(" Good warm-up, clear cues."));

        List<String> texts = texts(activity);
        // Basic info (minutes from the period in ms, level from the intensity), coach, sections and their movements.
        for (String text : new String[]{"Core Strength 20", "20", "180", "L2", "Coach Mia", "Warm-up", "Plank series", "Front plank"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // A user who is not a member is ranked over all time: four trainees took the course.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.course_attention_title, "本周", 4)));
        // Comments, newest first.
        assertTrue(texts.indexOf(" The plank series is tough but worth it.") < texts.indexOf(" Good warm-up, clear cues."));

        // The tab bar over the dark page: the selected tab (Details) white over its line, Rank and Comments half white.
        CourseDetailCommentTabBinding tabs = activity.getBinding().courseCommentTabView.getBinding();
        assertEquals(List.of(Color.WHITE, 0x80FFFFFF, 0x80FFFFFF), List.of(tabs.courseTabBtnComment.getCurrentTextColor(),
                tabs.courseTabBtnLeader.getCurrentTextColor(), tabs.courseTabBtnRank.getCurrentTextColor()));
        assertEquals(View.INVISIBLE, tabs.courseTabDividerLineLeader.getVisibility());

        // Not a member: the start button is the buy-member button, and it opens the membership page.
        activity.getBinding().tvBuyMember.performClick();
        Intent gate = StartProgram.awaitNextStartedActivity(app);
        assertNotNull(gate);
        assertEquals(AppConfigHolder.getInstance().getEnv().getMemberRenewH5(), gate.getSerializableExtra("url"));
    }
}
