/*
 * Serializable questionnaire made of a code and its list of questions.
 */
package com.sysato.taurus.ui.planindividuation.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireBean implements Serializable {

    public String code;
    public List<QuestionBean> questions;
}
