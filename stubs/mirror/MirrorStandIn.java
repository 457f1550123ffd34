package mirror;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;
import com.sysato.virgo.settings.AudioManager;

import server.CommunityRoutes;
import server.StandInServer;
import unnamed.AudioInfoAction;
import unnamed.BrightnessAction;
import unnamed.BrightnessSetAction;
import unnamed.DeviceInfoAction;
import unnamed.RequestHandler;
import unnamed.VolumeSettingAction;

/**
 * Stand-in for the training mirror, a device that is not rebuilt here. It listens where the phone's
 * unnamed.TcpClient connects (port 9009 of this machine, the address the server stand-in's device list gives),
 * reads the phone's requests as the phone writes them (a TBaseReq as JSON: ac, content, number; each ended by
 * "&lt;end&gt;end&lt;/end&gt;") and answers each as a com.sysato.socket.bean.BaseRes in the same framing (ac, number,
 * status SUCC or Error, content, extraInfo). It keeps the mirror's state: the course, playing or paused, volume,
 * brightness and light, and an update it has downloaded, which it installs on request and then restarts (drops its
 * connections). An action it does not know is answered with an error, as the phone's code reads one.
 * Course play: course_details opens a course's preview, playback_control starts, pauses, resumes, skips and stops it
 * as the mirror's PlaybackStartHandler does (every command but a start needs a course in training: not_in_train), and
 * while a course is open the mirror pushes its progress (sync_playback_control, the fields of the mirror's
 * TrainingViewModel.generateSyncData) once a second and on each change. Stopped after five minutes or 60 % of the
 * course (the mirror's lowest completed standard) the training is completed with a record id, else canceled. The
 * course's length and sections are the server stand-in's. Volume, brightness and the device info are the mirror's own
 * handlers (VolumeSettingAction, AudioInfoAction, BrightnessSetAction, BrightnessAction, DeviceInfoAction).
 * Course downloads (course_download/create, query, delete, delete_batch, delete_all): a course the phone asks for is
 * downloaded onto the mirror's disk, a quarter of it a second (state 1 with its percentage, then 4 when done); a course
 * larger than the free space is refused (insufficient_disk_space).
 * Toward the server the mirror acts as the user who connects to it (the session in request_connect's token): it binds
 * itself to a user the first time they connect (its setup), and uploads the record of a course trained to its end,
 * through the server stand-in's routes as the real mirror calls them (/user/device/bind, virgo/training/report/end).
 * Screen recording (record_screen/set) records the training in clips, which go to the user's recordings on the server
 * with the record.
 */
public final class MirrorStandIn {

    public static final int PORT = 9009;
    private static final String END = "<end>end</end>";
    private static final Gson GSON = new Gson();

    private static MirrorStandIn running;

    /** The commands whose mirror side the tree holds (the mirror's ActionRegistry names them so). */
    private static final Map<String, RequestHandler> OWN_HANDLERS = Map.of(
            "set_volume", new VolumeSettingAction(),
            "get_volume", new AudioInfoAction(),
            "brightness/set", new BrightnessSetAction(),
            "brightness/get", new BrightnessAction(),
            "get_device_info", new DeviceInfoAction());

    /** An error answer with the mirror's code. */
    private static final class Failure extends IllegalArgumentException {
        final String code;

