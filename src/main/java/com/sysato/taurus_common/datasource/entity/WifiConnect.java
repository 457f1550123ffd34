/*
 * Serializable holder of Wi-Fi credentials, device ip and token, tagged with the action
 * "wifi_connect"; the constructor records the creation time and sets env from the build channel
 * and a stored DEV_NETWORK setting.
 */
package com.sysato.taurus_common.datasource.entity;

import com.tencent.mmkv.MMKV;

import java.io.Serializable;

import unnamed.ChannelConfig;

public class WifiConnect implements Serializable {
    public String ip;  // 设备ip
    public String ssid;  // wifi名称
    public String bssid;  // wifi的bssid
    public String password;  // wifi密码
    public String tk;  // token
    public int security; // wifi类型
    public String ac = "wifi_connect";
    public int env;   // 0为默认环境，1为QA环境，2为DEV环境
    public long time;  // 时间

    public WifiConnect() {
        if (ChannelConfig.forDev()) {
            // 开发渠道下根据DEV_NETWORK配置决定环境
            String devNetwork = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA");
            // Matching ignores case; with nothing stored the default "QA" gives 1, and any other
            // value gives 0.
            env = "DEV".equalsIgnoreCase(devNetwork) ? 2 : ("QA".equalsIgnoreCase(devNetwork) ? 1 : 0);
        } else {
            env = 0;
        }
        time = System.currentTimeMillis();
    }
}
