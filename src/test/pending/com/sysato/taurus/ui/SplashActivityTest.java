package com.sysato.taurus.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher, started with nobody signed in, hands on to the login screen (/taurusLogin/LoginActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherReachesLoginWhenNobodyIsSignedIn() throws Exception {
        Activity shown = StartProgram.launch(null);
        assertEquals(LoginActivity.class, shown.getClass());
    }
}
