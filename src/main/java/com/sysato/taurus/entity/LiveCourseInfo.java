/*
 * Course entry extended with a nested live-session info object.
 */
package com.sysato.taurus.entity;

public class LiveCourseInfo extends CourseInfo {
    public LiveBaseInfo liveInfo;
}
