/*
 * Room participant with like state and roles; isCoach is false when roles is null or empty,
 * otherwise true only if roles contains COACH.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
data class RoomPlayer(
    val accountId: Long,
    val userName: String?,
    var avatar: String?,
    val trainingRecordId: String,
    /** 是否已经点赞 */
    val liked: Boolean,
    /** 被点赞数 */
    val likesCount: Int,
    /** 用户身份：USER：体验用户，COACH：教练 */
    val roles: List<String>? = null
){
    /** 是否教练  */
    val isCoach: Boolean
        get() = if (roles.isNullOrEmpty()) false else roles.contains("COACH")
}
