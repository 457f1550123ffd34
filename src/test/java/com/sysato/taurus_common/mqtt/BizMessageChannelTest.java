package com.sysato.taurus_common.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sysato.networklib.config.HostConfig;
import com.sysato.taurus_common.mqtt.entity.MessageEntity;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.NetworkManager;

/**
 * A message published to a local broker (Debian's mosquitto) reaches the handler given to
 * BizMessageChannel: the MQTT settings and the channel's topics come from a local HTTP server
 * that stands in for POST machine/establish-ssl and ban/scene/get-device-channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BizMessageChannelTest {
    private final String loopback = InetAddress.getLoopbackAddress().getHostAddress();
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    private Process broker;
    private HttpServer server;
    private int brokerPort;

    @Before
    public void startBrokerAndServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            brokerPort = socket.getLocalPort();
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        Files.write(conf.toPath(), ("listener " + brokerPort + " " + loopback + "\nallow_anonymous true\n")
                .getBytes(StandardCharsets.UTF_8));
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket ignored = new Socket(loopback, brokerPort)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(50);
            }
        }

        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        String iotConfig = "{\"status\":\"SUCCESS\",\"content\":{\"sessionId\":\"app-session\",\"mqttPassport\":{"
                + "\"clientId\":\"taurus-test\",\"username\":\"u\",\"password\":\"p\","
                + "\"subscribeTopic\":\"app/taurus-test\",\"publishTopic\":\"device/taurus-test\","
                + "\"sslEndPoints\":[{\"protocol\":\"tcp\",\"host\":\"" + loopback + "\",\"port\":" + brokerPort + "}]}}}";
        String channels = "{\"status\":\"SUCCESS\",\"content\":[{\"bizMark\":\"mirror\",\"bizIdentifier\":\"SN1\","
                + "\"subTopic\":\"biz/mirror/SN1/down\",\"pubTopic\":\"biz/mirror/SN1/up\"}]}";
        serve("/machine/establish-ssl", iotConfig);
        serve("/ban/scene/get-device-channel", channels);
        server.start();

        String host = "http://" + loopback + ":" + server.getAddress().getPort() + "/";
        HostConfig hosts = new HostConfig.Builder(new HostConfig.HostEntry(host, host, host), HostConfig.Env.PROD).build();
        MMKV.initialize(RuntimeEnvironment.getApplication(), MMKVLogLevel.LevelError);
        NetworkManager.init(RuntimeEnvironment.getApplication(), new NetworkManager.Config2(hosts));
    }

    private void serve(String path, String answer) {
        server.createContext(path, exchange -> {
            requests.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stopBrokerAndServer() {
        MqttLibManager.Companion.getInstance().close("test");
        if (server != null) server.stop(0);
        if (broker != null) broker.destroy();
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!latch.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
        }
    }

    @Test
    public void aMessagePublishedToTheChannelTopicReachesTheHandler() throws Exception {
        String[] arrived = new String[3];
        CountDownLatch[] deliveries = {new CountDownLatch(1), new CountDownLatch(2)};
        BizMessageChannel.init(new BizMessageChannelCallback() {
            @Override
            public void onBizMessageArrived(String bizMark, String bizIdentifier, MessageEntity entity) {
                arrived[0] = bizMark;
                arrived[1] = bizIdentifier;
                arrived[2] = entity.getPayload();
                for (CountDownLatch delivered : deliveries) delivered.countDown();
            }

            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onConnectFailed(String reason) {
            }

            @Override
            public void onConnecting() {
            }
        });

        String[] result = new String[1];
        CountDownLatch registered = new CountDownLatch(1);
        BizMessageChannel.registerMessageChannel("biz-token", new MqttActionCallback() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
                registered.countDown();
            }

            @Override
            public void onFailure(String reason) {
                result[0] = reason;
                registered.countDown();
            }
        });
        await(registered);
        assertEquals("ok", result[0]);
        assertTrue(requests.get("/ban/scene/get-device-channel").contains("\"token\":\"biz-token\""));
        assertTrue(BizMessageChannel.isConnected());

        publishFromDevice();
        await(deliveries[0]);

        assertEquals("mirror", arrived[0]);
        assertEquals("SN1", arrived[1]);
        assertEquals("{\"cmd\":\"start\"}", arrived[2]);

        // a second token on the same topic keeps receiving when the first one is unregistered
        CountDownLatch registeredAgain = new CountDownLatch(1);
        BizMessageChannel.registerMessageChannel("biz-token-2", countDown(registeredAgain));
        await(registeredAgain);
        CountDownLatch unregistered = new CountDownLatch(1);
        BizMessageChannel.unregisterMessageChannel("biz-token", countDown(unregistered));
        await(unregistered);
        publishFromDevice();
        await(deliveries[1]);

        // and can still send on the channel it shares with the unregistered token
        CountDownLatch sent = new CountDownLatch(1);
        BizMessageChannel.sendMessageByChannel("mirror", "SN1", "MSG", null, "{}", countDown(sent));
        await(sent);
    }

    private void publishFromDevice() throws Exception {
        MqttClient device = new MqttClient("tcp://" + loopback + ":" + brokerPort, "device-SN1", new MemoryPersistence());
        device.connect();
        device.publish("biz/mirror/SN1/down",
                "{\"msgType\":\"MSG\",\"msgId\":\"m1\",\"payload\":\"{\\\"cmd\\\":\\\"start\\\"}\",\"srcApp\":\".mirror\"}"
                        .getBytes(StandardCharsets.UTF_8), 0, false);
        device.disconnect();
        device.close();
    }

    private static MqttActionCallback countDown(CountDownLatch latch) {
        return new MqttActionCallback() {
            @Override
            public void onSuccess() {
                latch.countDown();
            }

            @Override
            public void onFailure(String reason) {
            }
        };
    }
}
