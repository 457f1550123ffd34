/*
 * Serializable record of one training session: content id, name and type, description, calories,
 * total and effective duration, and a completion flag.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

/**
 * 训练信息
 */
public class TrainingRecord implements Serializable {
    public String contentName;
    public int calories;
    public String description;
    public String contentType;
    public long contentId;
    public long duration;
    public long effectiveDuration;

    /**
     * 是否完成课程训练
     */
    public boolean complete;

}
