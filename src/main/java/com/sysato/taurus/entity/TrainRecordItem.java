/*
 * Serializable record of one training session: mode and content strings, a score, finish time and
 * rank display fields. Two helpers classify it, one from the tags list and one from trainingModel.
 * The string constants name the mode values, and this class reads only MULTI_USER_STANDALONE
 * itself.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class TrainRecordItem implements Serializable {

    public static final String TYPE_MODELESS = "MODELESS";
    public static final String TYPE_KEYFRAME = "KEYFRAME";
    public static final String TYPE_ON_BOARDING = "ON_BOARDING";
    public static final String TYPE_PEGASUS = "ACTION";
    public static final String TYPE_AI_COURSE_MODE = "COMBINATION_MODE"; //ai私教
    //多人单机模式
    public static final String MULTI_USER_STANDALONE = "MULTI_USER_STANDALONE";
    public static final String TRAINING_MOVEMENT = "TRAINING_MOVEMENT";
    //课程模式
    public static final String TRAINING_TYPE_CLASS = "COURSE_MODE";
    //免费练
    public static final String TRAINING_TYPE_FREE = "FREE_MODE";
    //活动模式
    public static final String TRAINING_TYPE_LIVING_MODE = "LIVING_MODE";
    //挑战模式
    public static final String TRAINING_TYPE_CHALLENGE_MODE = "CHALLENGE_MODE";
    //体测模式
    public static final String TRAINING_TYPE_MEASURE_MODE = "MEASURE_MODE";
    //体验测试
    public static final String TRAINING_TYPE_EXPERIENCE_MEASURE_MODE = "EXPERIENCE_MEASURE_MODE";
    //计划模式
    public static final String TRAINING_TYPE_PLAN_MODE = "PLAN_MODE";

    /**
     * Returns true only when tags holds the exact, case-sensitive entry GAME_COURSE. The isEmpty
     * guard settles the no-tags case before contains is reached.
     */
    public boolean isGame(){
        if(CollectionUtils.isEmpty(tags)){
            return false;
        }
        return tags.contains("GAME_COURSE");
    }

    public boolean isMultiStandalone() {
        // Calling equalsIgnoreCase on the constant means a null trainingModel yields false instead
        // of throwing. A lowercase value such as multi_user_standalone also matches.
        return MULTI_USER_STANDALONE.equalsIgnoreCase(trainingModel);
    }

    public String trainingModel;

    public String trainingType;

    public List<String> tags;

    public String contentType;

    public String trainingRecordId;

    public String planName;

    public boolean liveCourse;

    public String contentName;

    public int score;

    public long finishTime;

    public String description;

    public boolean living;

    /**
     * Starts false, so a record counts as unranked unless this is set after construction.
     */
    public boolean rank = false;

    public String rankName;
    public String result;
    public String unit;

}
