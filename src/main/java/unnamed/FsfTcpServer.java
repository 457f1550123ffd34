/*
 * Adapts the singleton FsfServiceClient to the TcpServer interface. Client connection and
 * comm-state callbacks drive the server State, and incoming JSON messages are parsed into
 * RxMessage and routed by type to per-peer AsyncPeerSocket sessions kept in a map keyed by session
 * id. Business messages go to a private HandlerThread and then through the interceptor chain,
 * either there or on the UI thread depending on their tag. start only moves to STARTING; later
 * states come from the client callbacks, and release closes every session before settling on
 * STOPPED or ERROR.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.sysato.android.fsf.client.ConnectState;
import com.sysato.android.fsf.client.FsfServiceClient;
import com.sysato.android.fsf.data.Account;
import com.sysato.socket.TcpServer;
import com.sysato.taurus_common.mqtt.BizMessageChannel;
import com.sysato.taurus_common.mqtt.MqttActionCallback;
import com.sysato.taurus_common.mqtt.entity.MessageEntity;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FsfTcpServer implements TcpServer, Handler.Callback {

    /**
     * Log tag; the worker HandlerThread created in the constructor uses the same name.
     */
    private static final String TAG = "TcpServerV3";

    /**
     * Message.what for a raw business-message string posted to workHandler and parsed in
     * handleMessage.
     */
    private static final int WHAT_BIZ_MESSAGE = 1;

    private final Context context;
    private final String destApp;
    private final String appSuffix;

    /**
     * Written only through setState; volatile so getState and isRunning see the latest value from
     * any thread.
     */
    private volatile State state = State.IDLE;
    /**
     * Read on the UI thread when setState posts a change; while it is null, state changes go
     * unreported.
     */
    private StateChangeCallback callback;
    /**
     * Last source passed to start, reported as "from" with the connect-time metric.
     */
    private String startSource;

    private final ServerListener serverListener;
    /**
     * Live peer sessions keyed by peer session id: added on HI or by the restore runnable, removed
     * on FIN, NOTFOUND or release. A concurrent map because those paths run on the main handler as
     * well as in client callbacks.
     */
    private final Map<String, AsyncPeerSocket> sessions = new ConcurrentHashMap<>();
    private final MsgInterceptors interceptorChain;
    /**
     * Runs restoreLoginRunnable on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handler on a dedicated HandlerThread with this class as its Callback, so raw business
     * messages are parsed in handleMessage on that thread.
     */
    private Handler workHandler;
    // 是否已经安排了恢复登录
    private boolean restoreScheduled = false;
    /**
     * Most recent elapsedRealtime for each state entered; trackConnectTime reads the STARTING,
     * STARTED and ERROR entries.
     */
    private final Map<State, Long> stateTimestamps = Collections.synchronizedMap(new androidx.collection.ArrayMap<>());

    public FsfTcpServer(Context context, ServerListener serverListener) {
        // Keeps the application context rather than the caller's, whose lifetime may be shorter.
        this.context = context.getApplicationContext();
        destApp = this.context.getPackageName();
        // Example: a package name of com.sysato.taurus gives the suffix ".taurus"; this suffix is
        // sent as the source app on every outgoing message.
        appSuffix = destApp.replace("com.sysato", "");
        this.serverListener = serverListener;

        // The thread is started before its looper is read, because getLooper returns null for a
        // HandlerThread that is not yet running.
        HandlerThread handlerThread = new HandlerThread("TcpServerV3");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper(), this);

        interceptorChain = new MsgInterceptors();
        // The default interceptor is registered here, before any added later through
        // addMsgInterceptor.
        interceptorChain.addMsgInterceptor(new DefaultMsgInterceptor());

        // Listeners are registered last, after workHandler and the interceptor chain exist, since
        // the callbacks use both.
        FsfServiceClient client = FsfServiceClient.INSTANCE;
        // 设置连接监听，监听socket连接状态
        client.setConnectCallback(connectStateListener);
        // 设置消息监听
        client.addFsfServiceCallback(fsfMessageCallback);
    }

    public void addMsgInterceptor(MsgInterceptor interceptor) {
        interceptorChain.addMsgInterceptor(interceptor);
    }

    public void dynamicSubscribeTopic(String topic) {
        LogUtil.logInfoFormat(TAG, "dynamicSubscribeTopic - topic: %s", topic);

        FsfServiceClient client = FsfServiceClient.INSTANCE;
        // The result is only logged; the caller gets no signal of success or failure.
        client.subscribeTopic(topic, 0, new FsfResultCallback<Void>() {
            @Override
            public void onResult(FsfResult<Void> result) {
                if (result.getSuccess()) {
                    LogUtil.logInfoFormat(TAG, "dynamicSubscribeTopic - onSuccess: %s", topic);
                } else {
                    LogUtil.logErrorFormat(TAG, "dynamicSubscribeTopic - onFailure: %s, %s(%d)",
                            topic, result.getError(), result.getCode());
                }
            }
        });
    }

    /**
     * Returns the client's current session id, or null when the client reports failure.
     */
    public String getSessionId() {
        FsfServiceClient client = FsfServiceClient.INSTANCE;
        FsfResult<String> result = client.getSessionId();
        return result.getSuccess() ? result.getData() : null;
    }

    @Override
    public State getState() {
        return state;
    }

    /**
     * Entry for a message from the business channel: it is copied into an RxMessage tagged with
     * bizMark and bizId and routed like a worker-thread message. Returns true on every path,
     * including when copying or routing throws, which is only logged.
     */
    public boolean handleBizMessage(String bizMark, String bizId, MessageEntity message) {
        try {
            SysatoLog.verbose(TAG, "onBizMessageArrived - message: %s", message);
            RxMessage rxMessage = RxMessage.copy(message);
            rxMessage.bizMark = bizMark;
            rxMessage.bizIdentifier = bizId;
            return handleBizMessage(rxMessage);
        } catch (Exception e) {
            LogUtil.logErrorThrowable(TAG, "onBizMessageArrived - exception: %s", e);
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_BIZ_MESSAGE:

                try {
                    String message = (String) msg.obj;
                    RxMessage rxMessage = JsonUtils.fromJson(message, RxMessage.class);
                    if (rxMessage == null || rxMessage.msgType == null) {
                        SysatoLog.verbose(TAG, "onBizMessageArrived - message: %s", message);
                        break;
                    }

                    handleBizMessage(rxMessage);
                } catch (Exception e) {
                    LogUtil.logErrorThrowable(TAG, "onBizMessageArrived - exception: %s", e);
                }

                break;
        }

        return true;
    }

    @Override
    public boolean isRunning() {
        // Counts STARTING as running, so start refuses a second call before the connection
        // completes.
        return state == State.STARTING || state == State.STARTED;
    }

    /**
     * Feeds a string into the same path as a client business message, so it is parsed later on the
     * worker thread; exceptions are printed, not thrown.
     */
    public void onDebugBizMessage(int code, String message) {
        try {
            fsfMessageCallback.onBizMessageArrived(code, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Injects a JSON string as if the client had delivered it to messageArrived.
     */
    public void onDebugMessage(String message) {
        try {
            fsfMessageCallback.messageArrived(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeMsgInterceptor(MsgInterceptor interceptor) {
        interceptorChain.removeMsgInterceptor(interceptor);
    }

    /**
     * Publishes an EVENT with a fresh random UUID as message id and the current wall-clock time;
     * str is the payload and from only labels the log.
     */
    public void sendEventMsg(String str, String bizMark, String from) {
        publishTxMsg(
                "EVENT",
                UUID.randomUUID().toString(),
                bizMark,
                str,
                0,
                System.currentTimeMillis(),
                null,
                null,
                null,
                "sendEventMsg, from: " + from
        );
    }

    @SuppressLint("CheckResult")
    public void sendMessageByChannel(
            String str,
            String messageType,
            String from,
            String bizMark,
            String bizIdentifier) {
        // Goes through BizMessageChannel instead of publishTxMsg; the outcome is only logged with
        // from and the payload.
        BizMessageChannel.sendMessageByChannel(bizMark, bizIdentifier, "EVENT", messageType, str, new MqttActionCallback() {

            @Override
            public void onFailure(String error) {
                SysatoLog.verbose(TAG, "sendMessageByChannel - onFailure from: %s, payload: %s, error: %s", from, str, error);
            }

            @Override
            public void onSuccess() {
                SysatoLog.verbose(TAG, "sendMessageByChannel - onSuccess from: %s, payload: %s", from, str);
            }
        });
    }

    @Override
    public void setCallback(StateChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Only publishes a CLOSE message with no id, biz mark or payload; sessions and state stay as
     * they are until release runs.
     */
    public void shutDown(String from) {
        LogUtil.logInfo(TAG, "shutDown from: " + from);

        publishTxMsg(
                "CLOSE",
                null,
                null,
                null,
                0,
                System.currentTimeMillis(),
                null,
                null,
                null,
                "sendCloseMsg"
        );
    }

    @Override
    public void start(String from) {
        LogUtil.logInfoFormat(TAG, "start - state: %s, from: %s", state, from);

        startSource = from;
        // A repeated start while STARTING or STARTED is ignored, but startSource has already been
        // overwritten, so the connect-time metric reports the latest caller.
        if (state == State.STARTING || state == State.STARTED) {
            LogUtil.logError(TAG, "start - already starting or started");
            return;
        }

        // Only the state moves here; STARTED or ERROR follow from the connection and comm-state
        // callbacks.
        setState(State.STARTING);
    }

    @Override
    public void stop(String source) {
        LogUtil.logInfo(TAG, "stop from: " + source);
        // Has no effect when the state is already STOPPED or ERROR, since release returns early in
        // both.
        release(State.STOPPED, source);
    }

    public void unsubscribeTopic(String topic) {
        LogUtil.logInfoFormat(TAG, "unsubscribeTopic - topic: %s", topic);

        FsfServiceClient client = FsfServiceClient.INSTANCE;
        client.unsubscribeTopic(topic, new FsfResultCallback<Void>() {
            @Override
            public void onResult(FsfResult<Void> result) {
                if (result.getSuccess()) {
                    LogUtil.logInfoFormat(TAG, "unsubscribeTopic - onSuccess: %s", topic);
                } else {
                    LogUtil.logErrorFormat(TAG, "unsubscribeTopic - onFailure: %s, %s(%d)",
                            topic, result.getError(), result.getCode());
                }
            }
        });
    }

    private boolean handleBizMessage(RxMessage message) {
        // Only MSG messages reach the interceptors; other types are dropped, and true is returned
        // either way.
        if (!"MSG".equals(message.msgType)) {
            return true;
        }

        // Tags matched by needCallbackOnBackgroundThread are processed on the calling thread,
        // which is the worker thread when reached from handleMessage; all other tags are posted to
        // the UI thread.
        if (needCallbackOnBackgroundThread(message.tag)) {
            interceptorChain.process(message);
        } else {
            ThreadUtils2.postToUiThread(() -> interceptorChain.process(message));
        }

        return true;
    }

    /**
     * Maps the client's integer comm state 0 to 4 onto IDLE, STARTING, STARTED, ERROR and STOPPED;
     * any other value throws IllegalArgumentException to the caller.
     */
    private State mapCommState(int commState) {
        switch (commState) {
            case 0:
                return State.IDLE;

            case 1:
                return State.STARTING;

            case 2:
                return State.STARTED;

            case 3:
                return State.ERROR;

            case 4:
                return State.STOPPED;

            default:
                throw new IllegalArgumentException("unknown commState: " + commState);
        }
    }

    private boolean needCallbackOnBackgroundThread(String tag) {
        return "LIVE".equals(tag)
                || "TRAINING_INTERACT".equals(tag)
                || "STADIUM".equals(tag);
    }

    /**
     * Every send through the FSF client passes here; appSuffix is always added between destNode
     * and srcSessionId, and the result, with code and error on failure, is only logged under the
     * from label.
     */
    private void publishTxMsg(
            String msgType,
            String msgId,
            String bizMark,
            String payload,
            int realtime,
            long ts,
            String srcNode,
            String destNode,
            String srcSessionId,
            String from) {
        FsfServiceClient client = FsfServiceClient.INSTANCE;
        client.sendMessage(
                msgType,
                msgId,
                bizMark,
                payload,
                realtime,
                ts,
                srcNode,
                destNode,
                appSuffix,
                srcSessionId,
                null,
                new FsfResultCallback<Void>() {
                    @Override
                    public void onResult(FsfResult<Void> result) {
                        if (result.getSuccess()) {
                            SysatoLog.verbose(TAG, "publishTxMsg - onSuccess from: %s, payload: %s", from, payload);
                        } else {
                            SysatoLog.verbose(TAG, "publishTxMsg - onFailure from: %s, payload: %s, code: %d, error: %s",
                                    from, payload, result.getCode(), result.getError());
                        }
                    }
                }
        );
    }

    /**
     * Posted to the main looper at most once until release. It replays a saved connect request as
     * a new session; any failed or empty lookup returns without a session, and since
     * restoreScheduled stays set no retry follows until release clears it.
     */
    private final Runnable restoreLoginRunnable = new Runnable() {
        @Override
        public void run() {
            SysatoLog.info(TAG, "mRestoreLoginRunnable - E");
            FsfServiceClient client = FsfServiceClient.INSTANCE;
            FsfResult<PeerAddress> peerResult = client.getPeerAddress();
            if (!peerResult.getSuccess()) {
                LogUtil.logError(TAG, "mRestoreLoginRunnable - error: " + peerResult.getError());
                return;
            }

            PeerAddress peer = peerResult.getData();
            if (peer == null) {
                LogUtil.logInfo(TAG, "mRestoreLoginRunnable - skip: peerAddressData is null");
                return;
            }

            FsfResult<String> result = client.getConnectReq();
            if (!result.getSuccess()) {
                LogUtil.logError(TAG, "mRestoreLoginRunnable - error: " + result.getError());
                return;
            }

            String req = result.getData();
            if (req == null || req.isEmpty()) {
                LogUtil.logInfo(TAG, "mRestoreLoginRunnable - skip: empty connectReqData");
                return;
            }

            // 用保存的连接请求恢复对端会话
            AsyncPeerSocket session = new AsyncPeerSocket(appSuffix, peer.getApp(), peer.getSessionId(), serverListener);
            // Registered before the replay so that later messages carrying this session id are
            // routed to this session.
            sessions.put(peer.getSessionId(), session);
            session.onStart();
            // The saved request is fed in as data received from the peer.
            session.onReceiveData(req);
        }
    };

    /**
     * Closes every session, clears the map and the restore flag, notifies serverListener and only
     * then sets the new state. The early return means a second release neither closes sessions
     * again nor replaces ERROR with STOPPED.
     */
    private void release(State newState, String reason) {
        LogUtil.logInfoFormat(TAG, "onStop - newState: %s, oldState: %s, reason: %s", newState, state, reason);
        if (state == State.STOPPED || state == State.ERROR) {
            return;
        }

        for (Map.Entry<String, AsyncPeerSocket> entry : sessions.entrySet()) {
            entry.getValue().onClosed("server stop reason: " + reason);
        }
        sessions.clear();
        restoreScheduled = false;
        serverListener.onServerStop();
        setState(newState);
    }

    private void reportMessageArrived(RxMessage rxMsg) {
        // No receive metric is reported in store experience mode.
        if (DeviceModeManager.INSTANCE.getDeviceMode().isStoreExperienceMode()) {
            return;
        }

        // cost is the local wall-clock time minus the message's ts; for example, ts 1000 received
        // at 1250 reports 250.
        MetricReporter.newMetricEvent("mqtt")
                .put("action", "receive")
                .put("id", rxMsg.msgId)
                .put("cost", System.currentTimeMillis() - rxMsg.ts)
                .report();
    }

    /**
     * A repeated state is ignored, so the callback only hears real transitions. The timestamp is
     * stored before trackConnectTime runs, so the current transition's end time is already in the
     * map.
     */
    private void setState(State newState) {
        LogUtil.logInfoFormat(TAG, "setState - old: %s, new: %s", state, newState);
        if (state == newState) {
            return;
        }

        State oldState = state;
        state = newState;

        stateTimestamps.put(newState, SystemClock.elapsedRealtime());
        if (oldState == State.STARTING && newState == State.STARTED) {
            trackConnectTime(true);
        } else if (oldState == State.STARTING && newState == State.ERROR) {
            trackConnectTime(false);
        }

        // oldState and newState are captured now, so the UI-thread callback reports this
        // transition even if the state changes again before it runs.
        ThreadUtils2.postToUiThread(() -> {
            if (callback != null) {
                callback.onStateChanged(FsfTcpServer.this, oldState, newState);
            }
        });
    }

    private void trackConnectTime(boolean success) {
        // Missing entries default to 0. Example: STARTING at 5000 and STARTED at 5800 elapsed ms
        // give a cost of 800; an end time at or before the start reports nothing.
        Long startTime = stateTimestamps.getOrDefault(State.STARTING, 0L);
        Long endTime = success
                ? stateTimestamps.getOrDefault(State.STARTED, 0L)
                : stateTimestamps.getOrDefault(State.ERROR, 0L);
        if (endTime == null || startTime == null || endTime <= startTime) {
            return;
        }

        MetricReporter.newMonitorEvent("mqtt_connect_time")
                .put("cost", String.valueOf(endTime - startTime))
                .put("from", startSource)
                .put("suc", String.valueOf(success))
                .report();
    }

    /**
     * Only two transitions act: CONNECTING to CONNECTED syncs the comm state and may schedule the
     * login restore, and DISCONNECTED from any state releases with ERROR; all others are only
     * logged.
     */
    private final ConnectStateListener connectStateListener = new ConnectStateListener() {

        @Override
        public void onConnectStateChanged(ConnectState oldState, ConnectState newState) {
            SysatoLog.info(TAG, "onConnectStateChanged - old: %s, new: %s", oldState, newState);
            if (oldState == ConnectState.CONNECTING && newState == ConnectState.CONNECTED) {
                FsfServiceClient client = FsfServiceClient.INSTANCE;
                // 主动获取的关键连接状态
                FsfResult<Integer> result = client.getCommState();
                if (!result.getSuccess()) {
                    release(State.ERROR, "onConnectStateChanged - start getState error, code: " + result.getCode() + ", error: " + result.getError());
                } else {
                    // 需要把当前连接的状态同步到上层
                    int commState = result.getData();
                    State tlcState = mapCommState(commState);
                    // ERROR and STOPPED go through release so that open sessions are closed; IDLE,
                    // STARTING and STARTED are applied directly.
                    if (tlcState == State.ERROR) {
                        release(State.ERROR, "comm state error");
                    } else if (tlcState == State.STOPPED) {
                        release(State.STOPPED, "comm state stopped");
                    } else {
                        setState(tlcState);

                        if (!restoreScheduled) {
                            mainHandler.post(restoreLoginRunnable);
                            restoreScheduled = true;
                        }
                    }

                    // Runs whenever getCommState succeeds, even after release for ERROR or
                    // STOPPED, and sets the client's default destination app to this package name.
                    FsfResult<?> result2 = client.setProperty("comm.dest_app_default", destApp);
                    if (result2.getSuccess()) {
                        LogUtil.logInfo(TAG, "setProperty - ok: comm.dest_app_default: " + destApp);
                    } else {
                        LogUtil.logError(TAG, "setProperty - error: comm.dest_app_default: " + destApp);
                    }

                    UserInfoRepository.getInstance().syncAccountToFsf();
                }
            } else if (newState == ConnectState.DISCONNECTED) {
                release(State.ERROR, "onConnectStateChanged - DISCONNECTED");
            }
        }
    };

    /**
     * Receives client callbacks: messageArrived handles session traffic on the calling thread,
     * onBizMessageArrived defers to the worker thread, and onStateChanged mirrors comm-state
     * changes into State.
     */
    private final FsfCallback fsfMessageCallback = new FsfCallback() {

        @Override
        public void messageArrived(String json) {
            try {
                RxMessage message = JsonUtils.fromJson(json, RxMessage.class);
                if (message == null || message.msgType == null) {
                    LogUtil.logInfoFormat(TAG, "messageArrived - message: %s", json);
                    return;
                }
                LogUtil.logInfoFormat(TAG, "messageArrived - rxMsg: %s", message);

                String srcSessionId = message.sessionId;
                String srcApp = message.srcApp;
                AsyncPeerSocket peer = null;

                // Without a session id no peer is looked up, so MSG and FIN then log a missing
                // peer.
                if (srcSessionId != null) {
                    peer = sessions.get(srcSessionId);
                }

                String payload = message.payload;

                switch (message.msgType) {
                    case "HI":
                        // A HI from an unknown session creates and registers a session; a repeated
                        // HI reuses the existing one.
                        if (srcSessionId != null && peer == null) {
                            peer = new AsyncPeerSocket(appSuffix, srcApp, srcSessionId, serverListener);
                            LogUtil.logInfoFormat(TAG, "messageArrived - %s create AsyncSocketV3 to handle peer: %s", message.msgType, srcSessionId);
                            sessions.put(srcSessionId, peer);
                        }

                        if (peer != null) {
                            peer.handleStartMsg(message);
                        } else {
                            LogUtil.logErrorFormat(TAG, "messageArrived - %s peerSessionId is null", message.msgType);
                        }

                        break;

                    case "MSG":
                        // An interceptor that returns true consumes the message: it gets no
                        // receive metric and never reaches the peer.
                        if (interceptorChain.process(message)) {
                            return;
                        }

                        reportMessageArrived(message);

                        if (peer == null) {
                            LogUtil.logErrorFormat(TAG, "messageArrived - %s cannot find AsyncSocketV3 to handle peer: %s", message.msgType, srcSessionId);
                        } else {
                            peer.handleReceivedMsg(payload, message);
                        }

                        break;

                    case "FIN":
                        if (peer == null) {
                            LogUtil.logErrorFormat(TAG, "messageArrived - %s cannot find AsyncSocketV3 to handle peer: %s", message.msgType, srcSessionId);
                        } else {
                            // The session is closed through handleClosedMsg before being dropped
                            // from the map.
                            peer.handleClosedMsg("FIN", message);
                            boolean removed = sessions.remove(srcSessionId) != null;
                            LogUtil.logInfoFormat(TAG, "messageArrived - %s src: %s, peer removed: %s", message.msgType, srcSessionId, removed);
                        }

                        break;

                    case "NOTFOUND":
                        // 目标端的会话不存在
                        String destSessionId = message.destId;
                        // Looked up by destId rather than the sender's sessionId; a message
                        // without destId is ignored silently.
                        if (destSessionId != null) {
                            AsyncPeerSocket disconnectPeer = sessions.remove(destSessionId);
                            if (disconnectPeer == null) {
                                LogUtil.logErrorFormat(TAG, "messageArrived - %s cannot find AsyncSocketV3 to handle peer: %s", message.msgType, destSessionId);
                            } else {
                                disconnectPeer.onClosed("NOTFOUND");
                                LogUtil.logInfoFormat(TAG, "messageArrived - %s dst: %s, peer removed: true", message.msgType, destSessionId);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                // Parse and dispatch failures are logged and swallowed, so they do not propagate
                // out of the client callback.
                LogUtil.logErrorThrowable(TAG, "messageArrived - exception: %s", e);
            }
        }

        @Override
        public void onBizMessageArrived(int code, String message) {
            // The superclass handling runs first; the raw string is then handed to the worker
            // thread and parsed in handleMessage.
            super.onBizMessageArrived(code, message);

            if (workHandler != null) {
                Message msg = Message.obtain();
                msg.what = WHAT_BIZ_MESSAGE;
                msg.obj = message;
                workHandler.sendMessage(msg);
            }
        }

        @Override
        public void onAccountChanged(Account old, Account current) {
            LogUtil.logInfoFormat(TAG, "onAccountChanged - old: %s, new: %s", old, current);
        }

        @Override
        public void onStateChanged(int prevCommState, int currentCommState) {
            LogUtil.logInfoFormat(TAG, "onStateChanged - old: %d, new: %d", prevCommState, currentCommState);
            // Unlike the connect listener, this path never schedules the login restore, and an
            // unknown comm state throws out of the callback.
            State state = mapCommState(currentCommState);
            if (state == State.ERROR) {
                release(State.ERROR, "comm state error");
            } else if (state == State.STOPPED) {
                release(State.STOPPED, "comm state stopped");
            } else {
                setState(state);
            }
        }
    };
}
