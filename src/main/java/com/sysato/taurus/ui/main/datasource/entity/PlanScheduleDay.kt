/*
 * Describes one day of a plan's schedule: its courses, counts, status and timing, plus mutable
 * plan flags. canTrain checks each course's benefit, and isComplete combines the status, the
 * SKIPPED feature from isSkip, the rest-day flag and dates.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable
import unnamed.isTodayBefore

data class PlanScheduleDay(
    val day: Int = 0,// 日期(dayTime的Day)
    val courseCount: Int = 0,
    val contentDisplayMillis: Long = 0,
    val trainingMillis: Long? = null,// 该日有效的训练时间
    val scheduleDate: Long = 0L,
    val completedCourseCount: Int = 0,// 完成训练的数量
    val restDay: Boolean = false,// 休息日
    val status: PlanStatus? = null,
    val features: List<String>? = null,// 逾期的以该字段做标识
    val calories: Int = 0,// 该天的消耗热量
    val courses: MutableList<PlanCourse>? = null,// 训练的具体内容列表
    var planStarted: Boolean = true, // 计划已开始
    var planEnded: Boolean = false, // 计划已结束
    var userPlanEndTime: Long? = null, // userPlan结束时间
    var planOnlyOne: Boolean = false,   // 是否进行中的计划仅剩一个
): Serializable {

    /**
     * 课程列表为空或者全部可以免费训练
     * 只要有一个课程没有权益就不能进行直接训练
     */
    fun canTrain(): Boolean {
        // An empty course list needs no benefit, so training is allowed.
        if (courses?.isEmpty() == true) {
            return true
        }
        // Stops at the first course that lacks the benefit, so every course must have it.
        for (course in courses!!) {
            if (!course.hasMini2Benefit()) {
                return false
            }
        }
        return true
    }

    /**
     * 是否是已完成的
     * 已完成、非休息日逾期、今天之前部分完成，或休息日早于计划结束时间（无结束时间时早于今天）
     */
    fun isComplete(): Boolean {
        val isComplete = (this.status == PlanStatus.COMPLETED)
                || (isSkip() && !this.restDay) ||
                (this.status == PlanStatus.PART_COMPLETED && scheduleDate.isTodayBefore())

        // A rest day counts as complete when scheduled before userPlanEndTime, so date 100 with
        // end time 200 is complete. Without an end time, the date must pass isTodayBefore.
        return (isComplete || (restDay && this.userPlanEndTime != null && this.scheduleDate < userPlanEndTime!!)
                || (restDay && this.userPlanEndTime == null && this.scheduleDate.isTodayBefore()))
    }

    /**
     * 是否逾期
     */
    fun isSkip(): Boolean {
        // Overdue days are marked by the exact string SKIPPED in features, and null features mean
        // the day is not skipped.
        return this.features?.contains("SKIPPED") == true
    }


}
