/*
 * Holds one player's account details, roles and flags; every field has a default, and it is
 * Serializable.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RoomPlayer(
    val accountId: String? = null,
    val accountName: String? = null,
    val accountAvatar: String? = null,
    val roles: List<String>? = null,
    val deleted: Boolean = false,
    val anonymous: Boolean = false,
    val enterOrder: Long? = null
) : Serializable
