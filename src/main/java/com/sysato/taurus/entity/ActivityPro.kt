package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 活跃度信息
 *
 */
data class ActivityPro(val activityProUrl: String?,
                       val ratio: Int?) : Serializable
