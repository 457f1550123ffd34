/*
 * Serializable data holder for one plan day: its day number, optional course counts and optional
 * course details.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus_common.datasource.entity.PlanCourseDTOS
import java.io.Serializable

data class PlanDetailDayConvert(
        val day: Int,
        val courseCount: Int? = null,
        val currentCourseCount: Int? = null,
        val planCourseDTOS: PlanCourseDTOS? = null
) : Serializable
