/*
 * Serializable reservation state; hasReserved is a var, so it can change in place.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Reserve(
    var hasReserved: Boolean = false,
    val joinedUsers: List<JoinedUser>? = null
) : Serializable
