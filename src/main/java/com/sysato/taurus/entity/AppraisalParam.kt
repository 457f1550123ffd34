/*
 * The id and scene are fixed at construction, while the comment, labels and star ratings are set
 * afterward.
 */
package com.sysato.taurus.entity

class AppraisalParam(
    val trainingRecordId: Long?,
    val appraisalScene: String?
) {
    var comment: String? = null
    var appraisalLabel: List<String>? = null
    var coachStar: Int? = null
    var courseStar: Int? = null

    /**
     * Plain string values for appraisalScene.
     */
    companion object {
        const val TRAINING_RECORD_EFFECTIVE = "TRAINING_RECORD_EFFECTIVE"
        const val TRAINING_RECORD_INEFFECTIVE = "TRAINING_RECORD_INEFFECTIVE"
    }
}
