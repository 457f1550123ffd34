/*
 * Serializable Wi-Fi setup snapshot whose wifi_status holds one of the CONNECT_* codes.
 * isConnected also needs a non-empty ip, so status 2 without an ip is not connected. isOldVirgo
 * holds while avc is negative, as its -1 default is.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

import unnamed.StringUtils2;

public class BleSetupInfo implements Serializable {
    public String mac;
    public String ssid;
    public String bssid;
    public int wifi_status; // 1连接中；2连接成功
    public int step;
    public String ip;
    public long time;
    public String sn;
    public String device_id;
    /**
     * 0 is also the int default, so a fresh instance reads as failed.
     */
    public static final int CONNECT_ERROR = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECT_SUCC = 2;
    public long avc = -1L;
    public long svc = -1L;

    public boolean isConnected() {
        return wifi_status == CONNECT_SUCC && !StringUtils2.isEmpty(ip);
    }

    public boolean isConnecting() {
        return wifi_status == CONNECTING;
    }

    public boolean isConnecFail() {
        return wifi_status == CONNECT_ERROR;
    }

    public boolean isOldVirgo () {
        return avc < 0;
    }
}
