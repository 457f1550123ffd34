package com.sysato.taurus.ui.home;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;
import unnamed.UpdateDialog;

/**
 * The home screen asks for an update when it opens; an offer that arrives after the screen is closed shows no dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class HomeActivityTest {

    @Test
    public void updateOfferArrivingAfterCloseShowsNoDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        // The server offers a newer version than the app's 1.0.0.
        JsonObject offer = StandInServer.start().data.getAsJsonObject("device").getAsJsonObject("appUpdate");
        offer.addProperty("versionName", "1.1.0");
        offer.addProperty("versionCode", 2);
        PrivacyAgreementManager.getInstance().setAgree();

        Intent intent = new Intent(app, HomeActivity.class).putExtra("fragment", Fragment.class.getName());
        // Closed right after it opens, before the offer comes back.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).create();
        home.get().finish();
        home.destroy();
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof UpdateDialog && dialog.isShowing());
    }
}
