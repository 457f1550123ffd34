package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * @Name: Courses
 */
data class Courses(
    val completed: Boolean,
    val courseIndex: Int = 0,
    val currentCourse: Boolean,
    val day: Int,
    val scheduleId: Long,
    val totalCourseCount: Int = 0,
    val week: Int
) : Serializable
