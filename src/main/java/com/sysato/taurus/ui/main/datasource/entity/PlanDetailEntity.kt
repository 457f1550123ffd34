/*
 * Holds a plan's detail data, with JSON keys mapped by Gson's SerializedName, and is Serializable
 * so it can be passed as a whole along with its nested Image list. Its predicates compare
 * userPlanStatus, planType and snsFollowStatus against exact uppercase string literals. The
 * formatting methods fill localized templates through AppContext or ResourceHelper.
 * snsFollowStatus is the only var, so every follow-related getter recomputes from its current
 * value.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.text.TextUtils
import com.sysato.taurus.R
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.datasource.entity.PlanCourseDTOS
import com.sysato.taurus_common.datasource.entity.PlanDayDTOS
import com.sysato.taurus_common.datasource.entity.PlanWeekDTOs
import com.sysato.taurus_common.utils.AvailableClassrooms
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.AppContext
import unnamed.ResourceHelper
import unnamed.StringUtils

/**
 * consultantId is the only constructor parameter without a default, so Kotlin callers must always
 * supply it.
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
    @SerializedName("type") val planType: String? = null,
    @SerializedName("planScheduleWeeks") val planWeekDTOs: List<PlanWeekDTOs>? = null,
    val status: String? = null,
    val description: String? = null,
    @SerializedName("worthList")
    val worth: List<String>? = null,
    val courseCount: Int = 0,
    val completedCourseCount: Int = 0,
    val userPlanId: Long? = null,
    @SerializedName("userPlanEndTime")
    val endTime: Long? = null,
    val hasProgressingUserPlan: Boolean = false,
    val availableClassrooms: List<AvailableClassrooms>? = null,
    val images: List<Image>? = null,
    val joinCount: Long = 0,
    val author: String? = null,
    val authorUsername: String? = null,
    val authorAvatarUrl: String? = null,
    val isMine: Boolean = false,
    var snsFollowStatus: String? = null,
    val progressingUserPlanCount: Int = 0, // 运行中的计划数量
    val maxAllowJoinCount: Int = 1, // 允许加入的最大数量

) : Serializable {


    /**
     * Also Serializable, because the enclosing entity stores a list of these and serializing it
     * would otherwise fail.
     */
    data class Image(
        val apply: String? = null,
        val ratio: String? = null,
        val url: String? = null,
    ) : Serializable

    /**
     * Maps the follow status to a Chinese button label; null or any unrecognized status gives an
     * empty string.
     */
    val followStatusString: String
        get() = when (snsFollowStatus) {
            FOLLOW_STATUS_NO_FOLLOW -> "关注"
            FOLLOW_STATUS_FOLLOWED -> "已关注"
            FOLLOW_STATUS_MUTUAL_FOLLOW -> "互相关注"
            FOLLOW_STATUS_FANS -> "回关"
            else -> ""
        }

    /**
     * Uses the same mapping as followStatusString but yields English keys, with the same
     * empty-string fallback.
     */
    val followStatusStringEn: String
        get() = when (snsFollowStatus) {
            FOLLOW_STATUS_NO_FOLLOW -> "follow"
            FOLLOW_STATUS_FOLLOWED -> "followed"
            FOLLOW_STATUS_MUTUAL_FOLLOW -> "friended"
            FOLLOW_STATUS_FANS -> "follow_back"
            else -> ""
        }

    /**
     * True for anything except FOLLOWED or MUTUAL_FOLLOW, including null and unknown values.
     */
    fun isNotFocus(): Boolean {
        return snsFollowStatus != FOLLOW_STATUS_FOLLOWED && snsFollowStatus != FOLLOW_STATUS_MUTUAL_FOLLOW
    }

    /**
     * Only NON_FOLLOW and FANS give "FOLLOW"; null or unknown statuses give "CANCEL", although
     * isNotFocus reports them as not followed.
     */
    val followEvent: String
        get() = if (snsFollowStatus == FOLLOW_STATUS_NO_FOLLOW || snsFollowStatus == FOLLOW_STATUS_FANS) "FOLLOW" else "CANCEL"

    /**
     * Compares the logged-in account id with the author field, not authorUsername.
     */
    val isOwner: Boolean
        get() = LoginManager.getInstance().accountId == author

    // 是否存在课表及健康建议
    fun checkIndicatorExist(): Boolean {
        // Both a non-empty week schedule and a non-empty health suggestion are required.
        return (!planWeekDTOs.isNullOrEmpty() && healthSuggestionExist())
    }

    /**
     * A null status means the user has not joined; see unJoinPlan.
     */
    fun planCanceled() = userPlanStatus == "CANCELED"

    fun planProgressing() = userPlanStatus == "PROGRESSING"

    fun customizePlan() = planType == "CUSTOMIZE"

    fun healthSuggestionExist(): Boolean = !healthSuggestion.isNullOrEmpty()


    fun clickPlanAdviser(): Boolean {
        // Only null blocks this, so an empty consultantName still returns true for CUSTOMIZE
        // plans.
        return planType == "CUSTOMIZE" && consultantName != null
    }

    /**
     * A null or empty name picks the generic adviser icon; otherwise it returns the avatar
     * placeholder.
     */
    fun getPlaceHolder(): Int {
        return if (consultantName.isNullOrEmpty()) {
            R.drawable.icon_plan_adviser
        } else {
            R.drawable.image_avatar_drawable
        }
    }

    fun exclusivePlan(): Boolean = planType == "EXCLUSIVE"

    /**
     * Any non-null status, CANCELED or COMPLETED included, counts as joined.
     */
    fun unJoinPlan() = userPlanStatus == null


    /**
     * 判断当前课表是否为 UGC 类型
     */
    fun ugc() = planType == "UGC"

    fun isDisplayMask(): Boolean {
        // A null imageUrl makes the safe call yield null, and null == false is false, so no mask
        // is shown.
        return ugc() && imageUrl?.contains("isDefault=true") == false
    }

    fun planUnJoinCustom() = userPlanStatus == null && planType == "CUSTOMIZE"

    fun boutiquePlan() = planType == "BOUTIQUE"


    fun getAdviserHealthAdvise(): String {
        return if (consultantName.isNullOrEmpty())
            // Without a consultant name, the generic consultant string fills the same template.
            String.format(
                AppContext.getContext().getString(R.string.consultant_health_suggestion),
                AppContext.getContext().getString(R.string.sysato_consultant)
            )
        else
            String.format(
                AppContext.getContext().getString(R.string.consultant_health_suggestion),
                consultantName
            )
    }

    fun getAdviserName(): String {
        return if (consultantName.isNullOrEmpty()) {
            // With no name it returns a plain label; otherwise the name goes into the "custom for
            // you" template.
            AppContext.getContext().getString(R.string.plan_adviser)
        } else
            String.format(
                AppContext.getContext().getString(R.string.plan_custom_for_you_tip),
                consultantName
            )
    }

    fun planCompleted() = userPlanStatus == "COMPLETED"


    fun getPlanTime(): String {
        // A null type or EXCLUSIVE uses the older template with cycle and frequency only; every
        // other type also passes dailyTime.
        return if (planType == null || exclusivePlan()) {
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

    fun reGetConsultantAvatar(): String {
        return consultantAvatar ?: ""
    }

    fun ugcIntroduction(): String {
        val plan = planSubTitles()
        // If the built subtitle is empty, it falls back to the default introduction string.
        return if (TextUtils.isEmpty(plan)) ResourceHelper.getString(R.string.text_introduction_plan)
        else plan
    }


    /**
     * 获取课表中的体验课数据
     */
    fun getExperiencePlanCourse(): PlanCourseDTOS? {
        // Returns the first trial course in week, then day, then course order. A week with no day
        // list is skipped, and because forEach is inline, "return plan" exits the whole function.
        val weeks = this.planWeekDTOs ?: return null
        weeks.forEach { week ->
            val days = week.planDayDTOS ?: return@forEach
            days.forEach { day ->
                day.planCourseDTOS?.let {
                    it.forEach { plan ->
                        if (plan.trial) {
                            return plan
                        }
                    }
                }
            }
        }
        return null
    }


    /**
     * 构建计划子标题
     */
    fun planSubTitles(): String {
        // For example, description "A" with worth ["x","y"] gives "A\n\n· x\n· y"; no description
        // with ["x"] gives "· x"; if both are empty, the result is "".
        val result = StringBuilder()
        if (!StringUtils.isEmpty(description)) {
            result.append(description)
            if (!worth.isNullOrEmpty()) {
                result.append("\n\n")
                // The last item gets no trailing newline, so the text never ends with a blank
                // line.
                worth!!.forEachIndexed { index, text ->
                    if (index == worth!!.size - 1) {
                        result.append("· ").append(text)
                    } else {
                        result.append("· ").append(text).append("\n")
                    }
                }
            }
        } else {
            // This is the same bullet loop as above, without the description or the blank-line
            // separator.
            if (!worth.isNullOrEmpty()) {
                worth!!.forEachIndexed { index, text ->
                    if (index == worth!!.size - 1) {
                        result.append("· ").append(text)
                    } else {
                        result.append("· ").append(text).append("\n")
                    }
                }
            }
        }
        return result.toString()
    }

    /**
     * These are the recognized values of snsFollowStatus.
     */
    companion object {
        const val FOLLOW_STATUS_NO_FOLLOW = "NON_FOLLOW" // 未关注
        const val FOLLOW_STATUS_FOLLOWED = "FOLLOWED"     // 已关注
        const val FOLLOW_STATUS_MUTUAL_FOLLOW = "MUTUAL_FOLLOW"   // 互相关注
        const val FOLLOW_STATUS_FANS = "FANS"              // 粉丝

    }


}
