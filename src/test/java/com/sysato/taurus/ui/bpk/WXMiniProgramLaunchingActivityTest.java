package com.sysato.taurus.ui.bpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.widget.Toast;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PrivacyAgreementManager;

/**
 * launch_miniProgram hands the mini-program's id and path to the WeChat SDK's launcher screen; without the WeChat app the
 * SDK reports it missing, the app says so and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class WXMiniProgramLaunchingActivityTest {

    @Test
    public void withoutWeChatTheAppSaysSoAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity shown = StartProgram.launch("sysato://android?data=" + Uri.encode("sysato://page/launch_miniProgram?appId=wx5c7e1a&id=gh_coach&path="
                + Uri.encode("pages/coach/index?from=app")));

        assertTrue(shown instanceof WXMiniProgramLaunchingActivity);
        assertEquals("gh_coach", shown.getIntent().getStringExtra("id"));
        assertEquals("pages/coach/index?from=app", shown.getIntent().getStringExtra("path"));
        assertTrue(shown.isFinishing());
        // Among the toasts shown while the app started (others tell of its other requests); the strong toast breaks
        // its line.
        boolean told = false;
        for (Toast toast : shadowOf(app).getShownToasts()) {
            told |= toast.getView() != null && String.join("", StartProgram.visibleTexts(toast.getView())).replace("\n", "")
                    .equals(app.getString(R.string.wx_uninstalled));
        }
        assertTrue(told);
    }
}
