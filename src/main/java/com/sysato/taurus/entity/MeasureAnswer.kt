/*
 * Serializable answers for one measure and questionnaire, each item pairing a question code with
 * an answer.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MeasureAnswer(
    val measureId: Long = 0L,
    val accountId: String? = null,
    val questionnaireCode: String? = null,
    val items: List<Item>? = null
) : Serializable {

    /**
     * The answer must itself be Serializable at runtime, since the Any? type does not enforce it.
     */
    data class Item(val questionCode: String? = null, val answer: Any? = null) : Serializable
}
