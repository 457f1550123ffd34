/*
 * Diary card data for a finished piece of content; every field has a default, so any subset can be
 * supplied.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryCompletedCourseInfo(
    val contentId: Long = 0L,
    val contentType: String = "",
    val contentName: String = "",
    val contentCover: String = "",
    val duration: Long = 0L,
    val intensity: Int = 0,
    val coachName: String = "",
    val completeRepeats: Int = 0,
    val grade: String = ""
) : DiaryCardInfo()
