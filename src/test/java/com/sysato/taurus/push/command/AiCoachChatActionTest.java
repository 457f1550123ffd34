package com.sysato.taurus.push.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.sysato.module.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.push.base.SysatoPushMessageReceiver;
import com.sysato.taurus.ui.main.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.NotificationMessage;
import unnamed.PrivacyAgreementManager;

/** Opening an aicoach_chat push while the app runs opens the coach chat that the push names. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class AiCoachChatActionTest {

    @Test
    public void openedPushOpensTheCoachChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        assertTrue(StartProgram.launch(null) instanceof MainActivity);

        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = new JSONObject()
                .put("id", 7).put("t", "aicoach_chat").put("alert", "Your coach replied").put("nb", true)
                .put("ts", System.currentTimeMillis()).put("ttl", 3600)
                .put("cnt", new JSONObject().put("jumpPosition", "sysato://flutter/personal_trainer_chat?from=push").toString())
                .toString();
        new SysatoPushMessageReceiver().onNotifyMessageOpened(app, message);

        Intent opened = StartProgram.awaitNextStartedActivity(app);
        assertNotNull(opened);
        assertEquals(FlutterContainerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("personal_trainer_chat", opened.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals("push", opened.getStringExtra("from"));
    }
}
