/*
 * Links an EmojiCode to two integer icons, one small, one big.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class TogetherEmoji(
    val code: EmojiCode,
    val smallIcon: Int,
    val bigIcon: Int,
)
