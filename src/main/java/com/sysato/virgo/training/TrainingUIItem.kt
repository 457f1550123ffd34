/*
 * Lists two training UI items: a score and a ranking tip.
 */
package com.sysato.virgo.training

enum class TrainingUIItem {
    SCORE, RANKING_TIP
}
