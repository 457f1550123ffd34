package com.sysato.taurus.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.List;

import unnamed.PrivacyAgreementManager;

/**
 * The follow and fans list (follow_fans) of a community member: the follow tab lists whom the stand-in says they
 * follow, in the list inside the refresh layout; the fans tab lists who follows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class UserListActivityTest {

    @Test
    public void followAndFansTabsListTheStandInsUsers() throws Exception {
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity shown = StartProgram.launch("sysato://android?data="
                + URLEncoder.encode("sysato://page/follow_fans?tabType=FOLLOW&userName=Coach Mia&accountId=20001", "UTF-8"));
        assertTrue(shown instanceof UserListActivity);
        UserListActivity list = (UserListActivity) shown;
        RecyclerView rows = null;
        for (int i = 0; i < list.getBinding().refreshLayout.getChildCount(); i++) {
            if (list.getBinding().refreshLayout.getChildAt(i) instanceof RecyclerView) {
                rows = (RecyclerView) list.getBinding().refreshLayout.getChildAt(i);
            }
        }
        List<String> texts = awaitText(rows, "Lena Park");
        assertFalse(texts.toString(), texts.contains("Sam Ortiz"));
        assertEquals(View.GONE, list.getBinding().emptyView.getVisibility());

        list.getBinding().tabLayout.getTabAt(1).select();
        texts = awaitText(rows, "Sam Ortiz");
        assertTrue(texts.toString(), texts.contains("Lena Park"));
    }

    private static List<String> awaitText(View view, String text) throws InterruptedException {
        List<String> texts = StartProgram.visibleTexts(view);
        for (long end = System.currentTimeMillis() + 5000; !texts.contains(text) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            texts = StartProgram.visibleTexts(view);
        }
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }
}
