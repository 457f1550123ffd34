package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * Serializable like the Record that holds it. It has no defaults, so subscribed and
 * subscribedUserCount are required.
 */
data class SubscribeDetail(
    val subscribed: Boolean,
    val subscribedUserCount: Int,
    val joinedUsers: List<JoinedUser>?
) : Serializable
