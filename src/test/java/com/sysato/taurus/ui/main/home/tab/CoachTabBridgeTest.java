package com.sysato.taurus.ui.main.home.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus_common.dialog.member.MemberBuyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import server.StandInServer;
import unnamed.FlutterRouter;
import unnamed.PrivacyAgreementManager;

/**
 * The coach tab (Flutter page bpk_home), which MainActivity selects at start: the calls its page makes to the native
 * side over the bridge channel are answered with the signed-in user's data, and its membership call opens the buy
 * dialog for a non-member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class CoachTabBridgeTest {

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
        for (int i = 0; i < 300 && !reply.answered; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Map<?, ?>) reply.value;
    }

    @Test
    public void coachTabBridgeAnswersWithTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();

        Activity main = StartProgram.launch(null);
        assertTrue(main instanceof MainActivity);
        FlutterBoostFragment coach = (FlutterBoostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.flMain);
        assertEquals("bpk_home", coach.getUrl());

        MethodChannel dart = new MethodChannel(FlutterRouter.instance.getEngine().getDartExecutor(), "com.jalderen.flutter.channel");
        Map<?, ?> init = callNative(dart, "FlutterAppBaseInfo", "fetchInitInfo");
        assertEquals(0, ((Number) init.get("code")).intValue());
        Map<?, ?> data = (Map<?, ?>) init.get("data");
        assertEquals(true, data.get("isLogin"));
        String sessionId = (String) ((Map<?, ?>) data.get("session")).get("sessionId");
        assertEquals(user.get("accountId").getAsString(), StandInServer.start().sessions.get(sessionId));

        Map<String, String> gate = new HashMap<>();
        gate.put("pageName", "bpk_home");
        gate.put("scene", "coach_plan");
        callNative(dart, "MembershipApi", "displayMemberBuyDialog", gate);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertTrue(dialogs.get(dialogs.size() - 1) instanceof MemberBuyDialog);
        assertTrue(dialogs.get(dialogs.size() - 1).isShowing());
    }
}
