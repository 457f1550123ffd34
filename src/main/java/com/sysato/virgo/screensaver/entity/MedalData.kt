package com.sysato.virgo.screensaver.entity

import androidx.annotation.Keep

/**
 * A medal the user received, as the screensaver shows it: name, picture, description, the
 * achievement text and when it was received (ms).
 */
@Keep
data class MedalData(
    val code: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val achievementTitle: String? = null,
    val achievementContent: String? = null,
    val receiveTime: Long = 0
)
