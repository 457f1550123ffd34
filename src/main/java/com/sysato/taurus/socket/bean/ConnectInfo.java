/*
 * Serializable bundle of account, profile and app details used for a socket connection. The full
 * constructor copies profile fields when a PersonalInfo is given. It maps the network environment
 * to a short tag and reads the app key and version from the app context when one is available.
 */
package com.sysato.taurus.socket.bean;

import android.content.Context;

import com.sysato.networklib.config.HostConfig;
import unnamed.NetworkManager;
import com.sysato.taurus.entity.PersonalInfo;
import unnamed.AppContext;
import unnamed.AppVersion;
import com.sysato.utils.MetaDataUtils;

import java.io.Serializable;
import java.util.Date;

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

    public ConnectInfo() {
    }

    public ConnectInfo(String accountId, String token, PersonalInfo personalInfo, boolean forceConnect) {
        this.accountId = accountId;
        this.avatarUrl = personalInfo != null ? personalInfo.avatarUrl : null;
        this.userName = personalInfo != null ? personalInfo.username : null;
        this.token = token;
        this.height = personalInfo != null ? personalInfo.height : 0;
        this.weight = personalInfo != null ? personalInfo.weight : 0;
        this.forceConnect = forceConnect;

        // Any environment other than DEV or QA, including null, maps to "pro".
        HostConfig.Env environment = NetworkManager.getEnv();
        if (HostConfig.Env.DEV == environment) {
            this.env = "dev";
        } else if (HostConfig.Env.QA == environment) {
            this.env = "qa";
        } else {
            this.env = "pro";
        }

        Context context = AppContext.getContext();
        // Without a context, appKey and versionName stay null and versionCode stays 0.
        if (context != null) {
            this.appKey = MetaDataUtils.getMetaData(context, "APP_KEY");
            this.versionCode = AppVersion.getCurrentVersionCode(context);
            this.versionName = AppVersion.getCurrentVersion(context);
        }

        // A null personalInfo leaves the profile fields at their defaults.
        if (personalInfo != null) {
            // gender is 0 for male and 1 for anything else.
            this.gender = personalInfo.isMale() ? 0 : 1;
            Date nowDate = new Date();
            // Date(long) reads birthday as epoch milliseconds.
            Date birthdayDate = new Date(personalInfo.birthday);
            // Age counts a year only once the birthday has passed, e.g. born December 2000,
            // checked January 2024, gives 23.
            this.age = nowDate.getYear() - birthdayDate.getYear();
            if (nowDate.getMonth() < birthdayDate.getMonth()
                    || (nowDate.getMonth() == birthdayDate.getMonth() && nowDate.getDate() < birthdayDate.getDate())) {
                this.age--;
            }
        }
    }
}
