/*
 * Lists the units a score value can be given in, from repeats to stars.
 */
package com.sysato.virgo.training.model

enum class ScoreUnit {
    REPEAT,
    SECOND,
    MILLISECOND,
    SCORE,
    SCORE_PERCENT,
    SET,
    POUND,
    KILOGRAM,
    KILOCALORIE,
    METER,
    BURNING_POINT,
    STAR
}
