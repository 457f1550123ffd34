/*
 * Serializable plan progress: whether a plan exists, completed versus needed counts, plus custom
 * plan text, coach encouragement and a coach image URL.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PilotCompleteInfo implements Serializable {
    public long planId;
    public boolean hasPlan;
    public int completeCount;
    public int needCompleteCount;
    /**
     * 自定义计划消息
     */
    public String customPlanMsg;
    /**
     * 教练鼓励语
     */
    public String encourageMsg;
    /**
     * 教练图片
     */
    public String coachImgUrl;
}
