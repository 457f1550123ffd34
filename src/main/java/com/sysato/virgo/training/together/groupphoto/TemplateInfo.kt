/*
 * Pairs a template code and people count with its placement JSON string.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class TemplateInfo(
    val code: String,
    val peoples: Int,
    val placeJson: String,
)
