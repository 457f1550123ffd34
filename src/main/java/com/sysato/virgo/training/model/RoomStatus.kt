/*
 * Four room states: INIT, CREATED, STARTED and ENDED.
 */
package com.sysato.virgo.training.model

enum class RoomStatus {
    INIT,
    CREATED,
    STARTED,
    ENDED
}
