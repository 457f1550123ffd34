/*
 * Holds the result of a course permission check; isPermitted is true only when resultType equals
 * the PERMITTED constant.
 */
package com.sysato.taurus_common.datasource.entity

import com.google.gson.JsonElement
import java.io.Serializable

/**
 * 是否有权限
 */
data class CoursePermit(
    val benefitCode: String? = null,
    val contentId: String?=null,
    val ext: JsonElement? = null,
    val resultType: String? = null,
    val resultTypeDesc: String? = null
): Serializable {

    companion object {
        const val PERMITTED = "PERMITTED"
        const val FROZEN_FAMILY_MEMBER = "FROZEN_FAMILY_MEMBER"
        const val NON_MEMBER = "NON_MEMBER"
    }

    /**
     * Any other resultType, including null, FROZEN_FAMILY_MEMBER or NON_MEMBER, gives false.
     */
    val isPermitted: Boolean
        get() = resultType == PERMITTED
}
