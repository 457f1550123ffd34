/*
 * Rank data for one stage, kept as separate lists of account ids, enter orders, scores and team
 * ids, plus an end flag and total.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

@Keep
class ContinuousRankInfo {
    var accountIds: MutableList<String>? = null
    var enterOrders: MutableList<Int>? = null
    var stageId: String? = null
    var stageType: String? = null
    var scores: MutableList<Float>? = null
    var teamIds: MutableList<Long>? = null
    var isEnded: Boolean? = false
    var total: Int = 0
}
