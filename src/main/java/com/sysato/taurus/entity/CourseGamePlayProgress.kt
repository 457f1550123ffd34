/*
 * Serializable snapshot of a course game's progress. The prepare, ongoing, finish and exit checks
 * compare the state string with the State enum's lowercase values.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class CourseGamePlayProgress(
        val cntid: Long = 0L,
        val state: String? = null,
        val picUrl: String? = null,
        val recordId: String? = null,
        val playState: Int? = null
) : Serializable {
    enum class PlayState {
        IDLE, PLAY, PAUSE
    }

    enum class State(val str: String) {
        PREPARE("prepare"),
        ONGOING("ongoing"),
        FINISH("finish"),
        EXIT("exit")
    }

    /**
     * If state is null or unmatched, every check returns false.
     */
    fun prepare(): Boolean = state == State.PREPARE.str
    fun ongoing(): Boolean = state == State.ONGOING.str
    fun finish(): Boolean = state == State.FINISH.str
    fun exit(): Boolean = state == State.EXIT.str

}
