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

/** On opening, the main screen asks the server stand-in for an update; the newer version it offers shows in the update dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MainModelUpdateTest {

    @Test
    public void newerVersionOnOfferShowsTheUpdateDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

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
    }
}
