/*
 * Groups one plan day's courses, read from the JSON key "courses"; courseCount defaults to 0.
 */
package com.sysato.taurus_common.datasource.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanDayDTOS(
    val courseCount: Int = 0,
    val day: Int,
    @SerializedName("courses")
    val planCourseDTOS: List<PlanCourseDTOS>? = null,
) : Serializable
