package com.sysato.taurus.ui.main.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrivacyAgreementManager;
import unnamed.UpdateDialog;

/**
 * On opening, the main screen asks the server stand-in for an update; the newer version it offers shows in the update
 * dialog, whose update button downloads the APK from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MainModelUpdateTest {

    @Test
    public void newerVersionOnOfferShowsTheUpdateDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        // The server offers a newer version than the app's 1.0.0.
        com.google.gson.JsonObject offer = server.StandInServer.start().data.getAsJsonObject("device").getAsJsonObject("appUpdate");
        offer.addProperty("versionName", "1.1.0");
        offer.addProperty("versionCode", 2);
        PrivacyAgreementManager.getInstance().setAgree();
        // The phone is on Wi-Fi with internet (Robolectric's network reports no capabilities of its own).
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        Robolectric.buildActivity(MainActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 8000;
             !(ShadowDialog.getLatestDialog() instanceof UpdateDialog) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Faster course loading and a clearer device list.",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        // A download that fails (the stand-in serves bytes that miss the offered md5) returns to the offer, with the
        // release notes shown again.
        offer.addProperty("versionName", "1.1.9");
        dialog.findViewById(R.id.btn_now).performClick();
        for (long end = System.currentTimeMillis() + 8000;
             dialog.findViewById(R.id.btn_now).getVisibility() != android.view.View.VISIBLE && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.btn_now).getVisibility());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.tv_update_content).getVisibility());
        offer.addProperty("versionName", "1.1.0");

        // Updating now downloads the offered APK's bytes from the stand-in and shows the download complete.
        dialog.findViewById(R.id.btn_now).performClick();
        java.lang.reflect.Field path = UpdateDialog.class.getDeclaredField("apkPath");
        path.setAccessible(true);
        java.io.File apk = new java.io.File((String) path.get(dialog));
        for (long end = System.currentTimeMillis() + 8000;
             !StartProgram.visibleTexts(dialog.getWindow().getDecorView()).contains("100%") && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(StartProgram.visibleTexts(dialog.getWindow().getDecorView()).contains("100%"));
        byte[] bytes = java.nio.file.Files.readAllBytes(apk.toPath());
        assertEquals(65536, bytes.length);
        assertEquals("taurus 1.1.0\n", new String(bytes, 0, 13, java.nio.charset.StandardCharsets.UTF_8));
    }
}
