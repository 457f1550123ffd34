/*
 * Serializable record for one content item, used across several content kinds. type holds one of
 * the ContentType strings, which isCourse and isChallengeCourse compare ignoring case.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.CollectionUtils;

public class CourseInfo implements Serializable {

    public String id;
    public String name;
    public String title;
    public String content;
    public String type; // 内容类型，参见ContentType注解
    public String redirect;
    public String coachShortName;
    public List<String> tags;
    public long period;
    public int intensity; // 难度
    public String summary;
    public List<String> equipmentIcons;
    public List<String> overviews;
    public String overview;
    public List<String> challengerAvatars;
    public int challengerCount;
    public boolean challenged;
    public String ranking;
    public boolean favorite;
    public boolean completed;
    public String courseType;
    public long onlineTime;
    public long finishTime;
    public String exclusiveIcon;
    public String exclusiveDesc;
    public String hotType;
    public long scheduleId;
    public long userPlanId;
    public String contentId;
    /**
     * Starts true, so the button shows unless a caller turns it off.
     */
    public boolean isShowTrainBtn = true; // 是否显示开启训练的按钮
    public boolean multiTraining; // 是否多人训练
    public List<NewCourseDetailInfo.Coaches> coaches;
    public String newsType;

    public String imageUrl;

    public boolean ai;
    /**
     * Null or empty tags give false; the contains test is exact, so "game_course" does not count.
     */
    public boolean isGameCourse() {
        return !CollectionUtils.isEmpty(tags) && tags.contains("GAME_COURSE");
    }
    public boolean isTrainPlan = false;

    /**
     * SOURCE retention drops the annotation after compiling; it only groups the type strings,
     * which as interface fields are public static final.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
        String COURSE_ZONE_LIST = "COURSE_ZONE_LIST";
        String COURSE = "COURSE";
        String CHALLENGE = "CHALLENGE";
        String LIVE_COURSE = "LIVE_COURSE";

        String NEWS = "NEWS";
    }

    /**
     * For example, type "course" matches, while null or "COURSE_ZONE_LIST" do not.
     */
    public boolean isCourse() {
        return ContentType.COURSE.equalsIgnoreCase(type);
    }
    public boolean isChallengeCourse() {
        return ContentType.CHALLENGE.equalsIgnoreCase(type);
    }

}
