/*
 * Phases a timeline node can be in; NONE is the fallback for unparseable names, and STOP is used
 * when no time scale exists.
 */
package com.sysato.virgo.training.continuous.data;

public enum TimeNodeType {

    NONE,
    START_COUNTDOWN,
    VERSE_PLAYING,
    VERSE_DATA_REPORT,
    VERSE_RESULT_CALC,
    SHOW_VERSE_RANK,
    NEXT_VERSE_VOTING,
    VOTE_RESULT_RECEIPT,
    SHOW_GAME_OVER,
    SHOW_GAME_OVER_TRANSIT,
    VERSE_RESULT_TRANSIT_ONE,
    VERSE_RESULT_TRANSIT_TWO,
    STOP

}
