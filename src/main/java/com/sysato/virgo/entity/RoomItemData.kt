/*
 * Serializable record of a player's calories and duration in a room item; effectiveness defaults
 * to DEFICIENT when omitted.
 */
package com.sysato.virgo.entity

import java.io.Serializable

data class RoomItemData(
    val roomId: String,
    val roomItemId: String,
    val accountId: String,
    val trainingRecordId: String,
    val calories: Int,
    val duration: Long,
    val effectiveness: String = "DEFICIENT"
) : Serializable
