/*
 * Serializable recommendation-reason label made of a code, icon, text colour, text and link;
 * isJumpType checks the code against companion constants.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RecommendationReasons(
    val code: String? = null,  //推荐理由code ：CONTENT_RANK 、CONTENT_SUBJECT、MANUAL_CONTENT_TAG、CONTENT_ACTIVITY
    val icon: String? = null,
    val textColor: String? = null,
    val text: String? = null,
    val linkUrl: String? = null,
    val linkCode: String? = null//跳转的code
) : Serializable {
    /**
     * True only for CONTENT_RANK, CONTENT_SUBJECT or CONTENT_ACTIVITY; MANUAL_CONTENT_TAG, the
     * USER_ codes, any other string and a null code all give false.
     */
    fun isJumpType() : Boolean{
        return  code == CODE_CONTENT_RANK ||
                code == CODE_CONTENT_SUBJECT||
                code == CODE_CONTENT_ACTIVITY
    }
    /**
     * Known values of code, of which only three make isJumpType return true.
     */
    companion object{
        const val CODE_MANUAL_CONTENT_TAG = "MANUAL_CONTENT_TAG"
        const val CODE_CONTENT_RANK = "CONTENT_RANK"
        const val CODE_CONTENT_SUBJECT = "CONTENT_SUBJECT"
        const val CODE_CONTENT_ACTIVITY = "CONTENT_ACTIVITY"
        const val CODE_USER_HIGHLY_PRAISE = "USER_HIGHLY_PRAISE"
        const val CODE_USER_HIGHLY_PRAISE_LABEL = "USER_HIGHLY_PRAISE_LABEL"
        const val CODE_USER_REPEATEDLY_TRAINING = "USER_REPEATEDLY_TRAINING"
    }
}
