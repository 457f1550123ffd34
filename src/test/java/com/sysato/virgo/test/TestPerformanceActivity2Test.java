package com.sysato.virgo.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.sysato.digital.player.PlayController2;
import com.sysato.taurus.StartProgram;
import com.sysato.virgo.R;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.AiDelegate;
import unnamed.AiPerformanceFragment;
import unnamed.AnimationFragment;
import unnamed.AppContext;
import unnamed.PrivacyAgreementManager;
import unnamed.VideoPerformanceFragment;

/**
 * The performance test screen, started from its intent: its buttons put the animation, video and AI pages in its
 * container, and the key-frame button opens the key-frame test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPerformanceActivity2Test {
    @Test
    public void buttonsShowTheirPagesAndOpenTheKeyFrameScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The mirror app runs signed in, with the privacy terms agreed and the app set up (WorkManager first).
        StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        TestPerformanceActivity2 activity = Robolectric.buildActivity(TestPerformanceActivity2.class,
                new Intent(app, TestPerformanceActivity2.class)).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        click(root, "playAnim");
        assertTrue(shown(activity) instanceof AnimationFragment);
        click(root, "playVideo");
        assertTrue(shown(activity) instanceof VideoPerformanceFragment);
        // Pressing play twice stops the first video instead of leaving it playing behind the second.
        VideoPerformanceFragment video = (VideoPerformanceFragment) shown(activity);
        Field controller = VideoPerformanceFragment.class.getDeclaredField("playController");
        controller.setAccessible(true);
        video.requireView().findViewById(R.id.btn_play).performClick();
        Object first = controller.get(video);
        video.requireView().findViewById(R.id.btn_play).performClick();
        Field player = PlayController2.class.getDeclaredField("player");
        player.setAccessible(true);
        assertNull(player.get(first));
        video.requireView().findViewById(R.id.btn_play_release).performClick();
        click(root, "showAI");
        AiPerformanceFragment ai = (AiPerformanceFragment) shown(activity);
        ai.requireView().findViewById(R.id.btn_add).performClick();
        // The AI page goes to the back stack with its delegate still registered; a late fps result is ignored.
        click(root, "playAnim");
        assertNull(ai.getView());
        Field delegate = AiPerformanceFragment.class.getDeclaredField("aiDelegate");
        delegate.setAccessible(true);
        ((AiDelegate) delegate.get(ai)).onAiFps(30f);
        shadowOf(Looper.getMainLooper()).idle();

        click(root, "showKeyFrame");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestKeyFrameActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void click(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                child.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static Fragment shown(TestPerformanceActivity2 activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment.isResumed());
        return fragment;
    }
}
