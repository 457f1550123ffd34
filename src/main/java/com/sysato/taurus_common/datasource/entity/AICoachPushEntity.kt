/*
 * Serializable payload for a coach push message, where every constructor field is nullable and
 * defaults to null. The template and mood fields use the nested enums below.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class AICoachPushEntity(
    val t: String? = null,
    val jumpPosition: String? = null,
    val avatar: String? = null,
    val aicoachCode: String? = null,
    val aicoachName: String? = null,
    val templateCode: TemplateCode? = null,
    val aicoachMood: AiCoachMood? = null
) : Serializable {
    /**
     * alert is declared outside the constructor, so the data class's equals, hashCode, copy and
     * toString ignore it.
     */
    var alert: String? = null

    /**
     * The constructor's value is not stored as a property, so an entry's label cannot be read back
     * at runtime.
     */
    enum class AiCoachMood constructor(value : String) {
        /**
         * 常规
         */
        NORMAL("常规"),

        /**
         * 加油鼓励
         */
        ENCOURAGE("加油鼓励"),

        /**
         * 打招呼
         */
        GREET("打招呼"),

        /**
         * 比心
         */
        PRAISE("比心"),

    }

    enum class TemplateCode constructor() {
        /**
         * 定时推送日历中的直播课
         */
        CALENDAR_LIVE_COURSE_REMIND,

        /**
         * 关怀推送
         */
        HIGH_STRENGTH_TRAINING_CARE_REMIND,

        /**
         * 运动周报推送
         */
        WEEKLY_REPORT_REMIND,

        /**
         * 定时推日历中的非直播课
         */
        CALENDAR_NON_LIVE_COURSE_REMIND,

        /**
         * 激励首次完成课程推送
         */
        INCENTIVE_AFTER_FIRST_COMPLETE_COURSE,
    }
}
