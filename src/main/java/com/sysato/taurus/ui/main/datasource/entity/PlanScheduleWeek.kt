/*
 * One week of a plan schedule: its number, subject, course counts and days.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanScheduleWeek(
    val week: Int = 0,
    val subject: String? = null,
    val courseCount: Int = 0,
    val completedCourseCount: Int = 0,
    val planScheduleDays: List<PlanScheduleDay>? = null
) : Serializable
