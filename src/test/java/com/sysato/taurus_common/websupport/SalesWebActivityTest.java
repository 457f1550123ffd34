package com.sysato.taurus_common.websupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import unnamed.PrivacyAgreementManager;
import wendu.dsbridge.DWebView;

/**
 * sale_web, as a sales link opens it for a signed-in user: the sales web page loads the shop's URL, and the page's
 * user.getSessionInfo call through the bridge is answered with the signed-in user's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class SalesWebActivityTest {

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void saleWebOpensTheShopPageForTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        String shop = "http://shop.example/shop/products.html";

        Activity page = StartProgram.launch("sysato://android?data="
                + Uri.encode("sysato://page/sale_web?url=" + Uri.encode(shop)));

        assertTrue(page instanceof SalesWebActivity);
        DWebView web = find(page.getWindow().getDecorView(), DWebView.class);
        assertEquals(shop, shadowOf(web).getLastLoadedUrl());
        // The page asks the app who is signed in, as its script does through the bridge.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject answer = new JSONObject((String) call.invoke(bridge, "user.getSessionInfo", "{\"data\":{}}"));
        JSONObject session = answer.getJSONObject("data");
        assertTrue(session.getBoolean("success"));
        assertEquals(user.get("accountId").getAsString(), session.getJSONObject("data").getString("accountId"));
    }
}
