/*
 * One rank row: rank text, optional avatar, name and score, and flags for coach, attention,
 * teammate, current user and friend.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

@Keep
class RankItemInfo(
    var rank: String,
    var headImgUrl: String?,
    var userName: String?,
    var score: Float?,
    var isCoach: Boolean,
    var isAttention: Boolean,
    var isTeammate: Boolean,
    var isCurrentUser: Boolean,
    var isFriend: Boolean = false,
) {
    /**
     * Truncates toward zero, so 87.9 gives "87" and -0.5 gives "0"; a null score also gives "0".
     */
    fun scoreText(): String {
        return if (score != null) {
            score!!.toInt().toString()
        } else {
            "0"
        }
    }
}
