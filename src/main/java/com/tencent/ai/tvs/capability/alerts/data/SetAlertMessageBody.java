/*
 * Mutable message body describing one alert to schedule: a token, a type from AlertType, a
 * scheduled time string, text content, loop settings and audio assets. Fields are private and read
 * through getters. Most are written through plain setters, while the type arrives as a string and
 * is parsed into the enum.
 */
package com.tencent.ai.tvs.capability.alerts.data;

import com.tencent.ai.tvs.core.data.MessageBody;

import java.io.Serializable;
import java.util.List;

/**
 * TVS端设置闹钟报文封装
 */
public class SetAlertMessageBody extends MessageBody {
    public enum AlertType{ALARM, TIMER, REMINDER}

    private String token;
    private AlertType type;
    private String scheduledTime;
    private String content;
    /**
     * Defaults to 0 until setLoopCount is called, as does the pause value below.
     */
    private int loopCount;
    private int loopPauseInMilliSeconds;
    private String backgroundAlertAsset;
    private List<String> assetPlayOrder;
    private List<AlertAsset> assets;

    public List<String> getAssetPlayOrder() {
        return assetPlayOrder;
    }

    public List<AlertAsset> getAssets() {
        return assets;
    }

    public String getBackgroundAlertAsset() {
        return backgroundAlertAsset;
    }

    public String getContent() {
        return content;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getLoopPauseInMilliSeconds() {
        return loopPauseInMilliSeconds;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public String getToken() {
        return token;
    }

    public AlertType getType() {
        return type;
    }

    public static final class AlertAsset implements Serializable {
        public String assetId;
        public String url;
    }

    @Override
    public String toString() {
        // Prints only token, type and scheduled time; content, loop settings and assets are left
        // out.
        return "SetAlertMessageBody{token='" + token + "', type=" + type + ", scheduledTime='" + scheduledTime + "'}";
    }

    public void setBackgroundAlertAsset(String backgroundAlertAsset) {
        this.backgroundAlertAsset = backgroundAlertAsset;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopPauseInMilliSeconds(int loopPauseInMilliSeconds) {
        this.loopPauseInMilliSeconds = loopPauseInMilliSeconds;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        // Upper-cases the text, then looks it up by enum constant name, so "timer" becomes TIMER.
        // A null string throws NullPointerException, and any name other than ALARM, TIMER or
        // REMINDER throws IllegalArgumentException.
        this.type = AlertType.valueOf(type.toUpperCase());
    }
}
