/*
 * Gives one rectangle by integer width, height and top-left offset, plus a color string.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class AiBodyInfo(
    val width: Int,
    val height: Int,
    val left: Int,
    val top: Int,
    val bodyColor: String
)
