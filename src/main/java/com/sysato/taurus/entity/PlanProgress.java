/*
 * A user plan's progress: the current week and day, completed and locked flags, and the
 * nextScheduleCourse to train.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PlanProgress implements Serializable {
    public long id;
    public long userPlanId;
    public String name;
    public int week;
    public int day;
    public boolean completed;
    public boolean locked;
    public CourseInfo nextScheduleCourse;
}
