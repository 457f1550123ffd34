/*
 * Serializable question with its code, title, description, supplement text and answer options. The
 * string constants name the known question codes, and each option's code and score are what
 * AnswerBean keeps when the option is chosen.
 */
package com.sysato.taurus.ui.planindividuation.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Serializable {

    public static final String SPORT_STYLE = "SPORT_STYLE";
    public static final String MOTION_STATE = "MOTION_STATE";
    public static final String COURSE_PREFERENCE = "COURSE_PREFERENCE";
    public static final String GAIN_MUSCLES_GOAL = "GAIN_MUSCLES_GOAL";
    public static final String REDUCE_FAT_GOAL = "REDUCE_FAT_GOAL";
    public static final String REDUCE_STRESS_WAY = "REDUCE_STRESS_WAY";
    public static final String STRESS_LEVEL = "STRESS_LEVEL";
    public static final String TRAINING_EXPECT = "TRAINING_EXPECT";
    public static final String TRAINING_FREQUENCY = "TRAINING_FREQUENCY";
    public static final String TRAINING_GOAL = "TRAINING_GOAL";

    public String code;
    public String title;
    public String desc;
    public String supplement;

    public List<AnswersBean> answers;

    /**
     * One selectable option; both code and score are strings, so any numeric use of score needs
     * parsing.
     */
    public static class AnswersBean implements Serializable {

        public String code;
        public String text;
        public String score;
        public String supplement;

    }
}
