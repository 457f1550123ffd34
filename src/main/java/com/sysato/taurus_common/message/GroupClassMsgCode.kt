/*
 * Names of group class room events, such as room start and end, barrages and player joins.
 */
package com.sysato.taurus_common.message

enum class GroupClassMsgCode {
    TEST_EMPTY_EVENT,
    GROUP_FITNESS_CLASS,
    START_ROOM_EVENT,
    PLAYER_HIGH_FIVE_EVENT,
    BARRAGE_EVENT,
    END_ROOM_EVENT,
    PLAYER_JOIN_EVENT,
    PLAYER_ENTRY_EVENT,
    PLAYER_CANCEL_READY_EVENT,
    SEND_ONLINE_PLAYER_EVENT
}
