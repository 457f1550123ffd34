/*
 * Names two participant roles, OWNER and PLAYER.
 */
package com.sysato.taurus.entity

enum class PlayerType {
    OWNER,
    PLAYER
}
