/*
 * Pairs an emoji code, held as a plain String rather than `EmojiCode`, with its guide text.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class EmojiReportResponse(
    val emojiCode: String,
    val emojiGuideText: String
)
