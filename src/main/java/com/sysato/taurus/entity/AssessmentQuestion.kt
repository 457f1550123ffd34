/*
 * Models a questionnaire as nested Serializable data classes: questionnaire, questions, answer
 * options. Constructor values default to null, with required defaulting to false.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class AssessmentQuestion(
    val questionnaireCode: String? = null,
    val questions: List<Question>? = null
) : Serializable {
    data class Question(
        val code: String? = null,
        val type: String? = null,
        val answerType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val imgUrl: String? = null,
        val required: Boolean = false,
        val answers: List<Answer>? = null
    ) : Serializable {
        /**
         * This field, nextQuestion and isSelected sit outside the constructors. They can change
         * after construction and are left out of generated equals, hashCode, copy and toString.
         */
        var answer: Any? = null
        var nextQuestion: Question? = null

        data class Answer(
            val code: String? = null,
            val text: String? = null,
            val icon: String? = null,
            val selectedIcon: String? = null,
            val description: String? = null
        ) : Serializable {
            var isSelected = false
        }
    }
}
