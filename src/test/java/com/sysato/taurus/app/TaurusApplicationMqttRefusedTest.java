package com.sysato.taurus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.course.fragment.LiveInteractionFragment;
import com.sysato.taurus_common.mqtt.BizMessageChannel;
import com.sysato.taurus_common.mqtt.MqttActionCallback;
import com.sysato.taurus_common.mqtt.MqttLibManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.StandInServer;
import unnamed.EventBus;

/**
 * A broker that refuses the IoT passport: the channel registration fails with the connect error, the token stays
 * unregistered and TaurusApplication's channel callback posts CONNECT_ERROR after CONNECTING.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class TaurusApplicationMqttRefusedTest {
    private MqttBroker broker;

    @After
    public void stop() {
        MqttLibManager.Companion.getInstance().close("test");
        if (broker != null) broker.stop();
    }

    @Test
    public void aRefusedPassportFailsTheRegistrationAndReportsTheConnectError() throws Exception {
        broker = new MqttBroker("allow_anonymous false");
        StandInServer.start().data.getAsJsonObject("realtime").getAsJsonObject("broker").addProperty("port", broker.port);
        StartProgram.signIn();

        List<String> statuses = new CopyOnWriteArrayList<>();
        EventBus.INSTANCE.get("MQTT_CONNECTION_STATUS_MESSAGE", LiveInteractionFragment.MqttConnectionStatusMessageEvent.class)
                .observeForever(event -> statuses.add(event.getStatus()));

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
        TaurusApplicationMqttTest.await(() -> registered[0] != null && statuses.contains("CONNECT_ERROR"));
        assertEquals("subscribe failed", registered[0]);
        assertFalse(BizMessageChannel.isMessageChannelRegistered("room-7-player"));
        assertFalse(BizMessageChannel.isConnected());
        assertEquals("CONNECTING", statuses.get(0));
    }
}
