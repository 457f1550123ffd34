package com.sysato.taurus_common.websupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrivacyAgreementManager;
import wendu.dsbridge.DWebView;

/**
 * mini_app first asks whether to leave for the mini program; once confirmed, the transparent web page loads the
 * mini program's address, and closes when the engine has finished the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class TransparentWebActivityTest {

    @Test
    public void miniAppAsksFirstThenOpensTheAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        String address = "weixin://dl/business/?t=coach";

        Activity main = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/mini_app?address=" + Uri.encode(address)));

        assertFalse(main instanceof TransparentWebActivity);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(StartProgram.visibleTexts(ask.getWindow().getDecorView()).contains(app.getString(R.string.content_jump_to_miniapp)));
        // The confirm says what it does, apart from Cancel.
        TextView go = ask.findViewById(R.id.tv_right_btn);
        assertEquals("Continue", go.getText().toString());
        assertTrue(go.getLeft() > ask.findViewById(R.id.tv_left_btn).getRight());
        ask.findViewById(R.id.tv_right_btn).performClick();

        Intent opened = StartProgram.awaitNextStartedActivity(app);
        assertNotNull(opened);
        assertEquals(TransparentWebActivity.class.getName(), opened.getComponent().getClassName());
        TransparentWebActivity page = Robolectric.buildActivity(TransparentWebActivity.class, opened).setup().get();
        DWebView web = page.getBinding().webView;
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        // The engine finishes the page, as Robolectric's web view never does.
        shadowOf(web).getWebViewClient().onPageFinished(web, address);
        assertTrue(page.isFinishing());
    }
}