        Failure(String message) {
            this(null, message);
        }

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final String deviceName;
    public volatile String versionName;
    /** The update the mirror has downloaded and offers to install (null: it runs the latest version). */
    public volatile String updateVersionName = "2.4.0(50)";
    public volatile String updateReleaseLog = "Smoother video and new light effects.";
    /** The actions received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The course open on the mirror (content id), its course id, and its state (preview, playing, paused, ...). */
    public volatile String course;
    public volatile String courseId;
    public volatile String state;
    public volatile long progress;
    public volatile long duration;
    /** The training record of the last course trained to its end. */
    public volatile String recordId;
    public volatile String light = "off";
    /** The screen recording: whether it records, since when (progress), and its clips' lengths. */
    public volatile boolean recording;
    private volatile long recordingFrom;
    public final List<Long> clips = new CopyOnWriteArrayList<>();
    private volatile JsonArray sections = new JsonArray();
    /** The mirror's disk and its course downloads (content id -> DownloadInfo), in the order asked for. */
    public volatile long diskTotal = 32_000_000_000L;
    public volatile long diskUsed = 12_000_000_000L;
    public volatile long courseSize = 400_000_000L;
    public final Map<Long, JsonObject> downloads = new java.util.concurrent.ConcurrentSkipListMap<>();
    private volatile long lastRecord = 9000;
    /** The last training record the mirror uploaded (its stop report). */
    public volatile JsonObject report;
    /** The user the mirror acts as toward the server, and their session (as the phone's connect info gave it). */
    public volatile String accountId;
    private volatile String session;
    private final java.util.concurrent.ScheduledExecutorService ticker =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "mirror-progress");
                thread.setDaemon(true);
                return thread;
            });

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
        // The mirror reports its training progress once a second, advancing it while it plays.
        ticker.scheduleAtFixedRate(() -> {
            for (JsonObject download : downloads.values()) {
                if (download.get("state").getAsInt() == 1) {
                    int percent = Math.min(100, download.get("pdl").getAsInt() + 25);
                    download.addProperty("pdl", percent);
                    download.addProperty("bdl", download.get("len").getAsLong() * percent / 100);
                    download.addProperty("ut", System.currentTimeMillis());
                    if (percent == 100) {
                        download.addProperty("state", 4);
                    }
                }
            }
            if ("playing".equals(state)) {
                progress = Math.min(duration, progress + 1000);
            }
            if ("playing".equals(state) || "paused".equals(state)) {
                send(progressMessage());
            }
        }, 1, 1, java.util.concurrent.TimeUnit.SECONDS);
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
        ticker.shutdownNow();
        goOffline();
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
                    for (String message; (message = pushes.poll()) != null; ) {
                        send(message);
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

    /** Messages the mirror sends after its answer to the current request. */
    private final java.util.Queue<String> pushes = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** Sends a message of the mirror's own to the phone. */
    private void send(String message) {
        publishToPhones(message);
        for (Socket socket : connections) {
            try {
                OutputStream out = socket.getOutputStream();
                synchronized (out) {
                    out.write((message + END).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /** The answer to one request (a BaseRes as JSON). */
    String answer(String requestJson) {
        JsonObject request = JsonParser.parseString(requestJson).getAsJsonObject();
        String ac = string(request, "ac");
        received.add(ac);
        RequestHandler own = OWN_HANDLERS.get(ac);
        if (own != null) {
            // The mirror's own side of the command.
            return GSON.toJson(own.doAction(null, GSON.fromJson(requestJson, Request.class)));
        }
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
            response.addProperty("errorCode", e instanceof Failure ? ((Failure) e).code : "unsupported_action");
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
            signIn(params);
            return status();
        }
        if ("course_details".equals(ac)) {
            open(string(params, "cid"), string(params, "cntid"));
            state = "preview";
            return null;
        }
        if ("live_details".equals(ac)) {
            // As the mirror's LiveDetailCommand runs LivePlayback: an ended class is refused, else it enters the room.
            if ("ENDED".equals(liveStatus(string(params, "cntid")))) {
                throw new Failure("live_training_ended", "直播已结束");
            }
            open(string(params, "cid"), string(params, "cntid"));
            state = "preview";
            return null;
        }
        if ("record_screen/set".equals(ac)) {
            if (!"playing".equals(state) && !"paused".equals(state)) {
                throw new Failure("not_in_train", "请先选择训练课程，并从训练详情页进入");
            }
            record(params.get("toggle").getAsBoolean());
            pushes.add(progressMessage());
            return null;
        }
        if ("playback_control".equals(ac)) {
            return playback(string(params, "command"), params);
        }
        if (ac.startsWith("course_download/")) {
            return download(ac.substring("course_download/".length()), params);
        }
        if ("request_sync_lately_data".equals(ac)) {
            if (state == null || "preview".equals(state)) {
                throw new Failure("当前未进行课程训练或挑战");
            }
            return progressData();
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

    /** A course command, as PlaybackStartHandler.doHandle runs it. */
    private Object playback(String command, JsonObject params) {
        if ("start_directly".equals(command) || "start_train".equals(command)) {
            if (course == null || !course.equals(string(params, "cntid"))) {
                open(string(params, "cid"), string(params, "cntid"));
            }
            progress = 0;
            clips.clear();
            recording = false;
            state = "playing";
            pushes.add(progressMessage());
            return null;
        }
        if (!"playing".equals(state) && !"paused".equals(state)) {
            throw new Failure("not_in_train", "请先选择训练课程，并从训练详情页进入");
        }
        if ("stop_train".equals(command)) {
            // The mirror's lowest completed standard: five minutes, or 60 % of the course.
            boolean reached = progress >= 5 * 60_000L || progress >= duration * 0.6;
            state = reached ? "training_completed" : "training_canceled";
            recordId = reached ? String.valueOf(++lastRecord) : null;
            record(false);
            if (reached && session != null) {
                uploadRecord();
                uploadRecordings();
            }
            pushes.add(progressMessage());
            return null;
        }
        if ("play".equals(command)) {
            state = "playing";
        } else if ("pause".equals(command)) {
            state = "paused";
        } else if ("next".equals(command) || "prev".equals(command)) {
            int index = segmentIndex() + ("next".equals(command) ? 1 : -1);
            if (index < 0 || index >= sections.size()) {
                throw new Failure("VA_400403", "VA_400403");
            }
            progress = sections.get(index).getAsJsonObject().get("start").getAsLong();
        } else {
            throw new Failure("VA_000000", "不识别的指令");
        }
        pushes.add(progressMessage());
        return null;
    }

    /** The mirror's course downloads: create, query and delete, as the phone's CourseDownloadRepository asks. */
    private Object download(String command, JsonObject params) {
        switch (command) {
            case "create": {
                long cid = Long.parseLong(string(params, "cntid"));
                JsonObject download = downloads.get(cid);
                if (download == null) {
                    if (diskUsed + courseSize > diskTotal) {
                        throw new Failure("insufficient_disk_space", "Not enough space on the mirror");
                    }
                    diskUsed += courseSize;
                    download = new JsonObject();
                    download.addProperty("cid", cid);
                    download.addProperty("state", 1);
                    download.addProperty("st", System.currentTimeMillis());
                    download.addProperty("ut", System.currentTimeMillis());
                    download.addProperty("len", courseSize);
                    download.addProperty("bdl", 0);
                    download.addProperty("pdl", 0);
                    downloads.put(cid, download);
                }
                return download.deepCopy();
            }
            case "query": {
                JsonArray cids = params.has("cids") && params.get("cids").isJsonArray() ? params.getAsJsonArray("cids") : null;
                int wanted = params.has("state") && !params.get("state").isJsonNull() ? params.get("state").getAsInt() : 0;
                JsonArray list = new JsonArray();
                for (JsonObject download : downloads.values()) {
                    if ((cids == null || cids.contains(download.get("cid"))) && (wanted == 0 || wanted == download.get("state").getAsInt())) {
                        list.add(download.deepCopy());
                    }
                }
                JsonObject disk = new JsonObject();
                disk.addProperty("total", diskTotal);
                disk.addProperty("used", diskUsed);
                disk.addProperty("usable", diskTotal - diskUsed);
                disk.addProperty("full", diskTotal - diskUsed < courseSize);
                JsonObject answer = new JsonObject();
                answer.add("disk", disk);
                answer.add("downloads", list);
                return answer;
            }
            case "delete":
            case "delete_batch":
            case "delete_all": {
                List<Long> removed = new java.util.ArrayList<>();
                for (Long cid : new java.util.ArrayList<>(downloads.keySet())) {
                    boolean chosen = "delete_all".equals(command)
                            || "delete".equals(command) && String.valueOf(cid).equals(string(params, "cid"))
                            || "delete_batch".equals(command) && params.getAsJsonArray("cids").contains(new com.google.gson.JsonPrimitive(cid));
                    if (chosen) {
                        downloads.remove(cid);
                        diskUsed -= courseSize;
                        removed.add(cid);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("cids", GSON.toJsonTree(removed));
                return answer;
            }
            default:
                throw new IllegalArgumentException("The mirror does not know course_download/" + command);
        }
    }

    /** Opens a course as the mirror loads it from the server: its length and sections. */
    private void open(String cid, String cntid) {
        courseId = cid;
        course = cntid;
        duration = 0;
        sections = new JsonArray();
        for (JsonElement element : StandInServer.start().data.getAsJsonObject("courses").getAsJsonArray("courses")) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("contentInfo");
            if (info.get("contentId").getAsString().equals(cntid)) {
                duration = info.get("period").getAsLong();
                sections = element.getAsJsonObject().getAsJsonArray("sections");
            }
        }
    }

    private int segmentIndex() {
        int index = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getAsJsonObject().get("start").getAsLong() <= progress) {
                index = i;
            }
        }
        return index;
    }

    private String progressMessage() {
        BaseRes message = new BaseRes(BaseRes.STATUS_OK);
        message.ac = "sync_playback_control";
        message.content = GSON.toJson(progressData());
        return GSON.toJson(message);
    }

    /** The progress the mirror syncs, with the names of TrainingViewModel.generateSyncData. */
    private JsonObject progressData() {
        JsonObject data = new JsonObject();
        data.addProperty("cid", courseId);
        data.addProperty("cntId", course);
        data.addProperty("type", "train");
        data.addProperty("duration", duration);
        data.addProperty("state", state);
        data.addProperty("preparing", false);
        boolean ended = "training_completed".equals(state) || "training_canceled".equals(state);
        if (!ended) {
            int index = segmentIndex();
            long start = sections.size() > 0 ? sections.get(index).getAsJsonObject().get("start").getAsLong() : 0;
            data.addProperty("progress", progress);
            data.addProperty("segmentIndex", index);
            data.addProperty("segmentProgress", progress - start);
            data.addProperty("realProgress", progress);
        }
        JsonObject recordScreen = new JsonObject();
        recordScreen.addProperty("Status", recording ? "RECORDING" : "STOP");
        recordScreen.addProperty("code", 0);
        data.add("recordScreen", recordScreen);
        data.addProperty("hasHrb", strapConnected);
        data.addProperty("hasReachedLowestTime", progress >= 5 * 60_000L || progress >= duration * 0.6);
        if (recordId != null && ended) {
            data.addProperty("recordId", recordId);
        }
        return data;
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
        status.addProperty("playing", "playing".equals(state));
        status.addProperty("paused", "paused".equals(state));
        status.addProperty("volume", AudioManager.getInstance().getVolume(AudioManager.TYPE_SYSTEM));
        status.addProperty("brightness", BrightnessAction.getBrightness());
        status.addProperty("light", light);
        return status;
    }

    /**
     * The user who connects, from the connect info's token (their session, which the phone encrypts with
     * AesGzipCipher): the mirror calls the server as them, and binds itself to them the first time (its setup) with
     * its id, address and Wi-Fi.
     */
    private void signIn(JsonObject connectInfo) {
        String token = string(connectInfo, "token");
        if (token == null || token.isEmpty()) {
            return;
        }
        String plain = new unnamed.AesGzipCipher().decrypt(token);
        String accountId = string(JsonParser.parseString(plain).getAsJsonObject(), "accountId");
        boolean setUp = !accountId.equals(this.accountId);
        session = plain;
        this.accountId = accountId;
        if (setUp) {
            JsonObject bind = new JsonObject();
            bind.add("deviceId", StandInServer.start().data.getAsJsonObject("device").getAsJsonObject("mirror").get("deviceId"));
            bind.addProperty("deviceIp", server.getInetAddress().getHostAddress());
            bind.addProperty("deviceWifi", "HomeWifi");
            post("https://up-iot.vendor.example/user/device/bind", bind);
        }
    }

    /**
     * The record of the course trained to its end, as the mirror's stop report gives it (TrainingStats): its time
     * trained, its calories (the course's, for the part trained) and its score (the part of the course trained, per
     * thousand); without a strap, no heart rate. The record's course goes with it.
     */
    private void uploadRecord() {
        JsonObject info = null;
        for (JsonElement element : StandInServer.start().data.getAsJsonObject("courses").getAsJsonArray("courses")) {
            if (element.getAsJsonObject().getAsJsonObject("contentInfo").get("contentId").getAsString().equals(course)) {
                info = element.getAsJsonObject().getAsJsonObject("contentInfo");
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("trainingRecordId", recordId);
        report.addProperty("contentId", course);
        report.addProperty("clientLocalTime", System.currentTimeMillis());
        report.addProperty("endType", "FINISH");
        report.addProperty("calories", info == null ? 0 : info.get("calories").getAsLong() * progress / Math.max(1, duration));
        report.addProperty("effectiveDuration", progress);
        report.addProperty("duration", progress);
        report.addProperty("result", 1000 * progress / Math.max(1, duration));
        report.addProperty("unit", "SCORE");
        this.report = report;
        post("https://content.vendor.example/virgo/training/report/end", report);
    }

    /** Starts or ends a clip of the screen recording at the training's progress. */
    private void record(boolean on) {
        if (on && !recording) {
            recordingFrom = progress;
        } else if (!on && recording) {
            clips.add(progress - recordingFrom);
        }
        recording = on;
    }

    /**
     * The training's screen recording goes up with its record: each clip a video file (the tree's placeholder video,
     * as the stand-in has no screen), kept in the user's recordings on the server, which the recording's download
     * page reads (the real mirror uploads its clips to storage with the credentials of
     * /virgo/screen-recording/credentials/get, a side the tree does not hold).
     */
    private void uploadRecordings() {
        if (clips.isEmpty()) {
            return;
        }
        JsonObject user = StandInServer.start().users.get(accountId);
        if (!user.has("screenRecordings")) {
            user.add("screenRecordings", new JsonObject());
        }
        JsonArray list = new JsonArray();
        for (long clip : clips) {
            JsonObject video = new JsonObject();
            video.addProperty("duration", clip);
            video.addProperty("file", "src/main/assets/welcome_video.mp4");
            list.add(video);
        }
        JsonObject recordings = new JsonObject();
        recordings.addProperty("contentId", course);
        recordings.add("clips", list);
        user.getAsJsonObject("screenRecordings").add(recordId, recordings);
    }

    /** A call of the mirror's own to the server, in its user's session (the _SESSION_OBJECT header the app sends too). */
    private void post(String url, JsonObject body) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("_SESSION_OBJECT", java.net.URLEncoder.encode(session, "UTF-8"));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!answer.contains("\"status\":\"SUCCESS\"")) {
                    throw new IllegalStateException(url + " refused: " + answer);
                }
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /*
     * The mirror online: its link through the IoT broker (what MqttServerManager and DeviceThingsClient talk to) and
     * its Bluetooth service with one heart-rate strap stand-in, a device near the mirror. The phone's HI is
     * acknowledged with the mirror's session, its MSG requests are answered as on port 9009 (answers and pushes go to
     * the phone's topic app/...), and the "bt" module of the mirror's things service lists, scans, connects and
     * disconnects the strap (replies on things/SN/service/invoke_reply, its connection state as subDeviceConnectStatus
     * events on things/SN/event/send). While the strap is connected the mirror's progress says hasHrb; strapOff() switches
     * it off.
     */
    public final String strapName = "HRM Strap 7";
    public final String strapMac = "C0:7A:11:22:33:44";
    public volatile boolean strapConnected;
    private final java.util.Set<String> phoneTopics = new java.util.concurrent.CopyOnWriteArraySet<>();
    private final java.util.Set<String> thingsSns = new java.util.concurrent.CopyOnWriteArraySet<>();
    private org.eclipse.paho.mqttv5.client.MqttClient broker;

    /** The mirror joins the broker (tcp://host:port) as its device: it listens to the phones and to its things service. */
    public void goOnline(String brokerUri) {
        try {
            broker = new org.eclipse.paho.mqttv5.client.MqttClient(brokerUri, "mirror-" + deviceName.hashCode(),
                    new org.eclipse.paho.mqttv5.client.persist.MemoryPersistence());
            broker.setCallback(new org.eclipse.paho.mqttv5.client.MqttCallback() {
                @Override public void disconnected(org.eclipse.paho.mqttv5.client.MqttDisconnectResponse response) { }
                @Override public void mqttErrorOccurred(org.eclipse.paho.mqttv5.common.MqttException exception) { }
                @Override public void deliveryComplete(org.eclipse.paho.mqttv5.client.IMqttToken token) { }
                @Override public void connectComplete(boolean reconnect, String serverURI) { }
                @Override public void authPacketArrived(int reasonCode, org.eclipse.paho.mqttv5.common.packet.MqttProperties properties) { }
                @Override public void messageArrived(String topic, org.eclipse.paho.mqttv5.common.MqttMessage message) {
                    // Answered a moment later: the phone waits for its own delivery before it listens for the reply.
                    String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                    ticker.schedule(() -> {
                        try {
                            onBrokerMessage(topic, text);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }, 200, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
            });
            broker.connect();
            broker.subscribe(new String[]{"device/+", "things/+/service/invoke"}, new int[]{0, 0});
        } catch (org.eclipse.paho.mqttv5.common.MqttException e) {
            throw new IllegalStateException("The mirror did not reach the broker", e);
        }
    }

    private void onBrokerMessage(String topic, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        if (topic.startsWith("things/")) {
            String sn = topic.split("/")[1];
            thingsSns.add(sn);
            JsonObject request = JsonParser.parseString(string(message, "payload")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> call : request.getAsJsonObject("service").entrySet()) {
                bluetooth(sn, string(message, "msgId"), call.getKey());
            }
            return;
        }
        String phone = "app/" + topic.substring("device/".length());
        String type = string(message, "msgType");
        if ("HI".equals(type)) {
            phoneTopics.add(phone);
            JsonObject ack = new JsonObject();
            ack.addProperty("msgId", string(message, "msgId"));
            ack.addProperty("ts", System.currentTimeMillis());
            publish(phone, envelope("ACK", GSON.toJson(ack)));
        } else if ("MSG".equals(type)) {
            publish(phone, envelope("MSG", answer(string(message, "payload"))));
            for (String push; (push = pushes.poll()) != null; ) {
                send(push);
            }
        } else if ("FIN".equals(type)) {
            phoneTopics.remove(phone);
        }
    }

    /** One call of the mirror's "bt" module, with the strap as the one heart-rate device about. */
    private void bluetooth(String sn, String msgId, String method) {
        JsonObject strap = new JsonObject();
        strap.addProperty("name", strapName);
        strap.addProperty("mac", strapMac);
        JsonArray uuids = new JsonArray();
        uuids.add("0000180D-0000-1000-8000-00805f9b34fb");
        strap.add("serviceUuids", uuids);
        JsonObject list = new JsonObject();
        list.add("devices", new JsonArray());
        switch (method) {
            case "connectedDevices":
                if (strapConnected) {
                    list.getAsJsonArray("devices").add(strap);
                }
                reply(sn, msgId, method, list);
                return;
            case "scanBt":
                // The scan starts; what it finds comes as the scan's own result.
                reply(sn, msgId, method, null);
                list.getAsJsonArray("devices").add(strap);
                reply(sn, java.util.UUID.randomUUID().toString(), method, list);
                return;
            case "connectBt":
            case "disconnectBt":
                strapConnected = "connectBt".equals(method);
                reply(sn, msgId, method, null);
                strapStatus(sn);
                return;
            default:
                reply(sn, msgId, method, null);
        }
    }

    /** The strap is switched off: the mirror loses it and says so (its progress follows on the next tick). */
    public void strapOff() {
        strapConnected = false;
        for (String sn : thingsSns) {
            strapStatus(sn);
        }
    }

    /** The strap's connection state, as the mirror's "bt" module reports it (2 connected, 0 not). */
    private void strapStatus(String sn) {
        JsonObject status = new JsonObject();
        status.addProperty("macAddress", strapMac);
        status.addProperty("connectStatus", strapConnected ? 2 : 0);
        JsonObject events = new JsonObject();
        events.add("subDeviceConnectStatus", status);
        JsonObject event = new JsonObject();
        event.addProperty("version", 1);
        event.addProperty("module", "bt");
        event.add("events", events);
        publish("things/" + sn + "/event/send", envelope("THING", GSON.toJson(event)));
    }

    /** A things reply: code 200, with the method's result under data.service when it has one. */
    private void reply(String sn, String msgId, String method, JsonObject result) {
        JsonObject payload = new JsonObject();
        payload.addProperty("code", 200);
        payload.addProperty("msg", "success");
        payload.addProperty("version", 1);
        if (result != null) {
            JsonObject service = new JsonObject();
            service.add(method, result);
            JsonObject data = new JsonObject();
            data.addProperty("module", "bt");
            data.addProperty("version", 1);
            data.add("service", service);
            payload.add("data", data);
        }
        JsonObject message = envelope("THING", GSON.toJson(payload));
        message.addProperty("msgId", msgId);
        publish("things/" + sn + "/service/invoke_reply", message);
    }

    private JsonObject envelope(String type, String payload) {
        JsonObject message = new JsonObject();
        message.addProperty("v", 2);
        message.addProperty("msgType", type);
        message.addProperty("msgId", java.util.UUID.randomUUID().toString());
        message.addProperty("sessionId", "mirror-" + deviceName.hashCode());
        message.addProperty("srcApp", ".android.fsf");
        message.addProperty("ts", System.currentTimeMillis());
        message.addProperty("payload", payload);
        return message;
    }

    private void publish(String topic, JsonObject message) {
        try {
            if (broker != null && broker.isConnected()) {
                broker.publish(topic, GSON.toJson(message).getBytes(StandardCharsets.UTF_8), 0, false);
            }
        } catch (org.eclipse.paho.mqttv5.common.MqttException ignored) {
        }
    }

    /** A message of the mirror's own to the phones linked through the broker. */
    private void publishToPhones(String message) {
        for (String phone : phoneTopics) {
            publish(phone, envelope("MSG", message));
        }
    }

    private void goOffline() {
        try {
            if (broker != null) {
                broker.disconnectForcibly(0, 0, false);
                broker.close(true);
            }
        } catch (org.eclipse.paho.mqttv5.common.MqttException ignored) {
        }
    }

    /** The live class's status as the server gives it in the course info the mirror fetches (null: no such class). */
    private static String liveStatus(String cntid) {
        for (JsonElement element : StandInServer.start().data.getAsJsonObject("community").getAsJsonArray("liveClasses")) {
            if (element.getAsJsonObject().get("contentId").getAsString().equals(cntid)) {
                return CommunityRoutes.liveStatus(element.getAsJsonObject());
            }
        }
        return null;
    }
}
