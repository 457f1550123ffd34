/*
 * Serializable plan record whose accessors prefer values from an attached campaign and fall back
 * to the plan's own fields.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.PlanType
import java.io.Serializable
import unnamed.AppContext
import unnamed.StringUtils

data class PlanHighQualityEntity(
        val courseCount: Int,
        val cycle: Int = 0,
        val dailyTime: Int = 0,
        val description: String? = null,
        val frequency: Int = 0,
        val planId: Long? = null,
        val imageUrl: String? = null,
        val images: List<Images>? = null,
        val intensity: Int,
        val userPlanId: Long? = null,
        val name: String? = null,
        val planScheduleDTOS: List<PlanScheduleDTOS>? = null,
        val type: String? = null,
        val progressing: Boolean,
        val subTitle: String? = null,
        val h5DetailSwitchOpen: Boolean,
        val h5DetailUrl: String? = null,
        val accessUrl: String? = null,
        val campaign: Campaign? = null
) : Serializable {


    fun name(): String? {
        // A campaign whose name() returns null still falls back to the plan's own name.
        return if (campaign != null) campaign.name() ?: name else name
    }

    fun progressing(): Boolean {
        // When a campaign is present its flag wins outright, even if the plan's own progressing is
        // true.
        return if (campaign != null) campaign.progressing else progressing
    }

    fun boutiquePlan(): Boolean {
        return type == PlanType.BOUTIQUE.name
    }

    /**
     * Campaign planTime() is used when non-null; otherwise the localized template is filled with
     * cycle, frequency and dailyTime in that order.
     */
    fun getPlanTime(): String {
        return (if (campaign != null) campaign.planTime() else null)
                ?: String.format(AppContext.getContext().getString(R.string.plan_frequency_time),
                        cycle,
                        frequency,
                        dailyTime)
    }

    /**
     * 计划分组  :  训练营、训练计划
     */
    fun trainingCampPlan(): Boolean {
        return type == PlanType.TRAINING_CAMP.name
    }

    /**
     * 活动类型 :  跳转H5  、 跳转 计划详情页
     */
    fun isTrainingCamp(): Boolean {
        // Unlike trainingCampPlan, this also requires a non-empty accessUrl, and it compares
        // against a literal string rather than the enum name.
        return type == "TRAINING_CAMP" && !StringUtils.isEmpty(accessUrl)
    }

}
