/*
 * Serializable course detail record with coaches, sections, equipment, membership and ranking
 * data. Its helpers compare type strings ignoring case and treat null as a miss.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseDetailInfo implements Serializable {
    public String id;
    public String name;
    public boolean favorite;
    public List<String> tags;
    public String desc;
    public boolean ai;
    public boolean complete;
    public List<Coach> coaches;

    public List<Movement> sections;
    public List<Equipment> equipmentList;
    public String overview;
    public boolean progressBlock;
    public String courseType;
    public String type;
    public String coachShortName;
    public String coachAvatarUrl;
    public int intensity;
    public long period;
    public String description;
    public CourseMemberInfo member;
    /**
     * False when member is null, so a missing membership block reads as not a member course.
     */
    public boolean isMemberCourse() {
        return member != null && member.isMember;
    }
    public long target; // 目标
    public String calories; // 卡路里
    public String aim;
    public String skin;
    public String measureType; // 测量类型  experience:体验类型 normal：普通类型
    public List<String> devices;

    public String scoreUnit;
    public List<ChallengeRank> ranks;
    public boolean trained;

    public ContentDataDTO contentDataDTO;
    public long contentId;

    /**
     * Matches only "experience" in any case, so "EXPERIENCE" is true and "normal" is false.
     */
    public boolean isExperienceMeasure() {
        return "experience".equalsIgnoreCase(measureType);
    }

    /**
     * A measure course has one of the two measure types, as CoursePlayProgress.isMeasure reads them.
     */
    public boolean isMeasure() {
        // For example, "Normal" or "experience" give true, while null or "" give false.
        return "normal".equalsIgnoreCase(measureType) || isExperienceMeasure();
    }

    public String getCourseType() {
        return courseType;
    }

    public int nowMovmentIndex;
}
