// Stand-in for the mirror's FSF device service (component com.sysato.android.fsf/.FsfService), which the FSF client binds: it answers the client's IFsfRemoteService calls from what it keeps in memory, channel messages from the device's cloud come in through deliverChannelMessage, and it has no MQTT link, BLE radio, OTA server, app store or tuning device.
package com.sysato.android.fsf;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FsfListener;
import unnamed.FsfRemoteServiceCallback;
import unnamed.IFsfRemoteService;

public class FsfService extends Service {
    /** Highest interface version the client asks for (loostone tuning, provisioning). */
    public static final int VERSION = 13;
    /** Result code for calls that need a link or device this stand-in does not have. */
    public static final int CODE_UNAVAILABLE = 2;
    /** Communication state: idle, as there is no MQTT link. */
    public static final int COMM_STATE_IDLE = 0;

    private final RemoteService binder = new RemoteService();
    /** The service last bound, to which the device's cloud (a test plays it) delivers channel messages. */
    private static volatile RemoteService running;

    /**
     * A message arrives on a message channel (a biz token) from the device's cloud: when a client has registered the
     * channel, each registered client callback gets it as a biz message. Returns whether it was handed on.
     */
    public static boolean deliverChannelMessage(String channel, String message) throws RemoteException {
        RemoteService service = running;
        if (service == null || !service.channels.contains(channel)) {
            return false;
        }
        for (FsfRemoteServiceCallback callback : service.callbacks.values()) {
            callback.onBizMessageArrived(0, message);
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        running = binder;
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private static void answer(FsfListener listener, int code, String error, Bundle data) throws RemoteException {
        if (listener == null) {
            return;
        }
        Bundle result = data != null ? data : new Bundle();
        result.putInt("code", code);
        if (error != null) {
            result.putString("error", error);
        }
        listener.onResult(result);
    }

    private static void ok(FsfListener listener) throws RemoteException {
        answer(listener, 0, null, null);
    }

    private static void unavailable(FsfListener listener, String what) throws RemoteException {
        answer(listener, CODE_UNAVAILABLE, what, null);
    }

    private static Bundle emptyList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<>());
        return bundle;
    }

    private static class RemoteService extends IFsfRemoteService.Stub {
        private final String sessionId = UUID.randomUUID().toString();
        private final Map<String, FsfRemoteServiceCallback> callbacks = new ConcurrentHashMap<>();
        private final Map<String, String> properties = new ConcurrentHashMap<>();
        private final Set<String> channels = ConcurrentHashMap.newKeySet();
        private final Map<String, List<String>> channelGroups = new ConcurrentHashMap<>();
        private final Map<String, Integer> topics = new ConcurrentHashMap<>();
        private volatile Bundle account;
        private volatile Bundle peerAddress;
        private volatile String connectReq;
        private volatile String hbPayload;

        @Override
        public int getVersion(String caller) {
            return VERSION;
        }

        @Override
        public void registerCallback(String caller, FsfRemoteServiceCallback callback) {
            if (callback != null) {
                callbacks.put(caller, callback);
            }
        }

        @Override
        public void unregisterCallback(String caller, FsfRemoteServiceCallback callback) {
            callbacks.remove(caller);
        }

        @Override
        public int getCommState(String caller) {
            return COMM_STATE_IDLE;
        }

        @Override
        public String getSessionId(String caller) {
            return sessionId;
        }

        @Override
        public void setHbPayload(String caller, String payload) {
            hbPayload = payload;
        }

        @Override
        public void sendMessage(String caller, String topic, String messageId, String messageType, String payload, int qos, long timestamp, String channel, String destination, String source, String traceId, String extra, FsfListener listener) throws RemoteException {
            unavailable(listener, "no MQTT link");
        }

        @Override
        public void subscribeTopic(String caller, String topic, int qos, FsfListener listener) throws RemoteException {
            topics.put(topic, qos);
            ok(listener);
        }

        @Override
        public void unsubscribeTopic(String caller, String topic, FsfListener listener) throws RemoteException {
            topics.remove(topic);
            ok(listener);
        }

        @Override
        public Bundle getPeerAddress(String caller) {
            return peerAddress;
        }

        @Override
        public void setPeerAddress(String caller, Bundle address) throws RemoteException {
            Bundle old = peerAddress;
            peerAddress = address;
            for (FsfRemoteServiceCallback callback : callbacks.values()) {
                callback.onPeerAddressChanged(old, address);
            }
        }

        @Override
        public String getConnectReq(String caller) {
            return connectReq;
        }

        @Override
        public void setConnectReq(String caller, String connectReq) {
            this.connectReq = connectReq;
        }

        @Override
        public void uploadEventMQTT(String caller, long timestamp, String event, Bundle params) {
            // No MQTT link: the event is dropped.
        }

        @Override
        public void registerMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException {
            channels.add(channel);
            ok(listener);
        }

        @Override
        public void unregisterMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException {
            channels.remove(channel);
            ok(listener);
        }

        @Override
        public void unregisterAllMessageChannel(String caller, FsfListener listener) throws RemoteException {
            channels.clear();
            channelGroups.clear();
            ok(listener);
        }

        @Override
        public void isMessageChannelRegistered(String caller, String channel, FsfListener listener) throws RemoteException {
            Bundle data = new Bundle();
            data.putBoolean("data", channels.contains(channel));
            answer(listener, 0, null, data);
        }

