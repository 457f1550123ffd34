/*
 * Serializable holder linking content to a subject id, plus an optional calendar entry and an
 * optional plan.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class ContentRelationship(
    var subjectId: String? = null,
    var calendar: Calendar? = null,
    var plan: Plan? = null
) : Serializable {
    data class Calendar(val id: Long?) : Serializable
    data class Plan(val scheduleId: Long?, val userPlanId: Long?) : Serializable
}
