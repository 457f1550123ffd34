package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.app.MqttBroker;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.ui.course.CoursePlayActivityTest;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import mirror.MirrorStandIn;
import server.StandInServer;

/**
 * The remote config puts the mirror link on MQTT first (ab_virgo_mqtt_priority): the member connects to the mirror
 * through the IoT broker only, starts a course from its detail, and the play screen opens and follows the mirror's
 * progress over the broker. The start is awaited in real time: the broker's answer comes after a round trip, and
 * StartProgram.awaitNextStartedActivity's 10-second idles would run the request's 12-second timeout first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class MqttSocketClientTest {

    @Test
    public void courseStartedOverTheBrokerOpensThePlayScreenThatFollowsTheMirror() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttBroker broker = new MqttBroker("allow_anonymous true");
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            StandInServer server = StandInServer.start();
            server.data.getAsJsonObject("realtime").getAsJsonObject("broker").addProperty("port", broker.port);
            for (JsonElement entry : server.data.getAsJsonObject("web").getAsJsonObject("remoteConfig").getAsJsonArray("com.sysato.taurus")) {
                if ("ab_virgo_channel_mqtt".equals(entry.getAsJsonObject().get("key").getAsString())) {
                    entry.getAsJsonObject().addProperty("value", "true");
                }
            }
            JsonObject priority = new JsonObject();
            priority.addProperty("key", "ab_virgo_mqtt_priority");
            priority.addProperty("value", "true");
            server.data.getAsJsonObject("web").getAsJsonObject("remoteConfig").getAsJsonArray("com.sysato.taurus").add(priority);
            mirror.goOnline("tcp://127.0.0.1:" + broker.port);
            CoursePlayActivityTest.connectMember(mirror);
            assertEquals(2, MqttSocketClientManager.getInstance().getClientType());
            assertFalse(mirror.hasConnection());

            NewCourseDetailActivity detail = (NewCourseDetailActivity) StartProgram.launch(
                    "sysato://android?data=" + Uri.encode("sysato://page/course_detail?contentId=1"));
            CoursePlayActivityTest.await(() -> mirror.received.contains("course_details") && detail.getBinding().tvCalendarStart.isEnabled());
            detail.getBinding().tvCalendarStart.performClick();
            Intent[] next = new Intent[1];
            CoursePlayActivityTest.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals("playing", mirror.state);
            CoursePlayActivity play = (CoursePlayActivity) Robolectric.buildActivity(CoursePlayActivity.class, next[0]).setup().get();
            CoursePlayActivityTest.await(() -> NewCourseDetailActivityTest.texts(play).containsAll(List.of("Core Strength 20", "Warm-up", " / 20:00")));
            // The mirror's progress, pushed once a second over the broker, moves the play screen's time on.
            CoursePlayActivityTest.await(() -> NewCourseDetailActivityTest.texts(play).contains("00:05"));
            assertFalse(mirror.hasConnection());
        } finally {
            mirror.stop();
            broker.stop();
        }
    }

    /** A first connection to a mirror last reached over the broker goes over the broker again, with MQTT not put first. */
    @Test
    @Config(application = Application.class)
    public void firstConnectionFollowsTheLastSuccessfulBrokerLink() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        RemoteConfigProxy.setRemoteConfig(new RemoteConfigProxy.RemoteConfigProvider() {
            @Override public String getString(String key, String defaultValue) { return defaultValue; }
            @Override public int getInt(String key, int defaultValue) { return defaultValue; }
            @Override public double getDouble(String key, double defaultValue) { return defaultValue; }
            @Override public boolean getBoolean(String key, boolean defaultValue) { return defaultValue; }
            @Override public long getLong(String key, long defaultValue) { return defaultValue; }
        });
        DeviceCacheManager.getInstance().updateDeviceInfo("mirror-over-broker", "Training Mirror", "192.168.1.20", "SN-B", "s1", 2);

        assertEquals(2, MqttSocketClientManager.getInstance().changeClientTypeIfNeed("mirror-over-broker", "SN-B"));
        assertEquals(2, MqttSocketClientManager.getInstance().getClientType());
    }
}
