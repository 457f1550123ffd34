/*
 * Sends JSON requests to a device over a socket or MQTT client chosen at run time, and pairs each
 * reply with its request by sequence number. Callers enter through startSendData, which sends at
 * once when a client is connected and otherwise connects first using cached device info.
 * startSendConnect picks the client type and starts a timed connection attempt. Requests with a
 * callback wait in a shared map until onRevData finds a reply with the same number, a delayed
 * timeout task fires onError, or a clear method drops them, while most entry points lock the class
 * and the map's own lock guards the timeout, removal and clear steps.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.sysato.remoteconfig.RemoteConfigService;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.mqtt.MqttServerManager;
import com.sysato.taurus_common.socket.bean.TBaseReq;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.tencent.mmkv.MMKV;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public class DataSender {

    /**
     * Sequence number for the next request; each send takes the current value and then increments
     * it under the class lock, so the first request is 1, the next 2, and a reply carrying number
     * 2 resolves the second.
     */
    private static long nextRequestNumber = 1;

    /**
     * Requests waiting for a reply, keyed by their number; only requests with a callback are
     * stored, and onRevData, the timeout task, removeTask and the clear methods take them out.
     */
    private static final ConcurrentHashMap<Long, TBaseReq> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Set by setForceControl, cleared by resetForceControl and read only through isForceControl.
     */
    private static boolean forceControl = false;

    public DataSender() {
    }

    /**
     * Registers a request built elsewhere, such as by createReq, so that replies and timeouts can
     * find it; a null request or one without a callback is ignored.
     */
    public synchronized static void addRequstMap(TBaseReq tBaseReq) {
        // ConcurrentHashMap.contains checks values, not keys, so the put is skipped only when an
        // equal request is already stored as a value.
        if (tBaseReq != null && tBaseReq.callBack != null && pendingRequests.contains(tBaseReq) == false) {
            pendingRequests.put(tBaseReq.number, tBaseReq);
        }
    }

    public synchronized static void clearAllRequestTask() {
        AppLog.i("AsyncNetworkSocket clearAllRequestTask start");
        //断开连接
        SocketManager.getInstance().stop();
        // Each pending callback gets onError on the UI thread; the map is cleared right away,
        // before those posted tasks run, so later replies for these numbers find nothing.
        synchronized (pendingRequests) {
            Collection<TBaseReq> collection = pendingRequests.values();
            for (TBaseReq task : collection) {
                ThreadUtils3.postToUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (task != null && task.callBack != null) {
                            task.callBack.onError("魔镜连接异常，请检查后重试", null);
                            // Nulled after firing so the same callback is not invoked again from
                            // another path holding this request.
                            task.callBack = null;
                        }
                    }
                });
            }
            pendingRequests.clear();
        }
        AppLog.i("AsyncNetworkSocket clearAllRequestTask end");
    }

    public synchronized static void clearAllTaskNoCallBack() {
        AppLog.i("AsyncNetworkSocket clearAllTaskNoCallBack ");
        //断开连接
        SocketManager.getInstance().stop();
        // Drops every pending request after stopping the connection, without telling any callback.
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }

    public synchronized static void clearHeartTask() {
        synchronized (pendingRequests) {
            Collection<TBaseReq> collection = pendingRequests.values();
            for (TBaseReq task : collection) {
                // Heartbeat requests keep their map entries but lose their callbacks, so onRevData
                // will not deliver or remove them; the timeout task later removes them without
                // calling onError.
                if ("heartbeat".equalsIgnoreCase(task.ac)) {
                    task.callBack = null;
                }
            }
        }
    }

    /**
     * Builds a request with the next number but neither stores it nor attaches a callback; a
     * caller that wants a reply sets a callback and passes the request to addRequstMap before
     * sending it with sendData(TBaseReq, long).
     */
    public synchronized static TBaseReq createReq(String ac, String content, long timeOut) {
        TBaseReq tBaseReq = new TBaseReq();
        tBaseReq.ac = ac;
        tBaseReq.content = content;
        tBaseReq.number = nextRequestNumber;
        tBaseReq.startTime = System.currentTimeMillis();

        // When the active client type is 2, which the connect logs name MQTT, the request is
        // addressed to a fixed destination app id.
        if (MqttSocketClientManager.getInstance().getClientType() == 2) {
            tBaseReq.destApp = "com.sysato.android.fsf";
        }
        nextRequestNumber++;
        return tBaseReq;
    }

    public synchronized static void disconnect() {
        // A disconnect message is sent only when no course controller is active and both the
        // device flag and the client report a connection; in every other case the client is
        // dropped at once.
        boolean hasINetObject = CourseControllerLocator.Companion.currentController() != null;
        if (!hasINetObject && DeviceConnectHelper.getInstance().isConnected()
                && MqttSocketClientManager.getInstance().getClient().hasConnect()) {
                // Cleared before sending so the reply handlers can tell whether something
                // reconnected meanwhile; they close the client only if the flag is still false.
                DeviceConnectHelper.getInstance().setConnected(false);
                AppLog.i("SocketClient send disconnect start");
                // With a 2000 ms timeout, a missing reply still reaches onError through the
                // timeout task, so the client is closed after roughly 2 seconds if the flag is
                // still false.
                sendData("disconnect", null, 2000, new SocketResponseListener() {
                    @Override
                    public void onSucc(BaseRes mBaseRes) {
                        AppLog.i("SocketClient send disconnect onSucc");
                        if (!DeviceConnectHelper.getInstance().isConnected()) {
                            MqttSocketClientManager.getInstance().getClient().disconnect();
                        }
                    }

                    @Override
                    public void onError(String error, String errorMsg) {
                        AppLog.i("SocketClient send disconnect onError");
                        if (!DeviceConnectHelper.getInstance().isConnected()) {
                            MqttSocketClientManager.getInstance().getClient().disconnect();
                        }
                    }
                });
            } else {
                MqttSocketClientManager.getInstance().getClient().disconnect();
            }
    }

    /**
     * Reads the last connected device from MMKV as JSON; any parse exception is printed and turns
     * into null, which startSendData treats as missing configuration.
     */
    private static DeviceListInfo getCacheDeviceInfo() {
        MMKV mmkv = MMKV.defaultMMKV();
        String deviceInfoStr = mmkv.decodeString("virgo_connect_cache_key");

        try {
            return JsonParserHolder.getParser().fromJson(deviceInfoStr, DeviceListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isForceControl() {
        return forceControl;
    }

    /**
     * Entry point for every received message: it is parsed, logged and timestamped, then handed
     * either to an action handler registered for its ac field or to the pending request with the
     * same number. Any exception along the way is printed and swallowed.
     */
    public static void onRevData(String respStr) {
        try {
            if (StringUtils2.isEmpty(respStr)) {
                return;
            }
            final BaseRes tBaseRes = parseRes(respStr);
            if (null == tBaseRes) {
                return;
            }
            LogReportBridge.reportResp(respStr, tBaseRes);
            SocketManager.getInstance().updateRevTime();
            // A handler registered for the action takes the message instead of any pending
            // request, so such messages never complete a request even if the numbers match.
            ActionHandler actionListener = ActionHandlerRegistry.getInstance().getAction(tBaseRes.ac);
            if (actionListener != null) {
                actionListener.onRevData(tBaseRes, tBaseRes.content);
            } else {
                //对应请求
                final TBaseReq tBaseReq = pendingRequests.get(tBaseRes.number);
                // Failed replies are also passed to the handler registered as ERROR_ACTION and
                // tracked, yet they still fall through to the request callback below.
                if (!tBaseRes.isSucc()) {
                    ActionHandler actionerror = ActionHandlerRegistry.getInstance().getAction("ERROR_ACTION");
                    if (actionerror != null) {
                        actionerror.onRevData(tBaseRes, tBaseRes.content);
                    }

                    if (tBaseReq != null) {
                        FindDeviceTracker.actionRespError(tBaseReq.ac, tBaseReq.startTime, tBaseRes.errorCode, tBaseRes.errorMsg);
                    }
                }

                // The callback receives onSucc even for a failed reply, so it has to check isSucc
                // itself; the entry is removed here, before posting, so the timeout task finds
                // nothing for this number.
                if (tBaseReq != null && tBaseReq.callBack != null) {

                    pendingRequests.remove(tBaseRes.number);

                    FindDeviceTracker.actionResp(tBaseReq.ac, tBaseReq.startTime);

                    ThreadUtils3.postToUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Checked again on the UI thread because the callback is nulled once
                            // it has fired, which limits delivery to one call.
                            if (tBaseReq != null && tBaseReq.callBack != null) {
                                tBaseReq.callBack.onSucc(tBaseRes);
                                tBaseReq.callBack = null;
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static BaseRes parseRes(String respStr) {
        BaseRes tBaseRes = JsonParserHolder.getParser().fromJson(respStr, BaseRes.class);
        return tBaseRes;
    }

    /**
     * Removes a pending request only while it still has a callback; entries whose callback was
     * nulled, such as heartbeats after clearHeartTask, stay until their timeout task removes them.
     */
    public static void removeTask(long number) {
        try {
            synchronized (pendingRequests) {
                TBaseReq tBaseReq = pendingRequests.get(number);
                if (tBaseReq != null && tBaseReq.callBack != null) {
                    pendingRequests.remove(number);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetForceControl() {
        forceControl = false;
    }

    /**
     * 配置请求走socket还是mqtt
     * @return 是否已经配置
     */
    private static boolean selectConnectConfigIfNeed() {
        // Only dev builds use this override: SOCKET under the test key picks client type 1 and
        // MQTT picks type 2, while any other value, including the DEFAULT fallback, returns false
        // so normal selection runs.
        if (ChannelConfig.forDev()) {
            String connectType = MMKV.defaultMMKV().decodeString("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", "DEFAULT");
            if (connectType != null) {
                if ("SOCKET".equalsIgnoreCase(connectType)) {
                    int connectClient = 1;
                    AppLog.i("setConnectClient forDev selected " + "socket");
                    MqttSocketClientManager.getInstance().setClient(connectClient);
                    return true;
                } else if ("MQTT".equalsIgnoreCase(connectType)) {
                    int connectClient = 2;
                    AppLog.i("setConnectClient forDev selected " + "mqtt");
                    MqttSocketClientManager.getInstance().setClient(connectClient);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends an already built request and schedules its timeout; it does not register the request,
     * so replies and timeouts only see it if it was put in pendingRequests before this call.
     */
    public synchronized static void sendData(final TBaseReq tBaseReq, long timeOut) {
        String data = JsonParserHolder.getParser().toJson(tBaseReq);
        // A non-empty destApp uses the client's addressed send; otherwise the plain send is used.
        if (!StringUtils2.isEmpty(tBaseReq.destApp)) {
            MqttSocketClientManager.getInstance().getClient().sendData(tBaseReq.destApp, data, tBaseReq.callBack);
        } else {
            MqttSocketClientManager.getInstance().getClient().sendData(data, tBaseReq.callBack);
        }
        LogReportBridge.log("send-", data, tBaseReq.ac);
        FindDeviceTracker.actionSend(tBaseReq.ac);

        //开启发送数据定时器
        ThreadUtils2.postToUiThreadDelayed(new Runnable() {
            // Runs timeOut ms after sending; if the number is still in the map, no reply has
            // removed it, so the callback, if any, gets a timeout error and the entry is removed,
            // for example 12 seconds later with the 12000 ms default.
            @Override
            public void run() {
                try {
                    synchronized (pendingRequests) {
                        TBaseReq tBaseReq1 = pendingRequests.get(tBaseReq.number);
                        if (tBaseReq1 != null) {
                            //请求失败
                            LogReportBridge.reportResp("魔镜 请求超时，请检查后重试 "
                                    + data, null);
                            if (tBaseReq1 != null && tBaseReq1.callBack != null) {
                                tBaseReq1.callBack.onError("与魔镜 连接超时，请稍后再试", "");
                                tBaseReq1.callBack = null;
                            }
                            //清除任务，通知错误
                            pendingRequests.remove(tBaseReq.number);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, timeOut);
    }

    /**
     * Chooses the client type before connecting: a dev override wins, an explicit connectClient
     * other than -1 is applied as given, and -1 means automatic choice.
     */
    private static void setConnectClient(@Nullable String deviceId, @Nullable String sn, @Nullable String sessionId, @Nullable String deviceIp, int connectClient) {
        if (selectConnectConfigIfNeed()) {
            return;
        }
        if (connectClient == -1) {
            // With neither a serial number nor a session id, the socket client (type 1) is chosen
            // without asking the manager.
            if (StringUtils2.isEmpty(sn) && StringUtils2.isEmpty(sessionId)) {
                AppLog.i("setConnectClient used by socket");
                connectClient = 1;
                MqttSocketClientManager.getInstance().setClient(connectClient);
            } else {
                // Otherwise the manager picks a type from the device id and serial number, and
                // remote config can add a reachability check when that type is socket.
                connectClient = MqttSocketClientManager.getInstance().changeClientTypeIfNeed(deviceId, sn);
                Boolean enablePing = RemoteConfigService.getBoolean("comm__socket_connect_enable_ping", false);
                // 仅底盘网络、socket连接有效, mqtt不需要
                if (enablePing && connectClient == 1) {
                    // 局域网快速连接和MQTT连接竞争，判断解析一下局域网IPV4可达性
                    long t1 = SystemClock.elapsedRealtime();
                    // Pings deviceIp with a count and timeout from remote config, both defaulting
                    // to 2; a null result or empty ttl counts as unreachable and switches to MQTT
                    // (type 2) only if MQTT is enabled, otherwise socket is kept, and the elapsed
                    // time is logged either way.
                    Integer count = RemoteConfigService.getInt("comm__socket_connect_ping_count", 2);
                    Integer timeout = RemoteConfigService.getInt("comm__socket_connect_ping_timeout", 2);
                    PingUtil.PingResult ret = PingUtil.ping(count, timeout, deviceIp);
                    long costT = SystemClock.elapsedRealtime() - t1;
                    if (ret == null || StringUtils2.isEmpty(ret.ttl)) {
                        if (MqttSocketClientManager.getInstance().isEnableMqtt()) {
                            BuriedPointTracker.impl.log("local ip ping failed, cost time=" + costT + " ms, switch to mqtt");
                            connectClient = 2;
                        } else {
                            BuriedPointTracker.impl.log("local ip ping failed,  cost time=" + costT + " ms, but mqtt configured to disable");
                        }
                    } else {
                        BuriedPointTracker.impl.log("local ip ping success，cost time=" + costT + " ms");
                    }
                }
                MqttSocketClientManager.getInstance().setClient(connectClient);
            }
        } else {
            MqttSocketClientManager.getInstance().setClient(connectClient);
        }
        BuriedPointTracker.impl.log("setConnectClient set clientType " + MqttSocketClientManager.getInstance().getClientType());
    }

    public static void setForceControl() {
        forceControl = true;
    }

    /**
     * Starts the client connection only when a personal profile and a login with a non-empty
     * username both exist; otherwise the callback gets an error with code -1 at once.
     */
    private static void startConnect(final ConnectConfig config) {
        UserManager userManager = UserManager.getInstance();
        PersonalInfo personalInfo = userManager.getPersonalInfo();
        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
        if (personalInfo != null && loginResult != null && loginResult.userInfo != null
                && !StringUtils2.isEmpty(loginResult.userInfo.username)) {
            DeviceConnectHelper.getInstance().clearTrainInfo();

            // Read before connecting so the timeout log reports the type in use when the attempt
            // began.
            final int clientType = MqttSocketClientManager.getInstance().getClientType();
            BuriedPointTracker.impl.log("startConnect config "
                    + "ip=" + config.deviceIp
                    + ",sn=" + config.sn
                    + ",sid=" + config.sessionId
                    + ",type=" + clientType);
            FindDeviceTracker.connectV3Start(config);
            MqttSocketClientManager.getInstance().getClient().startConnect(config);
            // After config.timeOut ms, if the client still reports no connection and the callback
            // has not been cleared, the attempt is treated as timed out.
            ThreadUtils3.postToUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean hasConnected = MqttSocketClientManager.getInstance().getClient().hasConnect();
                    if (!hasConnected && config.requestCallBack != null) {
                        DeviceConnectHelper.getInstance().setConnected(false);
                        // 连接超时
                        config.requestCallBack.onError("连接魔镜超时失败", "");
                        // Nulling the callback on the shared config keeps this error from being
                        // delivered more than once through it.
                        config.requestCallBack = null;
                        BuriedPointTracker.impl.log("startConnect 连接魔镜超时失败. type:" + clientType);
                        FindDeviceTracker.connectV3Fail("startConnect连接超时", null, "timeout", config);

                        // Only the MQTT side is torn down and flagged as timed out; a socket
                        // attempt is left running.
                        if (!MqttSocketClientManager.getInstance().isSocketClient()) {
                            MqttServerManager mqttClient = MqttServerManager.Companion.getInstance();
                            mqttClient.setConnectIsTimeOut(true);
                            mqttClient.disconnect("timeout");
                        }
                    }
                }
            }, config.timeOut);
        } else {
            BuriedPointTracker.impl.log("startConnect 用户信息获取失败");
            if (config.requestCallBack != null) {
                config.requestCallBack.onError("用户信息获取失败", "-1");
                config.requestCallBack = null;
            }
        }
    }

    /**
     * The default timeout for this overload is 12000 ms.
     */
    public synchronized static void startSendConnect(@Nullable String deviceId, @Nullable String deviceIp,
                                                     @Nullable String sessionId, @Nullable String sn,
                                                     final String action, final String content, @Nullable String trigger,
                                                     final SocketResponseListener requestCallBack) {
        startSendConnect(deviceId, deviceIp, sessionId, sn, action, content, 12000,
                trigger, requestCallBack);
    }

    /**
     * Uses the same 12000 ms default; the chain ends in startSendData(ConnectConfig).
     */
    public synchronized static void startSendData(final String action, final String content,
                                                  SocketResponseListener requestCallBack) {
        startSendData(action, content, 12000, requestCallBack);
    }

    public synchronized static void startSendConnect(@Nullable String deviceId,
                                                     @Nullable String deviceIp,
                                                     @Nullable String sessionId,
                                                     @Nullable String sn,
                                                     final String action, final String content,
                                                     final long timeOut, @Nullable String trigger,
                                                     final SocketResponseListener requestCallBack) {
        // Passes no destApp and connectClient -1, so setConnectClient chooses the client type
        // automatically.
        startSendConnect(null, deviceId, deviceIp, sessionId, sn, action, content, timeOut,
                trigger, -1, requestCallBack);
    }

    public synchronized static void startSendData(final String action, final String content, String destApp,
                                                  SocketResponseListener requestCallBack) {
        startSendData(action, content, 12000, null, destApp, requestCallBack);
    }

    public synchronized static void startSendConnect(@Nullable String destApp,
                                                     @Nullable String deviceId,
                                                     @Nullable String deviceIp,
                                                     @Nullable String sessionId,
                                                     @Nullable String sn,
                                                     final String action, final String content,
                                                     final long timeOut, @Nullable String trigger,
                                                     int connectClient,
                                                     final SocketResponseListener requestCallBack) {

        // At least one device identifier is required; with all four empty the callback, if any,
        // gets a parameter error and no connection is attempted.
        if (StringUtils2.isEmpty(deviceId)
                && StringUtils2.isEmpty(deviceIp)
                && StringUtils2.isEmpty(sessionId)
                && StringUtils2.isEmpty(sn)) {
            if (requestCallBack != null) {
                BuriedPointTracker.impl.log("startSendConnect " + "获取配置信息失败");
                requestCallBack.onError("发起连接参数错误.", null);
            }
            return;
        }

        // Has to run before the config is built, because config.connectType reads the type this
        // call sets.
        setConnectClient(deviceId, sn, sessionId, deviceIp, connectClient);

        ConnectConfig config = new ConnectConfig();
        config.connectType = MqttSocketClientManager.getInstance().getClientType();
        config.action = action;
        config.destApp = destApp;
        config.deviceId = deviceId;
        config.content = content;
        config.timeOut = timeOut;
        config.trigger = trigger;
        config.deviceIp = deviceIp;
        config.sessionId = sessionId;
        config.sn = sn;
        config.requestCallBack = requestCallBack;

        // The action and content travel inside the config rather than through sendData, so nothing
        // enters pendingRequests here.
        startConnect(config);
    }

    public static synchronized void startSendData(final String action, final String content, final long timeOut,
                                                  SocketResponseListener requestCallBack) {
        startSendData(action, content, timeOut, null, requestCallBack);
    }

    public static synchronized void startSendData(final String action, final String content, final long timeOut,
                                                  String trigger, SocketResponseListener requestCallBack) {
        startSendData(action, content, timeOut, trigger, null, requestCallBack);
    }

    /**
     * Sends at once on the current client with no destApp or ua and no connection check.
     */
    public synchronized static void sendData(final String ac, final String content, long timeOut,
                                             SocketResponseListener callBack) {
        sendData(null, ac, content, timeOut, null, callBack);
    }

    public static synchronized void startSendData(ConnectConfig config) {
        boolean isConnected = MqttSocketClientManager.getInstance().getClient().hasConnect();
        int clientType = MqttSocketClientManager.getInstance().getClientType();
        int connectClient;
        // A destApp needs the MQTT client; if another type is active, the connection is treated as
        // absent and the reconnect is forced to type 2, while without a destApp -1 leaves the
        // choice to setConnectClient.
        if (!StringUtils2.isEmpty(config.destApp) && clientType != 2) {
            DeviceConnectHelper.getInstance().setConnected(false);
            isConnected = false;
            connectClient = 2;
        } else {
            connectClient = -1;
        }

        // A request_connect on a live connection succeeds immediately with a SUCC result, called
        // on the caller's thread without sending anything; without a callback it falls through and
        // is sent like any other action.
        if (isConnected && "request_connect".equals(config.action)
                && config.requestCallBack != null) {
            AppLog.i("startSendData is REQUEST_CONNECT succ.");
            config.requestCallBack.onSucc(new BaseRes("SUCC"));
            return;
        }

        if (isConnected) {
            // 长连接中
            BuriedPointTracker.impl.log("startSendData hasConnect "
                    + "action=" + config.action
                    + ",content=" + config.content);
            // When connected, the action goes out as a normal request with the config's timeout
            // and ua.
            sendData(config.destApp, config.action, config.content, config.timeOut, config.ua, config.requestCallBack);
        } else {
            BuriedPointTracker.impl.log("startSendData noConnect "
                    + "action=" + config.action
                    + ",content=" + config.content);
            // When not connected, the cached device info supplies the identifiers for a new
            // connection that carries the action and content; without a cache the callback gets a
            // configuration error.
            DeviceListInfo deviceInfo = getCacheDeviceInfo();
            if (deviceInfo != null) {
                startSendConnect(config.destApp, deviceInfo.deviceId, deviceInfo.deviceIp, deviceInfo.sessionId,
                        deviceInfo.deviceSN, config.action, config.content, config.timeOut, config.trigger,
                        connectClient, config.requestCallBack);
            } else {
                if (config.requestCallBack != null) {
                    BuriedPointTracker.impl.log("startSendData noConnect "
                            + "error deviceInfo null");
                    config.requestCallBack
                            .onError("获取配置错误，请退出后重试.", null);
                }
            }
        }
    }

    /**
     * Builds, numbers and sends a request; the same number keys the map entry, and the entry is
     * stored before sending so a quick reply can already find it.
     */
    public synchronized static void sendData(String destApp, String action, String params, long timeOut, String ua, SocketResponseListener callBack) {
        TBaseReq tBaseReq = new TBaseReq();
        tBaseReq.ac = action;
        tBaseReq.content = params;
        tBaseReq.number = nextRequestNumber;
        tBaseReq.callBack = callBack;
        tBaseReq.startTime = System.currentTimeMillis();
        tBaseReq.destApp = destApp;

        // An empty ua leaves the field as TBaseReq initializes it.
        if (!StringUtils2.isEmpty(ua)) {
            tBaseReq.ua = ua;
        }

        // Without a callback there is no map entry, so no request callback receives a reply and
        // the timeout task finds nothing.
        if (callBack != null) {
            pendingRequests.put(nextRequestNumber, tBaseReq);
        }
        nextRequestNumber++;

        sendData(tBaseReq, timeOut);
    }

    /**
     * Packs the arguments into a ConnectConfig; ua and the device fields are left as ConnectConfig
     * initializes them.
     */
    public synchronized static void startSendData(final String action, final String content, final long timeOut,
                                                  String trigger, String destApp, SocketResponseListener requestCallBack) {
        ConnectConfig config = new ConnectConfig();
        config.destApp = destApp;
        config.action = action;
        config.content = content;
        config.trigger = trigger;
        config.timeOut = timeOut;
        config.requestCallBack = requestCallBack;
        startSendData(config);
    }

}
