/*
 * Holds the user's finished and in-progress plan lists, both nullable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * 我的计划
 */
data class PlanMineEntity(
    // 已完结计划
    var endPlanDTOs: MutableList<EndPlanDTOs>? = null,
    var progressingPlanDTO: MutableList<ProgressingPlanDTO>? = null
) : Serializable {

    /**
     * 默认无计划或者有计划的标记
     */
    @Suppress("NestedBlockDepth")
    fun nonePlanCheck(): Boolean {
        // Unlike endPlanDTOs, an empty but non-null progressingPlanDTO makes this false.
        return endPlanDTOs.isNullOrEmpty() && progressingPlanDTO == null
    }

}
