/*
 * Serializable holder for one training record id, null when none is given.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class ScreenRecord(
    val trainingRecordId: String? = null// 训练记录唯一Id
) : Serializable
