package com.sysato.taurus_common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import unnamed.NamedValue;
import unnamed.NativeRouterRegistry;
import unnamed.RouterInitializer;

/** Job 38: sysato://page/NAME through TaurusRouter opens the page that NativeRouterRegistry registers for NAME. */
@RunWith(RobolectricTestRunner.class)
public class TaurusRouterTest {

    private Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.signIn();
        StartProgram.seedRoutes(app);
        NativeRouterRegistry.initNativeRouter();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent next(Activity host) {
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void registeredPagesWebAddressesAndUnknownPages() throws Exception {
        Activity host = start();
        int pages = 0;
        for (Map.Entry<String, NamedValue> page : RouterInitializer.INSTANCE.getPageTable().entrySet()) {
            if (page.getValue().value != null || page.getKey().equals("mini_app")) {
                continue; // an interceptor, or the mini-program confirmation, decides: each job's test follows its own
            }
            TaurusRouter.Companion.open(host, "sysato://page/" + page.getKey() + "?id=1");
            Intent started = next(host);
            assertNotNull(page.getKey(), started);
            assertEquals(page.getKey(), page.getValue().name, started.getComponent().getClassName());
            assertEquals("1", started.getStringExtra("id"));
            pages++;
        }
        assertTrue(pages > 40);

        TaurusRouter.Companion.open(host, "https://h5.example/agreement");
        Intent web = next(host);
        assertTrue(web.getComponent().getClassName(), web.getComponent().getClassName().endsWith("WebActivity"));

        TaurusRouter.Companion.open(host, "sysato://page/no_such_page");
        assertNull(next(host));
        assertTrue(StartProgram.visibleTexts(ShadowToast.getLatestToast().getView())
                .contains(host.getString(R.string.comment_router_fail_msg)));
    }
}
