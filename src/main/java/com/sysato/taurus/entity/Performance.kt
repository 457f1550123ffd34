/*
 * Holds one training performance result and turns it into display strings. Rank and score show
 * only for AI-mode records that are complete, and a missing value is replaced by "--".
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.AiMode
import unnamed.NumberFormatUtils
import unnamed.ResourceHelper
import java.io.Serializable

data class Performance(
        val roundNum: Int? = null,
        val contentName: String? = null,
        val score: Int? = null,
        val rank: Int? = null,
        val complete: Boolean = false,
        val trainingRecordId: String? = null,
        val aiMode: AiMode? = null) : Serializable {
    fun isAI(): Boolean {
        return AiMode.AI == aiMode
    }

    /**
     * Returns null unless the record is AI mode and complete, so a null rank only shows up as "--"
     * in the formatted text.
     */
    fun myRank(): String? {
        return if (isAI() && complete) String.format(ResourceHelper.getString(R.string.nuLive_performance_my_rank, rank
                ?: "--"))
        else null
    }

    /**
     * A non-AI record always gets the same fixed string. An AI record that is not complete gets a
     * not-complete string. A complete one shows the score with thousands grouping, for example
     * 12345 as "12,345".
     */
    fun myScore(): String {
        return if (!isAI()) {
            ResourceHelper.getString(R.string.nuLive_performance_cohtml)
        } else {
            if (complete) {
                String.format(ResourceHelper.getString(R.string.nuLive_performance_my_score,
                        score?.let { NumberFormatUtils.getThousandsFormat(it) }
                                ?: "--"))
            } else {
                ResourceHelper.getString(R.string.nuLive_performance_my_not_complete)
            }
        }
    }
}
