package com.sysato.flutter.plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import unnamed.BridgeMethod;
import unnamed.BridgeName;

/** A "_callNative_" call on the bridge channel reaches the registered module's method and its return value comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgePluginTest {

    @BridgeName("GreetingApi")
    public static final class GreetingBridge {
        @BridgeMethod("greet")
        public String greet(String name) {
            return "Hello, " + name;
        }
    }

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

    private static Map<?, ?> callNative(MethodChannel dart, String module, String method, Object... data) throws InterruptedException {
        Map<String, String> target = new HashMap<>();
        target.put("_module_", module);
        target.put("_method_", method);
        Reply reply = new Reply();
        dart.invokeMethod("_callNative_", Arrays.asList(target, Arrays.asList(data)), reply);
        // The module runs on the plugin's pool; the reply is posted back to the main thread.
        for (int i = 0; i < 200 && !reply.answered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Map<?, ?>) reply.value;
    }

    @Test
    public void callReachesTheModuleMethodAndAnUnknownOneIsRefused() throws Exception {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new BridgePlugin());
        BridgeApiRegistry.getGlobalInstance().addBridgeModule(new GreetingBridge());
        MethodChannel dart = new MethodChannel(engine.getDartExecutor(), "com.jalderen.flutter.channel");

        Map<?, ?> result = callNative(dart, "GreetingApi", "greet", "Ann");
        assertEquals(0, ((Number) result.get("code")).intValue());
        assertEquals("Hello, Ann", result.get("data"));

        Map<?, ?> refused = callNative(dart, "GreetingApi", "wave");
        assertEquals(1, ((Number) refused.get("code")).intValue());
        assertNull(refused.get("data"));
    }
}
