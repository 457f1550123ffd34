/*
 * Training totals for a period (duration and calories), a flag marking whether the period is this
 * week, and that period's training days and records.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class TrainRecordInfo implements Serializable {
    /**
     * 累积运动时间
     */
    public long duration;
    /**
     * 累积消耗的热量
     */
    public int calories;
    public boolean isThisWeek;
    /**
     * 本周训练的天数
     */
    public List<String> trainingDays;
    /**
     * 本周训练记录
     */
    public List<TrainRecordItem> trainingRecords;

}
