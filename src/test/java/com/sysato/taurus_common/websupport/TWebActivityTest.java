package com.sysato.taurus_common.websupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.router.TaurusRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NativeRouterRegistry;
import wendu.dsbridge.DWebView;

/** Job 36: common_web opens the web screen on its URL, and the page's JS calls reach the native APIs and are answered. */
@RunWith(RobolectricTestRunner.class)
public class TWebActivityTest {

    /** A call as the page makes it through the bridge's JavaScript interface: "namespace.method" and its arguments. */
    private static String callFromPage(DWebView view, String method, String args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        java.lang.reflect.Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    @Test
    public void pageOpensOnItsUrlAndItsCallsAreAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        StartProgram.seedRoutes(app);
        NativeRouterRegistry.initNativeRouter();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        TaurusRouter.Companion.open(host, "sysato://page/common_web?url=" + Uri.encode("https://h5.example/agreement"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        TWebActivity web = Robolectric.buildActivity(TWebActivity.class, started).setup().get();
        DWebView view = web.findViewById(R.id.webView);
        assertEquals("https://h5.example/agreement", shadowOf(view).getLastLoadedUrl());

        // The page asks for the session: it gets the signed-in user.
        JSONObject answer = new JSONObject(callFromPage(view, "user.getSessionInfo", "{\"data\":{}}"));
        assertEquals(0, answer.getInt("code"));
        JSONObject resp = answer.getJSONObject("data");
        assertTrue(resp.getBoolean("success"));
        assertEquals(user.get("accountId").getAsString(), resp.getJSONObject("data").getString("accountId"));

        // A call without its argument gets the API's error answer through its callback.
        callFromPage(view, "user.unfreeze", "{\"_dscbstub\":\"cb1\"}");
        ShadowLooper.idleMainLooper();
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("cb1(") && script.contains("\"success\":false"));
    }
}
