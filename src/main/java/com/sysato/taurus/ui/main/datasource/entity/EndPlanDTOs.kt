/*
 * Holds the data for the end page of a finished plan and turns it into display strings, images and
 * flags. When a Campaign is attached, the name, progress text, running state and schedule text
 * come from it. Otherwise the class formats its own fields through string resources read from the
 * app context. Plan-type checks compare planType with the names of PlanType enum values, so a null
 * planType matches none of them.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.PlanType
import unnamed.AppContext
import unnamed.ResourceHelper
import java.io.Serializable

/**
 * 完成一个计划的结束页
 */
data class EndPlanDTOs(
    val accountId: Long,                           //账号id
    val addCalendar: Boolean,                      //是否添加日历
    val completedCourseCount: Int = 0,             //完成的课程数量
    val consultantAvatar: String? = null,          //顾问的头像
    val consultantId: Long,                        //顾问id
    val consultantName: String? = null,            //顾问的名称
    val courseCount: Int = 0,                      //课程数量
    val cycle: Int = 0,                            //计划周期
    val dailyTime: Int = 0,                        //每次训练时长
    val endTime: Long? = null,                     //结束计划的时间
    val frequency: Int = 0,                        //每周训练几次
    val userPlanId: Long? = null,                  //用户计划id
    val imageUrl: String? = null,                  //图片链接
    val name: String? = null,                      //计划名称
    val planId: Long? = null,                      //用户选择的计划id
    val planType: String? = null,                  //用户选择的计划类型(#com.sysato.taurus_common.datasource.entity.PlanType)
    val progressing: Boolean,                      //计划是否正在进行
    val status: String? = null,                    //状态
    val h5DetailSwitchOpen: Boolean,               //是否开启跳h5的开关
    val h5DetailUrl: String? = null,               //h5跳转链接
    val campaign: Campaign? = null,
    val planDays: Int = 0,                         //计划总天数
    val completedDays: Int = 0,                    //达成天数
) : Serializable {

    /**
     * 完成率是否达到 100%
     */
    fun completedCourses() = completedCourseCount.toFloat() / courseCount == 1.0f

    /**
     * 是否是私课计划
     */
    fun exclusivePlan() = planType == PlanType.EXCLUSIVE.name

    /**
     * Picks a drawable resource id: the AI image when consultantName is null or empty, otherwise
     * the advisor header image.
     */
    val placeHolder: Int
        get() = if (consultantName.isNullOrEmpty()) {
            R.mipmap.ic_ai
        } else {
            R.mipmap.ic_advisor_header
        }

    /**
     * 用于显示顾问人名
     */
    val adviserName: String
        get() = if (consultantName.isNullOrEmpty()) {
            // A null or empty name falls back to a fixed string resource, so an empty name is
            // never formatted into the adviser text.
            AppContext.getContext().getString(R.string._string_7f14082d)
        } else {
            // The consultant name fills the placeholder of plan_special_adviser.
            String.format(AppContext.getContext().getString(R.string.plan_special_adviser), consultantName)
        }

    /**
     * 返回已完成课程次数
     */
    val finishedCourseCount: String
        get() = campaign?.finishProgress()
        ?: String.format(
            AppContext.getContext().getString(R.string.plan_course_finish_count),
            completedDays,
            planDays
        )

    /**
     * 该计划是否正在进行
     */
    fun progressing() = campaign?.progressing ?: progressing

    /**
     * 返回计划训练安排
     */
    val planTime: String
        get() = campaign?.let {
            // With a campaign, its own progressing flag decides the text, and the plan's
            // progressing field is ignored.
            if (it.progressing) {
                it.planTime()
            } else {
                // A campaign that is not progressing always shows master_plan_text20, whatever its
                // schedule.
                ResourceHelper.getString(R.string.master_plan_text20)
            }
        } ?: (if (planType == null || exclusivePlan()) {
            // A null planType or an exclusive plan uses the older format with only cycle and
            // frequency; for example, cycle 4 and frequency 3 fill two slots and dailyTime is left
            // out.
            String.format(
                AppContext.getContext().getString(R.string.plan_frequency_time_old),
                this.cycle, this.frequency
            )
        } else {
            // Every other plan type passes dailyTime as a third format argument, so this resource
            // needs three placeholders.
            String.format(
                AppContext.getContext().getString(R.string.plan_frequency_time),
                this.cycle, this.frequency, this.dailyTime
            )
        })

    /**
     * 返回计划名称
     */
    fun name(): String? = campaign?.name() ?: name

    /**
     * 精品计划
     */
    fun boutiquePlan() = planType == PlanType.BOUTIQUE.name

    /**
     * 定制计划
     */
    fun customizePlan() = planType == PlanType.CUSTOMIZE.name

    /**
     * 训练营计划
     */
    fun trainingCampPlan() = planType == PlanType.TRAINING_CAMP.name

    /**
     * 当 [consultantAvatar] 为 null 时返回空字符串
     */
    fun reGetConsultantAvatar() = consultantAvatar ?: ""
}
