/*
 * Lists the nine kinds of player score, from per-item to real-time.
 */
package com.sysato.virgo.training.model

enum class PlayerScoreType {
    ITEM,
    TOTAL,
    KEYFRAME,
    KEYFRAME_TOTAL,
    MODULE,
    INCR,
    SECTION,
    SUB_SECTION,
    REALTIME
}
