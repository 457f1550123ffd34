/*
 * Lists the eight emoji choices; the declaration order sets each constant's ordinal.
 */
package com.sysato.virgo.training.together.groupphoto

enum class EmojiCode {
    GRINNING,
    SMILING,
    BOWING,
    TIRED,
    CRYING,
    PENSIVE,
    THUMBS_UP,
    FISH
}
