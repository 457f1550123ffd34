/*
 * Coach page data built on UserPageInfo; qualifications and experts each have a deprecated string
 * field beside the list field meant for use instead.
 */
package com.sysato.taurus.entity;

import java.util.List;

public class CoachDetailInfo extends UserPageInfo {
    public long coachId;
    public String name;
    public List<CourseInfo> courseList;
    public boolean hasMoreCourses;
    public String coachDescription;
    public List<String> photos;

    @Deprecated
    public String qualifications;
    public List<QualificationAdvanceBean> qualificationsAdvance;

    @Deprecated
    public String experts;
    public List<String> expertsAdvance;
    public String awards;
}
