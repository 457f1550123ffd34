/*
 * Holds a plan's daily completion data, read by Gson through the serialized names. It covers
 * today's course counts, time and calories, plan and training day totals, schedule and training
 * timestamps, per-participant stats and a campaign task. Its helpers turn this raw data into
 * values a screen can use. They format epoch-millisecond timestamps as month.day text and filter
 * the participants case-insensitively by status or relationship. Other helpers test the plan type
 * against fixed strings and compare completed counts against their totals. The class implements
 * PostDeserializable, but its post-deserialization hook leaves every field as read.
 */
package com.sysato.virgo.training.serialized.complete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.PostDeserializable
import java.util.Calendar
import java.util.Date

/**
 * 课程完成态信息，包括对训练统计信息和弹窗图信息
 */
@Keep
data class PlanDailyCompleteEntity(
        /**
         * 课程名称
         */
        @SerializedName("planName")
        var planName: String,

        /**
         * 课程类型, 包括"AI",训练营"TRAINING_CAMP"
         */
        @SerializedName("planType")
        var planType: String,

        /**
         * 当天的打卡课程数量
         */
        @SerializedName("todayCourseCount")
        var todayCourseCount: Int,

        /**
         * 当天完成的打卡课程数量
         */
        @SerializedName("todayCompletedCourseCount")
        var todayCompletedCourseCount: Int,

        /**
         * 当天用户累计总训练时长
         */
        @SerializedName("todayTrainingMillis")
        var todayTrainingMillis: Long,

        /**
         * 当天用户累计总Calories
         */
        @SerializedName("todayCalories")
        var todayCalories: Int,

        /**
         * 整个计划已完成的天数
         */
        @SerializedName("completedPlanDays")
        var completedPlanDays: Int,
        /**
         * 整个计划持续天数,
         */
        @SerializedName("planDays")
        var planDays: Int,
        /**
         * 实际训练的天数
         */
        @SerializedName("completedTrainingDays")
        var completedTrainingDays: Int,
        /**
         * 总受训天数
         */
        @SerializedName("trainingDays")
        var trainingDays: Int,
        /**
         * 调度训练营的开始日期
         */
        @SerializedName("startScheduleDate")
        var startScheduleDate: Long,
        /**
         * 调度训练营的结束日期
         */
        @SerializedName("endScheduleDate")
        var endScheduleDate: Long,
        /**
         * 第一次训练的时间
         */
        @SerializedName("firstTrainingTime")
        var firstTrainingTime: Long,
        /**
         * 最后一次训练时间
         */
        @SerializedName("lastTrainingTime")
        var lastTrainingTime: Long,
        /**
         * 所有处理者的完成情况
         */
        @SerializedName("processingStats")
        var processingStats: List<ProcessingStats>,
        /**
         * 训练任务更特别的奖励
         */
        @SerializedName("campaignTask")
        var campaignTask: CampaignTask
) : PostDeserializable {

    /**
     * 按月日输出文案
     * @param long時間
     * @return String
     */
    private fun parseMonthAndDay(long: Long): String {
        // Calendar.getInstance uses the device's default time zone, so a timestamp near midnight
        // can format as a different day on devices in other zones.
        val calendar = Calendar.getInstance()
        calendar.time = Date(long)
        // Calendar.MONTH is zero-based, hence the +1; there is no zero padding, so March 5 becomes
        // "3.5" and December 25 becomes "12.25".
        return "${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    /**
     * 最后一次训练的日期
     * @return String
     */
    fun getEndTrainingMonthAndDay(): String {
        return parseMonthAndDay(lastTrainingTime)
    }

    /**
     * Uses the same M.D format as getEndTrainingMonthAndDay, so the two can be shown as a
     * start–end range.
     */
    fun getStartTrainingMonthAndDay(): String {
        return parseMonthAndDay(firstTrainingTime)
    }

    fun getTrainingCompletedMember(): List<ProcessingStats> {
        // The comparison ignores case, so "completed" also matches; with the literal as receiver,
        // a null status would simply not match.
        return processingStats.filter { "COMPLETED".equals(it.status, true) }
    }

    fun getTrainingGroupMember(): List<ProcessingStats> {
        return processingStats.filter { "GROUP_MEMBER".equals(it.relationship, true) }
    }

    fun isAiPlan(): Boolean {
        // The match ignores case; a plan type that is neither "AI" nor "TRAINING_CAMP" makes both
        // this check and isCampPlan return false.
        return "AI".equals(planType, true)
    }

    fun isCampPlan(): Boolean {
        return "TRAINING_CAMP".equals(planType, true)
    }

    fun isPlanComplete(): Boolean {
        // Requires an exact match of the two counts: 30 of 30 days gives true, 29 of 30 gives
        // false.
        return completedPlanDays == planDays
    }

    fun isTodayComplete(): Boolean {
        // The non-zero check keeps a day with no scheduled courses from counting as complete: 3 of
        // 3 gives true, 0 of 0 gives false.
        return todayCompletedCourseCount == todayCourseCount && todayCourseCount != 0
    }

    override fun doAfterDeserialize() {
    }
}
