package com.sysato.taurus.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import unnamed.PrivacyAgreementManager;

/** Job 37: once consent starts FlutterTaskInit, a sysato://flutter route opens its container with its arguments (the bridges: CoachTabBridgeTest). */
@RunWith(RobolectricTestRunner.class)
public class FlutterTaskInitTest {

    @Test
    public void flutterRouteOpensItsContainer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // FlutterTaskInit runs in the background and registers the flutter command parser.
        Intent container = null;
        for (long end = System.currentTimeMillis() + 10_000; container == null && System.currentTimeMillis() < end; ) {
            TaurusRouter.Companion.open(host, "sysato://flutter/medal_wall?userId=7");
            ShadowLooper.idleMainLooper();
            container = shadowOf(host).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(container);
        assertEquals(FlutterContainerActivity.class.getName(), container.getComponent().getClassName());
        assertEquals("7", container.getStringExtra("userId"));
        FlutterContainerActivity page = Robolectric.buildActivity(FlutterContainerActivity.class, container).setup().get();
        assertTrue(StartProgram.visibleTexts(page.getWindow().getDecorView()).contains("medal_wall"));
    }
}
