/*
 * Phases with integer codes that rise in declaration order, leaving gaps between codes.
 */
package com.sysato.virgo.training.together.model

enum class Mode(val value: Int) {
    SETUP(0),

    PREPARE(10),

    START_COUNTDOWN(100),

    TRAINING(200),

    ROUND_RANKING_CALCULATE(400),

    ROUND_RANKING(500),

    ROUND_PREPARE(510),

    PHOTO(600),

    COMPLETE(800),
}
