package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * @Name: CourseSchedule
 */
data class CourseSchedule(
    val cid: Long? = null,
    val scheduleId: Long? = null,
    val scheduleDate: String? = null,
) : Serializable
