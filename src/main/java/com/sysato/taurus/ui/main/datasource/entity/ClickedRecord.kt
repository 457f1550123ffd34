/*
 * Holds an id, a last course update time and a clicked flag.
 */
package com.sysato.taurus.ui.main.datasource.entity

data class ClickedRecord (
    val id: Int = 0,
    val lastUpdateCourseTime: Long = 0,
    val clicked: Boolean = false
)
