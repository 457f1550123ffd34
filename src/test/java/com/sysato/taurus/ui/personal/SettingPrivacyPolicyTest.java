package com.sysato.taurus.ui.personal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.websupport.x5.X5TWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppConfigHolder;
import unnamed.PrivacyAgreementManager;

/** The settings screen of a signed-in user opens the privacy policy page in the app's X5 web page. */
@RunWith(RobolectricTestRunner.class)
public class SettingPrivacyPolicyTest {

    @Test
    public void privacyPolicyEntryOpensThePrivacyPolicyPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // A tap a moment after the screen opened: its click listener drops taps within a second of the clock's start.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settings.getBinding().contentBinding.privacyPolicyItem.performClick();
        Intent page = StartProgram.awaitNextStartedActivity(app);

        assertEquals(X5TWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfigHolder.getInstance().getEnv().getLegalH5(), page.getStringExtra("url"));
    }
}
