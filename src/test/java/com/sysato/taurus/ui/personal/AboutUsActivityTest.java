package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.login.ui.DevTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.Router;

/** About us on this (non-dev) build: its dev button opens nothing, and the dev page, routed to, closes at once. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void devPageStaysClosedOnThisBuild() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Clicks count only a second after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        about.findViewById(R.id.dev_button).performClick();
        assertNull(StartProgram.awaitNextStartedActivity(app));

        Router.getInstance().build("/taurusLogin/DevTestActivity").navigation();
        Intent intent = StartProgram.awaitNextStartedActivity(app);
        assertEquals(DevTestActivity.class.getName(), intent.getComponent().getClassName());
        DevTestActivity dev = Robolectric.buildActivity(DevTestActivity.class, intent).setup().get();
        assertTrue(dev.isFinishing());
    }
}
