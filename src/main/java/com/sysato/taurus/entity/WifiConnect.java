/*
 * Wi-Fi network details (ssid, bssid, password, security, ip), with ac tagged as "wifi_connect".
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class WifiConnect implements Serializable {
    public String ac;
    public String ssid;
    public String password;
    public int security;
    public String bssid;
    public String ip;

    public WifiConnect() {
        // Every instance made through this constructor starts with ac set to "wifi_connect".
        // Callers fill in the other fields.
        this.ac = "wifi_connect";
    }
}
