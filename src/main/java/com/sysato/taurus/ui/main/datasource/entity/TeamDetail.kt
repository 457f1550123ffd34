/*
 * Serializable team state using the shared TeamStatus type; every field, including
 * expectStartTime, may be null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus_common.datasource.entity.TeamStatus
import java.io.Serializable

data class TeamDetail(
    val teamRoomType: String? = null,
    val teamType: String? = null,
    val teamStatus: TeamStatus? = null,
    val expectStartTime: Long? = null
) : Serializable
