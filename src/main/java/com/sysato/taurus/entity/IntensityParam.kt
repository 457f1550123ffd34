/*
 * Mutable request parameters for appraising one training record's intensity; the constants name
 * three appraisal levels.
 */
package com.sysato.taurus.entity

class IntensityParam(
    val trainingRecordId: Long? = null
) {

    companion object {
        const val EASY = "EASY"
        const val APPROPRIATE = "APPROPRIATE"
        const val HARD = "HARD"
    }

    var appraisalScene: String? = null
    var intensityAppraisal: String? = null
    var comment: String? = null
}
