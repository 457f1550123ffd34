/*
 * The two ways of playing: challenge or AI.
 */
package com.sysato.taurus.ui.main.datasource.entity

enum class PlayingType {
    CHALLENGE,
    AI
}
