/*
 * Immutable Serializable user profile in which every field may be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

/**
 * As a data class, equality compares all nine fields, and phoneNumber and originalPhoneNumber are
 * kept as separate values.
 */
data class TargetUser(
    /**
     *用户名
     */
    val username: String?,
    val id: Long?,
    /**
     *手机号
     */
    val phoneNumber: String?,
    val originalPhoneNumber: String?,
    /**
     *地区码
     */
    val countryCode: String?,
    /**
     *用户头像
     */
    val avatarUrl: String?,
    /**
     *性别
     */
    val gender: String?,


    /*wechat union id*/
    val wechatUnionId: String?,

    val memberDetail: NewMemberDetail?
) : Serializable
