/*
 * Serializable entry linking one schedule slot, by week and day, to a course and content, with its
 * completion state.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanScheduleDTOS(
    val completed: Boolean,
    val contentId: Long,
    val courseId: Long,
    val day: Int,
    val exclusive: String? = null,
    val finishTime: Long? = null,
    val id: Long,
    val name: String? = null,
    val planId: Long,
    val week: Int
):Serializable
