/*
 * Serializable appraisal record with some mutable fields, plus a helper that maps its content type
 * to an appraisal type.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class AppraisalContent(
    val accountId: Long = 0L,
    var appraisalLabels: List<String>? = null,
    val coachId: Int = 0,
    val coachStar: Int = 0,
    var comment: String? = null,
    val courseAppraise: Int = 0,
    val courseId: Int = 0,
    var courseStar: Int = 0,
    val createTime: String? = null,
    val id: Int = 0,
    var intensityAppraisal: String? = null,
    val modifyTime: String? = null,
    var trainingRecordId: Long = 0L
) : Serializable {

    /**
     * These three are declared in the body, so they are left out of equals, hashCode, copy and
     * toString.
     */
    var contentId: Long = 0L
    var contentType: String? = null
    var coachName: String? = null

    /**
     * Only the exact string "COMBINATION_MOVEMENT" gives COMBINATION_COURSE; null or any other
     * value gives CATEGORY_COURSE.
     */
    fun appraiseType(): LabelParamV2.AppraisalType {
        return when (contentType) {
            "COMBINATION_MOVEMENT" -> LabelParamV2.AppraisalType.COMBINATION_COURSE
            else -> LabelParamV2.AppraisalType.CATEGORY_COURSE
        }
    }
}
