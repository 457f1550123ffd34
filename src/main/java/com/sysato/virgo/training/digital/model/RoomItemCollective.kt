/*
 * Mutable, serializable snapshot of a collective challenge: the target, the running total, the
 * current user's score and entry, an encouragement text, and the ranked and shown player lists.
 */
package com.sysato.virgo.training.digital.model

import java.io.Serializable

class RoomItemCollective : Serializable{

    var challengeTarget: Int = 0

    var currentTotalScore: Int = 0

    var currentUserScore: Int? = null

    var encourage: String? = null

    var ranks: List<Player>? = null

    var currentUser: Player? = null

    var showPlayers: List<Player>? = null

    /**
     * Lists appear only as their sizes, or as null when unset.
     */
    override fun toString(): String =
        "RoomItemCollective(target=$challengeTarget, score=$currentTotalScore, userScore=$currentUserScore, encourage=$encourage, ranks=${ranks?.size}, currentUser=$currentUser, showPlayers=${showPlayers?.size})"

}
