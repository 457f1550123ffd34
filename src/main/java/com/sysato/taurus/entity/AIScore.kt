/*
 * Wraps an optional course summary; score() yields its training result, else 0.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class AIScore(
        val courseSummary: CourseSummary? = null
) : Serializable {
    fun score() = courseSummary?.trainingRecord?.result ?: 0
}
