package com.sysato.taurus.entity

import java.io.Serializable

/**
 * Duration is counted in minutes.
 */
data class FollowedCoaches(
    val id: Long,// 教练id,
    val name: String,// 教练昵称,
    val avatar: String,// 教练头像,
    val duration: Long,// 上课时长(分钟),
    val liveCourseRepeats: Int // 上课次数
):Serializable
