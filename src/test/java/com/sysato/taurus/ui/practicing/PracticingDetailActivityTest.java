package com.sysato.taurus.ui.practicing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.List;

import unnamed.PracticingDetailBindingBase;
import unnamed.PrivacyAgreementManager;

/**
 * A together room opened from its route (workout_together_room_detail) shows the stand-in's room: its name, course and
 * the players in it. Opening it joins the user, which the stand-in keeps: the room's next refresh lists the user among
 * its players. A user who is not a member sees the buy-membership button in place of the start button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PracticingDetailActivityTest {

    @Test
    public void roomShowsItsPlayersAndCourseAndKeepsTheUserWhoJoined() throws Exception {
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity shown = StartProgram.launch("sysato://android?data="
                + URLEncoder.encode("sysato://page/workout_together_room_detail?id=6001", "UTF-8"));
        assertTrue(shown instanceof PracticingDetailActivity);
        PracticingDetailActivity room = (PracticingDetailActivity) shown;
        List<String> texts = awaitText(room, "Lena Park");
        assertTrue(texts.toString(), texts.contains("Evening Core Room"));
        assertTrue(texts.toString(), texts.contains("Core Basics"));
        assertTrue(texts.toString(), texts.contains("Coach Mia"));

        // Back from another app: the room refreshes and the user who joined is among its players.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(room);
        instrumentation.callActivityOnStop(room);
        instrumentation.callActivityOnRestart(room);
        instrumentation.callActivityOnStart(room);
        instrumentation.callActivityOnResume(room);
        texts = awaitText(room, user.get("username").getAsString());
        assertTrue(texts.toString(), texts.contains("Lena Park"));

        // Not a member: the membership gate stands where the start button would be.
        PracticingDetailBindingBase binding = room.getBinding();
        assertEquals(View.VISIBLE, binding.memberButton.getVisibility());
        assertEquals(View.GONE, binding.tvCourseStart.getVisibility());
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
