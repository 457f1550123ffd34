/*
 * Serializable measurement record: training record id, name, time and its list of
 * MeasureRecordItem results.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MeasureCourseRecord implements Serializable {

    public long trainingRecordId;
    public String measureName;
    public long measureTime;
    public List<MeasureRecordItem> measureResults;

}
