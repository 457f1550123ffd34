package com.sysato.taurus.socket.bean;

import com.sysato.taurus_common.socket.bean.AiConfig;

import unnamed.UserSettingsStore;

import java.io.Serializable;

/**
 * Course play command sent over the socket; time defaults to 10000 and courseType to an empty
 * string.
 */
public class CoursePlayCommand implements Serializable {
    public String cid;
    public int assignIndex;
    public int time = 10000;
    public String courseType = "";
    public String measureType;
    public String command;
    public AiConfig aiConfig;
    public PlayPlan plan;
    public CoursePlayCommand(){

    }

    public CoursePlayCommand(String cid, String command, int assignIndex) {
        this.cid = cid;
        this.command = command;
        this.assignIndex = assignIndex;
        aiConfig = new AiConfig();
        // Every constructor with arguments copies the current AI control setting at construction
        // time.
        aiConfig.enableAiControl = UserSettingsStore.getInstance().getEnableAiControl();
    }

    /**
     * isAdvanced is accepted but not used, so this builds the same command as the three-argument
     * form.
     */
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
        // Only live courses get a courseType; otherwise it stays an empty string.
        if (isLive) {
            this.courseType = "live";
        }
    }

    /**
     * Marks the command as a physical measurement course.
     */
    public void setMesaureCourse(){
        this.measureType = "PHYSICAL";
    }
}
