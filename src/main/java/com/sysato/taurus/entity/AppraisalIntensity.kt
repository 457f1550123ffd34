/*
 * Serializable holder of three optional intensity-related texts, each defaulting to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class AppraisalIntensity(
    val intensityAppraisal: String? = null,
    val randomAnswerText: String? = null,
    val intensityFixedText: String? = null
) : Serializable
