/*
 * Serializable ranked player: a fixed account id plus a mutable profile, score and position.
 */
package com.sysato.virgo.training.digital.model

import com.sysato.virgo.entity.Gender

import java.io.Serializable

class Player(
        val accountId: String = "",
        var username: String? = "",
        var avatar: String? = "",
        var gender: String? = "",
        var location: String? = "",
        var score: Int = 0,
        var position: Int = 0,
) : Serializable {

    /**
     * Gives 1 only when gender equals Gender.MALE's name; null or any other text gives 0.
     */
    fun genderInt(): Int {
        return when (gender) {
            Gender.MALE.name -> 1
            else -> 0
        }
    }

    override fun toString(): String = "Player('$accountId', $username, $score, $position)"

}
