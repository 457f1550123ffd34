package com.sysato.taurus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher, started with nobody signed in, hands on to the login screen (/taurusLogin/LoginActivity), which
 * plays its welcome video and, with no privacy consent yet, asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherHandsOnToLoginWhenNobodyIsSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash waits 1.5 s on a coroutine delay, which passes in real time.
        Intent next = StartProgram.awaitNextStartedActivity(app);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(StartProgram.visibleTexts(privacy.getWindow().getDecorView()).contains(app.getString(R.string.tv_wel)));
    }
}
