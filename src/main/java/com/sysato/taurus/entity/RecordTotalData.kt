/*
 * Holds a user's aggregated training totals and turns them into display values: each course's
 * share of training time, a registration-date line, and counts formatted with thousands
 * separators. The two check methods guard the conversions, so a null or empty list makes them
 * return false and leads to no ratio list.
 */
package com.sysato.taurus.entity

import java.io.Serializable
import unnamed.AppContext
import unnamed.DateUtils
import unnamed.NumberFormatUtils

/**
 * @项目名 : Taurus
 * @类描述 : 运动记录基础数据模型
 */
data class RecordTotalData(
    // 总运动训练时长
    var totalTrainingDuration: Long,
    // 总有效运动训练天数
    var totalEffectiveTrainingDays: Long,
    // 最佳连续运动训练天数
    var bestContinuedEffectiveTrainingDays: Long,
    // 总运动训练次数
    var totalTrainingRepeats: Long,
    // 总消耗卡路里
    var totalBurnedCalories: Long,
    // 最高日消耗（千卡）
    var highestBurnedCalories: Long,
    // 已关注的教练
    var followedCoaches: List<FollowedCoaches>? = null,
    // 各课程时长
    var subjectsDuration: List<SubjectsDuration>? = null,
    // 注册时间
    var registerTime: Long? = null
) : Serializable {

    fun checkCoachContact(): Boolean {
        if (followedCoaches.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun checkCourseRateData(): Boolean {
        if (subjectsDuration.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * Sums all course durations first, then divides each one by that total, so the ratios keep the
     * list order and add up to about 1. For example, durations 30 and 90 give 0.25 and 0.75. If
     * the total is 0, every entry gets 0f instead of a division by zero.
     */
    fun getTransCourseRateData(): List<Float>? {
        if (!checkCourseRateData()) {
            return null
        }
        val cout = ArrayList<Float>()
        var totalTime = 0L
        subjectsDuration?.forEach {
            totalTime += it.duration
        }
        subjectsDuration?.forEach {
            cout.add(if (totalTime != 0L) it.duration.toFloat() / totalTime else 0f)
        }
        return cout
    }
    //注册时间
    fun getTrainingRegisterTime() = registerTime?.let {
        // A null, zero or negative registration time gives an empty string. A positive one is
        // formatted as a date and put into the resource text.
        if (it > 0) {
            // 2132019483: R.string.record_register_time_tip
            String.format(
                AppContext.getContext().getString(2132019483),
                DateUtils.format(it, "yyyy年MM月dd日")
            )
        } else ""
    } ?: ""

    // 总有效训练天数
    fun getEffectiveTrainingDays() =
        totalEffectiveTrainingDays.toString()

    //最大连续训练天数
    fun getTrainedDayCount() = if (bestContinuedEffectiveTrainingDays > 0) {
        "最佳连续运动天数 $bestContinuedEffectiveTrainingDays 天"
    } else {
        ""
    }

    // 总运动训练次数
    fun getTrainingRepeats(): String =
        NumberFormatUtils.getThousandsFormat(totalTrainingRepeats)

    //总消耗能量
    fun getCalorieUsedTip(): String = NumberFormatUtils.getThousandsFormat(totalBurnedCalories)

    //最高日消耗
    fun getBurnedCalories() = if (highestBurnedCalories > 0) {
        "最佳日消耗 $highestBurnedCalories 千卡"
    } else {
        ""
    }
}
