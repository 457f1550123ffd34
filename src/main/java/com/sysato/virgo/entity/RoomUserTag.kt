/*
 * Optional tag on a room user, held in RoomUserEntity.tag.
 */
package com.sysato.virgo.entity

enum class RoomUserTag {
    TRANSFER,
    ASSIGN,
}
