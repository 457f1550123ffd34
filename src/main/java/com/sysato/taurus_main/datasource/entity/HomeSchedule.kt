/*
 * Holds the home screen's weekly training summary and turns it into display values: a stepped
 * progress fraction, cue strings from Android string resources, and a greeting. isOnBoarding and
 * isHaveDevice are set after construction and sit outside the data class constructor, so equals,
 * copy and toString ignore them. The text methods read the current user from PersonalDataManager,
 * so their output can change without this object changing.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_common.datasource.data.PersonalDataManager
import com.sysato.taurus_common.utils.DateUtils
import com.sysato.taurus_main.R
import unnamed.AppContext

import java.io.Serializable

data class HomeSchedule(
    /**
     * 本周完成训练天数
     */
    val completeTrainingDays: Int = 0,
    /**
     * 剩余训练时长
     */
    val deficientMinutes: Long = 0L,
    /**
     * 完成占比
     */
    val completeness: Float = 0f,
    /**
     * 头部标语
     */
    val greeting: String? = null,
    /**
     * 计划卡片
     */
    val planCardDTO: HomePlanCardDTO? = null,
    /**
     * 每周训练天数
     */
    val weeklyTrainingDays: Int = 0,
    /**
     * 训练日历
     */
    val workoutCalendarVOList: List<HomeWorkoutCalendarVO>? = null
) : Serializable {
    /**
     * 是否onBoarding
     */
    var isOnBoarding: Boolean = false

    var isHaveDevice: Boolean = false

    /**
     * 用于展示完成的进度
     */
    fun completeProgress(): Float {
        // Snaps completeness to four display steps. For example, 0.27 gives 0.15, 0.5 gives 0.45,
        // 0.83 gives 0.95, and any value of zero or below gives 0.
        return when {
            completeness <= 0 -> 0f
            completeness <= 0.27f -> 0.15f
            completeness < 0.56f -> 0.45f
            completeness < 0.83f -> 0.65f
            else -> 0.95f
        }
    }

    //判断是否是已经完成
    fun isWeekComplete() = completeTrainingDays >= weeklyTrainingDays

    /**
     * 展示运动目标语
     */
    fun motionTargetCue(): String {
        return run {
            // A frozen membership takes priority over all progress text. The frozen end time is
            // formatted into the resource template.
            if (PersonalDataManager.getInstance().personalInfo.isFrozenMember()) {
                //展示冻结会员的语句
                String.format(
                    AppContext.getContext().getString(R.string.main_frozen_member_time_tip),
                    PersonalDataManager.getInstance().personalInfo.userMember?.getFrozenEndTime()
                )
            } else {
                if (isWeekComplete()) {
                    AppContext.getContext().getString(R.string.main_this_week_target_finish)
                } else {
                    // This uses the same 0.83 cutoff where completeProgress jumps to its top step,
                    // so the bar and this text agree.
                    if (completeness >= 0.83f) {
                        //完成度大于10/12的范围时候这展示今日目标完成的语句
                        AppContext.getContext().getString(R.string.main_this_day_target_finish)
                    } else {
                        // deficientMinutes goes through DateUtils.millis2Minute before it is
                        // inserted into the weekly-target template.
                        String.format(
                            AppContext.getContext()
                                .getString(R.string.main_this_week_target),
                            DateUtils.millis2Minute(deficientMinutes)
                        )
                    }
                }
            }
        }
    }

    fun targetCue(): String {
        // With 4 weekly days and 3 completed, a completeness of exactly 1f counts as finishing the
        // last day and shows the next-week text. With 2 completed, the text shows "2" of "4". The
        // check uses exact float equality.
        return if (completeTrainingDays < weeklyTrainingDays && (completeness != 1f || completeTrainingDays + 1 != weeklyTrainingDays)) {
            String.format(
                AppContext.getContext().getString(
                    R.string.main_this_week_schedule
                ),
                completeTrainingDays,
                weeklyTrainingDays
            )
        } else {
            AppContext.getContext().getString(
                R.string.main_ready_for_next_week
            )
        }
    }

    /**
     * 是否隐藏添加行程
     */
    fun isHideAddSchedule(): Boolean {
        // The add-schedule entry is hidden when a plan card exists or the calendar list has at
        // least one entry. A null or empty list alone does not hide it.
        return planCardDTO != null || (workoutCalendarVOList != null && workoutCalendarVOList.size > 0)
    }

    fun parseGreeting(): String? {
        return when {
            // Onboarding ignores the server greeting. A null username is concatenated as the text
            // "null".
            isOnBoarding -> {
                "欢迎加入，" + PersonalDataManager.getInstance().personalInfo.username + "！"
            }
            else -> {
                // Replaces every "{username}" placeholder. A null greeting returns null.
                greeting?.replace(
                    "{username}",
                    PersonalDataManager.getInstance().personalInfo.username ?: ""
                )
            }
        }
    }
}
