/*
 * Serializable membership flag of a course, read by CourseDetailInfo.isMemberCourse.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CourseMemberInfo implements Serializable {
    public boolean isMember;
}
