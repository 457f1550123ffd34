package com.sysato.taurus.ui.main.datasource.entity

/**
 * Unlike its neighbours this class is not Serializable and has no defaults, so subscribed and
 * subscribedUserCount are required.
 */
data class SubscribeDetail(
    val subscribed: Boolean,
    val subscribedUserCount: Int,
    val joinedUsers: List<JoinedUser>?
)
