/*
 * Holds a serializable appraisal whose type string marks whether an intensity appraisal was
 * selected, plus optional scene and text details.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class IntensityAppraisal(
    val intensityAppraisalType: String? = null,
    val intensityAppraisalDetail: IntensityAppraisalDetail? = null
): Serializable {
    companion object {
        const val UNSELECTED = "UNSELECTED"
        const val SELECTED = "SELECTED"
    }

    /**
     * The constant is compared first, so a null type gives false rather than failing.
     */
    fun isSelected() = SELECTED == intensityAppraisalType

    data class IntensityAppraisalDetail(
        val scene: String? = null,
        val intensityAppraisal: String? = null,
        val intensityFixedText: String? = null
    ): Serializable
}
