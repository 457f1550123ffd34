/*
 * Holds a player's id, order, name, status, roles and type, each defaulting to an empty or zero
 * value.
 */
package com.sysato.taurus.entity

data class RoomPlayerMqttEntity(
    val accountId: Long = 0L,
    var enterOrder: Int = 0,
    var userName: String = "",
    var status: String = "",
    var avatarUrl: String = "",
    val roles: List<String> = listOf(),
    val playerType: String = "",
    val anonymous: Boolean? = false,
    var operationType: String = "",
    val tag: String = ""
)
