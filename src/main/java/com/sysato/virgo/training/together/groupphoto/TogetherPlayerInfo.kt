/*
 * Pairs a room id with its players' photo entries.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class TogetherPlayerInfo(
    val roomId: Long,
    val teamPlayerPhotos: List<TogetherPlayer>
)
