/*
 * Serializable live-session state whose status string is one of three constants, each checked by
 * one predicate. An unknown or null status makes all three predicates false.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class LiveBaseInfo implements Serializable {

    public static final String STATUS_WAITING = "WAITING"; //待开始
    public static final String STATUS_LIVING = "LIVING"; //直播中
    public static final String STATUS_ENDED = "ENDED"; //已结束

    public long liveId;
    public long liveStartTime;
    public String liveStatus;
    public boolean reserved;

    public boolean isWaiting() {
        return STATUS_WAITING.equals(liveStatus);
    }

    public boolean isLiving() {
        return STATUS_LIVING.equals(liveStatus);
    }

    public boolean isEnded() {
        return STATUS_ENDED.equals(liveStatus);
    }
}
