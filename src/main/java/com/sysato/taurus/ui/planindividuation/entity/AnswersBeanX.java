/*
 * Pairs a question code with the answers chosen for it, storing the given list reference without
 * copying it.
 */
package com.sysato.taurus.ui.planindividuation.entity;

import java.io.Serializable;
import java.util.List;

public class AnswersBeanX implements Serializable {
    public String questionCode;

    public List<AnswerBean> answers;

    public AnswersBeanX(String questionCode, List<AnswerBean> answers) {
        this.questionCode = questionCode;

        this.answers = answers;

    }
}
