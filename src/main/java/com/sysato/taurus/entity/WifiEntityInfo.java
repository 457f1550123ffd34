/*
 * Serializable snapshot of a Wi-Fi network, built either from a scan result or from the current
 * connection info. Only the scan constructor keeps the raw ScanResult. That field is transient, so
 * serialization drops it and a deserialized copy holds null.
 */
package com.sysato.taurus.entity;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.io.Serializable;

public class WifiEntityInfo implements Serializable {

    public String ssid; // wifi 名字
    public String bssid;
    /**
     * Signal strength in dBm, taken from the scan level or the connection RSSI.
     */
    public int level;
    // FREQUENCY_5G   5000 ~ 6000  2.4G为 2400~2500
    public int frequency;
    public transient ScanResult mScanResult;

    public WifiEntityInfo(){

    }

    public WifiEntityInfo(ScanResult scanResult) {
        ssid = scanResult.SSID;
        bssid = scanResult.BSSID;
        level = scanResult.level;
        frequency = scanResult.frequency;
        mScanResult = scanResult;
    }

    public WifiEntityInfo(WifiInfo info) {
        // WifiInfo.getSSID wraps a UTF-8 name in double quotes, so the quotes are stripped here. A
        // scan result's SSID is copied as it is.
        ssid = info.getSSID().replaceAll("\"", "");
        bssid = info.getBSSID();
        level = info.getRssi();
        frequency = info.getFrequency();
        mScanResult = null;
    }
}
