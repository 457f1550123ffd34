/*
 * Serializable record of a course's broadcast, course and source types and its multi-training
 * flag.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Course(
    val broadcastType: String?,
    val courseType: String?,
    val multiTraining: Boolean?,
    val sourceType: String?
) : Serializable
