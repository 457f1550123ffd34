/*
 * A time span made of startDate and endDate. Both are set through the only constructor, and being
 * public they can be changed afterwards.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class RecordWeekBean implements Serializable {

    public RecordWeekBean(long startDate, long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public long startDate;
    public long endDate;
}
