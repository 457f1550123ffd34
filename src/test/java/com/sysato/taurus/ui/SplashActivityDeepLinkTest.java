package com.sysato.taurus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppManager;
import unnamed.PrivacyAgreementManager;

/**
 * The launcher, started with a deep link by a user who is signed in with onboarding done, hands on to MainActivity,
 * which then opens the linked page.
 */
@RunWith(RobolectricTestRunner.class)
// The Weibo SDK loads its Android native library when MainModel registers the share SDKs; Robolectric instruments
// the package, which makes that System.loadLibrary call and its native methods no-ops on the JVM.
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class SplashActivityDeepLinkTest {

    @Test
    public void signedInStartGoesToMainActivityAndOpensTheLinkedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity shown = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/sport_remind"));

        assertNotNull(AppManager.getAppManager().getActivity(MainActivity.class));
        assertEquals(SportNotifySettingActivity.class, shown.getClass());
    }
}
