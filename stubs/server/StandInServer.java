package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's back end: the hosts of unnamed.NetworkConfig, the VIRGO_* entries that VirgoApplication
 * adds, the remote-config hosts and rtm-api. It is not the vendor's server, only a small one on this machine that
 * lets the app's code run: HTTPS on 443 and HTTP on 80, for the names that stubs/server/hosts maps to this machine
 * (the JVM reads that file through -Djdk.net.hosts.file; the build makes the certificate with keytool and
 * -Djavax.net.ssl.trustStore trusts it); okhttp's MockWebServer serves it and hands on each request target as the app
 * sends it. It answers in the envelope that the app parses
 * (com.sysato.networklib.entity.HttpResponse: status, errorCode, errorMsg, content), keeps users, sessions, the SMS
 * codes it sent and whatever the jobs' calls change in memory, and serves content from stubs/server/data.json.
 * A path that it doesn't know answers 404 and is logged. Its users are not members and no order is ever paid:
 * only a test's own call ({@link #makeMember}) makes a user a member.
 */
public final class StandInServer {

    /** A request as the handlers read it: its body (JSON or form), query and the signed-in user, if any. */
    public static final class Request {
        public String host;
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];
        public JsonObject user;

        /** The named value from the body, else the query; null when neither has it. */
        public String str(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        public long number(String name, long otherwise) {
            String value = str(name);
            try {
                return value == null || value.isEmpty() ? otherwise : (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The signed-in user; a request without a valid session is refused as the app's server does. */
        public JsonObject requireUser() {
            if (user == null) {
                throw new Failure("SESSION_INVALID", "Please sign in again");
            }
            return user;
        }
    }

    /** An error answer in the app's envelope (status ERROR with its code and message). */
    public static final class Failure extends RuntimeException {
        public final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A plain answer that is not the envelope: file bytes, a page. */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        /** Returns the envelope's content (a JsonElement, or an object that Gson writes), or a {@link Raw}. */
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StandInServer running;

    /** Content: courses, coaches, plans, live classes, rooms ... (stubs/server/data.json). */
    public final JsonObject data;
    /** Users by account id, and the account id of each session. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The SMS codes sent, by phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Paths asked for that no handler knows, in order. */
    public final List<String> unknown = new ArrayList<>();
    /** The community's routes, whose live-class bookings the course detail (CourseRoutes) reads. */
    final CommunityRoutes community;
    /** The realtime routes, which open the channels of the tokens a room join hands out (CommunityRoutes). */
    final RealtimeRoutes realtime;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<MockWebServer> servers = new ArrayList<>();

    /** Starts the stand-in once in this JVM (the start command and each test that needs a server call this). */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer(new File(System.getProperty("standin.data", "stubs/server/data.json")));
                running.listen();
            } catch (Exception e) {
                throw new IllegalStateException("The server stand-in did not start", e);
            }
        }
        return running;
    }

    private StandInServer(File dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        new AuthRoutes(this);
        new HomeRoutes(this);
        new CourseRoutes(this);
        new PlanRoutes(this);
        community = new CommunityRoutes(this);
        new MemberRoutes(this);
        new DeviceRoutes(this);
        new WeightRoutes(this);
        realtime = new RealtimeRoutes(this);
        new WebRoutes(this);
        new TrainingRoutes(this);
    }

    /** Registers a handler for a path (leading slash, as the app's URL gives it after the host). */
    public void route(String path, Handler handler) {
        if (routes.putIfAbsent(normalize(path), handler) != null) {
            throw new IllegalStateException("Two handlers for " + path);
        }
    }

    /** A new user with this phone number: not a member, onboarding not done. */
    public JsonObject addUser(String phoneNumber, String countryCode) {
        JsonObject user = new JsonObject();
        String accountId = String.valueOf(10000 + users.size() + 1);
        user.addProperty("accountId", accountId);
        user.addProperty("username", "User" + phoneNumber.substring(Math.max(0, phoneNumber.length() - 4)));
        user.addProperty("phoneNumber", phoneNumber);
        user.addProperty("countryCode", countryCode);
        user.addProperty("member", false);
        user.addProperty("onboarded", false);
        // Signing up agrees to the protocols in force (the login screen's protocol line), in their versions.
        JsonObject agreed = new JsonObject();
        for (JsonElement protocol : data.getAsJsonObject("auth").getAsJsonArray("protocols")) {
            agreed.add(protocol.getAsJsonObject().get("scene").getAsString(), protocol.getAsJsonObject().get("version"));
        }
        user.add("agreedProtocols", agreed);
        users.put(accountId, user);
        return user;
    }

    /** The user with this phone number, or null. */
    public JsonObject userByPhone(String phoneNumber) {
        for (JsonObject user : users.values()) {
            if (user.get("phoneNumber").getAsString().equals(phoneNumber)) {
                return user;
            }
        }
        return null;
    }

    /** Makes the user a member. Only a test's own call does this: the stand-in never marks an order paid. */
    public void makeMember(String accountId) {
        users.get(accountId).addProperty("member", true);
    }

    /** Opens a session for the user and returns its id. */
    public String openSession(JsonObject user) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, user.get("accountId").getAsString());
        return sessionId;
    }

    private void listen() throws Exception {
        MockWebServer https = new MockWebServer();
        https.useHttps(sslContext().getSocketFactory(), false);
        MockWebServer http = new MockWebServer();
        for (MockWebServer server : new MockWebServer[]{https, http}) {
            // HTTP/1.1 only, whose Host header the routes read.
            server.setProtocolNegotiationEnabled(false);
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest exchange) {
                    return exchange(exchange);
                }
            });
            servers.add(server);
        }
        https.start(InetAddress.getByName("127.0.0.1"), 443);
        http.start(InetAddress.getByName("127.0.0.1"), 80);
        log("listening on 443 and 80");
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        // The JVM's first provider: under Robolectric that is Conscrypt, as for the app's own TLS.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private MockResponse exchange(RecordedRequest exchange) {
        Request request = new Request();
        try {
            request.method = exchange.getMethod();
            request.host = String.valueOf(exchange.getHeader("Host"));
            // The request target as sent: a base URL ending in "/" joined to a path starting with "/" gives "//".
            String target = exchange.getPath();
            int query = target.indexOf('?');
            request.path = normalize(query < 0 ? target : target.substring(0, query));
            parseForm(query < 0 ? null : target.substring(query + 1), request.query);
            exchange.getHeaders().toMultimap().forEach((name, values) -> request.headers.put(name, values.get(0)));
            request.raw = exchange.getBody().readByteArray();
            parseBody(request);
            request.user = sessionUser(request.headers.get("_session_object"));
            Handler handler = routes.get(request.path);
            if (handler == null) {
                synchronized (unknown) {
                    unknown.add(request.method + " " + request.host + request.path);
                }
                log("404 " + request.method + " " + request.host + request.path);
                return send(404, "application/json", envelope(null, "NOT_FOUND", "No such path").getBytes(StandardCharsets.UTF_8));
            }
            Object content;
            try {
                content = handler.handle(request);
            } catch (Failure failure) {
                log(request.path + " refused: " + failure.code + " " + failure.getMessage());
                return send(200, "application/json", envelope(null, failure.code, failure.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
            if (content instanceof Raw) {
                return send(200, ((Raw) content).contentType, ((Raw) content).bytes);
            } else {
                return send(200, "application/json", envelope(content, null, null).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("500 " + request.path + ": " + e);
            e.printStackTrace();
            return send(500, "application/json", envelope(null, "SERVER_ERROR", String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String envelope(Object content, String errorCode, String errorMsg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", errorCode == null ? "SUCCESS" : "ERROR");
        envelope.addProperty("errorCode", errorCode);
        envelope.addProperty("errorMsg", errorMsg);
        envelope.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        return GSON.toJson(envelope);
    }

    /** The user of the session that the app sends as the _SESSION_OBJECT header (URL-encoded JSON). */
    private JsonObject sessionUser(String header) {
        if (header == null) {
            return null;
        }
        try {
            JsonObject session = JsonParser.parseString(URLDecoder.decode(header, "UTF-8")).getAsJsonObject();
            String accountId = sessions.get(session.get("sessionId").getAsString());
            return accountId == null ? null : users.get(accountId);
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    private static void parseBody(Request request) throws IOException {
        String text = new String(request.raw, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(request.headers.get("content-type"));
        if (text.startsWith("{")) {
            request.body = JsonParser.parseString(text).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            form.forEach(request.body::addProperty);
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String normalize(String path) {
        String normalized = ("/" + path).replaceAll("/+", "/");
        return normalized.length() > 1 && normalized.endsWith("/") ? normalized.substring(0, normalized.length() - 1) : normalized;
    }

    private static MockResponse send(int status, String type, byte[] bytes) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""))
                .setBody(new Buffer().write(bytes));
    }

    static void log(String message) {
        System.out.println("[stand-in server] " + message);
    }
}
