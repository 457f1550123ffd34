/*
 * Online state of a room user; RoomUserEntity.status defaults to ONLINE.
 */
package com.sysato.virgo.entity

enum class RoomUserStatus {
    ONLINE,
    OFFLINE,
}
