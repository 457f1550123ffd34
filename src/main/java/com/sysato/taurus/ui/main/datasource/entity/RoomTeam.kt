/*
 * Serializable team reference with nullable source identifiers and an optional nested TeamDetail,
 * all defaulting to null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class RoomTeam(
    val teamId: String? = null,
    val sourceType: String? = null,
    val sourceFirstId: String? = null,
    val sourceSecondId: String? = null,
    val teamDetail: TeamDetail? = null
) : Serializable
