/*
 * One week of a plan schedule, holding its days in order plus locked and completed flags for the
 * whole week.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class PlanScheduleWeek implements Serializable {
    public int week;
    public List<PlanScheduleDay> days;

    public boolean locked;
    public boolean completed;
}
