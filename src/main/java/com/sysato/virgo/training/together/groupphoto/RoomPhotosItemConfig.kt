/*
 * Bundles seven per-stage second counts; @Keep stops shrinkers from renaming or stripping the
 * class.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class RoomPhotosItemConfig(
    val groupingSec: Int,
    val enterSec: Int,
    val poseSec: Int,
    val countdownSec: Int,
    val imageSec: Int,
    val emojiSec: Int,
    val showSec: Int,
)
