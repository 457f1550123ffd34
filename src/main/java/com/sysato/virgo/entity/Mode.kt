/*
 * The phases a training session moves through.
 */
package com.sysato.virgo.entity

enum class Mode {
    PREPARE,
    ROUND_PREPARE,
    ROUND_TRAINING,
    REST,
    COMPLETE,
    OVER
}
