/*
 * Wraps the list of body boxes, each an `AiBodyInfo` rectangle with a color.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class AiBodyConfig(
    val list: List<AiBodyInfo>
)
