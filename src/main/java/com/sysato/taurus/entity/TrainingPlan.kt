/*
 * Serializable summary of a training plan with its schedule and progress, daily and completion
 * flags, and an optional detail-page link.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_common.datasource.entity.PlanType
import java.io.Serializable

data class TrainingPlan(
    val planId: Long? = null,
    val planName: String? = null,
    val progress: String? = null,
    val scheduleId: Long = 0,
    val userPlanId: Long = 0,
    val h5DetailSwitchOpen: Boolean,
    val h5DetailUrl: String?,
    val dailyTrained: Boolean = false,
    val completed: Boolean = false,
    val planType: PlanType? = null,
) : Serializable {
    /**
     * False when planType is null or holds any value other than AI.
     */
    val isSmartPlan: Boolean
        get() = PlanType.AI == planType
}
