/*
 * Describes one user on stage with profile, show text, coach flag, record id and order position.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

/**
 * canUploadSkeleton starts false and is the only mutable field.
 */
@Keep
data class StageUser(
    val accountId: String,
    val username: String?,
    val avatarUrl: String?,
    val stageShowText: StageShowTextType?,
    val isCoach: Boolean,
    val stageShowRecordId:Int,
    val order:Int,
    var canUploadSkeleton: Boolean = false
)
