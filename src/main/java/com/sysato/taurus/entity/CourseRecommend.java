/*
 * Serializable recommendation entry that is either a course or a rest day, as contentType says,
 * and carries plan fields when it belongs to a plan. The plan predicates compare status with the
 * same strings CoursePlanDetail uses. isGameCourse looks for a GAME_COURSE tag.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class CourseRecommend implements Serializable {


    public String id;
    public String contentId; // 课程或休息日id
    public String contentType; // COURSE（课程，contentId视为contentId） 或 REST（休息日，contentId视为planScheduleId）
    public String title;
    public String name;
    public String type;
    public String overview;
    public String coachShortName;
    public String status; // 学习状态
    public boolean neverJoinedPlan; //是否从未加入课程
    public boolean favorite;
    public List<String> equipmentIcons;
    public List<String> tags; // 课程是否为人机对抗
    public boolean ai; //是否支持ai模式
    public long period;



    //------------------计划相关字段------------------------//
    public long recommendPlanId; //如果为 -1 代表没有相关计划  > 0代表有相关坚持i计划
    public int intensity; //只有加入了计划的才有
    /**
     * Starts at -1 and keeps that value unless a joined plan sets it, so -1 marks an entry without
     * a joined plan.
     */
    public long userPlanId = -1; // 只有加入了计划的才有 如果无则为 -1
    public PlanProgress progress;
    public List<String> effects;
    public List<String> devices;
    public int cycle;
    public int frequency;

    public boolean isGameCourse() {
        // An empty tag list counts as not a game course.
        return !CollectionUtils.isEmpty(tags) && tags.contains("GAME_COURSE");
    }

    public boolean isPlanNotJoin() {
        return "UNJOINED".equals(status);
    }

    public boolean isPlanJoined() {
        return "PROGRESSING".equals(status);
    }

    public boolean isPlanCompleted() {
        return "COMPLETED".equals(status);
    }

    public boolean isPlanFinish() {
        return "TERMINATED".equals(status);
    }
}
