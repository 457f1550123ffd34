/*
 * Diary card data for a finished plan; planId is required, and both course counts default to null.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryCompletedPlanInfo(
    val planId: Long,
    val planName: String = "",
    val planCover: String = "",
    val cycle: Long = 0L,
    val frequency: Int = 0,
    val dailyTime: Int = 0,
    val planCourseCount: Int? = null,
    val completeCourseCount: Int? = null
) : DiaryCardInfo()
