/*
 * Carries the user's running plan and derives display values from it. An attached campaign's name,
 * plan time and progressing flag take precedence, falling back to the plan's own fields when
 * absent. Text getters read string resources through AppContext, so that context must be
 * available.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.PlanType
import unnamed.AppContext

import java.io.Serializable

data class ProgressingPlanDTO(
    val accountId: Long,
    val addCalendar: Boolean,
    val completeCourseCount: Int? = null,
    val consultantAvatar: String? = null,
    val consultantId: Long,
    val consultantName: String? = null,
    val courseCount: Int? = null,
    val cycle: Int = 0,
    val dailyTime: Int = 0,
    val endTime: Long? = null,
    val frequency: Int = 0,
    val userPlanId: Long? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val planId: Long? = null,
    val planType: String? = null,
    val progressing: Boolean, // 计划正在执行
    val status: String? = null,

    /**
     * H5 - plan detail feature related
     */
    val h5DetailSwitchOpen: Boolean,
    val h5DetailUrl: String? = null,
    val campaign: Campaign? = null
) : Serializable {

    /**
     * The campaign name wins when present and non-null; otherwise the plan's own name, which may
     * itself be null.
     */
    fun name(): String? = if (campaign != null) {
        when (val campaignName = campaign.name()) {
            null -> name
            else -> campaignName
        }
    } else name

    /**
     * planType holds a PlanType constant name; matching is exact, and a null planType matches none
     * of these checks.
     */
    fun customizePlan(): Boolean = planType == PlanType.CUSTOMIZE.name
    fun exclusivePlan(): Boolean = planType == PlanType.EXCLUSIVE.name
    fun boutiquePlan(): Boolean = planType == PlanType.BOUTIQUE.name

    fun trainingCampPlan(): Boolean = planType == PlanType.TRAINING_CAMP.name

    val planTime: String
        get() {
            var result: String? = null
            if (campaign != null) {
                campaign.planTime()?.let { result = it }
            }
            if (result == null) {
                // A null planType or an exclusive plan uses the older format with cycle and
                // frequency only; other plans also show dailyTime.
                result = if (planType == null || exclusivePlan()) {
                    String.format(
                        AppContext.getContext().getString(R.string.plan_frequency_time_old),
                        cycle,
                        frequency
                    )
                } else {
                    String.format(
                        AppContext.getContext().getString(R.string.plan_frequency_time),
                        cycle,
                        frequency,
                        dailyTime
                    )
                }
            }
            // result is non-null here because both format branches assign a String.
            return result!!
        }

    /**
     * Picks the default head image when the consultant name is null or empty.
     */
    val placeHolder: Int
        get() = if (consultantName.isNullOrEmpty()) {
            R.mipmap.bg_index_advisor_default_head
        } else {
            R.mipmap.bg_index_advisor_head
        }

    val adviserName: String
        get() = if (consultantName.isNullOrEmpty()) {
            AppContext.getContext().getString(R.string.bottom_to_chat_default_name)
        } else {
            String.format(
                AppContext.getContext().getString(R.string.plan_special_adviser),
                consultantName
            )
        }

    /**
     * Uses the campaign's progressing value when a campaign exists and gives one, else the plan's
     * own flag.
     */
    fun progressing(): Boolean = campaign?.progressing ?: progressing

    fun reGetConsultantAvatar(): String {
        return this.consultantAvatar ?: ""
    }

    /**
     * True when either course count is null, so a completed-of-total figure cannot be formed.
     */
    fun checkNoneCourseCount(): Boolean = courseCount == null || completeCourseCount == null
}
