/*
 * Keeps one session per client socket and routes each incoming JSON message to its socket's
 * session. One session is kept as the active connection for outgoing messages. Socket callbacks
 * drive the state: onConnectionCreated registers a session, onReceiveMessage parses, tracks and
 * dispatches, onClosed and onEnd drop the session and detach the socket from the active session,
 * and logout clears everything. setActiveConnection either replaces the active session or, for the
 * same id, moves the new socket onto it. Most methods that change connectionsById or
 * activeConnection synchronize on this singleton, but canConnect and evict read the active session
 * without locking.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sysato.utils.Logger;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.sysato.android.fsf.client.FsfServiceClient;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.R;
import com.sysato.virgo.app.VirgoApplication;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.connection.Request;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ConnectionManager implements SocketEvictor {

    /**
     * Single shared manager; getInstance returns this same object, so all socket callbacks share
     * one map and one active session.
     */
    public static final ConnectionManager instance = new ConnectionManager();

    /**
     * Sessions keyed by socket.hashCode(); putting a session for an equal hash replaces the
     * earlier entry.
     */
    private final Map<Integer, ClientSession> connectionsById = new ConcurrentHashMap<>();

    /**
     * Session that sendMessage targets. A close only clears its socket, so the session object
     * survives until logout or replacement and can be given a new socket by setActiveConnection.
     */
    private ClientSession activeConnection;

    /**
     * elapsedRealtime of the last wifi info refresh in sendData; shared by all callers because it
     * is static.
     */
    private static long lastExtraInfoTime;

    /**
     * Response actions for which sendData skips the analytics log and response tracking.
     */
    private static final Set<String> untrackedAcs = new HashSet<>();

    static {
        untrackedAcs.add("challenge_sync");
        untrackedAcs.add("sync_playback_control");
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    public static String getSocketName(ClientSocket socket) {
        return socket == null ? null : socket.getName();
    }

    /**
     * Compares only the host strings of the two remote addresses, so different ports on one host
     * count as the same IP; a null socket on either side gives false.
     */
    public static boolean isSameIp(ClientSocket packet1, ClientSocket packet2) {
        if (packet1 == null || packet2 == null) {
            return false;
        }
        ServerAddress peer1Addr = packet1.getRemoteAddress();
        ServerAddress peer2Addr = packet2.getRemoteAddress();
        String peer1Host = peer1Addr.getHostString();
        String peer2Host = peer2Addr.getHostString();
        return TextUtils.equals(peer1Host, peer2Host);
    }

    private void logE(String msg) {
        AnalyticsTracker.log("Slim-ConnectionManager", "error - " + msg);
        Logger.d("Slim-ConnectionManager", msg);
    }

    /**
     * Shared cleanup for close and end. It removes the session by hash code. If the active session
     * holds this exact socket instance, the session is kept with a null socket and a local
     * broadcast announces the disconnect.
     */
    private synchronized void onCloseOrEnd(ClientSocket socket, String action) {
        final ClientSession closingConnection = connectionsById.get(socket.hashCode());
        if (closingConnection == null) {
            logI(action + " connection " + getSocketName(socket));
        } else {
            connectionsById.remove(socket.hashCode());
            logI(action + " connection, remove connection: " + closingConnection);
        }

        if (activeConnection != null && activeConnection.getSocket() == socket) {
            logI("active connection socket " + action);
            activeConnection.setSocket(null);
            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent("com.sysato.virgo.action.active_connection_disconnected"));
        }
    }

    /**
     * 解析消息，返回第一个参数代表消息，如果在parse消息过程中出错，返回异常。否则第二个参数为null
     * request或者返回异常
     */
    private Pair<Request, Exception> parseRequest(ClientSocket socket, String rawMsg) {
        // Always returns a Request, even when parsing fails, so the caller can still reply and
        // track with whatever fields were set. optString gives "" and optLong gives 0 for missing
        // keys. An empty or missing msgId falls back to the current nanoTime as a string.
        long bizReceiveTime = SystemClock.elapsedRealtime();
        Exception error = null;
        final Request request = new Request();
        request.raw = rawMsg;
        request.socket = socket;
        request.bizReceiveTime = bizReceiveTime;

        try {
            JSONObject jo = new JSONObject(rawMsg);
            request.ac = jo.optString("ac");
            request.number = jo.optLong("number");
            request.msgId = jo.optString("msgId");
            request.content = jo.optString("content");
            request.ua = jo.optString("ua");
        } catch (Exception e) {
            error = e;
        }
        if (StringUtils2.isNullOrEmpty(request.msgId)) {
            request.msgId = String.valueOf(System.nanoTime());
        }
        return new Pair<>(request, error);
    }

    // <editor-fold desc="Send">
    public static void sendData(ClientSocket socket, BaseRes res) {
        // Tracking runs only for a non-null response whose action, with null treated as "", is not
        // in untrackedAcs. The message is still sent in every case.
        final String msg = JsonUtils.toJson(res);
        if (res != null) {
            final String ac = res.ac == null ? "" : res.ac;
            if (!untrackedAcs.contains(ac)) {
                AnalyticsTracker.log("TcpServer", "response - " + msg + ", to: " + getSocketName(socket));
                trackResponse(res, socket, msg);
            }
        }

        final long currentTime = SystemClock.elapsedRealtime();
        // Refreshes the wifi entry of the shared EXTRA_INFO map at most once per 60 000 ms; e.g.
        // with the last refresh at 10 000 and now at 70 001, the difference of 60 001 exceeds the
        // limit and it refreshes.
        if (currentTime - lastExtraInfoTime > 60 * 1000) {
            lastExtraInfoTime = currentTime;
            BaseRes.EXTRA_INFO.put("wifi", WifiConnectionManager.getWifiDisplay());
        }

        TcpManager.getInstance().sendMessage(socket, msg);
    }

    /**
     * Reports one receive event per incoming message: success is set when parsing succeeded,
     * otherwise the parse exception's message is recorded.
     */
    private static void trackRequest(Request request, ClientSocket fromPeer, Exception err) {
        final MetricReporter apReceive = MetricReporter.newMonitorEvent("comm")
                .put("ac", request.ac)
                .put("c_type", fromPeer instanceof AsyncPeerSocket ? "mqtt" : "socket")
                .put("mid", request.msgId)
                .put("num", String.valueOf(request.number))
                .put("type", "receive")
                .put("page", VirgoStateManager.getState())
                .put("payload", request.raw)
                .put("from", getSocketName(fromPeer))
                .put("ua", request.ua);
        if (err == null) {
            apReceive.put("success", String.valueOf(true));
        } else {
            apReceive.put("err_msg", err.getLocalizedMessage());
        }
        apReceive.report();
    }

    private static void trackResponse(BaseRes response, ClientSocket fromPeer, String rawMsg) {
        // Only responses tied to a parsed Request are tracked. Duration is the time since receipt;
        // e.g. received at 5 000 ms and sent at 5 120 ms reports "120". "from" is the socket the
        // request arrived on and "to" is the socket being written to.
        Request request = response.baseReq instanceof Request ? (Request) response.baseReq : null;
        if (request == null) {
            return;
        }
        final MetricReporter apSend = MetricReporter.newMonitorEvent("comm")
                .put("ac", request.ac)
                .put("c_type", fromPeer instanceof AsyncPeerSocket ? "mqtt" : "socket")
                .put("mid", request.msgId)
                .put("num", String.valueOf(request.number))
                .put("type", "send")
                .put("page", VirgoStateManager.getState())
                .put("duration", String.valueOf(SystemClock.elapsedRealtime() - request.bizReceiveTime))
                .put("payload", rawMsg)
                .put("from", getSocketName(request.socket))
                .put("to", getSocketName(fromPeer))
                .put("ua", request.ua);
        // Only the exact status "SUCC" counts as success; any other status also records the error
        // code and message.
        if ("SUCC".equals(response.status)) {
            apSend.put("success", String.valueOf(true));
        } else {
            apSend.put("success", String.valueOf(false))
                    .put("err_code", response.errorCode)
                    .put("err_msg", response.errorMsg);
        }
        apSend.report();
    }
    // </editor-fold>

    public boolean isUsable() {
        // Returns true unconditionally, so onReceiveMessage always passes its usability check.
        return true;
    }

    // 新监听的socket是否都可以连接
    public boolean canConnect(ClientSocket newSocket) {
        if (newSocket == null) {
            return false;
        }
        // Copied to a local so the null check and the later use see the same session. Without an
        // active session any socket may connect; otherwise the host must match, and an active
        // session whose socket is null makes isSameIp false.
        final ClientSession active = activeConnection;
        if (active == null) {
            return true;
        } else {
            return isSameIp(active.getSocket(), newSocket);
        }
    }

    // <editor-fold desc="connection lifecycle">

    public synchronized void disconnectActiveSocketWhenSessionExpired() {
        logI("[disconnectActiveSocketWhenSessionExpired] connection: " + activeConnection);
        // Only closes the socket; it does not change activeConnection or the session map.
        ClientSocket socketToClose = activeConnection == null ? null : activeConnection.getSocket();
        if (socketToClose != null) {
            socketToClose.close("disconnectActiveSocketWhenSessionExpired");
        }
    }

    @Override
    public int evict(ClientSocket socket) {
        final ClientSession active = activeConnection;
        // Returns 0 for the active session's socket, compared with equals, and 1 for every other
        // socket or when no active session exists.
        ClientSocket connectionToEvict = active == null ? null : active.getSocket();
        if (connectionToEvict != null && connectionToEvict.equals(socket)) {
            return 0;
        } else {
            return 1;
        }
    }

    synchronized public ClientSession getActiveConnection() {
        // When no session is active, the application is asked to mock one, and whatever the field
        // holds afterwards is returned.
        if (activeConnection == null) {
            VirgoApplication.instance.mockActiveConnection();
        }
        return activeConnection;
    }

    public void logI(String msg) {
        AnalyticsTracker.log("Slim-ConnectionManager", msg);
        Logger.d("Slim-ConnectionManager", msg);
    }

    public synchronized void logout(String reason) {
        logI("[logout] reason: " + reason + ", current active connection: " + activeConnection);
        // Clears the active session first, then closes and drops every registered session and
        // resets the peer address and connect request on FsfServiceClient.
        activeConnection = null;
        for (Map.Entry<Integer, ClientSession> connectionEntry : connectionsById.entrySet()) {
            connectionEntry.getValue().close();
        }
        connectionsById.clear();
        FsfServiceClient client = FsfServiceClient.INSTANCE;
        client.setPeerAddress(null);
        client.setConnectReq(null);
    }

    public synchronized void onClosed(ClientSocket socket, String reason) {
        if (socket == null) {
            return;
        }
        // A null socket is ignored. Otherwise the close is reported with its reason before the
        // shared cleanup runs.
        MetricReporter.newMonitorEvent("comm")
                .put("event", "close")
                .put("page", VirgoStateManager.getState())
                .put("c_type", socket instanceof AsyncPeerSocket ? "mqtt" : "socket")
                .put("err_msg", reason)
                .put("from", getSocketName(socket))
                .report();

        onCloseOrEnd(socket, "close");
    }

    public synchronized void onConnectionCreated(ClientSocket socket) {
        MetricReporter.newMonitorEvent("comm")
                .put("event", "new_connect")
                .put("page", VirgoStateManager.getState())
                .put("c_type", socket instanceof AsyncPeerSocket ? "mqtt" : "socket")
                .put("from", socket.getName())
                .report();
        logI("new connection from: " + ConnectionManager.getSocketName(socket));
        // Registers a fresh session under the socket's hash code, replacing any session stored
        // under that key.
        connectionsById.put(socket.hashCode(), new ClientSession(socket));
    }

    public synchronized void onEnd(ClientSocket socket) {
        if (socket == null) {
            return;
        }
        onCloseOrEnd(socket, "end");
    }

    public synchronized void onReceiveMessage(ClientSocket theSocket, String message) {
        logI(String.format(Locale.ENGLISH, "receive: %s, from: %s", message, getSocketName(theSocket)));
        Pair<Request, Exception> parseResult = parseRequest(theSocket, message);
        Request request = parseResult.first;
        Exception reqError = parseResult.second;
        trackRequest(request, theSocket, reqError);

        // A parse failure gets an "Error" reply with code invalid_request_data and the exception
        // text, and is not dispatched.
        if (reqError != null) {
            BaseRes res = new BaseRes(request, "Error");
            res.errorCode = "invalid_request_data";
            res.errorMsg = reqError.getLocalizedMessage();
            sendData(theSocket, res);
            return;
        }

        if (!isUsable()) {
            logE("virgo not usable");
            BaseRes res = new BaseRes(request, "Error");
            res.errorMsg = AppContext.getContext().getString(R.string.slim_not_usable);
            sendData(theSocket, res);
            return;
        }

        // Messages from a socket with no registered session are only logged; the sender gets no
        // reply.
        final ClientSession connection = connectionsById.get(theSocket.hashCode());
        if (connection != null) {
            connection.onReceiveMessage(request);
        } else {
            logE("connection is null, can not handle message from: " + getSocketName(theSocket));
        }
    }

    public synchronized void sendMessage(BaseRes res) {
        if (res == null) {
            return;
        }
        if (activeConnection != null) {
            activeConnection.sendMessage(res);
        }
    }

    public synchronized void setActiveConnection(ClientSession connection) {
        // A new session with the same id as the active one but no socket is ignored, so the active
        // session keeps its socket.
        if (activeConnection != null && TextUtils.equals(activeConnection.getId(), connection.getId())) {
            if (connection.getSocket() == null) {
                return;
            }
        }

        if (activeConnection != null) {
            final boolean sameIp = isSameIp(activeConnection.getSocket(), connection.getSocket());
            final boolean sameMsId = TextUtils.equals(activeConnection.getId(), connection.getId());
            // When the host or the id differs, the displaced session is told "connected_by_other".
            // A login flagged as WeChat that is replaced by one that is not triggers a local
            // broadcast on the UI thread after 1000 ms.
            if (!sameIp || !sameMsId) {
                BaseRes res = new BaseRes("SUCC");
                res.ac = "connected_by_other";
                activeConnection.sendMessage(res);
                logI("logout old connection: " + activeConnection);
                if (activeConnection.isWechatLogin() && !connection.isWechatLogin()) {
                    ThreadUtils.postToUiThreadDelayed(() -> LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent("com.sysato.virgo.action.MINIGRAM_SEIZED_BY_TAURUS")), 1000);
                }
            }
        }

        // Same id: the existing active session keeps its identity and takes the new socket. A
        // clone is registered under the old socket's hash so messages still arriving on the old
        // socket have a session. Otherwise the passed session becomes active.
        if (activeConnection != null && TextUtils.equals(activeConnection.getId(), connection.getId())) {
            ClientSocket oldSocket = activeConnection.getSocket();
            if (oldSocket != null && oldSocket != connection.getSocket()) {
                ClientSession newConnection = activeConnection.clone();
                connectionsById.put(oldSocket.hashCode(), newConnection);
                logI("create new connection for old socket: " + getSocketName(oldSocket));
            }
            activeConnection.setSocket(connection.getSocket());
        } else {
            activeConnection = connection;
        }

        // Registers the new socket under the passed session; in the same-id case this is the
        // passed object, not activeConnection, although both now hold that socket.
        if (connection.getSocket() != null) {
            connectionsById.put(connection.getSocket().hashCode(), connection);
        }

        logI("set active connection: " + connection);
    }
    // </editor-fold>

}
