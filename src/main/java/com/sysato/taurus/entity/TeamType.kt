package com.sysato.taurus.entity

/**
 * Team kinds; the existing comments mark stadium and multiplayer team play.
 */
enum class TeamType {
    STADIUM,       // 体育馆
    MULTIPLAYER,   //多人组队
}
