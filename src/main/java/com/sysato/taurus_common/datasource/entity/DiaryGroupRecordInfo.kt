/*
 * A diary card's group record: how many group members shared, and who they are.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * groupUsers has no default, so callers must always pass it.
 */
data class DiaryGroupRecordInfo(
    val groupUserCount: Int = 0,//在群内分享的人数
    var groupUsers: MutableList<GroupUser>
) : DiaryCardInfo(

) {
    data class GroupUser(
        val diaryId: Long = 0,
        val accountId: Long = 0,
        val avatar: String? = null
    ) : Serializable
}
