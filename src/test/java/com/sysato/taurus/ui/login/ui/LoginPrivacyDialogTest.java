package com.sysato.taurus.ui.login.ui;

import static com.sysato.taurus.ui.login.ui.LoginActivityTest.await;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.find;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.findText;
import static com.sysato.taurus.ui.login.ui.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.jalderen.taurus_share.ShareManager;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import unnamed.AppConfigHolder;
import unnamed.PrivacyAgreementManager;

/**
 * The privacy dialog over the login screen shows the login tips page and offers cancel and agree once the web view
 * reports that page loaded. Cancel closes the login screen and leaves the inits that wait for consent undone; on the
 * next start, agree runs them (the share SDKs among them) and the login screen loads the server's protocols.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPrivacyDialogTest {

    @Test
    public void cancelClosesTheLoginScreenAndAgreeRunsTheConsentInits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        StartProgram.seedRoutes(app);
        // No startup provider runs here; WorkManager is set up as its initializer would.
        WorkManager.initialize(app, new Configuration.Builder().build());

        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        View cancel = findText(privacy.getWindow().getDecorView(), app.getString(R.string.taurus_str_cancel));
        assertFalse(cancel.isShown());
        tipsPageLoaded(privacy);
        assertTrue(cancel.isShown());
        tap(cancel);
        assertTrue(first.isFinishing());
        assertFalse(PrivacyAgreementManager.getInstance().isUserAgree());
        assertFalse(ShareManager.INSTANCE.isListInitialised());

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        privacy = ShadowDialog.getLatestDialog();
        tipsPageLoaded(privacy);
        tap(findText(privacy.getWindow().getDecorView(), app.getString(R.string.taurus_btn_agree)));
        assertFalse(privacy.isShowing());
        assertTrue(PrivacyAgreementManager.getInstance().isUserAgree());
        await(ShareManager.INSTANCE::isListInitialised);
        await(() -> second.getBinding().timeText.getText().toString().contains("User Agreement、Privacy Policy"));
    }

    /** Reports the tips page as loaded, as the web engine does through the web view's client. */
    private static void tipsPageLoaded(Dialog privacy) {
        WebView tips = find(privacy.getWindow().getDecorView(), WebView.class);
        assertEquals(AppConfigHolder.getInstance().getEnv().getLoginTipH5(), Shadows.shadowOf(tips).getLastLoadedUrl());
        Shadows.shadowOf(tips).getWebViewClient().onPageFinished(tips, Shadows.shadowOf(tips).getLastLoadedUrl());
    }
}
