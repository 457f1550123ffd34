/*
 * Mutable holder of a reserved flag and avatar strings.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
data class ReserveInfo(
    var reserved: Boolean = false,
    var latestJoinedUserAvatars: List<String>
)
