/*
 * A team-join diary card; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * @Description 日记卡片 组队信息
 */
data class DiaryJoinGroupInfo(
    val accountId: Long = 0L,
    val intro: String = "",
    val avatarUrl: String = "",
    val currentLevelResources: CurrentLevelResources? = null,
    val levelCode: String = ""
) : DiaryCardInfo() {
    /**
     * Kept Serializable on its own; its image stays null when not set.
     */
    data class CurrentLevelResources(
        val numberImg: String? = null,
    ) : Serializable

}
