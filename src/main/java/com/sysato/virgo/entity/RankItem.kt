/*
 * Holds one ranking entry with all-nullable fields, and derives flags from them that treat null as
 * false.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class RankItem {
    var accountId: String? = null
    var avatar: String? = null
    var deleted: Boolean? = null
    var followed: Boolean? = null
    var isAnonymous: Boolean? = null
    var liked: String? = null
    var position: Int? = null
    var roles: List<String>? = null
    var score: String? = null
    var teammate: Boolean? = null
    var username: String? = null
    //历史夺冠次数
    var topOneCount: Int? = 0

    /**
     * False when roles is null or empty; otherwise true only if the list holds the exact string
     * "COACH".
     */
    val isCoach: Boolean
        get() {
            roles ?: return false
            if (roles?.isEmpty() == true) {
                return false
            }
            return roles!!.contains("COACH")
        }

    /**
     * A null followed gives false, the same as an explicit false.
     */
    val isFollowed: Boolean
        get() = followed == true

    val isTeammate: Boolean
        get() = teammate == true
}
