package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 直播预约的信息
 */
data class MessageSystemReserveInfo(
    val isLiveReserved: Boolean = false,  // 是否已经预约直播
    val msgId: String? = null,  // 消息Id
    val courseTitle: String? = null,  // 课程名
    val courseStartTime: Long? = 0  // 课程开始时间
) : Serializable
