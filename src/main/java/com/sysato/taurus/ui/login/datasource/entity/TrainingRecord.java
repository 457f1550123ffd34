/*
 * Serializable record of one training session: content, durations, completion flag and calories,
 * with fields only.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;

/**
 * trainingRecord
 */
public class TrainingRecord implements Serializable {
    public String description;
    public String contentType;
    public long contentId;
    public String contentName;
    public long duration;
    public boolean complete;
    public int calories;
    public long effectiveDuration;
}
