/*
 * One day of a plan schedule: its day number and the course set for it.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class PlanScheduleDay implements Serializable {
    public int day;

    public CourseInfo course;
}
