/*
 * Serializable this-week flag plus a nullable list of recommended users, each with display data
 * and a score.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RankRecommend(
    val isThisWeek: Boolean = false,
    val rankRecommendUsers: List<RankInfo>? = null
) : Serializable{
    data class RankInfo(
        val accountId: String? = null,
        val avatar: String? = null,
        val nickname: String? = null,
        val score: Long? = null,
        val roles: List<String>? = null,
        val recommendType: String? = null,
        val isAnonymous: Boolean = false,   //是否展示匿名标签
    ): Serializable {
        /**
         * Returns null when score is null; otherwise, for example, 42 becomes "42 分".
         */
        fun appendScore(): String? {
            return score?.let {
                "$it 分"
            }
        }

    }

}
