/*
 * Runs the application-level handshake that follows a physical device connection, and replays or
 * expires requests queued while connecting. startConnect stores the ConnectConfig and queues it as
 * a pending request. onConnectSucc then sends request_connect with either the serialized login
 * info or the config's own content. Its response listener either reports failure to the config's
 * requestCallBack, or records the connected device, persists it, starts session and heartbeat work
 * and flushes the queue. connectConfig is shared by every callback, so startConnect must run
 * before the connection callbacks fire.
 */
package unnamed;

import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.mqtt.MqttServerManager;
import com.sysato.taurus_common.socket.PingClientTest;
import com.sysato.taurus_common.socket.bean.ConnectInfo;
import com.sysato.taurus_common.socket.bean.TBaseReq;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DeviceConnectManager<T> implements SocketClient<T> {
    /**
     * Set only by startConnect and read by every callback, including the response listener built
     * in onConnectSucc; the error paths null its requestCallBack after reporting to it.
     */
    protected ConnectConfig connectConfig;
    /**
     * Holds requests queued by startConnect until the handshake answers. The synchronized wrapper
     * guards single calls only, so iteration and snapshot-then-clear lock on the list itself.
     */
    private List<TBaseReq> pendingRequests = Collections.synchronizedList(new ArrayList());

    /**
     * Builds a snapshot of the device being connected from connectConfig plus the current client
     * type; it is used for the connecting state and for the cached last device.
     */
    private DeviceListInfo getConnectDevice() {
        DeviceListInfo deviceListInfo = new DeviceListInfo();
        deviceListInfo.sessionId = this.connectConfig.sessionId;
        deviceListInfo.deviceIp = this.connectConfig.deviceIp;
        deviceListInfo.deviceSN = this.connectConfig.sn;
        deviceListInfo.deviceId = this.connectConfig.deviceId;
        deviceListInfo.connectType = MqttSocketClientManager.getInstance().getClientType();
        return deviceListInfo;
    }

    /**
     * Reads the "vn" extra, drops its first two characters and parses the rest as hex, e.g. "0x1A"
     * gives 26. A missing value or one of two characters or fewer gives 0, and non-hex text makes
     * parseInt throw NumberFormatException.
     */
    private long getCurrentVersion(BaseRes baseRes) {
        String str = baseRes.extraInfo.get("vn");
        if (StringUtils2.isEmpty(str) || str.length() <= 2) {
            return 0;
        }
        return Integer.parseInt(str.substring(2), 16);
    }

    /**
     * Returns the appType field of the reply content. It gives an empty string when the field is
     * absent, and null when the content is not a JSON object.
     */
    private String getDeviceAppTypeVersion(String str) {
        try {
            return new JSONObject(str).optString("appType");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True only when the content parses as JSON and its "hasHrb" field reads as boolean true;
     * anything else gives false.
     */
    private boolean getHasHrm(String str) {
        try {
            return new JSONObject(str).optBoolean("hasHrb");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes a snapshot of the queue and clears it under the list lock, then processes the entries
     * outside the lock, so sends and callbacks run without holding it.
     */
    private void handlePendingRequest(BaseRes baseRes) {
        LogReportBridge.log("pendingRequestList size=" + this.pendingRequests.size());
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<TBaseReq> arrayList;
        synchronized (this.pendingRequests) {
            arrayList = new ArrayList<>(this.pendingRequests);
            this.pendingRequests.clear();
        }
        if (!CollectionUtils.isEmpty(arrayList)) {
            for (TBaseReq tBaseReq : arrayList) {
                // A timeout of zero or less never expires. Otherwise the entry expires once
                // elapsed time passes the timeout, e.g. start 1000, now 7000, timeout 5000 gives
                // 6000 > 5000, so onError is called.
                if (tBaseReq.timeout <= 0 || currentTimeMillis - tBaseReq.startTime <= tBaseReq.timeout) {
                    // Queued request_connect entries are not resent because the handshake has just
                    // answered; their callback receives that same reply and is then nulled on the
                    // entry.
                    if (!"request_connect".equals(tBaseReq.ac)) {
                        LogReportBridge.log("pending request send, action=" + tBaseReq.ac);
                        DataSender.sendData(tBaseReq.destApp, tBaseReq.ac, tBaseReq.content, tBaseReq.timeout, null, tBaseReq.callBack);
                    } else {
                        LogReportBridge.log("pending request over, action=" + tBaseReq.ac);
                        SocketResponseListener callBack = tBaseReq.callBack;
                        if (callBack != null) {
                            callBack.onSucc(baseRes);
                            tBaseReq.callBack = null;
                        }
                    }
                } else {
                    LogReportBridge.log("pending request timeout，" + " action=" + tBaseReq.ac);
                    SocketResponseListener callBack = tBaseReq.callBack;
                    if (callBack != null) {
                        callBack.onError("挂起请求已超时", null);
                        tBaseReq.callBack = null;
                    }
                }
            }
        }
    }

    /**
     * Removes every queued entry whose callback is the same instance (identity, not equals), so a
     * request already failed by the handshake is not later replayed or answered by
     * handlePendingRequest.
     */
    private void removePendingRequest(SocketResponseListener callBack) {
        synchronized (this.pendingRequests) {
            Iterator<TBaseReq> it = this.pendingRequests.iterator();
            while (it.hasNext()) {
                if (it.next().callBack == callBack) {
                    it.remove();
                }
            }
        }
    }

    /**
     * True when the content names a non-empty foreground package other than the one hard-coded
     * below, compared case-insensitively. A missing fg_pkg key makes getString throw, which yields
     * false.
     */
    private boolean inGame(String str) {
        try {
            String string = new JSONObject(str).getString("fg_pkg");
            if (!TextUtils.isEmpty(string) && !"com.sysato.android.fsf".equalsIgnoreCase(string)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns btName, or null when the field is absent or the content is not JSON; it is used only
     * to fill an empty deviceName.
     */
    private String updateDeviceName(String str) {
        try {
            return new JSONObject(str).optString("btName", null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks the server to set workoutWithoutSlim to false, sent as a one-element list of
     * field/value maps. The local free-sport flag is cleared only in onSuccess, and toasts are
     * suppressed.
     */
    private void updateFreeSport() {
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("field", "workoutWithoutSlim");
        hashMap.put("value", false);
        arrayList.add(hashMap);
        CommonRepository.INSTANCE.updateTrainInfo(arrayList, new ApiCallback<Void>() {
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setEnableFreeSportModel(false);
            }
        });
    }

    /**
     * Only records a tracking failure, and only when a requestCallBack is waiting; the callback
     * itself is not invoked here.
     */
    @Override
    public void onConnectError(String errorCode, String errorMsg) {
        ConnectConfig config = this.connectConfig;
        if (config.requestCallBack != null) {
            FindDeviceTracker.connectV3Fail(errorMsg, errorCode, "connect", config);
        }
    }

    /**
     * Publishes the device from connectConfig as connecting, so startConnect must already have set
     * connectConfig.
     */
    @Override
    public void onConnectStart() {
        DeviceConnectHelper.getInstance().setConnecting(getConnectDevice());
    }

    @Override
    public void onConnectSucc(T result) {
        DataSender.resetForceControl();
        final ConnectInfo connectInfo = ConnectInfoProvider.getConnectInfo(false);
        // Without connect info the handshake cannot be built. The helper is marked disconnected
        // and the caller gets a logout error with code "-1".
        if (connectInfo == null) {
            DeviceConnectHelper.getInstance().setConnected(false);
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
            if (this.connectConfig.requestCallBack != null) {
                this.connectConfig.requestCallBack.onError("用户已登出", "-1");
                this.connectConfig.requestCallBack = null;
            }
            LogReportBridge.log("startConnect error,用户信息为null");
        } else {
            String json = JsonParserHolder.getParser().toJson(connectInfo);
            // A config whose own action is request_connect supplies its payload verbatim instead
            // of the serialized connect info.
            if ("request_connect".equals(this.connectConfig.action)) {
                json = this.connectConfig.content;
            }
            // Read once before sending and reused by the response listener, which stores it with
            // the connected device.
            final int clientType = MqttSocketClientManager.getInstance().getClientType();
            LogReportBridge.log("startConnect 物理连接成功，开始发起 request_connect type=" + clientType);
            FindDeviceTracker.requestConStart(connectInfo, this.connectConfig.trigger);
            final String content = json;
            SocketResponseListener responseListener = new SocketResponseListener() {
                @Override
                public void onError(final String errorMsg, final String errorCode) {
                    LogReportBridge.log("startConnect sendData onError " + errorMsg + ",errorCode=" + errorCode);
                    FindDeviceTracker.connectV3Fail(errorMsg, errorCode, "connect", DeviceConnectManager.this.connectConfig);
                    DeviceConnectManager.this.onRequestConnectFail();
                    if (DeviceConnectManager.this.connectConfig.requestCallBack != null) {
                        // The caller is notified on the UI thread. The null check is repeated
                        // there because another path may clear requestCallBack before the posted
                        // task runs.
                        ThreadUtils3.postToUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceConnectManager.this.connectConfig.requestCallBack != null) {
                                    DeviceConnectManager.this.connectConfig.requestCallBack.onError(errorMsg, errorCode);
                                    DeviceConnectManager.this.connectConfig.requestCallBack = null;
                                }
                            }
                        });
                    }
                    FindDeviceTracker.requestConError(errorCode, errorMsg, DeviceConnectManager.this.connectConfig.trigger);
                }

                @Override
                public void onSucc(BaseRes baseRes) {
                    // Handles a reply that arrives but reports failure. The caller is told, queued
                    // entries that share its callback are dropped, and the error handler may mark
                    // the device as taken by another client.
                    if (!baseRes.isSucc()) {
                        LogReportBridge.log("startConnect 失败 " + JsonParserHolder.getParser().toJson(baseRes));
                        DeviceConnectManager.this.onRequestConnectFail();
                        if (DeviceConnectManager.this.connectConfig.requestCallBack != null) {
                            DeviceConnectManager.this.connectConfig.requestCallBack.onError(baseRes.errorMsg, baseRes.errorCode);
                            DeviceConnectManager.this.removePendingRequest(DeviceConnectManager.this.connectConfig.requestCallBack);
                            DeviceConnectManager.this.connectConfig.requestCallBack = null;
                        }
                        // Preemption is flagged only if the registered ERROR_ACTION handler is a
                        // DeviceErrorHandler and it classifies this action and error code as a
                        // connection held by another client.
                        ActionHandler action = ActionHandlerRegistry.getInstance().getAction("ERROR_ACTION");
                        if ((action instanceof DeviceErrorHandler) && ((DeviceErrorHandler) action).isDeviceConnectedByOther(DeviceConnectManager.this.connectConfig.action, baseRes.errorCode)) {
                            DevicePreemptManager.getInstance().setDevicePreempted();
                        }
                        FindDeviceTracker.connectV3Fail(baseRes.errorMsg, baseRes.errorCode, "business", DeviceConnectManager.this.connectConfig);
                        FindDeviceTracker.requestConError(baseRes.errorCode, baseRes.errorMsg, DeviceConnectManager.this.connectConfig.trigger);
                        return;
                    }
                    AppLog.info("startConnect succ ");
                    FindDeviceTracker.connectV3Succ(DeviceConnectManager.this.connectConfig);
                    // A caller-supplied device name is kept; btName from the reply is used only
                    // when the name is empty.
                    if (StringUtils2.isEmpty(DeviceConnectManager.this.connectConfig.deviceName)) {
                        DeviceConnectManager.this.connectConfig.deviceName = DeviceConnectManager.this.updateDeviceName(baseRes.content);
                    }
                    DeviceConnectManager.this.onRequestConnectSucc(DeviceConnectManager.this.connectConfig);
                    FindDeviceTracker.requestConSucc(connectInfo, DeviceConnectManager.this.connectConfig.trigger);
                    DeviceConnectHelper.getInstance().setTrainingIfNeed(baseRes.content);
                    DeviceConnectHelper.getInstance().setConnected(true);
                    VirgoUpdateHelper.showVirgoUpdateTipIfNeed(baseRes.content);
                    // Queued requests are flushed after the helper is marked connected and before
                    // the connected info is updated.
                    DeviceConnectManager.this.handlePendingRequest(baseRes);
                    WifiUtils.saveLastConnectedWiFiSSID(baseRes.extraInfo.get("wifi"));
                    DeviceConnectHelper instance = DeviceConnectHelper.getInstance();
                    DeviceConnectManager deviceConnectManager = DeviceConnectManager.this;
                    // Stores the connected device with the version, app type, model and heart-rate
                    // flag, all parsed from the same reply.
                    instance.updateConnectedInfo(deviceConnectManager.connectConfig, baseRes.content, deviceConnectManager.getCurrentVersion(baseRes), DeviceConnectManager.this.getDeviceAppTypeVersion(baseRes.content), clientType, DeviceConnectHelper.getDeviceModel(baseRes.content), DeviceConnectManager.this.getHasHrm(baseRes.content));
                    DataSender.clearHeartTask();
                    VirgoUpdateHelper.getVirgoUpdateSetting(baseRes);
                    // The session start and update-info fetch run only when the reply reports no
                    // other foreground app (see inGame).
                    if (!DeviceConnectManager.this.inGame(baseRes.content)) {
                        ConnectSession.getInstance().start(baseRes);
                        VirgoUpdateHelper.getVirgoUpdateInfo();
                    }
                    // The MQTT heartbeat task is started only when the active client is not the
                    // socket type.
                    if (!MqttSocketClientManager.getInstance().isSocketClient()) {
                        MqttServerManager.Companion.getInstance().startHeartMsgTask();
                    }
                    PingClientTest.INSTANCE.ping(DeviceConnectManager.this.connectConfig.deviceIp, DeviceConnectManager.this.connectConfig.sn);
                }
            };
            DataSender.sendData("request_connect", content, this.connectConfig.timeOut, responseListener);
        }
    }

    public void onRequestConnectFail() {
        LogReportBridge.log("onRequestConnectFail " + JsonParserHolder.getParser().toJson(this.connectConfig));
    }

    /**
     * Caches the connected device as JSON in the default MMKV store under virgo_connect_cache_key,
     * updates the device cache with no name, then turns off free-sport mode.
     */
    public void onRequestConnectSucc(ConnectConfig config) {
        MMKV.defaultMMKV().encode("virgo_connect_cache_key", JsonParserHolder.getParser().toJson(getConnectDevice()));
        LogReportBridge.log("onRequestConnectSucc " + JsonParserHolder.getParser().toJson(this.connectConfig));
        int clientType = MqttSocketClientManager.getInstance().getClientType();
        DeviceCacheManager instance = DeviceCacheManager.getInstance();
        ConnectConfig current = this.connectConfig;
        instance.updateDeviceInfo(current.deviceId, (String) null, current.deviceIp, current.sn, current.sessionId, clientType);
        updateFreeSport();
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean hasConnect() {
        return false;
    }

    @Override
    public void onClosed(T result) {
    }

    @Override
    public void onRevData(String str) {
    }

    @Override
    public void sendData(String str, SocketResponseListener socketResponseListener) {
    }

    /**
     * Opens no connection itself. It stores the config for the later callbacks and queues it as a
     * pending request stamped with the current time, which handlePendingRequest later replays,
     * answers or expires.
     */
    @Override
    public void startConnect(ConnectConfig config) {
        this.connectConfig = config;
        TBaseReq tBaseReq = new TBaseReq();
        ConnectConfig current = this.connectConfig;
        tBaseReq.destApp = current.destApp;
        tBaseReq.ac = current.action;
        tBaseReq.content = current.content;
        tBaseReq.timeout = current.timeOut;
        tBaseReq.callBack = current.requestCallBack;
        tBaseReq.startTime = System.currentTimeMillis();
        this.pendingRequests.add(tBaseReq);
    }

    @Override
    public void sendData(String str, String content, SocketResponseListener socketResponseListener) {
    }
}
