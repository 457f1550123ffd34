/*
 * Holds the data for one stadium module: a score, a suggested duration and calorie burn, a ranking
 * list, a participant count, a booking with its event times, and like, reservation and follow
 * flags. Nested types group the title images, each ranking row and the booked content. Every field
 * has a default, so partial data still builds, and each type is Serializable.
 */
package com.sysato.taurus.entity

import java.io.Serializable

/**
 * liked is an Int while reserved and subscribed are Booleans, and a missing number reads as 0
 * rather than absent.
 */
data class StadiumModule(
    // 展示的课程信息对象
    val encourageTitleInfo: EncourageTitleInfo? = null,
    // 分数
    val score: Int = 0,
    // 分钟，建议时长
    val duration: Int = 0,
    // 千卡，建议消耗
    val calories: Int = 0,
    // 是否点赞
    val liked: Int = 0,
    // 排名次序列表（排行榜列表）
    val verseInfoList: List<VerseInfo>? = null,
    // 参与人数
    val totalCount: Int = 0,
    // 预约对象
    val bookingContentInfo: BookingContentInfo? = null,
    // 是否预约
    val reserved: Boolean = false,
    // 是否显示人数 0-不显示 other-显示
    val stageShowCount: Int = 0,
    // series id
    val seriesId: Long? = null,
    // 是否关注
    val subscribed: Boolean = false,
) : Serializable {
    data class EncourageTitleInfo(
        // 展示给用户的标题
        val titleText: String? = null,

        // 标题图 url
        val titleImageUrl: String? = null,

        // 背景图 url
        val backgroundImageUrl: String? = null,
    ) : Serializable

    /**
     * Each row's score is separate from the module's score.
     */
    data class VerseInfo(
        // 课程id
        val verseId: Long? = null,

        // 课程名称
        val verseName: String? = null,

        // 得分
        val score: Int = 0,

        // 排位
        val rank: Int = 0,

        // 关联内容ID
        val relationContentId: Long? = null,
    ) : Serializable {
        /**
         * 名次转换：名次大于 0 时展示名次，否则展示 --
         */
        fun convertRank(): String = if (rank > 0) rank.toString() else "--"
    }

    /***
     * 预约对象
     */
    data class BookingContentInfo(
        val contentId: Long = 0,
        // 课程/内容 title
        val name: String? = null,

        // 内容类型
        val contentType: String? = null,

        // 预约的赛事信息
        val stadium: Stadium? = null,
    ) : Serializable {
        /**
         * Both times default to 0, so an unset time looks the same as a zero timestamp.
         */
        data class Stadium(
            // 播放状态
            val broadcastStatus: String? = null,
            // 开始时间
            val startTime: Long = 0,
            // 结束时间
            val endTime: Long = 0
        ) : Serializable
    }

    companion object {
        const val STADIUM_SERIES = "STADIUM_SERIES"
    }
}
