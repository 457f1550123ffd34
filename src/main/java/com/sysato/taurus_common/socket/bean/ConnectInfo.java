package com.sysato.taurus_common.socket.bean;

import android.content.Context;

import com.sysato.networklib.config.HostConfig;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.utils.MetaDataUtils;

import java.io.Serializable;
import java.util.Date;

import unnamed.AppContext;
import unnamed.AppVersion;
import unnamed.NetworkManager;

/**
 * Connection handshake payload sent with request_connect, serialized as a whole; field names form
 * the wire format. connectType says whether the connect was asked for by the user ("manual") or
 * made on its own ("auto").
 */
public class ConnectInfo implements Serializable {
    public String accountId;
    public String avatarUrl;
    public String userName;
    public String token;
    public String env;
    public String appKey;
    public long versionCode;
    public String versionName;
    public double height;
    public double weight;
    public boolean forceConnect;
    public int gender;
    public int age;
    public String connectType;
    /** The phone's position, sent when a new mirror is being set up. */
    public double lat;
    public double lng;

    public ConnectInfo() {
    }

    public ConnectInfo(String accountId, String token, PersonalInfo personalInfo, boolean forceConnect,
                       String connectType) {
        this.accountId = accountId;
        this.avatarUrl = personalInfo.avatarUrl;
        this.userName = personalInfo.username;
        this.token = token;
        this.height = personalInfo.height;
        this.weight = personalInfo.weight;
        this.forceConnect = forceConnect;
        this.connectType = connectType;

        HostConfig.Env environment = NetworkManager.getEnv();
        if (HostConfig.Env.DEV == environment) {
            this.env = "dev";
        } else if (HostConfig.Env.QA == environment) {
            this.env = "qa";
        } else {
            this.env = "pro";
        }

        Context context = AppContext.getContext();
        if (context != null) {
            this.appKey = MetaDataUtils.getMetaData(context, "APP_KEY");
            this.versionCode = AppVersion.getCurrentVersionCode(context);
            this.versionName = AppVersion.getCurrentVersion(context);
        }

        this.gender = personalInfo.isMale() ? 0 : 1;
        if (personalInfo.birthday != null) {
            Date now = new Date();
            Date birth = new Date(personalInfo.birthday);
            this.age = now.getYear() - birth.getYear();
            if (now.getMonth() < birth.getMonth()
                    || (now.getMonth() == birth.getMonth() && now.getDate() < birth.getDate())) {
                this.age--;
            }
        }
    }
}
