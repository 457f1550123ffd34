/*
 * Two player roles: OWNER, the room owner, and PLAYER.
 */
package com.sysato.virgo.entity

enum class PlayerType {
    OWNER,PLAYER
}
