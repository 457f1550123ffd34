package com.sysato.taurus.ui.course.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.app.MqttBroker;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.ui.course.CoursePlayActivityTest;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.widget.ControllerBottomTabView;
import com.sysato.taurus_common.thing.DeviceThingsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mirror.MirrorStandIn;
import server.StandInServer;
import unnamed.ThingsMethod;
import unnamed.ThingsModule;

/**
 * Heart rate during course play: the play screen's heart-rate button opens the HRM dialog, which reaches the mirror
 * through the IoT broker (the app forces that link for it) and asks the mirror's Bluetooth for heart-rate devices;
 * the strap near the mirror is listed, a tap connects it, and the mirror's progress then shows the heart-rate button
 * connected, until the strap is switched off. The screen is a phone's (the dialog takes 47 % of its height).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk", qualifiers = "w411dp-h891dp")
public class HrmControllerDialogTest {

    @Test
    public void strapNearTheMirrorIsListedConnectedAndShownOnThePlayScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A service method with a return type is sent like the others and hands back no result of its own.
        assertNull(DeviceThingsClient.createApiService(Devices.class).connectedDevices());
        MqttBroker broker = new MqttBroker("allow_anonymous true");
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            StandInServer server = StandInServer.start();
            server.data.getAsJsonObject("realtime").getAsJsonObject("broker").addProperty("port", broker.port);
            // The server allows the mirror link over the broker and has the app link locally first (no ping probe).
            for (JsonElement entry : server.data.getAsJsonObject("web").getAsJsonObject("remoteConfig").getAsJsonArray("com.sysato.taurus")) {
                JsonObject config = entry.getAsJsonObject();
                if ("ab_virgo_channel_mqtt".equals(config.get("key").getAsString())) {
                    config.addProperty("value", "true");
                } else if ("comm__socket_connect_enable_ping".equals(config.get("key").getAsString())) {
                    config.addProperty("value", "0");
                }
            }
            mirror.goOnline("tcp://127.0.0.1:" + broker.port);
            CoursePlayActivityTest.connectMember(mirror);

            NewCourseDetailActivity detail = (NewCourseDetailActivity) StartProgram.launch(
                    "sysato://android?data=" + Uri.encode("sysato://page/course_detail?contentId=1"));
            await(() -> detail.getBinding().tvCalendarStart.isEnabled());
            detail.getBinding().tvCalendarStart.performClick();
            Intent next = StartProgram.awaitNextStartedActivity(app);
            assertNotNull(next);
            CoursePlayActivity play = (CoursePlayActivity) Robolectric.buildActivity(CoursePlayActivity.class, next).setup().get();
            ImageButton heartRate = ((ControllerBottomTabView) play.findViewById(R.id.bottom_tab_view)).getBinding().btnHrmDevices;
            await(() -> "playing".equals(mirror.state));
            assertEquals(R.drawable.bg_controller_heart_grey_selector, shadowOf(heartRate.getDrawable()).getCreatedFromResId());

            // The dialog lists what the mirror's Bluetooth scan finds: the strap.
            heartRate.performClick();
            await(() -> NewCourseDetailActivityTest.texts(play).contains(mirror.strapName));
            View row = find(play.getWindow().getDecorView(), mirror.strapName);
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();

            // The mirror connects it; its progress now has the strap, and the button shows heart rate connected.
            await(() -> mirror.strapConnected);
            await(() -> shadowOf(heartRate.getDrawable()).getCreatedFromResId() == R.drawable.bg_controller_heart_selector);

            // The strap is switched off: the mirror loses it and the button shows no heart rate again.
            mirror.strapOff();
            await(() -> shadowOf(heartRate.getDrawable()).getCreatedFromResId() == R.drawable.bg_controller_heart_grey_selector);
        } finally {
            mirror.stop();
            broker.stop();
        }
    }

    /** A device service whose method returns a value rather than nothing. */
    public interface Devices {
        @ThingsModule("bt")
        @ThingsMethod("connectedDevices")
        String connectedDevices();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits with frames drawn (the dialog's list lays out its rows on a frame). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
