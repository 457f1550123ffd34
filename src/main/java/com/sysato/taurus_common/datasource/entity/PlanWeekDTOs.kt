/*
 * Serializable progress for one plan week; Gson fills planDayDTOS from the JSON key
 * "planScheduleDays", not from the property name.
 */
package com.sysato.taurus_common.datasource.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanWeekDTOs(
    val completedCourseCount: Int = 0,
    val courseCount: Int = 0,
    val week: Int,
    val subject: String? = null,
    val completeTime: Long? = null,
    @SerializedName("planScheduleDays")
    val planDayDTOS: List<PlanDayDTOS>? = null
) : Serializable
