package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 周期性活跃度
 *
 */
data class ActivityProSummary(val completion: String?,
                              val summaryContent: String?) : Serializable
