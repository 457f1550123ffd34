package com.sysato.taurus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.viewModel.LiveInteractionModel;
import com.sysato.taurus_common.message.RoomMessageService;
import com.sysato.taurus_common.mqtt.BizMessageChannel;
import com.sysato.taurus_common.mqtt.MqttActionCallback;
import com.sysato.taurus_common.mqtt.MqttLibManager;
import com.sysato.taurus_common.proto.PlayerHighFiveEvent;

import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.StandInServer;
import unnamed.EventBus;

/**
 * TaurusApplication's MQTT channel after sign-in: the IoT passport comes from the server stand-in, the app connects to
 * mosquitto with it, a message on a registered channel's topic reaches the application's channel callback and is
 * posted on the EventBus as "MQTT_MESSAGE"; a room's RTM channel (iot/channel/fetch) connects to the same broker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class TaurusApplicationMqttTest {
    private MqttBroker broker;

    @After
    public void stop() throws Exception {
        MqttLibManager.Companion.getInstance().close("test");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> RoomMessageService.INSTANCE.exitRoom(continuation));
        if (broker != null) broker.stop();
    }

    @Test
    public void signedInUserGetsChannelMessagesThroughTheBrokerAndJoinsARoomChannel() throws Exception {
        broker = new MqttBroker("allow_anonymous true");
        StandInServer.start().data.getAsJsonObject("realtime").getAsJsonObject("broker").addProperty("port", broker.port);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TaurusApplication);
        JsonObject user = StartProgram.signIn();

        List<LiveInteractionModel.MqttMessageEvent> messages = new CopyOnWriteArrayList<>();
        EventBus.INSTANCE.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent.class).observeForever(messages::add);

        // A practicing room's player token, as PracticingDetailViewModel registers it.
        String[] registered = new String[1];
        BizMessageChannel.registerMessageChannel("room-7-player", new MqttActionCallback() {
            @Override
            public void onSuccess() {
                registered[0] = "ok";
            }

            @Override
            public void onFailure(String reason) {
                registered[0] = reason;
            }
        });
        await(() -> registered[0] != null);
        assertEquals("ok", registered[0]);
        assertTrue(BizMessageChannel.isConnected());

        MqttClient device = new MqttClient("tcp://127.0.0.1:" + broker.port, "room-7-server", new MemoryPersistence());
        device.connect();
        device.publish("biz/practicing_room/7/down",
                "{\"msgType\":\"MSG\",\"msgId\":\"m1\",\"payload\":\"{\\\"operationType\\\":\\\"ENTER\\\"}\"}"
                        .getBytes(StandardCharsets.UTF_8), 0, false);
        await(() -> !messages.isEmpty());
        assertEquals("practicing_room", messages.get(0).getBizMark());
        assertEquals("7", messages.get(0).getBizIdentifier());
        assertEquals("{\"operationType\":\"ENTER\"}", messages.get(0).getPayload());

        // The room's RTM channel, as the official practicing room joins it (registerMqtt2Topic).
        List<String> controlMessages = new CopyOnWriteArrayList<>();
        device.setCallback(new org.eclipse.paho.mqttv5.client.MqttCallback() {
            @Override public void disconnected(org.eclipse.paho.mqttv5.client.MqttDisconnectResponse response) { }
            @Override public void mqttErrorOccurred(org.eclipse.paho.mqttv5.common.MqttException exception) { }
            @Override public void messageArrived(String topic, org.eclipse.paho.mqttv5.common.MqttMessage message) {
                controlMessages.add(topic);
            }
            @Override public void deliveryComplete(org.eclipse.paho.mqttv5.client.IMqttToken token) { }
            @Override public void connectComplete(boolean reconnect, String serverURI) { }
            @Override public void authPacketArrived(int reasonCode, org.eclipse.paho.mqttv5.common.packet.MqttProperties properties) { }
        });
        device.subscribe("rtm/live/1/c", 0);
        Object joined = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RoomMessageService.INSTANCE.joinRoom("live", "1", user.get("accountId").getAsString(), null, continuation));
        assertEquals(Boolean.TRUE, joined);
        PlayerHighFiveEvent highFive = PlayerHighFiveEvent.newBuilder().setAccountId(1).setSuccess(true).build();
        Object published = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> RoomMessageService.INSTANCE.publishToDefaultControl("PLAYER_HIGH_FIVE_EVENT", highFive, continuation));
        assertEquals(Boolean.TRUE, published);
        await(() -> !controlMessages.isEmpty());
        assertEquals("rtm/live/1/c", controlMessages.get(0));
        device.disconnect();
        device.close();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
