/*
 * Describes a joined user; accountId defaults to 0, other fields to null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class JoinedUser(
        val accountId: Long = 0,
        val avatar: String? = null,
        val username: String? = null) : Serializable
