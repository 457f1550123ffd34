package com.sysato.taurus.app;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Debian's mosquitto on a free loopback port, as BizMessageChannelTest starts it, for the app's MQTT tests. */
public final class MqttBroker {
    public final int port;
    private final Process process;

    /** extraConfig: further mosquitto.conf lines, e.g. "allow_anonymous false" for a broker that refuses everyone. */
    public MqttBroker(String extraConfig) throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\n" + extraConfig + "\n").getBytes(StandardCharsets.UTF_8));
        process = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(50);
            }
        }
    }

    public void stop() {
        process.destroy();
    }
}
