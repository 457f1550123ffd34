/*
 * Serializable heart-rate record; the average defaults to 0 and the max is a nullable String.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class TrainingHeartRate(
    val avgHeartRate: Int = 0,
    val userMaxHeartRate: String? = null,
    val heartRateChart: HeartRateChart? = null
) : Serializable
