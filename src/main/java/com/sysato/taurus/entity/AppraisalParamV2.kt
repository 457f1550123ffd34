/*
 * Same shape as AppraisalParam, but the id is a String and the scene is an enum.
 */
package com.sysato.taurus.entity

class AppraisalParamV2(
    val trainingRecordId: String? = null,
    val contentId: String? = null,
    val scene: Scene? = null
) {
    var comment: String? = null
    var appraisalLabel: List<String>? = null
    var coachStar: Int? = null
    var courseStar: Int? = null

    /**
     * These names match AppraisalParam's scene strings.
     */
    enum class Scene{
        TRAINING_RECORD_EFFECTIVE,
        TRAINING_RECORD_INEFFECTIVE
    }
}
