/*
 * Holds the fields shared by every alert: a token, one of three kinds, and the scheduled time as
 * text; all are final and set once in the constructor.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class AlertBaseInfo implements Serializable {
    public enum AlertType
    {
        ALARM,
        TIMER,
        REMINDER,
    }

    public final String token;
    public final AlertType type;
    public final String scheduledTime;

    public AlertBaseInfo(String token, AlertType type, String scheduledTime) {
        this.token = token;
        this.type = type;
        this.scheduledTime = scheduledTime;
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
}
