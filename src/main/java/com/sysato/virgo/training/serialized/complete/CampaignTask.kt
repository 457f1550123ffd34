/*
 * Holds one campaign task as parsed from JSON, with each property bound to its JSON key by
 * @SerializedName. Every property has a default, so a no-argument constructor exists and keys
 * missing from the JSON leave 0, an empty string or an empty list. The fields pair goals with
 * progress: training milliseconds, weight in kg, calories and course counts. Alongside them are
 * the schedule bounds, the week number, the status timestamps and a nested list of ScheduleDay
 * entries. All properties are var and the list is mutable, so a parsed task can be edited in
 * place, and @Keep keeps the class through code shrinking for reflection-based parsing.
 */
package com.sysato.virgo.training.serialized.complete

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.PostDeserializable

/**
 * 学习营任务实体类
 */
@Keep
data class CampaignTask(
    @SerializedName("id")
    var id: Long = 0,

    /**
     * 状态
     */
    @SerializedName("status")
    var status: String = "",

    /**
     * 计划阶段
     */
    @SerializedName("phase")
    var phase: String = "",

    /**
     * 强度类型
     */
    @SerializedName("intensityType")
    var intensityType: String = "",

    /**
     * 课程类型
     */
    @SerializedName("type")
    var type: String = "",

    /**
     * 任务安排开始时间
     */
    @SerializedName("scheduleStartDate")
    var scheduleStartDate: Long = 0,

    /**
     * 任务安排结束时间
     */
    @SerializedName("scheduleEndDate")
    var scheduleEndDate: Long = 0,

    /**
     * 第几周
     */
    @SerializedName("week")
    var week: Int = 0,

    @SerializedName("planId")
    var planId: Long = 0,

    @SerializedName("userPlanId")
    var userPlanId: Long = 0,

    /**
     * 目标运动时长(毫秒)
     */
    @SerializedName("targetTrainingMillis")
    var targetTrainingMillis: Long = 0,

    /**
     * 当前运动时长(毫秒)
     */
    @SerializedName("trainingMillis")
    var trainingMillis: Long = 0,

    /**
     * 目标体重 kg
     */
    @SerializedName("targetWeightKg")
    var targetWeightKg: Float = 0F,

    /**
     * 起始体重 kg
     */
    @SerializedName("initWeightKg")
    var initWeightKg: Float = 0F,

    /**
     * 当前体重 kg
     */
    @SerializedName("weightKg")
    var weightKg: Float = 0F,

    /**
     * 目标热量
     */
    @SerializedName("targetCalories")
    var targetCalories: Long = 0,

    /**
     * 当前热量
     */
    @SerializedName("calories")
    var calories: Long = 0,

    /**
     * 运动总个数
     */
    @SerializedName("courseCount")
    var courseCount: Int = 0,

    /**
     * 完成的运动总个数
     */
    @SerializedName("completedCourseCount")
    var completedCourseCount: Int = 0,

    /**
     * 任务的"完成时间"
     */
    @SerializedName("completedTime")
    var completedTime: Long = 0,

    /**
     * 任务"关闭"的时间戳
     */
    @SerializedName("closedTime")
    var closedTime: Long = 0,

    /**
     * 任务"取消"的时间戳
     */
    @SerializedName("canceledTime")
    var canceledTime: Long = 0,

    /**
     * 课程安排
     */
    @SerializedName("scheduleDays")
    var scheduleDays: MutableList<ScheduleDay> = ArrayList()
) : PostDeserializable {
    // This hook is required by PostDeserializable, but its body is empty, so parsed values are
    // kept exactly as they arrive with no post-processing.
    override fun doAfterDeserialize() {
    }
}
