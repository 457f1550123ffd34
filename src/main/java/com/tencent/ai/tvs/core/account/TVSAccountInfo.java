/*
 * Holds one account's login state as a Serializable value, read and written through plain getters
 * and setters. It stores the platform, the access and refresh tokens, the open ID, the expiry and
 * several deprecated identifiers. String fields start empty and expireTime starts at -1, so a new
 * instance reads as not logged in; platform alone starts null. getAppKey exposes appId only when
 * the platform is Vendor, while the deprecated getAppId returns it for any platform.
 */
package com.tencent.ai.tvs.core.account;

import com.tencent.ai.tvs.env.ELoginPlatform;

import java.io.Serializable;

public class TVSAccountInfo implements Serializable {

    // 登录平台
    private ELoginPlatform platform = null;

    // access token
    private String accessToken = "";

    /**
     * Starts empty like the other strings; the setter stores whatever it is given, so passing null
     * replaces the empty default.
     */
    private String refreshToken = "";

    // openID
    private String openID = "";

    // 过期时间
    private long expireTime = -1;

    /**
     * Deprecated along with its accessors, yet still printed by toString.
     */
    private String tvsID = "";

    // 绑定的appId
    private String appId = "";

    private String qbGuid = "";

    // unionID
    private String unionID = "";

    // scope
    private String scope = "";

    /**
     * Fixed so that instances serialized before a compatible field change can still be read back.
     */
    private static final long serialVersionUID = -7261456444413037426L;

    public TVSAccountInfo() {
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    @Deprecated
    public String getAppId(){
        return this.appId;
    }

    /**
     * <p><B>Method name:</B> getAppKey </p><br>
     *
     * @return if {@link ELoginPlatform} is Vendor, return appId or return "".
     */
    public String getAppKey() {
        // Enum constants are compared by identity here, and a null platform falls through to the
        // empty string. Example: platform Vendor with appId "x" gives "x"; any other platform
        // gives "" even when appId is set.
        if (platform == ELoginPlatform.Vendor) {
            return appId;
        }
        return "";
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getOpenID() {
        return this.openID;
    }

    public ELoginPlatform getPlatform() {
        return this.platform;
    }

    @Deprecated
    public String getQbGuid(){
        return this.qbGuid;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Deprecated
    public String getScope() {
        return scope;
    }

    @Deprecated
    public String getTvsID() {
        return this.tvsID;
    }

    @Deprecated
    public String getUnionID() {
        return unionID;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Deprecated
    public void setAppId(String appId){
        this.appId = appId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public void setPlatform(ELoginPlatform platform) {
        this.platform = platform;
    }

    @Deprecated
    public void setQbGuid(String qbGuid){
        this.qbGuid = qbGuid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Deprecated
    public void setScope(String scope) {
        this.scope = scope;
    }

    @Deprecated
    public void setTvsID(String tvsID) {
        this.tvsID = tvsID;
    }

    @Deprecated
    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    @Override
    public String toString() {
        // Prints every field, including both tokens, as plain text.
        return "TVSAccountInfo{" +
                "platform=" + platform +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", openID='" + openID + '\'' +
                ", expireTime=" + expireTime +
                ", tvsID='" + tvsID + '\'' +
                ", appId='" + appId + '\'' +
                ", qbGuid='" + qbGuid + '\'' +
                ", unionID='" + unionID + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
