/*
 * A serializable record of a music-service authorization for a device: tokens, expiry, device
 * serials and provider. Its status counts as success only when it is 1, and the default is 0.
 */
package com.sysato.taurus.ui.device.qqmusic;

import java.io.Serializable;

public class QQMusicAuthRes implements Serializable {
    public String clientId;
    public String authRespInfo;
    public int status = 0;
    public String openToken;
    public String openId;
    public long expireTime;
    public String dsn;
    public String deviceSn;
    // 服务提供方，QQ音乐为"QQ_MUSIC"，yxw的为DINGDANG
    public String serviceProvider;
    public static final String PROVIDER_QQ = "QQ_MUSIC";
    public static final String PROVIDER_YXW = "DINGDANG";

    public boolean isSucc() {
        return status == 1;
    }
}
