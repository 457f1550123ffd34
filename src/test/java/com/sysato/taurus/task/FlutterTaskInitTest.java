package com.sysato.taurus.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.sysato.flutter.plugin.bridge.BridgePlugin;
import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.virgo.app.VirgoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import unnamed.PrivacyAgreementManager;

/** Job 37: once consent starts FlutterTaskInit, a sysato://flutter route opens its container and the bridges it registered answer. */
@RunWith(RobolectricTestRunner.class)
public class FlutterTaskInitTest {

    /** Keeps the reply that the Dart side would get. */
    private static final class Reply implements MethodChannel.Result {
        Object value;
        boolean answered;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = errorCode;
            answered = true;
        }

        @Override
        public void notImplemented() {
            answered = true;
        }
    }

    @Test
    public void flutterRouteOpensItsContainerAndBridgesAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = StartProgram.signIn();
        WorkManager.initialize(app, new Configuration.Builder().build());
        VirgoApplication.instance.needInit();
        PrivacyAgreementManager.getInstance().setAgree();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // FlutterTaskInit runs in the background and registers the flutter command parser.
        Intent container = null;
        for (long end = System.currentTimeMillis() + 10_000; container == null && System.currentTimeMillis() < end; ) {
            TaurusRouter.Companion.open(host, "sysato://flutter/medal_wall?userId=7");
            ShadowLooper.idleMainLooper();
            container = shadowOf(host).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(container);
        assertEquals(FlutterContainerActivity.class.getName(), container.getComponent().getClassName());
        assertEquals("7", container.getStringExtra("userId"));
        FlutterContainerActivity page = Robolectric.buildActivity(FlutterContainerActivity.class, container).setup().get();
        assertTrue(StartProgram.visibleTexts(page.getWindow().getDecorView()).contains("medal_wall"));

        // The container's engine carries the bridge plugin, as FlutterModule sets it up; Dart asks the app's base info.
        FlutterEngine engine = new FlutterEngine(app);
        engine.getPlugins().add(new BridgePlugin());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor(), "com.jalderen.flutter.channel");
        Map<String, String> target = new HashMap<>();
        target.put("_module_", "FlutterAppBaseInfo");
        target.put("_method_", "fetchInitInfo");
        Reply reply = new Reply();
        dart.invokeMethod("_callNative_", Arrays.asList(target, Arrays.asList()), reply);
        for (int i = 0; i < 300 && !reply.answered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) reply.value).get("data");
        assertEquals(Boolean.TRUE, info.get("isLogin"));
        assertEquals(user.get("accountId").getAsString(), String.valueOf(((Map<?, ?>) info.get("userInfo")).get("accountId")));
    }
}
