/*
 * An id paired with a last course update time and a clicked flag, defaulting to 0, 0 and false.
 */
package com.sysato.taurus_main.datasource.entity

data class ClickedRecord(
    val id: Int = 0,
    val lastUpdateCourseTime: Long = 0,
    val clicked: Boolean = false,
)
