/*
 * Holds one plan's details as a Serializable value and derives display state from them. String
 * checks on planType and userPlanStatus classify the plan and the user's progress in it. The text
 * helpers load localized strings through AppContext and fill them with the consultant name, cycle,
 * frequency or daily time, so that context must be available before they run. No method changes a
 * field, so results depend only on the instance's values and the loaded resources.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_common.datasource.entity.PlanCourseDTOS
import com.sysato.taurus_common.datasource.entity.PlanDayDTOS
import com.sysato.taurus_common.datasource.entity.PlanWeekDTOs
import com.sysato.taurus_common.utils.AvailableClassrooms
import com.sysato.taurus_main.R
import unnamed.StringUtils
import unnamed.AppContext
import java.io.Serializable

/**
 * consultantId is the only parameter without a default, so every caller must supply it.
 */
data class PlanDetailEntity(
    val consultantAvatar: String? = null,
    val consultantId: Long,
    val consultantName: String? = null,
    val cycle: Int = 0,
    val dailyTime: Int = 0,
    val frequency: Int = 0,
    val healthSuggestion: String? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val planId: Long? = null,
    val userPlanStatus: String? = null,
    val planType: String? = null,
    val planWeekDTOs: List<PlanWeekDTOs>? = null,
    val status: String? = null,
    val description: String? = null,
    val worth: List<String>? = null,
    val courseCount: Int = 0,
    val completedCourseCount: Int = 0,
    val userPlanId: Long? = null,
    val endTime: Long? = null,
    val hasProgressingUserPlan: Boolean = false,
    val availableClassrooms: List<AvailableClassrooms>? = null,
) : Serializable {

    fun planProgressing(): Boolean {
        return userPlanStatus == "PROGRESSING"
    }


    fun boutiquePlan(): Boolean {
        return planType == "BOUTIQUE"
    }

    fun customizePlan(): Boolean {
        return planType == "CUSTOMIZE"
    }

    fun exclusivePlan(): Boolean {
        return planType == "EXCLUSIVE"
    }

    fun planCanceled(): Boolean {
        return userPlanStatus == "CANCELED"
    }

    fun planCompleted(): Boolean {
        return userPlanStatus == "COMPLETED"
    }

    /**
     * A null userPlanStatus is treated as not joined, as in unJoinPlan; this check limits that
     * case to customized plans.
     */
    fun planUnJoinCustom(): Boolean {
        return userPlanStatus == null && planType == "CUSTOMIZE"
    }

    fun unJoinPlan(): Boolean {
        return userPlanStatus == null
    }

    fun clickPlanAdviser(): Boolean {

        // This tests the name against null only, so an empty consultantName still passes for a
        // customized plan.
        return planType == "CUSTOMIZE" && consultantName != null
    }

    fun checkIndicatorExist(): Boolean {
        // Both the week list and the health suggestion must be non-null and non-empty, otherwise
        // the result is false.
        return !planWeekDTOs.isNullOrEmpty() && !healthSuggestion.isNullOrEmpty()
    }

    fun healthSuggestionExist(): Boolean {
        return !healthSuggestion.isNullOrEmpty()
    }

    fun reGetConsultantAvatar(): String {
        // A null avatar becomes an empty string, so callers always get a non-null value.
        return consultantAvatar?.let {
            it
        } ?: ""
    }

    fun getAdviserName(): String {
        // Null and empty names both fall back to the generic text, which has no name filled in.
        return if (consultantName.isNullOrEmpty()) {
            AppContext.getContext().getString(R.string.plan_custom_for_you_sysato)
        } else {
            String.format(
                AppContext.getContext().getString(R.string.plan_custom_for_you_tip),
                consultantName
            )
        }
    }

    fun getAdviserHealthAdvise(): String {
        return if (consultantName.isNullOrEmpty()) {
            String.format(
                AppContext.getContext().getString(R.string.plan_sysato_special_team_advise),
                AppContext.getContext().getString(R.string.plan_sysato_special_team)
            )
        } else {
            String.format(
                AppContext.getContext().getString(R.string.plan_sysato_special_team_advise),
                consultantName
            )
        }
    }

    /**
     * Returns a mipmap resource id, not an image. The app icon is used when there is no consultant
     * name, and the default user icon otherwise.
     */
    fun getPlaceHolder(): Int {
        return if (consultantName.isNullOrEmpty()) {
            R.mipmap.icon_sysato_circle
        } else {
            R.mipmap.ic_user_default
        }
    }

    fun getPlanTime(): String {
        // A null planType takes the same two-value format as exclusive plans. Every other type
        // also passes dailyTime, so cycle 4, frequency 3 and dailyTime 20 fill three slots.
        return if (planType == null || exclusivePlan()) {
            String.format(
                AppContext.getContext().getString(R.string.plan_frequency_time_old), cycle,
                frequency
            )
        } else {
            String.format(
                AppContext.getContext().getString(R.string.plan_frequency_time), cycle,
                frequency, dailyTime
            )
        }
    }

    /**
     * Builds the description, then a blank line only if worth items follow, then one "· " line per
     * item with no newline after the last. For example, description "A" and worth ["x", "y"] give
     * "A\n\n· x\n· y".
     */
    fun planSubTitles(): String {
        return StringBuilder().apply {
            if (!StringUtils.isEmpty(description)) {
                append(description)
                if (!worth.isNullOrEmpty()) {
                    append("\n\n")
                }
            }
            if (!worth.isNullOrEmpty()) {
                worth?.forEachIndexed { index, source ->
                    if (index == worth?.size?.minus(1)) {
                        append("· ")
                        append(source)
                    } else {
                        append("· ")
                        append(source)
                        append("\n")
                    }
                }
            }
        }.toString()
    }

    // First trial course found across all weeks and days, or null
    fun getExperiencePlanCourse(): PlanCourseDTOS? {
        // Scans weeks, then days, then courses in list order and returns from the whole method at
        // the first course whose trial is true. Null lists at any level are skipped, and a null
        // trial counts as not trial.
        planWeekDTOs?.let { planWeeks ->
            planWeeks.forEach { week ->
                week.planDayDTOS?.forEach { planDays ->
                    planDays.planCourseDTOS?.forEach { weekCourse ->
                        if (weekCourse.trial == true) {
                            return weekCourse
                        }

                    }
                }
            }

        }
        return null
    }
}