        @Override
        public void sendMessageByChannel(String caller, String channel, String message, Bundle extras, FsfListener listener) throws RemoteException {
            unavailable(listener, "no MQTT link");
        }

        @Override
        public String registerMultiMessageChannels(String caller, List<String> channelList, FsfListener listener) throws RemoteException {
            String groupId = UUID.randomUUID().toString();
            List<String> group = channelList != null ? new ArrayList<>(channelList) : new ArrayList<>();
            channels.addAll(group);
            channelGroups.put(groupId, group);
            Bundle result = new Bundle();
            result.putStringArrayList("success", new ArrayList<>(group));
            result.putStringArrayList("fail", new ArrayList<>());
            Bundle data = new Bundle();
            data.putBundle("result", result);
            answer(listener, 0, null, data);
            return groupId;
        }

        @Override
        public void cancelRegisterMessageChannel(String caller, String channel, FsfListener listener) throws RemoteException {
            List<String> group = channelGroups.remove(channel);
            if (group != null) {
                channels.removeAll(group);
            } else {
                channels.remove(channel);
            }
            ok(listener);
        }

        @Override
        public Bundle getAccount(String caller) {
            return account;
        }

        @Override
        public void setAccount(String caller, Bundle account) throws RemoteException {
            Bundle old = this.account;
            this.account = account;
            for (FsfRemoteServiceCallback callback : callbacks.values()) {
                callback.onAccountChanged(old, account);
            }
        }

        @Override
        public void checkUpdate(String caller, FsfListener listener) throws RemoteException {
            // No OTA server: there is never a newer version.
            Bundle data = new Bundle();
            data.putBoolean("has_update", false);
            answer(listener, 0, null, data);
        }

        @Override
        public void downloadUpdate(String caller, String updateId, FsfListener listener) throws RemoteException {
            unavailable(listener, "no update");
        }

        @Override
        public Bundle getLatestUpdateInfo(String caller) {
            return null;
        }

        @Override
        public Bundle getLastUpdateInfo(String caller) {
            return null;
        }

        @Override
        public void installUpdate(String caller, String updateId, long startTime, long endTime, FsfListener listener) throws RemoteException {
            unavailable(listener, "no update");
        }

        @Override
        public void installUpdateSilently(String caller, String updateId, long startTime, long endTime, FsfListener listener) throws RemoteException {
            unavailable(listener, "no update");
        }

        @Override
        public void cancelUpdate(String caller, String updateId) {
        }

        @Override
        public void setProperty(String caller, String key, String value) {
            if (value == null) {
                properties.remove(key);
            } else {
                properties.put(key, value);
            }
        }

        @Override
        public String getProperty(String caller, String key, String defaultValue) {
            String value = properties.get(key);
            return value != null ? value : defaultValue;
        }

        @Override
        public void removeProperty(String caller, String key) {
            properties.remove(key);
        }

        @Override
        public boolean containsProperty(String caller, String key) {
            return properties.containsKey(key);
        }

        @Override
        public void deviceSetup(String caller, FsfListener listener) throws RemoteException {
            ok(listener);
        }

        @Override
        public void executeProvision(String caller) {
        }

        @Override
        public void distribute(String caller, String target, String payload, FsfListener listener) throws RemoteException {
            unavailable(listener, "no app store");
        }

        @Override
        public void cancelDownload(String caller, String taskId) {
        }

        @Override
        public Bundle getDistributionData(String caller, String target, String key) {
            return null;
        }

        @Override
        public void configBleDevice(String caller, String deviceId, Bundle config) {
        }

        @Override
        public void startBleScan(String caller, List<String> nameFilters, List<String> addressFilters, FsfListener listener) throws RemoteException {
            // No radio: the scan finds nothing.
            answer(listener, 0, null, emptyList());
        }

        @Override
        public void stopBleScan(String caller) {
        }

        @Override
        public void connectBleAdvDevice(String caller, String deviceId, FsfListener listener) throws RemoteException {
            unavailable(listener, "device not found: " + deviceId);
        }

        @Override
        public void connectBleGattDevice(String caller, String deviceId, FsfListener listener) throws RemoteException {
            unavailable(listener, "device not found: " + deviceId);
        }

        @Override
        public void disconnectBle(String caller, String deviceId) {
        }

        @Override
        public void removeBleDevice(String caller, String deviceId) {
        }

        @Override
        public void enableNotification(String caller, String deviceId, String serviceUuid, String characteristicUuid, FsfListener listener) throws RemoteException {
            unavailable(listener, "device not connected: " + deviceId);
        }

        @Override
        public void readData(String caller, String deviceId, String serviceUuid, String characteristicUuid, FsfListener listener) throws RemoteException {
            unavailable(listener, "device not connected: " + deviceId);
        }

        @Override
        public void writeData(String caller, String deviceId, String serviceUuid, String characteristicUuid, String value, int writeType, FsfListener listener) throws RemoteException {
            unavailable(listener, "device not connected: " + deviceId);
        }

        @Override
        public Bundle getConnectedBleDevices(String caller, int type) {
            return emptyList();
        }

        @Override
        public Bundle getConnectedBleDevices1(String caller, int type, String filter) {
            return emptyList();
        }

        @Override
        public Bundle callLoostoneTuningMethod(String caller, String method, Bundle args) {
            // No tuning device: every method returns without a "return_val".
            return new Bundle();
        }
    }
}
