package com.sysato.taurus.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The launcher, started with nobody signed in, hands on to the login screen (/taurusLogin/LoginActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherHandsOnToLoginWhenNobodyIsSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // The splash waits 1.5 s on a coroutine delay, which passes in real time.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            next = Shadows.shadowOf(app).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
