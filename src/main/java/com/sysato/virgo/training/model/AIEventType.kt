/*
 * Enumerates three AI event kinds: combo, kept time and score.
 */
package com.sysato.virgo.training.model

enum class AIEventType {
    COMBO,
    KEEPTIME,
    SCORE
}
