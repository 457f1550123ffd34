/*
 * Serializable command describing a course action: course id, command string, index and optional
 * play settings. Every constructor except the no-argument one creates an AiConfig holding the AI
 * control preference from UserSettingsStore. The no-argument constructor leaves aiConfig null.
 */
package com.sysato.taurus_common.socket.bean;

import com.sysato.taurus.socket.bean.PlayPlan;

import unnamed.UserSettingsStore;

import java.io.Serializable;

public class CoursePlayCommand implements Serializable {
    public String cid;
    public int assignIndex;
    public int time = 10000;
    /**
     * Stays empty unless a constructor is told the course is live.
     */
    public String courseType = "";
    public String measureType;
    public String command;
    public AiConfig aiConfig;
    public PlayPlan plan;
    public String cntid;
    public String roomType;
    public String roomId;
    public String pkg;
    /**
     * A boxed Long, so it stays null unless the target constructor sets it.
     */
    public Long target;
    public Cal cal;
    public ShareSource shareSource;
    public boolean exitCourseGoPreview;
    public boolean forceStop;
    public CoursePlayCommand(){

    }

    public CoursePlayCommand(String cid, String command, int assignIndex) {
        this.cid = cid;
        this.command = command;
        this.assignIndex = assignIndex;
        aiConfig = new AiConfig();
        aiConfig.enableAiControl = UserSettingsStore.getInstance().getEnableAiControl();
    }

    public CoursePlayCommand(String cid, String command, int assignIndex, boolean isAdvanced) {
        this.cid = cid;
        this.command = command;
        this.assignIndex = assignIndex;
        aiConfig = new AiConfig();
        aiConfig.enableAiControl = UserSettingsStore.getInstance().getEnableAiControl();
    }

    public CoursePlayCommand(String cid, String command, int assignIndex, boolean isAdvanced, boolean isLive) {
        this.cid = cid;
        this.command = command;
        this.assignIndex = assignIndex;
        aiConfig = new AiConfig();
        aiConfig.enableAiControl = UserSettingsStore.getInstance().getEnableAiControl();
        if (isLive) {
            this.courseType = "live";
        }
    }

    /**
     * Live courses get courseType "live"; target is the course's training target.
     */
    public CoursePlayCommand(String cid, String command, int assignIndex, boolean isLive, long target) {
        // Delegates with isAdvanced false, then adds the target: isLive true gives courseType
        // "live" plus the target.
        this(cid, command, assignIndex, false, isLive);
        this.target = target;
    }

    /**
     * The plan the course is played under; null when no plan id is given.
     */
    public PlayPlan setPlanCommand(Long planId, Long scheduleId) {
        if (planId == null) {
            return null;
        }
        // The plan is returned, not stored in plan. A null scheduleId becomes 0, so (7, null)
        // gives id 7 and scheduleId 0.
        PlayPlan playPlan = new PlayPlan();
        playPlan.id = planId;
        playPlan.scheduleId = scheduleId == null ? 0 : scheduleId;
        return playPlan;
    }

    /**
     * Marks the command as a stop the device must carry out even mid-training.
     */
    public void setForceStop() {
        this.forceStop = true;
    }

    public void setMesaureCourse(){
        // Marks the command as a physical measurement course.
        this.measureType = "PHYSICAL";
    }
}
