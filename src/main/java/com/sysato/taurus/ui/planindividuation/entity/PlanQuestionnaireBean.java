/*
 * Serializable pairing of a questionnaire with the answers given per question.
 */
package com.sysato.taurus.ui.planindividuation.entity;

import java.io.Serializable;
import java.util.List;

public class PlanQuestionnaireBean implements Serializable {

    public QuestionnaireBean questionnaire;
    public List<AnswersBeanX> questionAnswers;
}
