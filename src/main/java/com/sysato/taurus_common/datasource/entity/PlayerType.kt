/*
 * Two roles a player can hold: OWNER or an ordinary PLAYER.
 */
package com.sysato.taurus_common.datasource.entity

enum class PlayerType {
    OWNER, PLAYER
}
