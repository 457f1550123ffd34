/*
 * Serializable record of a chosen answer that keeps only the option's code and score.
 */
package com.sysato.taurus.ui.planindividuation.entity;

import java.io.Serializable;

public class AnswerBean implements Serializable {

    public String code;
    public String score;


    public AnswerBean(QuestionBean.AnswersBean answersBean) {
        this.code = answersBean.code;
        this.score = answersBean.score;
    }
}
