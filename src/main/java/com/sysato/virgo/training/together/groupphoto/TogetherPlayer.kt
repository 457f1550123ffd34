/*
 * Holds one participant's account, avatar, name, emoji code and optional roles; null roles count
 * as not coach.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class TogetherPlayer(
    val accountId: Long,
    val avatarUrl: String,
    val userName: String,
    val emojiCode: String,
    // 用户角色
    var userRoles: List<String>? = null
) {
    val isCoach: Boolean get() = userRoles?.contains("COACH") == true
}
