/*
 * UserPlanDetail is a Serializable data class that holds one plan's catalogue details together
 * with the current user's enrolment and social state. Its methods compute flags and display text
 * from those fields. Some also read process-wide singletons: LoginManager for the logged-in
 * account and UserInfoManager for membership. The status predicates compare userPlanStatus, the
 * follow helpers turn snsFollowStatus into labels and actions, and planSubTitles builds the text
 * that ugcIntroduction falls back from. snsFollowStatus and isFavorite are the only var fields, so
 * follow and favourite state can change on an existing instance without a copy.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.text.TextUtils
import androidx.annotation.Keep
import com.sysato.taurus.R
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.utils.AvailableClassrooms
import java.io.Serializable
import unnamed.AppContext
import unnamed.StringUtils2
import unnamed.UserInfoManager

@Keep
data class UserPlanDetail(
    val id: Long? = null,
    val planId: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val type: PlanType? = null,
    val cycle: Int = 0,
    val frequency: Int = 0,
    val totalDays: Int = 0,
    val dailyTime: Int = 0,
    val joinCount: Long = 0,
    val topJoinerAvatarUrls: List<String>? = null,

    /**
     * 健康调整建议
     */
    val healthSuggestion: String? = null,
    val worth: List<String>? = null,
    val images: List<Image>? = null,
    /**
     * ugc 封面图
     */
    val imageUrl: String? = null,
    val author: String? = null,
    val authorUsername: String? = null,
    val authorAvatarUrl: String? = null,

    val isMine: Boolean = false,

    /**
     * 作者关注状态
     * <p>枚举类型：非关注(NON_FOLLOW)/关注(FOLLOWED)/互相关注(MUTUAL_FOLLOW)/粉丝(FANS)
     */
    var snsFollowStatus: String? = null,

    val planScheduleWeeks: List<PlanScheduleWeek>? = null,
    /**
     * 总体课程数量
     */
    val courseCount: Int = 0,
    /**
     * 已完成课程数量
     */
    val completedCourseCount: Int = 0,
    /**
     * 教练头像
     */
    val consultantAvatar: String? = null,
    /**
     * 教练姓名
     */
    val consultantName: String? = null,
    /**
     * 教练ID
     */
    val consultantId: String? = null,

    /**
     * 用户计划id
     */
    val userPlanId: String? = null,

    val userPlanStatus: UserPlanStatus? = null,
    /**
     * 计划结束时间
     */
    val userPlanEndTime: Long? = null,
    /**
     * 是否已加入进行中的其他计划
     */
    val hasProgressingUserPlan: Boolean = false,
    /**
     * 获取进行中计划的总数量
     */
    val progressingUserPlanCount: Int = 0,
    /**
     * 获取能够加入进行中计划的最大数量
     */
    val maxAllowJoinCount: Int = 1,
    /**
     * 计划进行中的天数
     */
    val planDays: Int = 0,
    /**
     * 已完成的天数
     */
    val completedDays: Int = 0,
    /**
     * 计划最大可以延迟天数
     */
    val maxDelayDays: Int = 0,
    /**
     * 器材
     */
    val contentEquipments: List<PlanEquipment>? = null,
    /**
     * 分类
     */
    val contentCategories: List<String>? = null,
    /**
     * （属于个人）是否收藏
     */
    var isFavorite: Boolean = false,
    /**
     * 计划日程
     */
    val planScheduleDays: MutableList<PlanScheduleDay>? = null,
    /**
     * 正在训练的用户
     */
    val processingUsers: List<PlanProcessingUser>? = null,
    /**
     * 正在训练的用户数量
     */
    val processingUserCount: Int = 0,
    /**
     * 可用班级
     */
    val availableClassrooms: List<AvailableClassrooms>? = null,

    val processingTopUserPlans: List<PlanPracticingListEntity>? = null,

    val features: List<String>? = null,
) : Serializable {
    // Each status check is an equality test on userPlanStatus, so at most one of canceled,
    // progressing and completed is true.
    fun planCanceled(): Boolean = userPlanStatus == UserPlanStatus.CANCELED

    fun planProgressing(): Boolean = userPlanStatus == UserPlanStatus.PROGRESSING

    fun planCompleted(): Boolean = userPlanStatus == UserPlanStatus.COMPLETED

    // True only when no status was supplied. In that case all the other status checks return
    // false.
    fun unJoinPlan(): Boolean = userPlanStatus == null

    // Needs an exact "MINI2_AVAILABLE" entry in features. A null list gives false.
    fun isMini2Available(): Boolean = features != null && features.contains("MINI2_AVAILABLE")

    /**
     * 计划频次与时长文案
     */
    fun getPlanTime(): String {
        // A null type or EXCLUSIVE uses the older format with two arguments. Every other type adds
        // dailyTime as a third. For example, cycle 4, frequency 3 and dailyTime 20 pass (4, 3, 20)
        // to plan_frequency_time.
        return when (type) {
            null, PlanType.EXCLUSIVE -> String.format(AppContext.getContext().getString(R.string.plan_frequency_time_old), cycle, frequency)
            else -> String.format(AppContext.getContext().getString(R.string.plan_frequency_time), cycle, frequency, dailyTime)
        }
    }

    /**
     * 未参与计划并且为定制计划
     */
    fun planUnJoinCustom(): Boolean = userPlanStatus == null && type == PlanType.CUSTOMIZE

    /**
     * 精品计划
     */
    fun boutiquePlan(): Boolean = type == PlanType.BOUTIQUE

    /**
     * 专属计划
     */
    fun exclusivePlan(): Boolean = type == PlanType.EXCLUSIVE

    /**
     * 训练营计划
     */
    fun trainingCampPlan(): Boolean = type == PlanType.TRAINING_CAMP

    /**
     * ugc计划
     */
    fun ugc(): Boolean = type == PlanType.UGC

    // Falls back to the plan_tags resource only when planSubTitles returns an empty string. That
    // happens when description is empty and worth is null or empty.
    fun ugcIntroduction(): String {
        var text: String = planSubTitles()
        if (TextUtils.isEmpty(text)) {
            text = ResourcesUtil.getString(R.string.plan_tags)
        }
        return text
    }

    // Both author and authorUsername must be non-empty for the author to be shown.
    fun showAuthor(): Boolean = !StringUtils2.isEmpty(author) && !StringUtils2.isEmpty(authorUsername)

    /**
     * 是否需要显示蒙层
     */
    fun isDisplayMask(): Boolean = ugc() && imageUrl != null && !imageUrl.contains("isDefault=true")

    // Compares the logged-in account id with author, not with authorUsername.
    fun isOwner(): Boolean {
        val currentAccountId = LoginManager.getInstance().accountId

        return currentAccountId == author
    }

    // Returns true for NON_FOLLOW, FANS, null or any unrecognised value.
    fun isNotFocus(): Boolean = !("FOLLOWED" == snsFollowStatus || "MUTUAL_FOLLOW" == snsFollowStatus)

    // Maps the four known follow states to Chinese labels. A null or unknown status gives an empty
    // string.
    fun getFollowStatusString(): String {
        if ("NON_FOLLOW" == snsFollowStatus) {
            return "关注"
        } else if ("FOLLOWED" == snsFollowStatus) {
            return "已关注"
        } else if ("MUTUAL_FOLLOW" == snsFollowStatus) {
            return "互相关注"
        } else if ("FANS" == snsFollowStatus) {
            return "回关"
        }

        return ""
    }

    // Same cases as getFollowStatusString, but returns English keys. A null or unknown status
    // gives an empty string.
    fun getFollowStatusStringEn(): String {
        if ("NON_FOLLOW" == snsFollowStatus) {
            return "follow"
        } else if ("FOLLOWED" == snsFollowStatus) {
            return "followed"
        } else if ("MUTUAL_FOLLOW" == snsFollowStatus) {
            return "friended"
        } else if ("FANS" == snsFollowStatus) {
            return "follow_back"
        }

        return ""
    }

    // FANS counts as not yet followed, so it yields FOLLOW just like NON_FOLLOW. Every other
    // value, including null, yields CANCEL.
    fun getFollowEvent(): String {
        val ACTION_FOLLOW = "FOLLOW"
        val ACTION_CANCEL = "CANCEL"
        return if ("NON_FOLLOW" == snsFollowStatus || "FANS" == snsFollowStatus) ACTION_FOLLOW else ACTION_CANCEL
    }

    // Builds the description, then a blank line, then one "· " bullet per worth item. For example,
    // description "D" with worth ["a", "b"] gives "D\n\n· a\n· b". With no description it gives "·
    // a\n· b", and with neither it gives "".
    fun planSubTitles(): String {
        val sb = StringBuilder()
        if (!StringUtils2.isEmpty(description)) {
            sb.append(description)
            if (worth != null && !worth.isEmpty()) {
                sb.append("\n\n")
                var i = 0
                for (str in worth) {
                    // The last bullet gets no trailing newline, so the text never ends with a line
                    // break.
                    if (i == worth.size - 1) {
                        sb.append("· ").append(str)
                    } else {
                        sb.append("· ").append(str).append("\n")
                    }
                    i++
                }
            }
        } else {
            // Without a description the bullets start at once, with no blank-line separator.
            if (worth != null && !worth.isEmpty()) {
                var i = 0
                for (str in worth) {
                    if (i == worth.size - 1) {
                        sb.append("· ").append(str)
                    } else {
                        sb.append("· ").append(str).append("\n")
                    }
                    i++
                }
            }
        }
        return sb.toString()
    }

    // Only a Mini2 member is limited to plans flagged MINI2_AVAILABLE. Anyone else, including when
    // personalInfo is null, gets true.
    fun available(): Boolean {
        val personalInfo = UserInfoManager.getInstance().personalInfo
        return if (personalInfo != null && personalInfo.isMemberMini2()) {
            isMini2Available()
        } else true
    }

    // Must be Serializable because the outer class stores a list of it and is itself Serializable.
    @Keep
    data class Image(
        val apply: String? = null,
        val ratio: String? = null,
        val url: String? = null,
    ) : Serializable

    // Every field has a default, so an instance can be built with no arguments. Nothing in this
    // class reads it: processingTopUserPlans holds PlanPracticingListEntity instead.
    @Keep
    data class ProcessingTopUserPlan(
        val accountId: Long = 0,
        val accountName: String = "",
        val accountRoles: List<String> = listOf(),
        val avatarUrl: String = "",
        val completedCourseCount: Int = 0,
        val completedDays: Int = 0,
        val completedTime: Long? = null,
        val courseCount: Int = 0,
        val currentUserLiked: Boolean = false,
        val joinCount: Int = 0,
        val likeEnabled: Boolean = false,
        val likedCount: Int = 0,
        val planDays: Int = 0,
        val planId: Int = 0,
        val pokeEnabled: Boolean = false,
        val relationship: Any? = null,
        val status: String = "",
        val userPlanId: Int = 0,
        val weight: Int = 0,
    ) : Serializable
}
