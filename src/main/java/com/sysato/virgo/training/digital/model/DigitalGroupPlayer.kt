/*
 * Immutable snapshot of one group-session player: profile details, workout figures such as
 * calories and heart rate, and room status.
 */
package com.sysato.virgo.training.digital.model

import androidx.annotation.Keep

import com.sysato.virgo.entity.RoomUserStatus

/**
 * Every property has a default, so status is ONLINE when omitted.
 */
@Keep
data class DigitalGroupPlayer(
    val accountId: String? = null,
    val username: String? = null,
    val avatar: String? = null,
    val age: Int = 0,
    val location: String? = null,
    val gender: String? = null,

    val duration: Long = 0,
    val calories: Int = 0,
    val burningPoints: Int = 0,
    val heartRate: Int = 0,
    val maxHeartRatePer: Int = 0,
    val burningPointOverall: String? = null,
    val effectiveDuration: Long = 0,

    val result: Long = 0,
    val unit: String? = null,
    val status: RoomUserStatus? = RoomUserStatus.ONLINE,//在线状态
    val heartDeviceType: String? = null,//当前关联心率设备类型
    val userMaxHeartRate: Int? = null,

    val effect: String? = null
)
