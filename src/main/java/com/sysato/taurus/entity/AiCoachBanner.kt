/*
 * Immutable, serializable value for an AI coach banner; every field has a default, so any field
 * can be omitted when constructing it.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_common.datasource.entity.UserFeature
import java.io.Serializable

data class AiCoachBanner(
    val userFeatures: List<UserFeature>? = null,
    val bannerChatText: String? = null,
    val unreadCount: Int = 0,
    val roleAvatar: String? = null,
    val aicoachEnabled: Boolean = false,
    val latestUnreadChaId: String? = null,
    val avatars: Avatar? = null
) : Serializable {
    /**
     * Nested Serializable type, so a banner that holds avatars can still be serialized as a whole.
     */
    data class Avatar(
        val NORMAL: String? = null,
        val ENCOURAGE: String? = null,
        val GREET: String? = null,
        val PRAISE: String? = null,
        val TAB: String? = null
    ) : Serializable
}
