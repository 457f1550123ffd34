package mirror;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the training mirror, a device that is not rebuilt here. It listens where the phone's
 * unnamed.TcpClient connects (port 9009 of this machine, the address the server stand-in's device list gives),
 * reads the phone's requests as the phone writes them (a TBaseReq as JSON: ac, content, number; each ended by
 * "&lt;end&gt;end&lt;/end&gt;") and answers each as a com.sysato.socket.bean.BaseRes in the same framing (ac, number,
 * status SUCC or Error, content, extraInfo). It keeps the mirror's state: the course, playing or paused, volume,
 * brightness and light, and an update it has downloaded, which it installs on request and then restarts (drops its
 * connections). An action it does not know is answered with an error, as the phone's code reads one.
 */
public final class MirrorStandIn {

    public static final int PORT = 9009;
    private static final String END = "<end>end</end>";
    private static final Gson GSON = new Gson();

    private static MirrorStandIn running;

    public final String deviceName;
    public volatile String versionName;
    /** The update the mirror has downloaded and offers to install (null: it runs the latest version). */
    public volatile String updateVersionName = "2.4.0(50)";
    public volatile String updateReleaseLog = "Smoother video and new light effects.";
    /** The actions received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile String course;
    public volatile boolean playing;
    public volatile boolean paused;
    public volatile int volume = 50;
    public volatile int brightness = 50;
    public volatile String light = "off";

    private volatile boolean restart;
    private final ServerSocket server;
    private final List<Socket> connections = new CopyOnWriteArrayList<>();

    private MirrorStandIn(String deviceName, String versionName) throws IOException {
        this.deviceName = deviceName;
        this.versionName = versionName;
        server = new ServerSocket(PORT, 8, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "mirror-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the mirror on this machine (once; a stopped mirror is started again). */
    public static synchronized MirrorStandIn start() {
        if (running == null) {
            try {
                running = new MirrorStandIn("Training Mirror", "2.3.1(45)");
            } catch (IOException e) {
                throw new IllegalStateException("The mirror stand-in did not start", e);
            }
        }
        return running;
    }

    /** The mirror goes away: it stops listening and closes the phone's connections. */
    public synchronized void stop() {
        synchronized (MirrorStandIn.class) {
            if (running == this) {
                running = null;
            }
        }
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean hasConnection() {
        for (Socket socket : connections) {
            if (!socket.isClosed()) {
                return true;
            }
        }
        return false;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                connections.add(socket);
                Thread reader = new Thread(() -> serve(socket), "mirror-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                pending.write(chunk, 0, n);
                String text = pending.toString(StandardCharsets.UTF_8);
                int end;
                while ((end = text.indexOf(END)) >= 0) {
                    String answer = answer(text.substring(0, end));
                    text = text.substring(end + END.length());
                    if (answer != null) {
                        synchronized (out) {
                            out.write((answer + END).getBytes(StandardCharsets.UTF_8));
                            out.flush();
                        }
                    }
                    if (restart) {
                        restart = false;
                        for (Socket open : connections) {
                            open.close();
                        }
                        return;
                    }
                }
                pending.reset();
                pending.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
        } finally {
            connections.remove(socket);
        }
    }

    /** The answer to one request (a BaseRes as JSON). */
    String answer(String requestJson) {
        JsonObject request = JsonParser.parseString(requestJson).getAsJsonObject();
        String ac = string(request, "ac");
        received.add(ac);
        JsonObject response = new JsonObject();
        response.addProperty("ac", ac);
        response.add("number", request.get("number"));
        JsonObject extra = new JsonObject();
        extra.addProperty("vn", "0x" + Integer.toHexString(Integer.parseInt(versionName.replaceAll(".*\\((\\d+)\\).*", "$1"))));
        extra.addProperty("wifi", "HomeWifi");
        response.add("extraInfo", extra);
        JsonElement content = request.get("content");
        JsonObject params = content != null && content.isJsonPrimitive() && content.getAsString().startsWith("{")
                ? JsonParser.parseString(content.getAsString()).getAsJsonObject() : new JsonObject();
        Object result;
        try {
            result = handle(ac, params);
        } catch (IllegalArgumentException e) {
            response.addProperty("status", "Error");
            response.addProperty("errorCode", "unsupported_action");
            response.addProperty("errorMsg", e.getMessage());
            return GSON.toJson(response);
        }
        response.addProperty("status", "SUCC");
        if (result != null) {
            response.addProperty("content", result instanceof JsonElement ? GSON.toJson((JsonElement) result) : (String) result);
        }
        return GSON.toJson(response);
    }

    private Object handle(String ac, JsonObject params) {
        if ("request_connect".equals(ac)) {
            return status();
        }
        if ("update/get_info".equals(ac)) {
            if (updateVersionName == null) {
                return null;
            }
            JsonObject update = new JsonObject();
            update.addProperty("versionName", updateVersionName);
            update.addProperty("updatePackVersion", updateVersionName.replaceAll(".*\\((\\d+)\\).*", "$1"));
            update.addProperty("releaseLog", updateReleaseLog);
            update.addProperty("forceUpdate", false);
            update.addProperty("hasUpdate", true);
            update.addProperty("downloadStatus", "NONE");
            update.addProperty("downloadProgress", 1.0);
            return update;
        }
        if ("update/install".equals(ac)) {
            if (updateVersionName == null) {
                throw new IllegalArgumentException("No update to install");
            }
            // The mirror installs the update and restarts: it answers, then drops its connections.
            versionName = updateVersionName;
            updateVersionName = null;
            restart = true;
            return null;
        }
        throw new IllegalArgumentException("The mirror does not know " + ac);
    }

    /** The mirror's description and state, as the phone reads it from the connect answer. */
    private JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("btName", deviceName);
        status.addProperty("versionName", versionName);
        status.addProperty("model", "M1");
        status.addProperty("m", 1);
        status.addProperty("appType", "virgo");
        status.addProperty("hasHrb", false);
        status.addProperty("fg_pkg", "com.sysato.android.fsf");
        status.addProperty("courseId", course);
        status.addProperty("playing", playing);
        status.addProperty("paused", paused);
        status.addProperty("volume", volume);
        status.addProperty("brightness", brightness);
        status.addProperty("light", light);
        return status;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
