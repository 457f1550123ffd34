package com.sysato.taurus_common.websupport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.ble.DeviceListActivity;
import com.sysato.virgo.app.VirgoApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mirror.MirrorStandIn;
import server.DeviceRoutes;
import server.StandInServer;
import unnamed.CommonConfigManager;
import unnamed.DeviceConnectHelper;
import unnamed.PrivacyAgreementManager;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The web pages' connection API: a page that finds the mirror offline asks the app to connect, the device list opens,
 * connecting there closes it and tells the page "online"; the page's message reaches the mirror and the page gets the
 * mirror's answer; when the mirror goes away the page is told "offline".
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class ConnectionApiTest {

    @Test
    public void pageConnectsTheMirrorSendsToItAndSeesItGo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        DeviceRoutes.bindMirror(StandInServer.start(), user);
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            Activity main = StartProgram.launch(null);
            DWebView page = new DWebView(main);
            // A page of the brand's own host, which the common config allows to command the mirror.
            page.loadUrl("https://www.acme.example/connect.html");
            ConnectionApi api = new ConnectionApi(page, null);
            api.onCreate(main, page);
            assertEquals("offline", api.getStatus(new JSONObject()).getString("data"));

            api.connect(new JSONObject());
            Intent next = StartProgram.awaitNextStartedActivity(app);
            Activity list = Robolectric.buildActivity(DeviceListActivity.class, next).setup().get();
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            ((ViewGroup) rows.getChildAt(0)).getChildAt(7).performClick();
            await(() -> DeviceConnectHelper.getInstance().isConnected() && list.isFinishing());
            assertTrue(list.isFinishing());
            assertEquals("online", api.getStatus(new JSONObject()).getString("data"));
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("[\\\"online\\\"]"));

            Answer answer = new Answer();
            api.sendMessage(new JSONObject().put("action", "update/get_info"), answer);
            await(() -> answer.value != null);
            assertEquals(List.of("request_connect", "update/get_info"), mirror.received);
            assertTrue(answer.value.getBoolean("success"));
            assertTrue(((BaseRes) answer.value.get("data")).content.contains(mirror.updateVersionName));
            // Before the common config (and its domain list) is loaded, a page of another host may not command the mirror.
            CommonConfigManager.getInstance().clearCommonConfig();
            DWebView other = new DWebView(main);
            other.loadUrl("https://www.example.com/page.html");
            ConnectionApi otherApi = new ConnectionApi(other, null);
            otherApi.onCreate(main, other);
            Answer refused = new Answer();
            otherApi.sendMessage(new JSONObject().put("action", "update/get_info"), refused);
            await(() -> refused.value != null);
            assertEquals(false, refused.value.getBoolean("success"));
            otherApi.onDestroy();
            // A message whose content is not a string is answered with an error.
            Answer wrong = new Answer();
            api.sendMessage(new JSONObject().put("action", "update/get_info").put("content", 1), wrong);
            await(() -> wrong.value != null);
            assertEquals(false, wrong.value.getBoolean("success"));

            mirror.stop();
            await(() -> !DeviceConnectHelper.getInstance().isConnected());
            assertEquals("offline", api.getStatus(new JSONObject()).getString("data"));
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("[\\\"offline\\\"]"));

            // A course the page asks to play is answered.
            Answer played = new Answer();
            api.playController(new JSONObject().put("contentId", 1), played);
            await(() -> played.value != null);
            assertTrue(played.value.getBoolean("success"));
        } finally {
            mirror.stop();
        }
    }

    /** Keeps what the page is answered. */
    private static final class Answer implements CompletionHandler<JSONObject> {
        volatile JSONObject value;

        @Override
        public void complete(JSONObject retValue) {
            value = retValue;
        }

        @Override
        public void complete() {
        }

        @Override
        public void setProgressData(JSONObject value) {
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
