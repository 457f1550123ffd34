package com.sysato.taurus.ui.course.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.app.MqttBroker;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.ui.course.CoursePlayActivityTest;
import com.sysato.taurus.ui.course.LiveInteractionActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus_common.mqtt.BizMessageChannel;
import com.sysato.taurus_common.mqtt.MqttLibManager;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mirror.MirrorStandIn;
import server.StandInServer;
import unnamed.ApiCallback;
import unnamed.TaurusRepository;
import unnamed.UserManager;

/**
 * A member plays the live class that is on now on the mirror and opens its live room from the play screen's
 * interaction tab: the room joins the class's barrage channel that the server hands out, and a barrage the server
 * publishes on the broker shows in the room's barrage list. The class's preset words show; tapping one sends it, the
 * server relays it to the class and the room shows it as the user's own. The followed users practising in the class
 * show in the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class LiveInteractionFragmentTest {

    @Test
    public void aBarrageThatTheServerPublishesShowsInTheLiveRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttBroker broker = new MqttBroker("allow_anonymous true");
        MirrorStandIn mirror = MirrorStandIn.start();
        try {
            StandInServer server = StandInServer.start();
            server.data.getAsJsonObject("realtime").getAsJsonObject("broker").addProperty("port", broker.port);
            // The morning yoga class is on: it started this minute and has not ended.
            for (JsonElement element : server.data.getAsJsonObject("community").getAsJsonArray("liveClasses")) {
                JsonObject live = element.getAsJsonObject();
                if (live.get("id").getAsLong() == 5001) {
                    Calendar now = Calendar.getInstance();
                    live.addProperty("ended", false);
                    live.addProperty("startsAtMinute", now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
                }
            }
            CoursePlayActivityTest.connectMember(mirror);
            // The phone is online (Robolectric's network reports no capabilities of its own).
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            String accountId = UserManager.getInstance().getPersonalInfo().accountId;
            // The user follows Lena; Lena and Sam are practising in the class.
            boolean[] followed = new boolean[1];
            TaurusRepository.getInstance().followSubmit("FOLLOW", "20002", new ApiCallback<Object>() {
                @Override public void onSuccess(Object result) {
                    followed[0] = true;
                }
            });
            CoursePlayActivityTest.await(() -> followed[0]);

            NewCourseDetailActivity detail = (NewCourseDetailActivity) StartProgram.launch(
                    "sysato://android?data=" + Uri.encode("sysato://page/course_detail?contentId=5101"));
            CoursePlayActivityTest.await(() -> mirror.received.contains("live_details")
                    && detail.getBinding().tvNormalStart.isShown() && detail.getBinding().tvNormalStart.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The mirror has entered the class's room: the class on now can be started.
            assertEquals("Start", detail.getBinding().tvNormalStart.getText().toString());
            detail.getBinding().tvNormalStart.performClick();
            Intent next = StartProgram.awaitNextStartedActivity(app);
            assertNotNull(next);
            CoursePlayActivity play = Robolectric.buildActivity(CoursePlayActivity.class, next).setup().get();

            // The live class's interaction tab opens its live room.
            CoursePlayActivityTest.await(() -> play.getBinding().bottomTabView.getBinding().getRoot().isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            play.getBinding().bottomTabView.getBinding().getRoot().performClick();
            Intent roomIntent = StartProgram.awaitNextStartedActivity(app);
            assertNotNull(roomIntent);
            assertEquals(LiveInteractionActivity.class.getName(), roomIntent.getComponent().getClassName());
            LiveInteractionActivity room = Robolectric.buildActivity(LiveInteractionActivity.class, roomIntent).setup().get();
            CoursePlayActivityTest.await(() -> BizMessageChannel.isMessageChannelRegistered("live-5101"));
            // The followed users practising in the class show in the room: Lena, not Sam, whom the user does not follow.
            CoursePlayActivityTest.await(() -> NewCourseDetailActivityTest.texts(room).contains("Lena Park"));
            assertFalse(NewCourseDetailActivityTest.texts(room).contains("Sam Ortiz"));

            // The server relays a classmate's barrage to everyone in the class's channel.
            MqttClient liveServer = new MqttClient("tcp://127.0.0.1:" + broker.port, "live-server", new MemoryPersistence());
            liveServer.connect();
            JsonObject send = new JsonObject();
            send.addProperty("avatar", "");
            send.addProperty("uid", "9101");
            send.addProperty("uname", "Lena");
            send.addProperty("isCoach", false);
            JsonObject content = new JsonObject();
            content.add("send", send);
            content.addProperty("label", "ugc_word");
            content.add("receive", new JsonObject());
            content.addProperty("text", "Great pace, everyone!");
            content.addProperty("type", "ugc_word");
            content.addProperty("serial_id", "b1");
            JsonObject barrage = new JsonObject();
            barrage.addProperty("tag", "BARRAGE");
            barrage.addProperty("version", 1);
            barrage.add("content", content);
            JsonObject message = new JsonObject();
            message.addProperty("msgType", "MSG");
            message.addProperty("msgId", "m1");
            message.addProperty("payload", barrage.toString());
            liveServer.publish("biz/live/5101/all", message.toString().getBytes(StandardCharsets.UTF_8), 0, false);

            CoursePlayActivityTest.await(() -> NewCourseDetailActivityTest.texts(room).stream()
                    .anyMatch(text -> text.startsWith("Lena") && text.contains("Great pace, everyone!")));

            // The user taps one of the class's preset words: the server relays it to the class, and the room shows it
            // as the user's own.
            List<String> relayed = new CopyOnWriteArrayList<>();
            liveServer.setCallback(new MqttCallback() {
                @Override public void disconnected(MqttDisconnectResponse response) { }
                @Override public void mqttErrorOccurred(MqttException exception) { }
                @Override public void messageArrived(String topic, MqttMessage message) {
                    relayed.add(new String(message.getPayload(), StandardCharsets.UTF_8));
                }
                @Override public void deliveryComplete(IMqttToken token) { }
                @Override public void connectComplete(boolean reconnect, String serverURI) { }
                @Override public void authPacketArrived(int reasonCode, MqttProperties properties) { }
            });
            liveServer.subscribe("biz/live/5101/all", 0);
            assertTrue(NewCourseDetailActivityTest.texts(room).contains("Nice work, coach!"));
            View word = textView(room.getWindow().getDecorView(), "Keep going!");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ((View) word.getParent()).performClick();
            CoursePlayActivityTest.await(() -> relayed.stream().anyMatch(sent -> sent.contains("Keep going!")
                    && sent.contains(accountId)));
            CoursePlayActivityTest.await(() -> NewCourseDetailActivityTest.texts(room).stream()
                    .anyMatch(text -> text.startsWith("我") && text.contains("Keep going!")));
            liveServer.disconnect();
            liveServer.close();
            assertTrue(room.isLiveInteractionFragment());
        } finally {
            MqttLibManager.Companion.getInstance().close("test");
            mirror.stop();
            broker.stop();
        }
    }

    /** The text view showing this text. */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
