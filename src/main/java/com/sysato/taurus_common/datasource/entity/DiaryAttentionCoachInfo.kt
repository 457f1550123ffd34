/*
 * Diary card data about a coach; only coachId is required, and the other fields default to empty
 * or zero.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryAttentionCoachInfo(
    val coachId: Long,
    val coachName: String = "",
    val coachFollowerCount: Long = 0L,
    val followStatus: String = "",
    val avatarUrl: String = ""
) : DiaryCardInfo() {
    /**
     * String values for the follow states carried in followStatus.
     */
    companion object {
        const val NON_FOLLOW = "NON_FOLLOW"
        const val FOLLOWED = "FOLLOWED"
        const val MUTUAL_FOLLOW = "MUTUAL_FOLLOW"
    }
}
