package com.sysato.taurus.ui.course.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sysato.digital.mqtt.proto.Protocol;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.app.MqttBroker;
import com.sysato.taurus.ui.course.CoursePlayActivityTest;
import com.sysato.taurus.ui.course.LiveInteractionActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivityTest;
import com.sysato.taurus.ui.practicing.PracticingDetailActivity;
import com.sysato.taurus.ui.practicing.PracticingDetailViewModel;
import com.sysato.taurus_common.mqtt.BizMessageChannel;
import com.sysato.taurus_common.proto.BarrageContent;
import com.sysato.taurus_common.proto.BarrageEvent;
import com.sysato.taurus_common.proto.BarrageUser;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StandInServer;
import unnamed.PrivacyAgreementManager;

/**
 * In a practicing room the room's interaction page reads the room's channel (the protobuf room channel the stand-in
 * names for the room): a classmate's barrage on it shows, and a barrage the user types and sends goes to the
 * stand-in, which publishes it on the room's channel for everyone in the room, and shows as the user's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class RoomBarrageTest {

    @Test
    public void roomBarragesRunThroughTheRoomChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MqttBroker broker = new MqttBroker("allow_anonymous true");
        try {
            StandInServer server = StandInServer.start();
            server.data.getAsJsonObject("realtime").getAsJsonObject("broker").addProperty("port", broker.port);
            String username = StartProgram.signIn().get("username").getAsString();
            PrivacyAgreementManager.getInstance().setAgree();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

            // The user is in the practicing room. The room's play screen opens the room's interaction page with the room
            // (CoursePlayActivity's interaction tab); the mirror stand-in plays no rooms, so the room opens it here.
            PracticingDetailActivity room = (PracticingDetailActivity) StartProgram.launch("sysato://android?data="
                    + Uri.encode("sysato://page/workout_together_room_detail?id=6001"));
            PracticingDetailViewModel model = new ViewModelProvider(room).get(PracticingDetailViewModel.class);
            CoursePlayActivityTest.await(() -> model.getJoinEntity() != null);
            // The join's player token opens the room's player channel.
            CoursePlayActivityTest.await(() -> BizMessageChannel.isMessageChannelRegistered(model.getPlayerToken()));
            LiveInteractionActivity.Companion.startActivity(room, model.getData().get());
            Intent next = StartProgram.awaitNextStartedActivity(app);
            assertNotNull(next);
            LiveInteractionActivity page = Robolectric.buildActivity(LiveInteractionActivity.class, next).setup().get();

            // Everyone in the room reads the room's barrage topic.
            List<Protocol> received = new CopyOnWriteArrayList<>();
            MqttClient classmate = new MqttClient("tcp://127.0.0.1:" + broker.port, "classmate", new MemoryPersistence());
            classmate.setCallback(new MqttCallback() {
                @Override public void disconnected(MqttDisconnectResponse response) { }
                @Override public void mqttErrorOccurred(MqttException exception) { }
                @Override public void messageArrived(String topic, MqttMessage message) throws Exception {
                    received.add(Protocol.parseFrom(message.getPayload()));
                }
                @Override public void deliveryComplete(IMqttToken token) { }
                @Override public void connectComplete(boolean reconnect, String serverURI) { }
                @Override public void authPacketArrived(int reasonCode, MqttProperties properties) { }
            });
            classmate.connect();
            classmate.subscribe("rtm/MULTIPLAYER/6001/barrage", 1);

            // A classmate's barrage, as the server relays it on the room's channel.
            BarrageContent content = BarrageContent.newBuilder().setSerialId(1).setCode("UGC_WORD").setVersion(1)
                    .setText("Lovely form, all!")
                    .setSender(BarrageUser.newBuilder().setUserId(20002).setUsername("Lena").setUserRole("ACCOUNT"))
                    .build();
            byte[] barrage = Protocol.newBuilder().setMsgCode("BARRAGE_EVENT").setMsgId("c1")
                    .setPayload(BarrageEvent.newBuilder().addContents(content).build().toByteString()).build().toByteArray();
            // (Published until the page has subscribed the room's topic.)
            for (long end = System.currentTimeMillis() + 15000; !NewCourseDetailActivityTest.texts(page).stream()
                    .anyMatch(text -> text.startsWith("Lena") && text.contains("Lovely form, all!")); ) {
                assertTrue("the classmate's barrage did not show", System.currentTimeMillis() < end);
                classmate.publish("rtm/MULTIPLAYER/6001/barrage", barrage, 1, false);
                CoursePlayActivityTest.await(() -> true);
                Thread.sleep(300);
            }

            // The user types a barrage and sends it: everyone in the room receives it, and the page shows it as the
            // user's own.
            page.findViewById(R.id.lottie).performClick();
            ShadowLooper.idleMainLooper();
            ViewGroup bar = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup input = (ViewGroup) bar.getChildAt(0);
            ((EditText) input.getChildAt(0)).setText("See you at the finish!");
            input.getChildAt(1).performClick();
            CoursePlayActivityTest.await(() -> received.stream().anyMatch(protocol -> "BARRAGE_EVENT".equals(protocol.getMsgCode())
                    && protocol.getPayload().toStringUtf8().contains("See you at the finish!")));
            CoursePlayActivityTest.await(() -> NewCourseDetailActivityTest.texts(page).stream()
                    .anyMatch(text -> text.startsWith(username) && text.contains("See you at the finish!")));
            classmate.disconnect();
            classmate.close();
        } finally {
            broker.stop();
        }
    }
}
