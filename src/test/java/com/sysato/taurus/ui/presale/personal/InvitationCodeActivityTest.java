package com.sysato.taurus.ui.presale.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityInvitationCodeBinding;
import unnamed.PrivacyAgreementManager;

/** The invitation-code screen lists the signed-in user's codes from the stand-in, each marked used or unused. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class InvitationCodeActivityTest {

    @Test
    public void listsTheUsersCodesFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        InvitationCodeActivity page = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        ActivityInvitationCodeBinding binding = page.getBinding();
        for (long end = System.currentTimeMillis() + 5000; binding.recyclerView.getChildCount() < 2 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }

        assertEquals(View.GONE, binding.layoutEmpty.getVisibility());
        List<String> texts = StartProgram.visibleTexts(binding.recyclerView);
        assertTrue(texts.containsAll(List.of("ACME-7Q2K", app.getString(R.string.invitation_code_unused),
                "ACME-3MZD", app.getString(R.string.invitation_code_used))));
        // One code is still unused, so no "new codes at 09:00" tip.
        assertEquals(View.GONE, binding.tvTip.getVisibility());
    }
}
