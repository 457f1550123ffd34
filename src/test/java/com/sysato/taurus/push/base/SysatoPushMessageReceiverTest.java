package com.sysato.taurus.push.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus.ui.main.home.MainActivity;
import com.sysato.taurus.ui.personal.SportNotifySettingActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.jpush.android.service.JNotifyActivity;
import cn.jpush.android.service.JPushHost;
import unnamed.AppManager;
import unnamed.PrivacyAgreementManager;
import unnamed.PushNotificationHandler;

/**
 * Pushes from the JPush stand-in with the app signed in and its main screen up: a router custom message becomes the
 * app's notification, whose tap opens the page in its jumpPosition through TaurusRouter; a message of a type no
 * handler is registered for is dropped; a jump notification's tap passes through JNotifyActivity to the message
 * centre tab it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class SysatoPushMessageReceiverTest {

    @Test
    public void pushesReachTheirHandlersAndTappedOnesOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        Robolectric.buildActivity(MainActivity.class).setup();
        while (StartProgram.awaitNextStartedActivity(app) != null) {
            // whatever the main screen starts on its own is not the pushes' doing
        }
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        long now = System.currentTimeMillis();

        JPushHost.deliverMessage(app, "m11", push(11, "router", "Time to train",
                "{\"jumpPosition\":\"sysato://page/sport_remind\"}", now));
        shadowOf(Looper.getMainLooper()).idle();
        Notification routerNotification = notifications.getNotification(11);
        assertNotNull(routerNotification);
        assertEquals("Time to train", routerNotification.extras.getString(Notification.EXTRA_TEXT));
        routerNotification.contentIntent.send();
        Intent page = StartProgram.awaitNextStartedActivity(app);
        assertEquals(SportNotifySettingActivity.class.getName(), page.getComponent().getClassName());

        // A newer router notification leaves the older one's tap on the older one's page.
        JPushHost.deliverMessage(app, "m14", push(14, "router", "Your plans",
                "{\"jumpPosition\":\"sysato://page/plan_list_mine_v2\"}", now));
        shadowOf(Looper.getMainLooper()).idle();
        routerNotification.contentIntent.send();
        assertEquals(SportNotifySettingActivity.class.getName(),
                StartProgram.awaitNextStartedActivity(app).getComponent().getClassName());

        JPushHost.deliverMessage(app, "m12", push(12, "no_such_type", "Nobody handles this", "{}", now));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(12));

        String jump = push(13, "jump", "A new notice", "{\"mcTab\":\"SYSTEM_NOTIFICATION\"}", now);
        JPushHost.deliverNotification(app, 13, "Notices", "A new notice", jump);
        shadowOf(Looper.getMainLooper()).idle();
        notifications.getNotification(13).contentIntent.send();
        Intent relay = StartProgram.awaitNextStartedActivity(app);
        assertEquals(JNotifyActivity.class.getName(), relay.getComponent().getClassName());
        Robolectric.buildActivity(JNotifyActivity.class, relay).setup();
        Intent messageCenter = StartProgram.awaitNextStartedActivity(app);
        assertEquals(MessageCenterActivity.class.getName(), messageCenter.getComponent().getClassName());
        assertEquals("SYSTEM_NOTIFICATION", messageCenter.getStringExtra("KeyExtras"));
    }

    @Test
    @Config(application = Application.class)
    public void tappingAnInteractionNoticeWithoutJumpPositionOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app, MMKVLogLevel.LevelError);
        AppManager.getAppManager().getActivityStack().clear();
        PushMessage message = new PushMessage();
        message.cnt = "{}";

        new PushNotificationHandler().onNotifyMessageOpen(app, message);

        Intent started = StartProgram.awaitNextStartedActivity(app);
        assertNotNull(started);
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A push as the app's server sends it (PushMessage): shown as a notification, valid for an hour. */
    private static String push(long id, String type, String alert, String content, long now) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("t", type);
        message.addProperty("title", "Taurus");
        message.addProperty("alert", alert);
        message.addProperty("cnt", content);
        message.addProperty("ttl", 3600);
        message.addProperty("ts", now);
        message.addProperty("nb", true);
        message.addProperty("vc", 0);
        return message.toString();
    }
}
