package com.sysato.taurus_common.socket.connect;

import unnamed.SocketResponseListener;

/**
 * One request to the mirror and the connection it needs: the action and its content, where it
 * goes (device id, ip, serial number, session, destination app) and who gets the answer.
 * DataSender fills it and hands it to the socket client.
 */
public class ConnectConfig {
    public String action;
    public String content;
    public String destApp;
    public String deviceId;
    public String deviceIp;
    public String deviceName;
    public String sessionId;
    public String sn;
    public String trigger;
    public String ua;
    public int connectType;
    /** Milliseconds to wait for the connection or the answer; DataSender's default send time. */
    public long timeOut = 12000;
    /** Whether the request may connect to the last used device first when no link is up. */
    public boolean autoConnect;
    public SocketResponseListener requestCallBack;

    public ConnectConfig() {
    }

    public ConnectConfig(String destApp, String action, String content, boolean autoConnect,
                         SocketResponseListener requestCallBack) {
        this.destApp = destApp;
        this.action = action;
        this.content = content;
        this.autoConnect = autoConnect;
        this.requestCallBack = requestCallBack;
    }
}
